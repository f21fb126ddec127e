package repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvalin.metronome.bean.ApiResponse
import com.solvalin.metronome.bean.AppInfo
import com.solvalin.metronome.bean.FreeCountBean
import com.solvalin.metronome.bean.LoginBean
import com.solvalin.metronome.bean.OrderAliBean
import com.solvalin.metronome.bean.OrderInofBean
import com.solvalin.metronome.bean.PayRulsetBean
import com.solvalin.metronome.bean.PriceBean
import com.solvalin.metronome.bean.QQLogin
import com.solvalin.metronome.bean.UserBean
import resource.Resource
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * The app's back end. Each call runs over HTTP on a background thread and posts its answer (an
 * ApiResponse in JSON) to the returned LiveData, so observers get it on the main thread. A failed
 * request posts a Resource with the error.
 */
object DataRepository {

    /**
     * Where the back end is: the system property "metronome.baseUrl", else the stand-in server
     * (stubs/server) on this machine.
     */
    var baseUrl: String = System.getProperty("metronome.baseUrl") ?: "http://127.0.0.1:18765/"

    private val gson = Gson()

    private val executor = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "DataRepository").apply { isDaemon = true }
    }

    /** The member's current VIP flag and expiry. */
    fun userInfo(memberId: String?): LiveData<Resource<ApiResponse<UserBean>>> =
        call("GET", "api/member/info", mapOf("memberId" to memberId), UserBean::class.java)

    /** The free-use quota: times (free starts) and videoTimes (reward videos). */
    fun freeCount(): LiveData<Resource<ApiResponse<FreeCountBean>>> =
        call("GET", "api/app/freeCount", emptyMap(), FreeCountBean::class.java)

    /** The app switches: aBooleanAd (ads) and aBoolean (review unlock). */
    fun appInfo(): LiveData<Resource<ApiResponse<AppInfo>>> =
        call("GET", "api/app/info", emptyMap(), AppInfo::class.java)

    /** Exchanges a WeChat auth code for a member login. */
    @Suppress("UNUSED_PARAMETER")
    fun wxLogin(context: Context, code: String): LiveData<Resource<ApiResponse<LoginBean>>> =
        call("POST", "api/login/wx", mapOf("code" to code), LoginBean::class.java)

    /** Registers or logs in a QQ user with its openid, access token and profile. */
    fun qqLogin(openId: String, qqLogin: QQLogin, token: String): LiveData<Resource<ApiResponse<LoginBean>>> =
        call(
            "POST", "api/login/qq",
            mapOf(
                "openId" to openId,
                "token" to token,
                "nickname" to qqLogin.nickname,
                "gender" to qqLogin.gender,
                "figureurl" to (qqLogin.figureurl_qq_2 ?: qqLogin.figureurl_qq_1)
            ),
            LoginBean::class.java
        )

    /** The VIP plans. */
    fun priceList(): LiveData<Resource<ApiResponse<ArrayList<PriceBean>>>> =
        call(
            "GET", "api/price/list", emptyMap(),
            TypeToken.getParameterized(ArrayList::class.java, PriceBean::class.java).type
        )

    /** Creates an Alipay order: the signed order_info for PayTask and the order_no. */
    @Suppress("UNUSED_PARAMETER")
    fun createAliOrder(context: Context, memberId: String, priceId: String): LiveData<Resource<ApiResponse<OrderAliBean>>> =
        call("POST", "api/order/ali", mapOf("memberId" to memberId, "priceId" to priceId), OrderAliBean::class.java)

    /** Creates a WeChat Pay order: the order_no and the app-pay parameters. */
    @Suppress("UNUSED_PARAMETER")
    fun createWxOrder(context: Context, memberId: String, priceId: String): LiveData<Resource<ApiResponse<OrderInofBean>>> =
        call("POST", "api/order/wx", mapOf("memberId" to memberId, "priceId" to priceId), OrderInofBean::class.java)

    /** Asks whether the order is paid; only a paid order answers with data (the new expiry v_t). */
    @Suppress("UNUSED_PARAMETER")
    fun queryPayResult(context: Context, memberId: String, orderId: String): LiveData<Resource<ApiResponse<PayRulsetBean>>> =
        call("POST", "api/order/query", mapOf("memberId" to memberId, "orderId" to orderId), PayRulsetBean::class.java)

    private fun <T> call(
        method: String,
        path: String,
        params: Map<String, String?>,
        dataType: Type
    ): LiveData<Resource<ApiResponse<T>>> {
        val liveData = MutableLiveData<Resource<ApiResponse<T>>>()
        val responseType = TypeToken.getParameterized(ApiResponse::class.java, dataType).type
        executor.execute {
            val resource: Resource<ApiResponse<T>> = try {
                val body = request(method, path, params)
                val response: ApiResponse<T> = gson.fromJson(body, responseType)
                    ?: throw IOException("empty response from $path")
                Resource(response, null)
            } catch (e: Exception) {
                Resource(null, e)
            }
            liveData.postValue(resource)
        }
        return liveData
    }

    private fun request(method: String, path: String, params: Map<String, String?>): String {
        val query = params.entries.joinToString("&") { (key, value) ->
            key + "=" + URLEncoder.encode(value ?: "", "UTF-8")
        }
        val base = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        val url = if (method == "GET" && query.isNotEmpty()) "$base$path?$query" else base + path
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 10_000
            connection.readTimeout = 15_000
            connection.setRequestProperty("Accept", "application/json")
            if (method == "POST") {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                connection.outputStream.use { it.write(query.toByteArray(Charsets.UTF_8)) }
            }
            val status = connection.responseCode
            if (status != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP $status from $path")
            }
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }
}
