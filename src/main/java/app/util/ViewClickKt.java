package app.util;

import android.view.View;

import h.c3.v.a_2;
import h.k2;

public final class ViewClickKt {
    public static void setOnDebouncedClick(@l.d.a.d_2 View $this$setOnDebouncedClick, long delayMillis, @l.d.a.d_2 a_2<k2> onClick) {
        $this$setOnDebouncedClick.setOnClickListener(new DebouncedClickListener($this$setOnDebouncedClick, onClick, delayMillis));
    }

    // 默认参数版本：未传 delayMillis 时使用 1000 毫秒
    public static void setOnDebouncedClick$default(View view, long delayMillis, a_2 onClick, int defaultMask, Object marker) {
        if ((defaultMask & 1) != 0) {
            delayMillis = 1000L;
        }

        setOnDebouncedClick(view, delayMillis, onClick);
    }
}
