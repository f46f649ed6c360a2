/*
 * A Runnable posted by DebouncedClickListener that makes the held view clickable again once the
 * debounce delay runs out.
 */
package app.util;

import android.view.View;

public final class ReEnableClickRunnable implements Runnable {
    public final View view;

    public ReEnableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
