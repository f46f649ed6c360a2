package app.http.request

import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A request: a path below the base URL, or a full URL, with its headers and parameters.
 */
class HttpRequestBuilder(private val path: String) {
    private val headers = HashMap<String, String>()
    private val params = HashMap<String, String>()

    fun addHeader(key: String, value: String): HttpRequestBuilder {
        headers[key] = value
        return this
    }

    /**
     * Null values (e.g. no token yet) are left out, as a header can't carry them.
     */
    fun setHeaders(headers: Map<String, String?>): HttpRequestBuilder {
        headers.forEach { (key, value) -> if (value != null) this.headers[key] = value }
        return this
    }

    fun addQueryParam(key: String, value: String): HttpRequestBuilder {
        params[key] = value
        return this
    }

    fun getHeaders(): Map<String, String> = headers

    fun getParams(): Map<String, String> = params

    /**
     * base URL + path + query
     */
    fun buildUrl(baseUrl: String): String = withQuery(baseUrl.trimEnd('/') + "/" + path.trimStart('/'))

    /**
     * For a request made with a full URL.
     */
    fun buildUrl(): String = withQuery(path)

    private fun withQuery(url: String): String {
        val builder = url.toHttpUrl().newBuilder()
        params.forEach { (key, value) -> builder.addQueryParameter(key, value) }
        return builder.build().toString()
    }

    /**
     * The parameters as a JSON body.
     */
    fun buildRequestBody(): RequestBody =
        Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
}
