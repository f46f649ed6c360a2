/*
 * A singleton that forwards a named analytics event with string parameters to
 * MobclickAgent.onEventObject, using the context from RebateApplication.holder.
 */
package app.util;

import com.umeng.analytics.MobclickAgent;
import com.quanetia.rebate.RebateApplication;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 事件工具类
 */

public final class EventTracker {

    public static final EventTracker instance = new EventTracker();

    private EventTracker() {
    }

    /**
     * 统计事件的带参数
     */
    public final void trackEvent(@NotNull String eventID, @NotNull Map<String, String> map) {
        // The parameters are copied into a HashMap<String, Object> because onEventObject takes
        // object-valued parameters; the caller's map is left untouched.
        MobclickAgent.onEventObject(RebateApplication.holder.getContext(), eventID, new HashMap<String, Object>(map));
    }
}
