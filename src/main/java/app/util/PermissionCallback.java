package app.util;

public interface PermissionCallback {
    void onGranted();

    void deny();
}
