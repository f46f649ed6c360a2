package com.quanetia.rebate.bean

import app.http.request.ApiResponse

/**
 * A product's detail, as HomeViewModel.parseProduct reads it.
 */
data class ProductBean(
    val description: String = "",
    val images: List<String?> = emptyList(),
    val link: String = "",
    val sale_price: String = "",
    val title: String = "",
    val user_repay_value: String = "",
    val paramList: List<ProductParam> = emptyList()
) : ApiResponse()
