/*
 * Base class for fragments hosted in a RouterActivity. On attach it casts the host context to
 * RouterActivity and stores it, and getRouterActivity returns that stored reference. handleResult
 * sorts an ApiResponse by its code and uses the stored activity to open the login screen or show a
 * toast, so it must only run after onAttach.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quanetia.rebate.ui.activity.LoginActivity;
import com.quanetia.rebate.ui.activity.RouterActivity;

import app.base.BaseFragment;
import app.http.request.ApiResponse;
import app.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class BaseRouterFragment extends BaseFragment {

    public RouterActivity activity;

    @Override
    public void onAttach(@NotNull Context context) {

        super.onAttach(context);
        // The cast throws ClassCastException if the hosting context is not a RouterActivity, so
        // this fragment can only live inside one.
        setRouterActivity((RouterActivity) context);

    }

    @NotNull
    public final RouterActivity getRouterActivity() {
        RouterActivity activity = this.activity;
        if (activity == null) {
            // Reading the activity before onAttach or setRouterActivity has set it throws
            // UninitializedPropertyAccessException instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }
        return activity;
    }

    // 200: success; 401 / 500: go to login; anything else: show the message
    public final <T extends ApiResponse> void handleResult(@NotNull T result, @NotNull Function1<? super T, Unit> success) {
        int code = result.getCode();
        if (code == 200) {
            // The callback receives the same response object that was passed in.
            success.invoke(result);
        } else if (code == 401 || code == 500) {
            getRouterActivity().startActivity(new Intent(getRouterActivity(), LoginActivity.class));
        } else {
            ToastUtils.INSTANCE.showToast(getRouterActivity(), result.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    public final void setRouterActivity(@NotNull RouterActivity activity) {
        this.activity = activity;
    }

}
