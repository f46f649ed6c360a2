package app.util;

import com.umeng.analytics.MobclickAgent;
import com.quanetia.rebate.RebateApplication;

import java.util.Map;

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
    public final void trackEvent(@l.d.a.d_2 String eventID, @l.d.a.d_2 Map<String, String> map) {
        MobclickAgent.onEventObject(RebateApplication.holder.getContext(), eventID, map);
    }
}
