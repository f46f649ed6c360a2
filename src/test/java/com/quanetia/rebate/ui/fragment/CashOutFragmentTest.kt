/*
 * Tests the cash-out and add-account pages against the stub API server, opened through
 * RouterActivity with the balance and the withdrawable amount as string arguments. Before each
 * test the user is signed in and the server holds one account and a balance of 100; tests change
 * these server values before opening a page. Requests are answered on other threads, so each step
 * waits on the main looper until the loading dialog is gone or a result appears.
 */
package com.quanetia.rebate.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.config2.Destination
import app.config2.UserSession
import app.stub.ApiServer
import com.quanetia.rebate.R
import com.quanetia.rebate.ui.activity.LoginActivity
import com.quanetia.rebate.ui.activity.RouterActivity
import com.quanetia.rebate.ui.activity.awaitMain
import com.quanetia.rebate.ui.activity.nextStarted
import com.quanetia.rebate.ui.activity.route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CashOutFragmentTest {
    companion object {
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun api() {
            server = ApiServer.shared()
        }
    }

    @Before
    fun signIn() {
        // The session and the server are shared, so their state is set afresh before every test.
        UserSession.instance.token = "t"
        server.setAccount("张三", "zs@example.com")
        server.setBalance("100")
    }

    private fun RouterActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun RouterActivity.shows(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    /**
     * Cash out with balance [value] of which [money] is withdrawable, its account load answered
     * (an answer that comes before the page has started shows no loading dialog at all).
     */
    private fun cashOut(value: String = "100", money: String = "30") =
        route(Destination.CASH_OUT, "value" to value, "money" to money).also {
            // Waits until no dialog is showing; having no dialog at all also counts as done.
            assertTrue(awaitMain { ShadowDialog.getLatestDialog()?.isShowing != true })
        }

    /** Types [amount] and taps the withdraw button; waits for the answer when one is asked for. */
    private fun RouterActivity.withdraw(amount: String) {
        requireViewById<EditText>(R.id.et_take_cash_userinput_money).setText(amount)
        requireViewById<View>(R.id.tv_cash_out).performClick()
        assertTrue(awaitMain { !ShadowDialog.getLatestDialog().isShowing })
    }

    @Test
    fun showsTheAccountOrTheAddAccountPromptWhenThereIsNone() {
        val page = cashOut().get()
        assertEquals("提现到支付宝账户：zs@example.com", page.text(R.id.tv_cash_account))
        assertTrue(page.shows(R.id.tv_cash_account))
        assertFalse(page.shows(R.id.tv_add_account))

        server.setAccount("", "")
        val empty = cashOut().get()
        assertTrue(empty.shows(R.id.tv_add_account))
        assertFalse(empty.shows(R.id.tv_cash_account))
    }

    @Test
    fun showsTheWithdrawableAmountAndTheFrozenRest() {
        val page = cashOut("100.5", "30").get()
        assertEquals("30元", page.text(R.id.tv_can_take))
        // Frozen is the balance minus the withdrawable amount, shown with two decimals: 100.5 - 30
        // = 70.50. The withdrawable amount is shown as given.
        assertEquals("70.50元", page.text(R.id.tv_ice_take))
    }

    @Test
    fun withdrawButtonIsEnabledOnlyWhileTheAmountHasText() {
        val page = cashOut().get()
        val amount = page.requireViewById<EditText>(R.id.et_take_cash_userinput_money)
        val button = page.requireViewById<View>(R.id.tv_cash_out)
        assertFalse(button.isEnabled)
        amount.setText("5")
        assertTrue(button.isEnabled)
        amount.setText("")
        assertFalse(button.isEnabled)
    }

    @Test
    fun anAmountAboveTheWithdrawableOneToastsAndClearsTheField() {
        val page = cashOut(money = "30").get()
        // 30.01 is above the withdrawable 30, and . isn't a number; both give the same toast and
        // an emptied field.
        for (amount in listOf("30.01", ".")) {
            ShadowToast.reset()
            page.withdraw(amount)
            assertEquals("您输入的金额有误，请检查是否有足额的可提现金额", ShadowToast.getTextOfLatestToast())
            assertEquals("", page.text(R.id.et_take_cash_userinput_money))
        }
        // Neither amount was sent, so the server balance is still 100.
        assertEquals("100", server.balance())
    }

    @Test
    fun aValidAmountIsSentAndSuccessToastsAndLeaves() {
        val page = cashOut(money = "30").get()
        // Spaces around the amount are trimmed, and the server takes 30 off 100.
        page.withdraw(" 30 ")
        assertEquals("70", server.balance())
        assertEquals("申请提现成功，请稍后查询支付宝", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }

    @Test
    fun aRefusedWithdrawalShowsTheServersMessage() {
        // The server holds 10 while the page allows 30, so the page sends 20. The server refuses
        // it, its message is toasted as is, and the page stays open.
        server.setBalance("10")
        val page = cashOut(money = "30").get()
        page.withdraw("20")
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
    }

    @Test
    fun withoutATokenTheLoginScreenOpens() {
        // An empty token counts as signed out.
        UserSession.instance.token = ""
        cashOut()
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun addedAccountIsBoundAndCashOutReloadsIt() {
        server.setAccount("", "")
        val cashOut = cashOut()
        cashOut.get().requireViewById<View>(R.id.tv_add_account).performClick()
        val add = Robolectric.buildActivity(RouterActivity::class.java, nextStarted()).setup().get()
        // Stopping the cash-out page and starting it again makes it reload the account, which then
        // shows the newly bound one.
        cashOut.pause().stop()
        add.requireViewById<EditText>(R.id.et_name).setText("李四")
        add.requireViewById<EditText>(R.id.et_zfb).setText("ls@example.com")
        add.requireViewById<View>(R.id.tv_confirm_add).performClick()
        // The add page finishes only once the server has answered.
        assertTrue(awaitMain { add.isFinishing })
        assertEquals("ls@example.com", server.account())

        cashOut.start().resume()
        assertTrue(awaitMain { cashOut.get().shows(R.id.tv_cash_account) })
        assertEquals("提现到支付宝账户：ls@example.com", cashOut.get().text(R.id.tv_cash_account))
    }

    @Test
    fun aRefusedBindingShowsTheServersMessage() {
        val add = route(Destination.ADD_TO_ACCOUNT).get()
        // Only the account is filled; the name is left empty.
        add.requireViewById<EditText>(R.id.et_zfb).setText("ls@example.com")
        add.requireViewById<View>(R.id.tv_confirm_add).performClick()
        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("请填写姓名和账号", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
    }
}
