package app.util;

import android.content.Context;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ToastUtils {

    @NotNull
    public static final ToastUtils INSTANCE = new ToastUtils();

    private ToastUtils() {
    }

    public final void showToast(@Nullable Context context, @Nullable CharSequence text, int duration) {
        // A fragment that has left its activity has no context, so there is nothing to show on.
        if (context != null) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
