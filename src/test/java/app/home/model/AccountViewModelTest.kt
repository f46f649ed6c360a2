/*
 * Loads account records through AccountViewModel against the shared ApiServer and checks the
 * returned list and its last two entries.
 */
package app.home.model

import app.config2.UserSession
import app.stub.ApiServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {
    @Test
    fun getAccountReadsTheRecords() {
        UserSession.instance.token = "t"
        val model = AccountViewModel()
        val records = model.accountResult.next { model.getAccount("1") }.data
        // A total equal to the list size means every record came back in this one response.
        assertEquals(records.total, records.data.size)
        assertEquals(listOf("W20240301001" to "20.00", "W20240315002" to "35.50"), records.data.takeLast(2).map { it.order_num to it.money })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startApi() {
            ApiServer.shared()
        }
    }
}
