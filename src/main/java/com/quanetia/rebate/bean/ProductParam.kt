package com.quanetia.rebate.bean

/**
 * One entry of a product's product_format.
 */
data class ProductParam(val key: String = "", val value: String = "")
