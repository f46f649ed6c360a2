/*
 * Builds one shared OkHttpClient lazily and returns it on every call. The method is synchronized,
 * so concurrent first calls cannot build two clients. The context is only read on the first call,
 * to find the cache directory; later calls ignore it.
 */
package app.util;

import android.content.Context;

import app.config.BuildConfig;
import app.http.request.WebViewCookieJar;

import kotlin.jvm.JvmStatic;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class HttpClientProvider {
    @Nullable
    private static OkHttpClient httpClient;
    @NotNull
    public static final HttpClientProvider INSTANCE = new HttpClientProvider();

    private HttpClientProvider() {
    }

    @NotNull
    @JvmStatic
    public static final synchronized OkHttpClient getHttpClient(@NotNull Context context) {
        if (httpClient == null) {
            // Connect, read and write timeouts are 15 seconds each, and cookies go through
            // WebViewCookieJar. The response cache sits in an "okhttp" folder under the app cache
            // directory, capped at 250 * 1024 * 1024 = 262,144,000 bytes.
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                    .connectTimeout(15_000L, TimeUnit.MILLISECONDS)
                    .readTimeout(15_000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(15_000L, TimeUnit.MILLISECONDS)
                    .cookieJar(new WebViewCookieJar())
                    .cache(new Cache(new File(context.getCacheDir(), "okhttp"), 250 * 1024 * 1024));

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Debug builds log full request and response bodies along with headers; release builds
            // log nothing.
            loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(loggingInterceptor);
            // Stored in the static field, so the null check above skips this setup from then on.
            httpClient = builder.build();
        }

        return httpClient;
    }
}
