package app.http.request

import com.google.gson.Gson
import okhttp3.ResponseBody

/**
 * Reads a JSON response body into the bean class.
 */
class GsonResponseConverter private constructor(private val gson: Gson) : SimpleHttp.ResponseConverter {

    override fun <T> convert(responseBody: ResponseBody, type: Class<T>): T =
        responseBody.use { gson.fromJson(it.charStream(), type) }

    companion object {
        fun create() = GsonResponseConverter(Gson())
    }
}
