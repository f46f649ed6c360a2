/*
 * Requests one page of transactions on viewModelScope and publishes the parsed TransactionBean
 * through accountResult, which observers read after each getAccount call.
 */
package app.home.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.http.request.HttpRequestBuilder
import app.http.request.SimpleHttp
import app.page.cache.PageViewModel
import com.quanetia.rebate.bean.TransactionBean
import kotlinx.coroutines.launch

class AccountViewModel : PageViewModel() {
    var accountResult = MutableLiveData<TransactionBean>()

    fun getAccount(page: String) {
        viewModelScope.launch {
            // Each call builds a fresh request with the shared common headers, and the page size
            // is fixed at 20, so callers only choose the page.
            val httpBuilder = HttpRequestBuilder("transactions")
                .setHeaders(getCommonParams())
                .addQueryParam("page", page)
                .addQueryParam("pagesize", "20")
            // get
            val body =
                SimpleHttp.getInstance().get(httpBuilder, TransactionBean::class.java) {
                    updateProgress(it)
                }
            accountResult.value = body
        }
    }
}
