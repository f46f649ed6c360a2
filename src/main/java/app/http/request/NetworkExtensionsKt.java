package app.http.request;

import android.content.ContextWrapper;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.InlineMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\08\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\u001aC\u0010\t\u001a\u00028\0\"\n\b\0\u0010\u0001\u0018\u0001*\u00020\0*\u00020\u00022\u0006\u0010\u0004\u001a\u00020\u00032\u0016\b\n\u0010\b\u001a\u0010\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0005H\u0086H\u00f8\u0001\0\u00a2\u0006\u0004\b\t\u0010\n\u001a7\u0010\f\u001a\u00020\u000b*\u00020\u00022\u0006\u0010\u0004\u001a\u00020\u00032\u0016\b\n\u0010\b\u001a\u0010\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0005H\u0086H\u00f8\u0001\0\u00a2\u0006\u0004\b\f\u0010\n\u001aC\u0010\r\u001a\u00028\0\"\n\b\0\u0010\u0001\u0018\u0001*\u00020\0*\u00020\u00022\u0006\u0010\u0004\u001a\u00020\u00032\u0016\b\n\u0010\b\u001a\u0010\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0005H\u0086H\u00f8\u0001\0\u00a2\u0006\u0004\b\r\u0010\n\u001aC\u0010\u000e\u001a\u00028\0\"\n\b\0\u0010\u0001\u0018\u0001*\u00020\0*\u00020\u00022\u0006\u0010\u0004\u001a\u00020\u00032\u0016\b\n\u0010\b\u001a\u0010\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0005H\u0086H\u00f8\u0001\0\u00a2\u0006\u0004\b\u000e\u0010\n\u001a?\u0010\u0010\u001a\u00020\0*\u00020\u00022\u0006\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u000b2\u0016\b\n\u0010\b\u001a\u0010\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0005H\u0086H\u00f8\u0001\0\u00a2\u0006\u0004\b\u0010\u0010\u0011\u001a\u0019\u0010\u0014\u001a\u00020\u0007*\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u000b\u00a2\u0006\u0004\b\u0014\u0010\u0015\u001a\u0019\u0010\u0018\u001a\u00020\u0007*\u00020\u00122\u0006\u0010\u0017\u001a\u00020\u0016\u00a2\u0006\u0004\b\u0018\u0010\u0019\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u001a", d2 = {"Le/c/a/c/f/e;", "T", "Li/b/y0;", "Le/c/a/c/f/d;", "request", "Lkotlin/Function1;", "", "Lh/k2;", "progress", "f", "(Li/b/y0;Le/c/a/c/f/d;Lh/c3/v/l;Lh/w2/d;)Ljava/lang/Object;", "", "h", "k", "d", "filePathName", "a", "(Li/b/y0;Le/c/a/c/f/d;Ljava/lang/String;Lh/c3/v/l;Lh/w2/d;)Ljava/lang/Object;", "Landroid/content/ContextWrapper;", "baseUrl", "m", "(Landroid/content/ContextWrapper;Ljava/lang/String;)V", "Lj/b0;", "client", "n", "(Landroid/content/ContextWrapper;Lj/b0;)V", "app_yybRelease"}, k = 2, mv = {1, 5, 1})
public final class NetworkExtensionsKt {
    // Reified body: only meant to be inlined, the marker throws when it is called directly.
    public static final <T extends ApiResponse> Object getResponse(CoroutineScope scope, HttpRequestBuilder request, Function1<? super Double, Unit> progress, Continuation<? super T> continuation) {
        SimpleHttp companion = SimpleHttp.Companion.getInstance();
        Intrinsics.reifiedOperationMarker(4, "T");
        InlineMarker.mark(0);
        Object result = companion.get(request, ApiResponse.class, progress, continuation);
        InlineMarker.mark(1);
        return result;
    }

    // Bit 4 of the mask means the progress argument was left out.
    public static /* synthetic */ Object downloadFile$default(CoroutineScope scope, HttpRequestBuilder request, String filePathName, Function1 progress, Continuation continuation, int mask, Object marker) {
        Function1 actualProgress;
        if ((mask & 4) != 0) {
            actualProgress = null;
        } else {
            actualProgress = progress;
        }
        SimpleHttp companion = SimpleHttp.Companion.getInstance();
        InlineMarker.mark(0);
        Object download = companion.download(request, filePathName, actualProgress, continuation);
        InlineMarker.mark(1);
        return download;
    }

    @Nullable
    public static final Object downloadFile(@NotNull CoroutineScope scope, @NotNull HttpRequestBuilder request, @NotNull String filePathName, @Nullable Function1<? super Double, Unit> progress, @NotNull Continuation<? super ApiResponse> continuation) {
        return SimpleHttp.Companion.getInstance().download(request, filePathName, progress, continuation);
    }

    private static final Object downloadFile$$forInline(CoroutineScope scope, HttpRequestBuilder request, String filePathName, Function1<? super Double, Unit> progress, Continuation<? super ApiResponse> continuation) {
        SimpleHttp companion = SimpleHttp.Companion.getInstance();
        InlineMarker.mark(0);
        Object download = companion.download(request, filePathName, progress, continuation);
        InlineMarker.mark(1);
        return download;
    }

    public static /* synthetic */ Object getResponse$default(CoroutineScope scope, HttpRequestBuilder request, Function1 progress, Continuation continuation, int mask, Object marker) {
        Function1 actualProgress;
        if ((mask & 2) != 0) {
            actualProgress = null;
        } else {
            actualProgress = progress;
        }
        SimpleHttp companion = SimpleHttp.Companion.getInstance();
        Intrinsics.reifiedOperationMarker(4, "T");
        InlineMarker.mark(0);
        Object result = companion.get(request, ApiResponse.class, actualProgress, continuation);
        InlineMarker.mark(1);
        return result;
    }

    public static final <T extends ApiResponse> Object postResponse(CoroutineScope scope, HttpRequestBuilder request, Function1<? super Double, Unit> progress, Continuation<? super T> continuation) {
        SimpleHttp companion = SimpleHttp.Companion.getInstance();
        Intrinsics.reifiedOperationMarker(4, "T");
        InlineMarker.mark(0);
        Object result = companion.form(request, ApiResponse.class, progress, continuation);
        InlineMarker.mark(1);
        return result;
    }

    public static /* synthetic */ Object postResponse$default(CoroutineScope scope, HttpRequestBuilder request, Function1 progress, Continuation continuation, int mask, Object marker) {
        Function1 actualProgress;
        if ((mask & 2) != 0) {
            actualProgress = null;
        } else {
            actualProgress = progress;
        }
        SimpleHttp companion = SimpleHttp.Companion.getInstance();
        Intrinsics.reifiedOperationMarker(4, "T");
        InlineMarker.mark(0);
        Object result = companion.form(request, ApiResponse.class, actualProgress, continuation);
        InlineMarker.mark(1);
        return result;
    }

    @Nullable
    public static final Object fetchString(@NotNull CoroutineScope scope, @NotNull HttpRequestBuilder request, @Nullable Function1<? super Double, Unit> progress, @NotNull Continuation<? super String> continuation) {
        return SimpleHttp.Companion.getInstance().getResponseString(request, progress, continuation);
    }

    private static final Object fetchString$$forInline(CoroutineScope scope, HttpRequestBuilder request, Function1<? super Double, Unit> progress, Continuation<? super String> continuation) {
        SimpleHttp companion = SimpleHttp.Companion.getInstance();
        InlineMarker.mark(0);
        Object responseString = companion.getResponseString(request, progress, continuation);
        InlineMarker.mark(1);
        return responseString;
    }

    public static /* synthetic */ Object fetchString$default(CoroutineScope scope, HttpRequestBuilder request, Function1 progress, Continuation continuation, int mask, Object marker) {
        Function1 actualProgress;
        if ((mask & 2) != 0) {
            actualProgress = null;
        } else {
            actualProgress = progress;
        }
        SimpleHttp companion = SimpleHttp.Companion.getInstance();
        InlineMarker.mark(0);
        Object responseString = companion.getResponseString(request, actualProgress, continuation);
        InlineMarker.mark(1);
        return responseString;
    }

    public static final <T extends ApiResponse> Object deleteResponse(CoroutineScope scope, HttpRequestBuilder request, Function1<? super Double, Unit> progress, Continuation<? super T> continuation) {
        SimpleHttp companion = SimpleHttp.Companion.getInstance();
        Intrinsics.reifiedOperationMarker(4, "T");
        InlineMarker.mark(0);
        Object result = companion.post(request, ApiResponse.class, progress, continuation);
        InlineMarker.mark(1);
        return result;
    }

    public static /* synthetic */ Object deleteResponse$default(CoroutineScope scope, HttpRequestBuilder request, Function1 progress, Continuation continuation, int mask, Object marker) {
        Function1 actualProgress;
        if ((mask & 2) != 0) {
            actualProgress = null;
        } else {
            actualProgress = progress;
        }
        SimpleHttp companion = SimpleHttp.Companion.getInstance();
        Intrinsics.reifiedOperationMarker(4, "T");
        InlineMarker.mark(0);
        Object result = companion.post(request, ApiResponse.class, actualProgress, continuation);
        InlineMarker.mark(1);
        return result;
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
