package com.quanetia.rebate;

import android.app.Application;
import android.content.Context;

import app.http.request.NetworkExtensionsKt;
import app.util.HttpClientProvider;

/**
 * Keeps the application context and points SimpleHttp at the API. The base URL is the system
 * property rebate.api.url when it is set (a run or a test points it at the API stand-in).
 */
public class RebateApplication extends Application {
    public static final String DEFAULT_API_URL = "https://api.company.example/";
    public static final Holder holder = new Holder();

    @Override
    public void onCreate() {
        super.onCreate();
        holder.context = getApplicationContext();
        NetworkExtensionsKt.setBaseUrl(this, System.getProperty("rebate.api.url", DEFAULT_API_URL));
        NetworkExtensionsKt.setClient(this, HttpClientProvider.getHttpClient(this));
    }

    public static final class Holder {
        private Context context;

        public Context getContext() {
            return context;
        }
    }
}
