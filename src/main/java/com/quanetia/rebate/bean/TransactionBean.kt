package com.quanetia.rebate.bean

import app.http.request.ApiResponse

/**
 * A page of account records (item_out_record).
 */
data class TransactionBean(val data: Data = Data()) : ApiResponse() {
    data class Data(val total: Int = 0, val data: List<Record> = emptyList())

    data class Record(
        val order_num: String = "",
        val status: String = "",
        val apply_time: String = "",
        val arrive_time: String = "",
        val money: String = ""
    )
}
