package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.page.cache.PageViewModel;
import app.ui.dialog.LoadingDialog;

/**
 * Runs the page hooks once the view exists: initView, initViewModel (whose progress shows the
 * loading dialog), then initData. showKeyboard runs each time the page shows.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void initView();

    public void initData() {
    }

    @Nullable
    public abstract PageViewModel initViewModel();

    public void showKeyboard() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        LoadingDialog.observe(getViewLifecycleOwner(), requireContext(), initViewModel());
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard();
    }
}
