package com.quanetia.rebate.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.quanetia.rebate.R;
import com.quanetia.rebate.bean.AddAccountEvent;

import app.bus.SharedFlowBus;
import app.home.model.CashViewModel;
import app.http.request.ApiResponse;
import app.page.cache.PageViewModel;
import app.ui.base.BaseRouterFragment;
import app.ui.binding.FragmentAddAccountBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 绑定支付宝账户: binds the name and the Alipay account on the server, tells the cash-out page
 * through AddAccountEvent, and goes back.
 */
public final class AddAccountFragment extends BaseRouterFragment {
    @Nullable
    private FragmentAddAccountBinding _binding;
    @NotNull
    private final Lazy cashViewModel;

    public AddAccountFragment() {
        super();
        this.cashViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CashViewModel.class),
                () -> getViewModelStore(), null);
    }

    @NotNull
    public static AddAccountFragment newInstance() {
        return new AddAccountFragment();
    }

    private FragmentAddAccountBinding getBinding() {
        FragmentAddAccountBinding binding = this._binding;
        Objects.requireNonNull(binding);
        return binding;
    }

    private CashViewModel getCashViewModel() {
        return (CashViewModel) this.cashViewModel.getValue();
    }

    private void onBindDone(ApiResponse bean) {
        handleResult(bean, result -> {
            SharedFlowBus.instance.post(new AddAccountEvent(true));
            getRouterActivity().onBackPressed();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initView() {
        getBinding().layoutTitle.tvTitle.setText(getString(R.string.add_account_title));
        getBinding().layoutTitle.ivBack.setOnClickListener(view -> getRouterActivity().onBackPressed());
        getBinding().tvConfirmAdd.setOnClickListener(view ->
                getCashViewModel().bindAccount(String.valueOf(getBinding().etName.getText()).trim(),
                        String.valueOf(getBinding().etZfb.getText()).trim()));
    }

    @Override
    @Nullable
    public PageViewModel initViewModel() {
        getCashViewModel().getBindResult().observe(getViewLifecycleOwner(), this::onBindDone);
        return getCashViewModel();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this._binding = FragmentAddAccountBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }
}
