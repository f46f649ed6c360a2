/*
 * Installs a DebouncedClickListener on a view. The $default variant follows Kotlin's
 * default-argument bridge, in which bit 0 of defaultMask marks delayMillis as omitted.
 */
package app.util;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ViewClickKt {
    public static void setOnDebouncedClick(@NotNull View view, long delayMillis, @NotNull Function0<Unit> onClick) {
        view.setOnClickListener(new DebouncedClickListener(view, onClick, delayMillis));
    }

    // 默认参数版本：未传 delayMillis 时使用 1000 毫秒
    public static void setOnDebouncedClick$default(View view, long delayMillis, Function0 onClick, int defaultMask, Object marker) {
        if ((defaultMask & 1) != 0) {
            // With mask 1, any delayMillis passed in is replaced; with mask 0, the caller's value
            // is kept.
            delayMillis = 1000L;
        }

        setOnDebouncedClick(view, delayMillis, onClick);
    }
}
