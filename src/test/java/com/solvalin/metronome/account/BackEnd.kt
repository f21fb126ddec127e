/*
 * Runs a local HTTP server from stubs/server/Server.java as a child JVM process, and gives
 * Robolectric tests helpers around it and around the app's screens. start() must come before
 * useBackEnd(), post(), member() or markPaid(), because it reads the server's first output line to
 * learn the address and fills url; stop() ends the process and clears the handle. The top-level
 * functions do three jobs: they run the main looper until background answers arrive, they pop and
 * check the next started Intent after a tap, and they intercept or inject WeChat SDK traffic so
 * login and payment flows can run inside the test.
 */
package com.solvalin.metronome.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvalin.metronome.base.BaseApplication
import com.solvalin.metronome.bean.LoginSaveBean
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.view.activity.TextShowActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.DataRepository
import java.io.File
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/** The back-end stand-in (stubs/server) as its own process, one per test class; tests point DataRepository at it. */
object BackEnd {
    /**
     * The running child process; null before start() and after stop().
     */
    private var process: Process? = null
    /**
     * The base address parsed by start(); it ends in a slash so paths are appended directly, and
     * it stays empty until start() has run.
     */
    var url = ""

    fun start() {
        // Uses the JDK that runs the tests, found through java.home, so no java on the PATH is
        // needed.
        val java = File(System.getProperty("java.home"), "bin/java").path
        // The java launcher runs a single .java file as a source program; redirectErrorStream
        // merges stderr into stdout so one reader drains both.
        val p = ProcessBuilder(java, "stubs/server/Server.java", "0").redirectErrorStream(true).start()
        val out = p.inputStream.bufferedReader()
        // readLine blocks until the server prints its first line; null means the process ended
        // first, which fails the test here.
        val first = out.readLine() ?: error("the back-end stand-in did not start")
        url = Regex("http://127\\.0\\.0\\.1:\\d+/").find(first)!!.value
        // The thread is a daemon so it does not keep the test JVM alive; the sequence ends when
        // the process closes its output.
        thread(isDaemon = true) { out.lineSequence().forEach { } } // keeps its log pipe from filling
        process = p
    }

    fun stop() {
        // waitFor blocks until the process has exited, so stop() returns only once it is gone;
        // before start() both calls are skipped.
        process?.destroy()
        process?.waitFor()
        process = null
    }

    /** A test's own POST; answers the ApiResponse's data. */
    fun post(path: String, vararg params: Pair<String, String>): JsonObject {
        // Values are URL-encoded and keys are not, so ("code" to "a b") gives code=a+b; with no
        // params the URL ends in a bare "?".
        val query = params.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        // The parameters travel in the query string even though the method is POST; no body is
        // written.
        val connection = URL("$url$path?$query").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        // HttpURLConnection throws from inputStream on an error status, so a failed call fails the
        // test at this point.
        val answer = connection.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)) }
        // The reply must be a JSON object whose "data" field is itself an object; anything else
        // throws.
        return answer.asJsonObject["data"].asJsonObject
    }

    /** A member as a WeChat login with this code creates it (never VIP); answers its memberId. */
    fun member(code: String): String = post("api/login/wx", "code" to code)["memberId"].asString

    fun markPaid(orderNo: String) = post("test/markPaid", "orderId" to orderNo)
}

fun useBackEnd() {
    // Must follow BackEnd.start(); otherwise the repository receives the empty url.
    DataRepository.baseUrl = BackEnd.url
}

/**
 * Reads the login the app stored through MMKV under this key; null when SpUtils.mmkv is null.
 */
fun savedLogin(): LoginSaveBean? = SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginSaveBean::class.java)

/** Idles the main looper until the condition holds (background HTTP calls post their answers to it). */
fun waitUntil(what: String, condition: () -> Boolean) {
    // The 15-second budget is wall-clock time, not looper time, because the HTTP calls run on real
    // threads.
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        // idle runs everything already queued on the paused main looper, so posted answers are
        // delivered before the condition is checked.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}

/**
 * Takes the next Intent recorded by the application's shadow; each Intent is returned once, and
 * null means none is left.
 */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

fun Intent?.opens(activity: Class<*>): Intent {
    // Fails when the Intent is null or targets another class, with both class names in the
    // message.
    assertEquals(activity.name, this?.component?.className)
    return this!!
}

/**
 * The default of -1 makes a missing INTENT_DATA extra fail against any real type.
 */
fun Intent?.opensDocument(type: Int) = assertEquals(type, opens(TextShowActivity::class.java).getIntExtra("INTENT_DATA", -1))

fun View.tapOpens(activity: Class<*>): Intent {
    performClick()
    return nextStarted().opens(activity)
}

fun View.tapOpensDocument(type: Int) {
    performClick()
    nextStarted().opensDocument(type)
}

/** Taps the highlighted phrase of a text (a ClickableSpan set by AppUtils.showTextViewLightRecord). */
fun TextView.tapPhrase(phrase: String) {
    val text = text as Spanned
    val start = text.indexOf(phrase)
    // single() fails unless exactly one ClickableSpan covers the phrase; onClick gets this view as
    // the clicked widget.
    text.getSpans(start, start + phrase.length, ClickableSpan::class.java).single().onClick(this)
}

/** Wraps the app's real WeChat API so each request it is given is also recorded. */
fun recordWeChatRequests(): List<BaseReq> {
    val real = BaseApplication.wxApi!!
    val sent = ArrayList<BaseReq>()
    // A dynamic proxy implementing IWXAPI forwards every method to the real API; only sendReq
    // calls are also recorded.
    BaseApplication.wxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
        if (m.name == "sendReq") sent.add(args[0] as BaseReq)
        // args is null for methods with no parameters, hence the empty array.
        m.invoke(real, *(args ?: emptyArray()))
    } as IWXAPI
    // The list fills as the app sends requests later, so a test reads it after acting.
    return sent
}

/** WeChat's answer as WeChat sends it (the SDK's own sender) into the app's entry activity, which handles it. */
fun weChatAnswers(resp: BaseResp, entry: Class<out Activity>): Activity {
    val app = RuntimeEnvironment.getApplication()
    val bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
    // The SDK's sender starts the target activity with an Intent; under Robolectric the start is
    // only recorded, so the last line builds the activity from that Intent.
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        targetClassName = entry.name
        content = "weixin://answer"
        this.bundle = bundle
    })
    // opens(entry) checks that the recorded Intent targets the entry class; setup() then takes the
    // activity through create, start and resume.
    return Robolectric.buildActivity(entry, nextStarted().opens(entry)).setup().get()
}
