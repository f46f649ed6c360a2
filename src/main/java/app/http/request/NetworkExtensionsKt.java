package app.http.request;

import android.content.ContextWrapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkExtensionsKt {
    // Without the reified T of the inline original, the body is read as ApiResponse.
    public static final <T extends ApiResponse> Object getResponse(CoroutineScope scope, HttpRequestBuilder request, Function1<? super Double, Unit> progress, Continuation<? super T> continuation) {
        return SimpleHttp.Companion.getInstance().get(request, ApiResponse.class, progress, (Continuation) continuation);
    }

    // Bit 4 of the mask means the progress argument was left out.
    public static /* synthetic */ Object downloadFile$default(CoroutineScope scope, HttpRequestBuilder request, String filePathName, Function1 progress, Continuation continuation, int mask, Object marker) {
        Function1 actualProgress;
        if ((mask & 4) != 0) {
            actualProgress = null;
        } else {
            actualProgress = progress;
        }
        return SimpleHttp.Companion.getInstance().download(request, filePathName, actualProgress, continuation);
    }

    @Nullable
    public static final Object downloadFile(@NotNull CoroutineScope scope, @NotNull HttpRequestBuilder request, @NotNull String filePathName, @Nullable Function1<? super Double, Unit> progress, @NotNull Continuation<? super ApiResponse> continuation) {
        return SimpleHttp.Companion.getInstance().download(request, filePathName, progress, continuation);
    }

    private static final Object downloadFile$$forInline(CoroutineScope scope, HttpRequestBuilder request, String filePathName, Function1<? super Double, Unit> progress, Continuation<? super ApiResponse> continuation) {
        return SimpleHttp.Companion.getInstance().download(request, filePathName, progress, continuation);
    }

    public static /* synthetic */ Object getResponse$default(CoroutineScope scope, HttpRequestBuilder request, Function1 progress, Continuation continuation, int mask, Object marker) {
        Function1 actualProgress;
        if ((mask & 2) != 0) {
            actualProgress = null;
        } else {
            actualProgress = progress;
        }
        return SimpleHttp.Companion.getInstance().get(request, ApiResponse.class, actualProgress, continuation);
    }

    public static final <T extends ApiResponse> Object postResponse(CoroutineScope scope, HttpRequestBuilder request, Function1<? super Double, Unit> progress, Continuation<? super T> continuation) {
        return SimpleHttp.Companion.getInstance().form(request, ApiResponse.class, progress, (Continuation) continuation);
    }

    public static /* synthetic */ Object postResponse$default(CoroutineScope scope, HttpRequestBuilder request, Function1 progress, Continuation continuation, int mask, Object marker) {
        Function1 actualProgress;
        if ((mask & 2) != 0) {
            actualProgress = null;
        } else {
            actualProgress = progress;
        }
        return SimpleHttp.Companion.getInstance().form(request, ApiResponse.class, actualProgress, continuation);
    }

    @Nullable
    public static final Object fetchString(@NotNull CoroutineScope scope, @NotNull HttpRequestBuilder request, @Nullable Function1<? super Double, Unit> progress, @NotNull Continuation<? super String> continuation) {
        return SimpleHttp.Companion.getInstance().getResponseString(request, progress, continuation);
    }

    private static final Object fetchString$$forInline(CoroutineScope scope, HttpRequestBuilder request, Function1<? super Double, Unit> progress, Continuation<? super String> continuation) {
        return SimpleHttp.Companion.getInstance().getResponseString(request, progress, continuation);
    }

    public static /* synthetic */ Object fetchString$default(CoroutineScope scope, HttpRequestBuilder request, Function1 progress, Continuation continuation, int mask, Object marker) {
        Function1 actualProgress;
        if ((mask & 2) != 0) {
            actualProgress = null;
        } else {
            actualProgress = progress;
        }
        return SimpleHttp.Companion.getInstance().getResponseString(request, actualProgress, continuation);
    }

    public static final <T extends ApiResponse> Object deleteResponse(CoroutineScope scope, HttpRequestBuilder request, Function1<? super Double, Unit> progress, Continuation<? super T> continuation) {
        return SimpleHttp.Companion.getInstance().post(request, ApiResponse.class, progress, (Continuation) continuation);
    }

    public static /* synthetic */ Object deleteResponse$default(CoroutineScope scope, HttpRequestBuilder request, Function1 progress, Continuation continuation, int mask, Object marker) {
        Function1 actualProgress;
        if ((mask & 2) != 0) {
            actualProgress = null;
        } else {
            actualProgress = progress;
        }
        return SimpleHttp.Companion.getInstance().post(request, ApiResponse.class, actualProgress, continuation);
    }

    public static final void setBaseUrl(@NotNull ContextWrapper contextWrapper, @NotNull String baseUrl) {
        Intrinsics.checkNotNullParameter(contextWrapper, "<this>");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        SimpleHttp.Companion.getInstance().setBaseUrl(baseUrl);
    }

    public static final void setClient(@NotNull ContextWrapper contextWrapper, @NotNull OkHttpClient client) {
        Intrinsics.checkNotNullParameter(contextWrapper, "<this>");
        Intrinsics.checkNotNullParameter(client, "client");
        SimpleHttp.Companion.getInstance().setClient(client);
    }
}
