package com.quanetia.rebate.bean

import app.http.request.ApiResponse

/**
 * The withdrawal account; an empty account means none is bound yet.
 */
data class CashAccountBean(val data: Data = Data()) : ApiResponse() {
    data class Data(val account: String = "", val name: String = "")
}
