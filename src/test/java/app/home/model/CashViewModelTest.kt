package app.home.model

import app.config2.UserSession
import app.stub.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CashViewModelTest {
    private val api = ApiServer.shared()
    private val model = CashViewModel()

    @Before
    fun signIn() {
        UserSession.instance.token = "t"
    }

    @Test
    fun bindAccountThenTheCashAccountShowsIt() {
        api.setAccount("", "")
        assertEquals("", model.cashAccount.next { model.loadCashAccount() }.data.account)
        assertEquals(200, model.bindResult.next { model.bindAccount("张三", "6222 0001") }.code)
        val account = model.cashAccount.next { model.loadCashAccount() }.data
        assertEquals("张三" to "6222 0001", account.name to account.account)
    }

    @Test
    fun withdrawIsRefusedPastTheBalanceAndLowersItOtherwise() {
        api.setAccount("张三", "6222")
        api.setBalance("10")
        val refused = model.withdrawResult.next { model.withdraw("10.01") }
        assertEquals(400 to "可提现余额不足", refused.code to refused.message)
        assertEquals(200, model.withdrawResult.next { model.withdraw("4") }.code)
        assertEquals("6", api.balance())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startApi() {
            ApiServer.shared()
        }
    }
}
