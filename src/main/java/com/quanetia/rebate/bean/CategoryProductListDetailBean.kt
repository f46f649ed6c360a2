package com.quanetia.rebate.bean

/**
 * A product in a list (item_home_product).
 */
data class CategoryProductListDetailBean(
    val id: String = "",
    val title: String = "",
    val img: String = "",
    val sale_price: String = "",
    val user_repay_value: String = "",
    val sale_num: Int = 0
)
