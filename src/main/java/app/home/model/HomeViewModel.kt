/*
 * Fetches product categories, paged product lists, keyword search results and a single product's
 * detail over HTTP, and publishes each result to its own LiveData. Every public method launches a
 * coroutine in viewModelScope, so the HTTP call suspends and the result is assigned to `.value` on
 * the main dispatcher. Paging relies on the inherited page helpers: `loadProducts` reports each
 * category's page count through `updatePageCont`, which `loadMoreProducts` later draws on via
 * `getNextPage`. Product detail comes back as a raw string and is parsed by hand into a
 * `ProductBean`, or null.
 */
package app.home.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config2.UserSession
import app.http.request.HttpRequestBuilder
import app.http.request.SimpleHttp
import app.page.cache.PageViewModel
import com.quanetia.rebate.bean.CategoryProductListBean
import com.quanetia.rebate.bean.CategoryProductListDetailBean
import com.quanetia.rebate.bean.ProductBean
import com.quanetia.rebate.bean.ProductCategoryBean
import com.quanetia.rebate.bean.ProductParam
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class HomeViewModel : PageViewModel() {
    val categoryResult = MutableLiveData<ProductCategoryBean>()
    val productResult = MutableLiveData<Map<String, CategoryProductListBean>>()
    val searchResult = MutableLiveData<CategoryProductListBean>()
    val productDetailResult = MutableLiveData<ProductBean?>()
    /**
     * Set only when a category response has code 200, so a failed reload keeps the last successful
     * value here even though `categoryResult` still receives the failed bean.
     */
    var correctCategory: ProductCategoryBean? = null
    val listMap: MutableMap<String, List<CategoryProductListDetailBean>> = HashMap()
    val listScrollMap: MutableMap<String, Int> = HashMap()

    fun loadCategories() {
        viewModelScope.launch {
            val bean = SimpleHttp.getInstance().get(
                HttpRequestBuilder("categories").addHeader("token", UserSession.instance.token ?: ""),
                ProductCategoryBean::class.java,
                progress = { updateProgress(it) }
            )
            if (bean.code == 200) {
                correctCategory = bean
            }
            categoryResult.value = bean
        }
    }

    /**
     * Restarts the category at the page that `getHomePage` returns for `DEFAULT_PAGE`, for example
     * after a pull to refresh.
     */
    fun reloadProducts(category_id: String) =
        loadProducts(category_id, getHomePage(DEFAULT_PAGE, category_id))

    fun loadProductDetail(id: String) {
        viewModelScope.launch {
            val jsonStr = SimpleHttp.getInstance().getResponseString(
                HttpRequestBuilder("products/$id")
                    .setHeaders(getCommonParams())
            )
            // A parse failure yields null, which observers receive as a normal value.
            val bean = parseProduct(jsonStr)
            productDetailResult.value = bean
        }
    }

    /**
     * The page number comes from the page state that earlier `loadProducts` calls stored through
     * `updatePageCont`.
     */
    fun loadMoreProducts(category_id: String) =
        loadProducts(category_id, getNextPage(category_id))

    private fun loadProducts(category_id: String, page: Int) {
        viewModelScope.launch {
            val bean = SimpleHttp.getInstance().get(
                HttpRequestBuilder("products")
                    .setHeaders(getCommonParams())
                    .addQueryParam("page", page.toString())
                    .addQueryParam("category_id", category_id)
                    .addQueryParam("pagesize", "20"),
                CategoryProductListBean::class.java
            )
            val totalCont = bean.data.total
            // Pages of 20, rounded up: a total of 45 gives 3, and a total of 19 gives 1.
            val maxPage = (totalCont + 19) / 20
            // The page count is stored per category before the result is published, so an observer
            // that immediately asks for more pages sees the new limit.
            updatePageCont(maxPage, category_id)
            // A single-entry map tags the response with its category id, so one observer can route
            // pages for several categories.
            productResult.value = mapOf(category_id to bean)
        }
    }

    fun searchProduct(keyword: String) {
        // No page parameter is sent, so a search only ever returns whatever page the server
        // chooses by default.
        viewModelScope.launch() {
            val bean = SimpleHttp.getInstance().get(
                HttpRequestBuilder("products")
                    .setHeaders(getCommonParams())
                    .addQueryParam("keyword", keyword)
                    .addQueryParam("pagesize", "20"),
                CategoryProductListBean::class.java
            )
            searchResult.value = bean
        }
    }

    private fun parseProduct(jsonStr: String): ProductBean? {
        try {
            val json = JSONObject(jsonStr)
            val data = json.getJSONObject("data")
            val format = data.getJSONObject("product_format")
            val description = data.getString("description")
            // Each array element is turned into a string with `toString`, whatever its JSON type.
            val images = data.getJSONArray("img_list").let {
                val array = Array<String?>(it.length()) { null }
                for (i in array.indices) {
                    array[i] = it.get(i).toString()
                }
                array.asList()
            }
            val link = data.getString("link")
            val sale_price = data.getString("sale_price")
            val title = data.getString("title")
            val user_repay_value = data.getString("user_repay_value")
            val params = mutableListOf<ProductParam>()
            // Every key under `product_format` becomes one name/value `ProductParam`.
            format.keys().forEach { key ->
                val value = format.optString(key)
                params.add(ProductParam(key, value))
            }
            return ProductBean(
                description = description,
                images = images,
                link = link,
                sale_price = sale_price,
                title = title,
                user_repay_value = user_repay_value,
                paramList = params
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Reached only after a `JSONException`, for example when `data` or a required field such
        // as `link` is missing.
        return null
    }
}
