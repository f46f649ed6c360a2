package app.config2;

import com.quanetia.rebate.ui.fragment.AddAccountFragment;
import com.quanetia.rebate.ui.fragment.CashOutFragment;
import com.quanetia.rebate.ui.fragment.SearchFragment;
import com.quanetia.rebate.ui.fragment.SettingFragment;

import java.util.function.Supplier;

import app.ui.base.BaseRouterFragment;

/**
 * The fragment screens that RouterActivity hosts.
 */
public enum Destination {
    CASH_OUT(CashOutFragment::newInstance),
    SETTING(SettingFragment::newInstance),
    SEARCH(SearchFragment::create),
    ADD_TO_ACCOUNT(AddAccountFragment::newInstance);

    private final Supplier<BaseRouterFragment> factory;

    Destination(Supplier<BaseRouterFragment> factory) {
        this.factory = factory;
    }

    public BaseRouterFragment createFragment() {
        return factory.get();
    }
}
