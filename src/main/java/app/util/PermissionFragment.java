/*
 * Fragment that turns runtime permission requests and startActivityForResult into callbacks. Each
 * request draws a random request code, stores the callback in a map under that code and starts the
 * platform request. The matching result override then removes the callback and invokes it. The
 * fragment must be attached before requesting permissions, because the check uses requireContext.
 * newInstance and Companion.create both just construct a new fragment.
 */
package app.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PermissionFragment extends Fragment {

    @NotNull
    private final Map<Integer, ActivityResultCallback> activityCallbacks = new HashMap<Integer, ActivityResultCallback>();
    @NotNull
    private final Map<Integer, PermissionCallback> permissionsCallbacks = new HashMap<Integer, PermissionCallback>();

    /**
     * Below API M, or when every permission is already granted, onGranted runs at once. Otherwise
     * the whole array is requested as soon as the first denied permission is found.
     */
    public final void requestPermissionsWithCallback(@NotNull String[] permissions, @Nullable PermissionCallback callback) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions)
                if (ContextCompat.checkSelfPermission(requireContext(), permission) ==
                        PackageManager.PERMISSION_DENIED) {
                    // The code falls in 0..65534. If it equals a code still pending, put replaces
                    // the earlier callback.
                    final int reqCode = new Random().nextInt(65535);
                    permissionsCallbacks.put(reqCode, callback);
                    requestPermissions(permissions, reqCode);
                    return;
                }
        }
        if (callback != null)
            callback.onGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Removing the entry makes each callback fire at most once, and result codes this map
        // never issued are ignored.
        final PermissionCallback callback = permissionsCallbacks.remove(requestCode);
        if (callback != null) {
            final int size = grantResults.length;
            if (size > 0) {
                // One denial is enough for deny. For example, results {GRANTED, DENIED} call deny
                // and stop.
                for (int j = 0; j < size; j++) {
                    if (grantResults[j] == PackageManager.PERMISSION_DENIED) {
                        callback.deny();
                        return;
                    }
                }
            }
            // An empty grantResults array, as when the request is interrupted, calls neither
            // onGranted nor deny.
            if (size > 0)
                callback.onGranted();
        }
    }

    public final void startActivityWithCallback(@NotNull Intent intent, @Nullable ActivityResultCallback callback) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Uses the same random-code scheme as permission requests, but with its own map.
        final int reqCode = new Random().nextInt(65535);
        activityCallbacks.put(reqCode, callback);
        startActivityForResult(intent, reqCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final ActivityResultCallback callback = activityCallbacks.remove(requestCode);
        if (callback != null) {
            // The result code and the returned Intent, which may be null, are passed through
            // unchanged.
            callback.onResult(resultCode, data);
        }
    }

    public static final class Companion {
        @NotNull
        @JvmStatic
        public PermissionFragment create() {
            return new PermissionFragment();
        }

        private Companion() {
        }
    }

    @JvmStatic
    @NotNull
    public static PermissionFragment newInstance() {
        return PermissionFragment.Companion.create();
    }

    @NotNull
    public static final Companion Companion = new Companion();
}
