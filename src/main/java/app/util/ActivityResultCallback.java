package app.util;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

public interface ActivityResultCallback {
    void onResult(int resultCode, @Nullable Intent data);
}
