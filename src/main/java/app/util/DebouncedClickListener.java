/*
 * A click listener that makes its view unclickable, runs the callback, and then posts a
 * ReEnableClickRunnable after delayMillis, so taps inside that window are dropped.
 */
package app.util;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final Function0<Unit> onClick;
    public final long delayMillis;

    public DebouncedClickListener(View view, Function0<Unit> onClick, long delayMillis) {
        this.view = view;
        this.onClick = onClick;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onClick(View it) {
        this.view.setClickable(false);
        this.onClick.invoke();
        // The re-enable is posted to the view's own message queue, so it runs on the UI thread,
        // and the delay counts from when the callback returns.
        this.view.postDelayed(new ReEnableClickRunnable(this.view), this.delayMillis);
    }
}
