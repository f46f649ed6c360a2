/*
 * Checks that RouterActivity shows the right fragment for every destination and hands it the
 * launch arguments. It also checks that recreation keeps a single fragment and that back finishes
 * the activity. route() starts the activity as the app does, and the stub API server is started
 * once so pages that load data on start get an answer.
 */
package com.quanetia.rebate.ui.activity

import app.config2.Destination
import app.config2.UserSession
import app.stub.ApiServer
import com.quanetia.rebate.ui.fragment.AddAccountFragment
import com.quanetia.rebate.ui.fragment.CashOutFragment
import com.quanetia.rebate.ui.fragment.SearchFragment
import com.quanetia.rebate.ui.fragment.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouterActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun api() {
            ApiServer.shared()
        }
    }

    @Test
    fun opensEachDestinationWithItsArguments() {
        // A token is set so that pages needing a signed-in user don't send the test to login.
        UserSession.instance.token = "t"
        val pages = mapOf(
            Destination.CASH_OUT to CashOutFragment::class.java, Destination.SETTING to SettingFragment::class.java,
            Destination.SEARCH to SearchFragment::class.java, Destination.ADD_TO_ACCOUNT to AddAccountFragment::class.java
        )
        // Fails when a destination exists without an entry here, so every destination gets opened.
        assertEquals(Destination.values().toSet(), pages.keys)
        for ((destination, type) in pages) {
            val page = route(destination, "value" to "12", "money" to "3").get().page()
            assertEquals(type, page.javaClass)
            assertEquals("12", page.requireArguments().getString("value"))
            assertEquals("3", page.requireArguments().getString("money"))
        }
    }

    @Test
    fun aRecreatedPageKeepsItsOneFragmentAndArguments() {
        // recreate() must keep the restored fragment and not add a second one.
        val activity = route(Destination.SETTING, "value" to "5").recreate().get()
        assertEquals(listOf(SettingFragment::class.java), activity.supportFragmentManager.fragments.map { it.javaClass })
        assertEquals("5", activity.page().requireArguments().getString("value"))
    }

    @Test
    fun backLeavesThePage() {
        val activity = route(Destination.SETTING).get()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
