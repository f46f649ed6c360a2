package app.util;

import android.view.View;

import h.c3.v.a_2;
import h.k2;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final a_2<k2> onClick;
    public final long delayMillis;

    public DebouncedClickListener(View view, a_2<k2> onClick, long delayMillis) {
        this.view = view;
        this.onClick = onClick;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onClick(View it) {
        this.view.setClickable(false);
        this.onClick.invoke();
        View target = this.view;
        Runnable reEnable = new ReEnableClickRunnable(target);
        target.postDelayed(reEnable, this.delayMillis);
    }
}
