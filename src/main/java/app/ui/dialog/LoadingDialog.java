package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import com.quanetia.rebate.R;

import app.page.cache.PageViewModel;
import app.ui.binding.DialogProgressBinding;

import kotlin.Unit;

/**
 * The loading dialog of pages and activities: shown while the view model's request runs.
 */
public final class LoadingDialog {
    private LoadingDialog() {
    }

    public static void observe(LifecycleOwner owner, Context context, PageViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(DialogProgressBinding.inflate(LayoutInflater.from(context)).getRoot());
        dialog.setCancelable(false);
        viewModel.observeProgress(owner, () -> {
            dialog.show();
            return Unit.INSTANCE;
        }, () -> {
            dialog.dismiss();
            return Unit.INSTANCE;
        });
    }
}
