/*
 * Records the analytics calls the app makes under Robolectric instead of running the SDK, so tests
 * can assert on reported events and sign-offs.
 */
package app.util

import android.content.Context
import com.umeng.analytics.MobclickAgent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Umeng's MobclickAgent ships Java 7 bytecode without stack map frames, which the JVM refuses to
 * load; instrumented (com.umeng.analytics) it loads, and this shadow records what the app reports.
 */
@Implements(MobclickAgent::class)
class ShadowMobclickAgent {
    companion object {
        /**
         * Static state that outlives a single test, kept in call order.
         */
        val events = mutableListOf<Pair<String, Map<String, Any>>>()
        var signOffs = 0

        @JvmStatic
        @Implementation
        fun onEventObject(context: Context, eventId: String, map: Map<String, Any>) {
            events += eventId to map
        }

        @JvmStatic
        @Implementation
        fun onProfileSignOff() {
            signOffs++
        }

        /** Called before each test: Robolectric resets only its own shadows. */
        fun reset() {
            events.clear()
            signOffs = 0
        }
    }
}
