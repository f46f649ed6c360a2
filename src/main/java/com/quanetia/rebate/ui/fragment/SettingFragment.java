/*
 * Builds the settings screen and handles its actions. initView copies the balance from the "value"
 * argument (default "0"), fills the title, cache size, version name and notice switch, and then
 * wires click handlers. The handlers are static methods that take the fragment and are called from
 * lambdas. Clear-cache, logout and delete-account each go through a confirm dialog. Logout and a
 * successful delete both blank the token in UserSession and in shared preferences under
 * "rebate_token", then go to the login screen. The binding exists only between onCreateView and
 * onDestroyView, so every handler depends on the view being alive.
 */
package com.quanetia.rebate.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.quanetia.rebate.R;
import com.quanetia.rebate.ui.activity.LoginActivity;
import com.quanetia.rebate.ui.activity.WebActivity;

import app.config2.UserSession;
import app.page.cache.PageViewModel;
import app.ui.base.BaseRouterFragment;
import app.ui.binding.SettingBinding;
import app.ui.dialog.TransactionDialog;
import app.util.CacheUtils;
import app.util.SharedPreferencesHelper;
import app.util.SystemUtils;
import app.util.ToastUtils;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingFragment extends BaseRouterFragment {
    @NotNull
    public static final SettingFragmentFactory Companion = new SettingFragmentFactory(null);
    @Nullable
    private SettingBinding binding;
    @NotNull
    private String balance = "0";

    /**
     * These static accessors let the anonymous dialog listeners reach private members of the
     * fragment.
     */
    public static final String readBalance(SettingFragment fragment) {
        return fragment.balance;
    }

    public static final SettingBinding readBinding(SettingFragment fragment) {
        return fragment.getBinding();
    }

    public static final void returnToLogin(SettingFragment fragment) {
        fragment.goToLogin();
    }

    // Only valid while the fragment's view exists
    private final SettingBinding getBinding() {
        SettingBinding settingBinding = this.binding;
        // Throws NullPointerException when binding is null, that is, before onCreateView or after
        // onDestroyView.
        Intrinsics.checkNotNull(settingBinding);
        return settingBinding;
    }

    private final void goToLogin() {
        // The analytics profile is signed off before the login screen starts; finishing the host
        // activity afterwards keeps Back from returning to settings after sign-out.
        MobclickAgent.onProfileSignOff();
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    @JvmStatic
    @NotNull
    public static final SettingFragment newInstance() {
        return Companion.create();
    }

    @Override
    public void initData() {
    }

    private static final void onBackClick(SettingFragment settingFragment, View view) {
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        // Back arrow in the title bar defers to the host activity's own back handling.
        settingFragment.getActivity().onBackPressed();
    }

    private static final void openPrivacyPolicy(SettingFragment settingFragment, View view) {
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        // WebActivity reads the "url" and "title" extras; the three link handlers differ only in
        // the URL and the string resource used as the title.
        Intent intent = new Intent(settingFragment.getActivity(), WebActivity.class);
        intent.putExtra("url", "https://api.company.example/pivacy/agreement");
        intent.putExtra("title", settingFragment.getString(R.string.privacy_name));
        settingFragment.startActivity(intent);
    }

    private static final void openUserAgreement(SettingFragment settingFragment, View view) {
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        Intent intent = new Intent(settingFragment.getActivity(), WebActivity.class);
        intent.putExtra("url", "https://api.company.example/register/agreement");
        intent.putExtra("title", settingFragment.getString(R.string.rigist_name));
        settingFragment.startActivity(intent);
    }

    private static final void openAboutUs(SettingFragment settingFragment, View view) {
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        Intent intent = new Intent(settingFragment.getActivity(), WebActivity.class);
        intent.putExtra("url", "https://api.company.example/about-us");
        intent.putExtra("title", settingFragment.getString(R.string.about_us));
        settingFragment.startActivity(intent);
    }

    private static final void showClearCacheDialog(final SettingFragment settingFragment, View view) {
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        // The secondary button is Cancel and does nothing; only onConfirm acts.
        TransactionDialog.create(settingFragment.getActivity()).setTitle(settingFragment.getString(R.string.dialog_tip_title)).setContent(settingFragment.getString(R.string.clear_cache)).setSecondaryText(settingFragment.getString(R.string.cancel)).setConfirmText(settingFragment.getString(R.string.confirm)).setListener(new TransactionDialog.DialogListener() {
            @Override
            public void onConfirm() {
                CacheUtils cacheUtils = CacheUtils.INSTANCE;
                cacheUtils.clearCache(settingFragment.getActivity());
                // The size is read again after clearing, so the label shows whatever is left
                // rather than the value computed in initView.
                SettingFragment.readBinding(settingFragment).tvCacheSize.setText(cacheUtils.getCacheSize(settingFragment.getActivity()));
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    private static final void showLogoutDialog(final SettingFragment settingFragment, View view) {
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        TransactionDialog.create(settingFragment.getActivity()).setTitle(settingFragment.getString(R.string.dialog_tip_title)).setContent(settingFragment.getString(R.string.dialog_logout)).setSecondaryText(settingFragment.getString(R.string.cancel)).setConfirmText(settingFragment.getString(R.string.confirm)).setListener(new TransactionDialog.DialogListener() {
            @Override
            public void onConfirm() {
                // The token is blanked both in memory and in persisted preferences; clearing only
                // one of them would leave the other holding it.
                UserSession.Companion.getInstance().setToken("");
                SharedPreferencesHelper.INSTANCE.putString(settingFragment.getActivity(), "rebate_token", "");
                SettingFragment.returnToLogin(settingFragment);
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    private static final void onNoticeSwitched(SettingFragment settingFragment, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        // The button already holds this state, so setChecked with the same value does not fire
        // this listener again.
        settingFragment.getBinding().switchBtn.setChecked(isChecked);
        // Example: checked true sets the label to open_notice and toasts it; false takes the lower
        // path with close_notice. Only the label and toast change here.
        if (isChecked) {
            settingFragment.getBinding().tvNotice.setText(settingFragment.getString(R.string.open_notice));
            ToastUtils.INSTANCE.showToast(settingFragment.getContext(), settingFragment.getString(R.string.open_notice), Toast.LENGTH_SHORT);
            return;
        }
        settingFragment.getBinding().tvNotice.setText(settingFragment.getString(R.string.close_notice));
        ToastUtils.INSTANCE.showToast(settingFragment.getContext(), settingFragment.getString(R.string.close_notice), Toast.LENGTH_SHORT);
    }

    private static final void showDeleteAccountDialog(final SettingFragment settingFragment, View view) {
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        TransactionDialog.create(settingFragment.getActivity()).setTitle(settingFragment.getString(R.string.delete_account)).setContent(settingFragment.getString(R.string.delete_account_desc)).setSecondaryText(settingFragment.getString(R.string.cancel)).setConfirmText(settingFragment.getString(R.string.confirm)).setListener(new TransactionDialog.DialogListener() {
            @Override
            public void onConfirm() {
                // An account that still holds a balance cannot be deleted
                if (Double.parseDouble(SettingFragment.readBalance(settingFragment)) > 0.0d) {
                    // Example: a balance of "12.50" parses to 12.5, which is above 0.0, so only
                    // delete_fail is shown and the user stays signed in; "0" or "0.00" continues
                    // below.
                    ToastUtils.INSTANCE.showToast(settingFragment.getContext(), settingFragment.getString(R.string.delete_fail), Toast.LENGTH_SHORT);
                    return;
                }
                // Deletion here consists of the delete_success toast followed by the same token
                // clearing and login redirect as logout.
                ToastUtils.INSTANCE.showToast(settingFragment.getContext(), settingFragment.getString(R.string.delete_success), Toast.LENGTH_SHORT);
                UserSession.Companion.getInstance().setToken("");
                SharedPreferencesHelper.INSTANCE.putString(settingFragment.getActivity(), "rebate_token", "");
                SettingFragment.returnToLogin(settingFragment);
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /**
     * Holds only create(); the public constructor ignores its DefaultConstructorMarker argument
     * and calls the private one, which is how Companion is built with null.
     */
    public static final class SettingFragmentFactory {
        private SettingFragmentFactory() {
        }

        public SettingFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final SettingFragment create() {
            return new SettingFragment();
        }
    }

    @Override
    public void initView() {
        // Missing key falls back to "0", so the delete check passes unless a positive balance was
        // passed in.
        String string = requireArguments().getString("value", "0");
        Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(Keys.VALUE, \"0\")");
        this.balance = string;
        getBinding().layoutTitle.tvTitle.setText(getString(R.string.user_setting));
        getBinding().layoutTitle.ivBack.setOnClickListener(view -> onBackClick(this, view));
        getBinding().tvPrivateContract.setOnClickListener(view -> openPrivacyPolicy(this, view));
        getBinding().tvRegistContract.setOnClickListener(view -> openUserAgreement(this, view));
        getBinding().tvMyself.setOnClickListener(view -> openAboutUs(this, view));
        // The cache size is computed once when the view is built; only the clear-cache confirm
        // refreshes it.
        getBinding().tvCacheSize.setText(CacheUtils.INSTANCE.getCacheSize(getActivity()));
        getBinding().tvClearCache.setOnClickListener(view -> showClearCacheDialog(this, view));
        getBinding().tvVersionName.setText(SystemUtils.getVersionName());
        // The initial "on" state is set before the listener is attached below, so this
        // setChecked(true) shows no toast.
        getBinding().tvNotice.setText(getString(R.string.open_notice));
        getBinding().switchBtn.setChecked(true);
        getBinding().tvLogout.setOnClickListener(view -> showLogoutDialog(this, view));
        getBinding().switchBtn.setOnCheckedChangeListener((button, isChecked) -> onNoticeSwitched(this, button, isChecked));
        getBinding().tvDeleteAccount.setOnClickListener(view -> showDeleteAccountDialog(this, view));
    }

    @Override
    @Nullable
    public PageViewModel initViewModel() {
        // No view model backs this screen.
        return null;
    }

    // Inflates the settings layout
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = SettingBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    // Releases the binding once the view is destroyed
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference stops the fragment holding destroyed views; any later getBinding
        // call throws.
        this.binding = null;
    }
}
