package com.quanetia.rebate.bean

import app.http.request.ApiResponse

/**
 * One page of products: data.total is the number of matches, data.data the page.
 */
data class CategoryProductListBean(val data: Data = Data()) : ApiResponse() {
    data class Data(val total: Int = 0, val data: List<CategoryProductListDetailBean> = emptyList())
}
