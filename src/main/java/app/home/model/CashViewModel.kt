package app.home.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.http.request.ApiResponse
import app.http.request.HttpRequestBuilder
import app.http.request.SimpleHttp
import app.page.cache.PageViewModel
import com.quanetia.rebate.bean.CashAccountBean
import com.quanetia.rebate.bean.WithdrawBean
import kotlinx.coroutines.launch

class CashViewModel : PageViewModel() {
    val cashAccount = MutableLiveData<CashAccountBean>()
    val withdrawResult = MutableLiveData<WithdrawBean>()
    val bindResult = MutableLiveData<ApiResponse>()

    fun loadCashAccount() {
        viewModelScope.launch {
            val httpBuilder = HttpRequestBuilder("cash_account")
                .setHeaders(getCommonParams())
            // get
            val body =
                SimpleHttp.getInstance().get(httpBuilder, CashAccountBean::class.java) {
                    updateProgress(it)
                }
            cashAccount.value = body
        }
    }

    fun withdraw(amount: String) {
        viewModelScope.launch {
            val httpBuilder = HttpRequestBuilder("withdraw")
                .setHeaders(getCommonParams())
                .addQueryParam("amount", amount)
            // post form
            val body =
                SimpleHttp.getInstance().post(httpBuilder, WithdrawBean::class.java) {
                    updateProgress(it)
                }
            withdrawResult.value = body
        }
    }

    fun bindAccount(name: String, account: String) {
        viewModelScope.launch {
            val httpBuilder = HttpRequestBuilder("bind_account")
                .setHeaders(getCommonParams())
                .addQueryParam("name", name)
                .addQueryParam("account", account)
            // post form
            val body =
                SimpleHttp.getInstance().post(httpBuilder, ApiResponse::class.java) {
                    updateProgress(it)
                }
            bindResult.value = body
        }
    }
}
