package com.quanetia.rebate.bean

import app.http.request.ApiResponse

data class ProductCategoryBean(val data: List<Category> = emptyList()) : ApiResponse() {
    data class Category(val id: String = "", val name: String = "")
}
