/*
 * Wraps a lazily built Retrofit service in a process-wide singleton that sends GET, form POST,
 * body POST and download requests and turns each response into a typed result. setBaseUrl and
 * setClient must be called before the first request, because the Retrofit instance and the HttpApi
 * service are built once from them and then cached. Each request method reports 0.0 and then 1.0
 * to an optional progress callback. On an exception, the typed methods return a fresh instance of
 * the requested type carrying the exception message instead of throwing.
 */
package app.http.request

import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit

class SimpleHttp private constructor() {

    companion object {
        @Volatile
        private var instance: SimpleHttp? = null

        /**
         * Double-checked locking: the unsynchronized read serves the common case, and the second
         * check inside the lock stops two threads that both saw null from creating separate
         * instances.
         */
        fun getInstance() = instance ?: synchronized(SimpleHttp::class.java) {
            instance ?: SimpleHttp().also { instance = it }
        }
    }

    /**
     * Reading this lateinit field before setBaseUrl throws. Setting it after the first request
     * does not rebuild the cached Retrofit, though post, get, form and getResponseString still
     * pass the current value to buildUrl.
     */
    private lateinit var baseUrl: String
    private lateinit var client: OkHttpClient

    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    fun setClient(client: OkHttpClient) {
        this.client = client
    }

    private var service: HttpApi? = null

    interface ResponseConverter {
        @Throws(IOException::class)
        fun <T> convert(responseBody: ResponseBody, type: Class<T>): T
    }

    private var converter: ResponseConverter? = null

    /**
     * When no converter has been set, the converter from GsonResponseConverter.create() is used.
     */
    private fun getConverter() = converter ?: GsonResponseConverter.create()

    private var retrofit: Retrofit? = null

    /**
     * Built on first use from baseUrl and client and then reused, so both must be set before any
     * request.
     */
    private fun getRetrofit() =
        retrofit ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .build()
            .also { retrofit = it }

    private fun getService() =
        service ?: getRetrofit().create(HttpApi::class.java).also { service = it }

    /**
     * post form
     * @param request Request object
     * @param type response type
     */
    suspend fun <T : ApiResponse> post(
        request: HttpRequestBuilder,
        type: Class<T>,
        progress: ((Double) -> Unit)? = null
    ): T {
        var model: T? = null
        try {
            progress?.invoke(0.0)
            val responseBody: ResponseBody =
                getService().postForm(
                    request.buildUrl(baseUrl),
                    request.getHeaders(),
                    request.getParams()
                )
            // Any exception thrown by the service call or the conversion falls through to the
            // catch block below.
            model = getConverter().convert(responseBody, type)
        } catch (e: Exception) {
            // newInstance needs a no-argument constructor on T; if it fails, that exception
            // escapes the method, and the finally block still reports 1.0.
            model = type.newInstance()
            // When the exception has no message, toString on the null yields the text "null".
            model.message = (e.message.toString())
        } finally {
            // Runs on success and on failure alike, so the callback always ends at 1.0 once 0.0
            // has been reported.
            progress?.invoke(1.0)
        }
        return model
    }

    /**
     * get
     * @param request Request object
     * @param type response type
     */
    suspend fun <T : ApiResponse> get(
        request: HttpRequestBuilder,
        type: Class<T>,
        progress: ((Double) -> Unit)? = null
    ): T {
        var model: T? = null
        try {
            progress?.invoke(0.0)
            val responseBody: ResponseBody =
                getService().get(request.buildUrl(baseUrl), request.getHeaders())
            model = getConverter().convert(responseBody, type)
        } catch (e: Exception) {
            model = type.newInstance()
            model.message = (e.message.toString())
        } finally {
            progress?.invoke(1.0)
        }
        return model
    }

    /**
     * @return response body string, or "1001" on failure
     */
    suspend fun getResponseString(
        request: HttpRequestBuilder,
        progress: ((Double) -> Unit)? = null
    ): String {
        // Any exception, including a failure while reading the body, yields the fixed string
        // "1001" in place of the body.
        return try {
            progress?.invoke(0.0)
            val responseBody: ResponseBody =
                getService().get(request.buildUrl(baseUrl), request.getHeaders())
            responseBody.string()
        } catch (e: Exception) {
            "1001"
        } finally {
            progress?.invoke(1.0)
        }
    }

    /**
     * post body
     * @param request Request object
     * @param type response type
     */
    suspend fun <T : ApiResponse> form(
        request: HttpRequestBuilder,
        type: Class<T>,
        progress: ((Double) -> Unit)? = null
    ): T {
        var model: T? = null
        try {
            progress?.invoke(0.0)
            val responseBody: ResponseBody =
                getService().postBody(
                    request.buildUrl(baseUrl),
                    request.getHeaders(),
                    request.buildRequestBody()
                )
            model = getConverter().convert(responseBody, type)
        } catch (e: Exception) {
            model = type.newInstance()
            model.message = (e.message.toString())
        } finally {
            progress?.invoke(1.0)
        }
        return model
    }

    /**
     * Downloads the response body into the file at [filePathName].
     * @param progress callback, invoked with 0.0 at start and 1.0 at end
     */
    suspend fun download(
        request: HttpRequestBuilder,
        filePathName: String,
        progress: ((Double) -> Unit)? = null
    ): ApiResponse {
        return try {
            progress?.invoke(0.0)
            val responseBody: ResponseBody =
                getService().download(request.buildUrl(), request.getHeaders())
            responseBody.use {
                it.byteStream().use {
                    // The whole body is read into memory before it is written, and writeBytes
                    // replaces any existing content in the file.
                    val write = it.readBytes()
                    File(filePathName).writeBytes(write)
                }
            }
            ApiResponse(200, "success")
        } catch (e: Exception) {
            // Any failure, whether in the request, the read or the file write, is reported with
            // code -1 and the exception message.
            ApiResponse(-1, e.message.toString())
        } finally {
            progress?.invoke(1.0)
        }
    }
}
