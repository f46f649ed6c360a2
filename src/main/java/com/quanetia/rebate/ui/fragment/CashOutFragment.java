/*
 * Shows a withdrawal request screen: the total and withdrawable balances arrive as string
 * arguments and are shown, the cash account is loaded through CashViewModel, and the entered
 * amount is checked and sent as a withdrawal. Results come back as LiveData observed in
 * initViewModel and are handled through handleResult callbacks that update the view or leave the
 * screen. Tapping add account subscribes to AddAccountEvent on the shared bus before opening that
 * screen, so a successful bind reloads the account. Every view access goes through getBinding,
 * which needs onCreateView to have run and onDestroyView not yet.
 */
package com.quanetia.rebate.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.quanetia.rebate.R;
import com.quanetia.rebate.bean.AddAccountEvent;
import com.quanetia.rebate.bean.CashAccountBean;
import com.quanetia.rebate.bean.WithdrawBean;
import com.quanetia.rebate.ui.activity.RouterActivity;

import app.bus.SharedFlowBus;
import app.page.cache.PageViewModel;
import app.config2.Destination;
import app.ui.binding.FragmentCashOutBinding;
import app.ui.base.BaseRouterFragment;
import app.util.SystemUtils;
import app.home.model.CashViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 申请提现
 */
public final class CashOutFragment  extends BaseRouterFragment{

    @NotNull
    public static final CashOutFragment.Companion Companion = new CashOutFragment.Companion();
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    @Nullable
    private FragmentCashOutBinding _binding;
    /**
     * The view model is kept in this fragment's own ViewModelStore and is created on the first
     * getValue call.
     */
    @NotNull
    private final Lazy cashViewModel;
    /**
     * The withdrawable amount as a decimal string and the upper bound that isMoneyValid checks
     * against; it stays "0" until initView reads the arguments.
     */
    @NotNull
    private String freeBalance;
    /**
     * The total balance; it is only used to work out the part that cannot be withdrawn.
     */
    @NotNull
    private String balance;

    public static final class Companion {
        private Companion() {
        }

        @JvmStatic
        @NotNull
        public final CashOutFragment newInstance(){
            return new CashOutFragment();
        }
    }

    public CashOutFragment() {
        super();
        // The store owner is the fragment itself, so the view model is not shared with the
        // activity.
        final Function0<Fragment> ownerProducer = () -> this;

        this.cashViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CashViewModel.class),
                () -> ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(), null);
        this.freeBalance = "0";
        this.balance = "0";
    }

    private final FragmentCashOutBinding getBinding() {
        FragmentCashOutBinding binding = this._binding;
        // Throws NullPointerException when called before onCreateView or after onDestroyView.
        Objects.requireNonNull(binding);
        return binding;
    }

    private final CashViewModel getCashViewModel() {
        return (CashViewModel) this.cashViewModel.getValue();
    }

    private final String getInputMoney() {
        // The text is trimmed so that input like " 30 " still parses in isMoneyValid and is sent
        // to withdraw without spaces.
        return StringsKt.trim((CharSequence) String.valueOf(getBinding().etTakeCashUserinputMoney.getText())).toString();
    }

    private static void onBackClick(CashOutFragment fragment, View view) {
        fragment.getRouterActivity().onBackPressed();
    }

    private static void onAddAccountClick(CashOutFragment fragment, View view) {
        // The listener is attached before the add-account screen opens so that its bind event
        // reaches this fragment.
        fragment.registerAddAccountListener();
        RouterActivity.launch(fragment.getRouterActivity(), Destination.ADD_TO_ACCOUNT, (Bundle) null);
    }

    private static void onCashOutClick(CashOutFragment fragment, View view) {
        // The button is disabled while the field is empty (see afterTextChanged), so empty input
        // never reaches the amount check.
        if (fragment.getBinding().tvCashOut.isEnabled()) {
            if (fragment.isMoneyValid()) {
                SystemUtils.hideKeyboard(fragment.getContext(), fragment.getBinding().etTakeCashUserinputMoney);
                // The amount goes to the view model as the trimmed string, and the result arrives
                // through the getWithdrawResult observer.
                fragment.getCashViewModel().withdraw(fragment.getInputMoney());
            }
        }
    }

    private static void onCashAccountLoaded(final CashOutFragment fragment, CashAccountBean bean) {
        fragment.handleResult(bean, new Function1<CashAccountBean, Unit>() {
            @Override
            public Unit invoke(CashAccountBean result) {
                // An empty account shows the add-account prompt.
                if (!TextUtils.isEmpty(result.getData().getAccount())) {
                    // A bound account hides the add prompt and shows the account in the
                    // take_money_account format.
                    fragment.getBinding().tvAddAccount.setVisibility(View.GONE);
                    fragment.getBinding().tvCashAccount.setVisibility(View.VISIBLE);
                    fragment.getBinding().tvCashAccount.setText(fragment.getString(R.string.take_money_account, result.getData().getAccount()));
                } else {
                    fragment.getBinding().tvAddAccount.setVisibility(View.VISIBLE);
                    fragment.getBinding().tvCashAccount.setVisibility(View.GONE);
                }

                return Unit.INSTANCE;
            }
        });
    }

    private static void onWithdrawDone(final CashOutFragment fragment, WithdrawBean bean) {
        fragment.handleResult(bean, new Function1<WithdrawBean, Unit>() {
            @Override
            public Unit invoke(WithdrawBean result) {
                // On success a toast is shown and the screen is left through the back action.
                fragment.getRouterActivity().showLongToast("申请提现成功，请稍后查询支付宝");
                fragment.getRouterActivity().onBackPressed();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Compares the input with freeBalance. With freeBalance "50.00", an input of "60" gives 50 <
     * 60, so the field is cleared, focused and false is returned, while "30" passes. Only amounts
     * above the balance are rejected.
     */
    private final boolean isMoneyValid() {
        double requestMoney;
        try {
            requestMoney = Double.parseDouble(this.getInputMoney());
        } catch (NumberFormatException e) {
            // An amount that is no number, such as ".", is rejected like one above the balance.
            requestMoney = Double.POSITIVE_INFINITY;
        }
        double maxMoney = Double.parseDouble(this.freeBalance);
        if (maxMoney < requestMoney) {
            getRouterActivity().showLongToast("您输入的金额有误，请检查是否有足额的可提现金额");
            getBinding().etTakeCashUserinputMoney.setText("");
            getBinding().etTakeCashUserinputMoney.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    @JvmStatic
    @NotNull
    public static final CashOutFragment newInstance() {
        return Companion.newInstance();
    }

    // 绑定账户成功后重新加载提现账户
    private final void registerAddAccountListener() {
        // Observing with the view lifecycle owner ties the subscription to the current view, so it
        // ends with onDestroyView.
        SharedFlowBus.instance.toLiveData(AddAccountEvent.class)
                .observe(getViewLifecycleOwner(), event -> onAddAccountEvent(this, event));
    }

    private static void onAddAccountEvent(CashOutFragment fragment, AddAccountEvent event) {
        // Only an event that reports a successful bind reloads the account; null events and failed
        // binds are ignored.
        if (event != null && event.getBindStatus()) {
            fragment.getCashViewModel().loadCashAccount();
        }
    }

    @Override
    public void initData() {
        // First load of the cash account; the result reaches onCashAccountLoaded through the
        // observer added in initViewModel.
        this.getCashViewModel().loadCashAccount();
    }

    @Override
    public void initView() {
        // requireArguments throws if the fragment has no arguments; missing keys fall back to "0".
        this.balance = this.requireArguments().getString("value", "0");
        this.freeBalance = this.requireArguments().getString("money", "0");
        getBinding().tvCanTake.setText(this.freeBalance + "\u5143");
        // Shows total minus withdrawable with two decimals, for example balance "120.5" and money
        // "100" give "20.50元".
        getBinding().tvIceTake.setText(this.subtract(this.balance, this.freeBalance) + "\u5143");
        getBinding().layoutTitle.tvTitle.setText(getString(R.string.take_cash_title));
        getBinding().layoutTitle.ivBack.setOnClickListener(view -> onBackClick(this, view));
        getBinding().tvAddAccount.setOnClickListener(view -> onAddAccountClick(this, view));
        TextView moneyInput = getBinding().etTakeCashUserinputMoney;
        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(@Nullable Editable s) {
                // The button state follows the field: disabled with the cancel background when
                // empty, enabled with the confirm background otherwise.
                if (s == null || s.length() == 0) {
                    getBinding().tvCashOut.setEnabled(false);
                    getBinding().tvCashOut.setBackgroundResource(R.drawable.shape_corner_login_cancel);
                } else {
                    getBinding().tvCashOut.setEnabled(true);
                    getBinding().tvCashOut.setBackgroundResource(R.drawable.shape_corner_confirm);
                }

            }
        });
        getBinding().tvCashOut.setOnClickListener(view -> onCashOutClick(this, view));
    }

    @Override
    @Nullable
    public PageViewModel initViewModel() {
        // Both observers use the view lifecycle owner, so they stop with the view. The returned
        // view model is handed to the base class.
        this.getCashViewModel().getCashAccount().observe(getViewLifecycleOwner(), bean -> onCashAccountLoaded(this, bean));
        this.getCashViewModel().getWithdrawResult().observe(getViewLifecycleOwner(), bean -> onWithdrawDone(this, bean));
        return this.getCashViewModel();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this._binding = FragmentCashOutBinding.inflate(inflater, container, false);
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // instance lives on.
        this._binding = null;
    }

    @NotNull
    public final String subtract(@NotNull String total, @NotNull String minus) {
        // BigDecimal keeps the difference exact, and non-numeric strings throw
        // NumberFormatException. The "0.00" pattern rounds half-even, so 10.005 formats as
        // "10.00".
        BigDecimal totalBigDecimal = new BigDecimal(total);
        BigDecimal minusBigDecimal = new BigDecimal(minus);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(totalBigDecimal.subtract(minusBigDecimal));
    }
}
