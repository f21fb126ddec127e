/*
 * Runs the account features through real activities, fragments and dialogs under Robolectric. One
 * BackEnd serves all tests of the class. setUp calls useBackEnd and rebuilds the WeChat and QQ
 * objects through LoginNavigator, then logs QQ out, so no test inherits a QQ session. Each test
 * clicks views, steps the paused main looper, reads the login stored under spKeyLoginBean, and
 * checks the intents, toasts and dialogs that follow. waitUntil is used wherever a result depends
 * on a network answer or on Glide.
 */
package com.solvalin.metronome.account

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.JsResult
import android.webkit.WebResourceRequest
import android.widget.ImageView
import android.widget.TextView
import app.dialog.AgreementDialog
import app.dialog.PrivacyPolicyDialog
import app.dialog.TipDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvalin.metronome.R
import com.solvalin.metronome.base.BaseApplication
import com.solvalin.metronome.bean.LoginSaveBean
import com.solvalin.metronome.tools.LiveDataBus
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.view.activity.FeedbackActivity
import com.solvalin.metronome.view.activity.LoginActivity
import com.solvalin.metronome.view.activity.MainActivity
import com.solvalin.metronome.view.activity.PayActivity
import com.solvalin.metronome.view.activity.PersonalCenterActivity
import com.solvalin.metronome.view.activity.SplashActivity
import com.solvalin.metronome.view.activity.TextShowActivity
import com.solvalin.metronome.view.fragment.MainMineFragment
import com.solvalin.metronome.wxapi.WXEntryActivity
import com.solvalin.metronome.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import startup.LoginNavigator
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** The account jobs through the real screens, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    companion object {
        /**
         * Started once before the first test and stopped after the last, so every test in the
         * class talks to the same BackEnd. Tests therefore create members under their own names.
         */
        @BeforeClass @JvmStatic fun startBackEnd() = BackEnd.start()
        @AfterClass @JvmStatic fun stopBackEnd() = BackEnd.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The main looper's shadow. Posted work such as countdowns and LiveData deliveries runs only
     * when the test calls idle or idleFor on it.
     */
    private val main = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        useBackEnd()
        // As the app sets them up after consent; the QQ stand-in keeps one instance, so end its session.
        BaseApplication.wxApi = null
        BaseApplication.tencent = null
        // With both fields null, initialize builds both SDK objects again. The `!!` on tencent
        // below holds because it has just done so.
        LoginNavigator.initialize(app)
        BaseApplication.tencent!!.logout(app)
    }

    /**
     * Builds MainActivity, switches the bottom bar to the mine item, and lets 300 ms of looper
     * time pass for the page change. single() fails the test unless exactly one MainMineFragment
     * is attached.
     */
    private fun openMineTab(): MainMineFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.mine
        main.idleFor(Duration.ofMillis(300))
        return activity.supportFragmentManager.fragments.filterIsInstance<MainMineFragment>().single()
    }

    /** A plain activity to start screens from, as the app's own screens do. */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Casts the most recent dialog to TipDialog. Any other kind fails the test, so it is only
     * called right after a step that shows a tip.
     */
    private fun latestTip() = ShadowDialog.getLatestDialog() as TipDialog
    /**
     * Unlike latestTip, this gives null rather than failing when the latest dialog is not a
     * TipDialog or is no longer showing. That makes it usable as a waitUntil condition.
     */
    private fun shownTip() = (ShadowDialog.getLatestDialog() as? TipDialog)?.takeIf { it.isShowing }
    private fun TextView.str() = text.toString()
    /** A bitmap that came from no resource: Glide's load of the avatar URL (a failed load leaves none). */
    private fun ImageView.showsLoadedImage() = (drawable as? BitmapDrawable)?.let { shadowOf(it).createdFromResId == -1 } == true
    /**
     * Reads the shared toolbar title. The `!!` fails the test if the screen's layout has no
     * tv_toolbar_title.
     */
    private fun Activity.toolbarTitle() = findViewById<TextView>(R.id.tv_toolbar_title)!!.str()

    @Test
    fun firstLaunch_cancelClosesTheApp_linksOpenDocuments_agreeingSetsUpWeChatAndQq() {
        // Cleared so that the checks after cancelling can show that declining sets up no SDK, and
        // the checks after agreeing can show that accepting does.
        BaseApplication.wxApi = null
        BaseApplication.tencent = null
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyPolicyDialog
        // The dialog cannot be cancelled by the back key or an outside tap, so its two buttons are
        // the only way out.
        assertFalse(shadowOf(dialog).isCancelable)
        // Each bracketed phrase in the dialog text is tappable and opens a document page. The two
        // phrases match the titles of documents 1 and 2 in documentPages below.
        dialog.binding.tvContent.tapPhrase("《隐私政策》")
        nextStarted().opensDocument(1)
        dialog.binding.tvContent.tapPhrase("《用户协议》")
        nextStarted().opensDocument(2)

        // Declining finishes the splash without starting any screen, and wxApi stays null even
        // after two seconds of looper time.
        dialog.binding.btCancel.performClick()
        main.idleFor(Duration.ofSeconds(2))
        assertTrue(first.get().isFinishing)
        assertNull(nextStarted())
        assertNull(BaseApplication.wxApi)
        first.destroy()

        // The dialog appears again on the next launch. Agreeing creates both SDK objects before
        // performClick returns, with no idling needed.
        val second = Robolectric.buildActivity(SplashActivity::class.java).setup()
        (ShadowDialog.getLatestDialog() as PrivacyPolicyDialog).binding.btSure.performClick()
        assertNotNull(BaseApplication.wxApi)
        assertNotNull(BaseApplication.tencent)
        second.destroy()
    }

    @Test
    fun laterLaunch_countdownOrSplashAdThenMain_backEndValuesStored() {
        // With spKeyFirstSplash false the splash skips the privacy dialog and takes the
        // later-launch path checked below.
        SpUtils.put("spKeyFirstSplash", false)
        val memberId = BackEnd.member("splash")
        // A stale local VIP: the back end's userInfo overwrites it.
        SpUtils.put("spKeyLoginBean", LoginSaveBean(true, true, memberId, "wx-splash", "n", null, 123L))
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Three stored values arrive separately: the VIP flag turns false, the free count becomes
        // 3, and the ad flag becomes true. The wait ends only when all three have landed.
        waitUntil("the three answers") {
            savedLogin()?.isVIP == false && SpUtils.getInt("spKeyFreeCount", -1) == 3 &&
                SpUtils.getBoolean("spKeyBooleanAd", false)
        }
        // The expiry goes from 123 to 0 along with the flag, so the back end's record replaces the
        // stored one rather than just clearing isVIP.
        assertEquals(0L, savedLogin()!!.v_t)
        assertEquals(3, SpUtils.getInt("spKeyFreeCountVideo", -1))
        assertTrue(SpUtils.getBoolean("spKeyBooleanComment", false))
        // VIP at launch: no ad, a 1000 ms countdown.
        main.idleFor(Duration.ofMillis(900))
        // 900 ms is short of the 1000 ms countdown and 900 + 200 = 1100 passes it. This brackets
        // the start of MainActivity between those two times.
        assertNull(nextStarted())
        main.idleFor(Duration.ofMillis(200))
        nextStarted().opens(MainActivity::class.java)
        assertTrue(first.get().isFinishing)
        first.destroy()

        // Now a non-VIP with ads on: the splash ad stand-in closes at once, then 500 ms.
        val second = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // 600 ms passes the 500 ms wait after the ad but falls short of the 1000 ms countdown. A
        // start within it therefore shows that the second launch took the ad path.
        main.idleFor(Duration.ofMillis(600))
        nextStarted().opens(MainActivity::class.java)
        second.destroy()
    }

    @Test
    fun mineTab_loggedInAndOutViews_andEveryRow() {
        // An expiry in milliseconds. It is formatted below as yyyy-MM-dd in the default time zone
        // to build the text the header must show.
        val expiry = 1_900_000_000_000L
        // A QQ login, since the second flag is false. It is VIP and has an avatar URL on the
        // BackEnd, so Glide has a real image to fetch.
        SpUtils.put("spKeyLoginBean", LoginSaveBean(true, false, "1", "qq-x", "小明", BackEnd.url + "avatar.png", expiry))
        val mine = openMineTab()
        val b = mine.binding
        assertEquals("小明", b.userName.str())
        assertEquals("VIP到期时间:" + SimpleDateFormat("yyyy-MM-dd").format(Date(expiry)), b.vipTime.str())
        // Glide sets the avatar only after its load finishes, so the header is waited for rather
        // than checked at once.
        waitUntil("the avatar through Glide") { b.userIcon.showsLoadedImage() }

        // Each row must start the screen or document page named. Document numbers are those
        // checked in documentPages, with 4 for llMeasure.
        b.ivVipEquity.tapOpens(PayActivity::class.java)
        b.llMeasure.tapOpensDocument(4)
        b.llSuggestion.tapOpens(FeedbackActivity::class.java)
        b.llPrivacy.tapOpensDocument(1)
        b.llAgreement.tapOpensDocument(2)
        // The settings row opens the system app-details page for this package, identified by a
        // package: URI.
        b.llSetting.performClick()
        val settings = nextStarted()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.parse("package:" + app.packageName), settings.data)
        // The service row puts a fixed number on the clipboard and confirms with a toast. The `!!`
        // on primaryClip fails the test if nothing was copied.
        b.llKefu.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("123456789", clip.getItemAt(0).text.toString())
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast())
        b.llCheckUpdate.performClick()
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast())

        // Logging out first asks through a TipDialog. Confirming removes the stored login and
        // gives the header its logged-out look: the default text, the ic_description icon, and the
        // VIP, logout and cancel rows hidden.
        b.llOutLogin.performClick()
        assertEquals("是否确认退出登录?", latestTip().binding.dialogContent.str())
        latestTip().binding.dialogConfirm.performClick()
        assertEquals("您已退出登录", ShadowToast.getTextOfLatestToast())
        assertNull(savedLogin())
        assertEquals("点击头像登录", b.userName.str())
        assertEquals(R.mipmap.ic_description, shadowOf(b.userIcon.drawable).createdFromResId)
        listOf(b.vipTime, b.llOutLogin, b.llOffLogin).forEach { assertEquals(View.GONE, it.visibility) }
        // Once logged out, tapping the avatar is the way into LoginActivity.
        b.userIcon.tapOpens(LoginActivity::class.java)

        // Logged in again (as LoginActivity announces it), not VIP; cancel the account.
        SpUtils.put("spKeyLoginBean", LoginSaveBean(false, true, "2", "wx-y", "小红", null, 0L))
        // The fragment reads the stored login again when LOGIN_SUCCESS reaches it, which happens
        // on main.idle(). A non-VIP then sees the buy-VIP prompt in place of an expiry date.
        LiveDataBus.getOrCreateLiveData<String>("LOGIN_SUCCESS").setStickyValue("LOGIN_SUCCESS")
        main.idle()
        assertEquals("点击下方购买VIP", b.vipTime.str())
        // Cancelling this TipDialog keeps the stored login, as its nickname shows. Only the
        // confirm button deletes the account.
        b.llOffLogin.performClick()
        assertEquals("是否确认注销账号?", latestTip().binding.dialogContent.str())
        latestTip().binding.dialogCancel.performClick()
        assertEquals("小红", savedLogin()!!.nickname)
        b.llOffLogin.performClick()
        latestTip().binding.dialogConfirm.performClick()
        assertEquals("您已注销账号", ShadowToast.getTextOfLatestToast())
        assertNull(savedLogin())
    }

    @Test
    fun login_agreementGate_thenQqLogin_savedAndMineTabRefreshed() {
        val mine = openMineTab()
        // tapOpens returns the intent the avatar tap started, and LoginActivity is built from that
        // intent, as the fragment would start it.
        val controller = Robolectric.buildActivity(LoginActivity::class.java, mine.binding.userIcon.tapOpens(LoginActivity::class.java)).setup()
        val b = controller.get().binding
        b.readView.tapPhrase("《隐私政策》"); nextStarted().opensDocument(1)
        b.readView.tapPhrase("《用户协议》"); nextStarted().opensDocument(2)

        // With the agreement box unticked, the QQ button does not log in. It shakes the box and
        // shows an AgreementDialog instead.
        b.loginQq.performClick()
        assertNotNull(b.aggreeView.animation) // the shake
        val agreement = ShadowDialog.getLatestDialog() as AgreementDialog
        assertTrue(agreement.isShowing)
        assertFalse(b.aggreeView.isSelected)
        agreement.binding.tvAgrrment.performClick() // ticks the box and replays the QQ click
        assertTrue(b.aggreeView.isSelected)
        // The login counts as done when LoginActivity finishes. Only then are the toast and the
        // stored login checked.
        waitUntil("the QQ login") { controller.get().isFinishing }

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        val saved = savedLogin()!!
        assertFalse(saved.isWxLogin)
        assertFalse(saved.isVIP)
        // A QQ login is stored with isWxLogin false and an open id starting with qq-.
        assertTrue(saved.openId!!.startsWith("qq-"))
        // The mine tab hears of the login through LOGIN_SUCCESS. That arrives only when the main
        // looper is idled, after which the header shows the QQ nickname and the buy-VIP prompt.
        main.idle()
        assertEquals("QQ用户", mine.binding.userName.str())
        assertEquals("点击下方购买VIP", mine.binding.vipTime.str())
        controller.destroy()

        SpUtils.removeKey("spKeyLoginBean")   // logged out of the app while the QQ session is still valid
        // A fresh LoginActivity with the box ticked by hand logs in again. A QQ session that is
        // still valid after the app's own logout still ends in a stored login.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup()
        again.get().binding.aggreeView.performClick()
        again.get().binding.loginQq.performClick()
        waitUntil("the second QQ login") { again.get().isFinishing }
        assertTrue(savedLogin()!!.openId!!.startsWith("qq-"))
        again.destroy()
    }

    @Test
    fun login_weChat_sendReqThenWeChatAnswer_backEndErrorToastsThenLoginSaved() {
        // sent collects the requests the app hands to the WeChat API, so the login request and the
        // order can be checked without WeChat answering them.
        val sent = recordWeChatRequests()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val b = controller.get().binding
        b.aggreeView.performClick()
        b.loginWx.performClick()
        assertEquals("snsapi_userinfo", (sent.single() as SendAuth.Req).scope)

        // weChatAnswers plays a reply into WXEntryActivity. A code of a single space leads to the
        // error toast while LoginActivity stays open, and the entry activity finishes either way.
        val blank = weChatAnswers(SendAuth.Resp().apply { code = " " }, WXEntryActivity::class.java)
        assertTrue(blank.isFinishing)
        waitUntil("the error toast") { ShadowToast.getTextOfLatestToast() == "登录失败:code无效" }
        assertFalse(controller.get().isFinishing)

        // A usable code goes on to the back end. LoginActivity finishes only once the login is
        // stored.
        weChatAnswers(SendAuth.Resp().apply { code = "wx-login" }, WXEntryActivity::class.java)
        waitUntil("the WeChat login") { controller.get().isFinishing }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        val saved = savedLogin()!!
        assertTrue(saved.isWxLogin)
        // The stored open id is wx- followed by the code sent, so the code wx-login becomes
        // wx-wx-login.
        assertEquals("wx-wx-login", saved.openId)
        assertEquals("微信用户", saved.nickname)
        controller.destroy()
    }

    @Test
    fun buyVip_pricesChoiceAndLoginGate_thenUnpaidRetryUntilTheOrderIsMarkedPaid() {
        // Each onResult call appends to results, so the end can tell one true from no call or
        // several.
        var results = listOf<Boolean>()
        PayActivity.start(host, object : PayActivity.PayStatusListener {
            override fun onResult(success: Boolean) { results = results + success }
        })
        // The intent PayActivity.start produced is kept and used to build both PayActivity
        // instances below.
        val intent = nextStarted().opens(PayActivity::class.java)
        val noLogin = Robolectric.buildActivity(PayActivity::class.java, intent).setup()
        val nb = noLogin.get().binding
        assertEquals("未开通", nb.tvVipStatus.str())
        nb.readView.tapPhrase("《会员协议》"); nextStarted().opensDocument(3)
        // With no stored login, the pay button starts LoginActivity instead of creating an order.
        nb.tvPay.performClick()
        nextStarted().opens(LoginActivity::class.java)
        noLogin.destroy()

        // A member the BackEnd knows, stored as a non-VIP WeChat login, so that paying can reach
        // an order.
        SpUtils.put("spKeyLoginBean", LoginSaveBean(false, true, BackEnd.member("buyer"), "wx-buyer", "n", null, 0L))
        val sent = recordWeChatRequests()
        val controller = Robolectric.buildActivity(PayActivity::class.java, intent).setup()
        val pay = controller.get()
        val b = pay.binding
        assertEquals("购买VIP", pay.toolbarTitle())
        // Gives the view for row i. The `!!` fails if that position has no view holder yet, which
        // is why the test waits for position 2 first.
        fun row(i: Int) = b.priceRecyclerView.findViewHolderForAdapterPosition(i)!!.itemView
        waitUntil("the price list") { b.priceRecyclerView.findViewHolderForAdapterPosition(2) != null }
        // Three plans in this order, with the first one selected when the list appears.
        assertEquals(listOf("永久会员", "年度会员", "月度会员"), (0..2).map { row(it).findViewById<TextView>(R.id.tv_price_title)!!.str() })
        assertEquals("18.00元", row(2).findViewById<TextView>(R.id.tv_price)!!.str())
        assertTrue(row(0).isSelected)
        row(2).performClick() // the monthly plan
        // 100 ms lets the adapter rebind, after which exactly the clicked row is selected.
        main.idleFor(Duration.ofMillis(100))
        assertEquals(listOf(false, false, true), (0..2).map { row(it).isSelected })

        // Alipay is the method selected when the screen opens.
        assertTrue(b.aliPayView.isSelected)
        b.tvPay.performClick() // Alipay: the real SDK answers 5000 (a call within seconds of the device start)
        // The Alipay failure ends in the retry TipDialog. It is dismissed with cancel so the
        // WeChat attempt starts from the screen itself.
        waitUntil("the retry dialog") { shownTip()?.binding?.dialogTip?.str() == "支付出错" }
        latestTip().binding.dialogCancel.performClick()

        // The two method views act as one choice: selecting WeChat deselects Alipay.
        b.wxPayView.performClick()
        assertFalse(b.aliPayView.isSelected)
        b.tvPay.performClick()
        waitUntil("the WeChat order") { sent.isNotEmpty() }
        // The order reaches WeChat as a PayReq whose extData the app fills. Its prepayId is the
        // BackEnd order number after a wx prefix, which is stripped again for markPaid.
        val req = sent.single() as PayReq
        assertEquals("app data", req.extData)
        // errCode -2 ends in the failure toast. errCode 0 does not make the member VIP by itself;
        // it makes the app query the order, and the BackEnd still answers unpaid.
        weChatAnswers(PayResp().apply { errCode = -2 }, WXPayEntryActivity::class.java)
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        weChatAnswers(PayResp().apply { errCode = 0 }, WXPayEntryActivity::class.java)
        waitUntil("the unpaid answer") { shownTip() != null }
        assertEquals("支付出错", latestTip().binding.dialogTip.str())
        latestTip().binding.dialogConfirm.performClick() // 查询: the back end still answers unpaid
        waitUntil("the second unpaid answer") { shownTip() != null }
        assertEquals("支付出错", latestTip().binding.dialogTip.str())
        // Two unpaid answers leave the stored login non-VIP and the listener never called.
        assertFalse(savedLogin()!!.isVIP)
        assertTrue(results.isEmpty())

        // Only after the BackEnd marks the order paid does the next query succeed.
        BackEnd.markPaid(req.prepayId.removePrefix("wx"))
        latestTip().binding.dialogConfirm.performClick()
        waitUntil("the paid answer") { shownTip()?.binding?.dialogContent?.str() == "支付成功" }
        val saved = savedLogin()!!
        assertTrue(saved.isVIP)
        // v_t minus now, divided by 86 400 000 ms per day, gives the remaining days. The monthly
        // plan must leave between 29 and 30.
        val days = (saved.v_t - System.currentTimeMillis()) / 86_400_000.0
        assertTrue("expiry of the monthly plan, $days days", days in 29.0..30.0)
        // The listener hears exactly once, with true, and only after the paid query.
        assertEquals(listOf(true), results)
        controller.destroy()
    }

    @Test
    fun feedback_emptyIsRefused_otherwiseSentThankedAndClosed() {
        // Cleared so the log search below sees only lines this test produced.
        ShadowLog.clear()
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        val activity = controller.get()
        assertEquals("意见反馈", activity.toolbarTitle())
        // Submitting without a description only toasts, and the screen stays open.
        activity.binding.submit.performClick()
        assertEquals("请填写您的反馈描述", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.binding.content.setText("节拍太快")
        activity.binding.phoneNumber.setText("13800000000")
        activity.binding.submit.performClick()
        // The feedback goes out as a MobclickAgent onEvent carrying content and phone. The test
        // finds it in the log under that tag.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").any {
            it.msg == "onEvent jiepai-suggest {content=节拍太快, phone=13800000000}"
        })
        assertEquals("您的宝贵意见已提交，感谢您的支持", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        controller.destroy()
    }

    @Test
    fun documentPages_titlesAndPages_payUrlsHandedOn_jsAlertsNative() {
        // Document numbers 1 to 4 map to these titles, and each page's last loaded URL must
        // contain the paired part.
        val pages = listOf("隐私政策" to "/privacy", "用户协议" to "/terms", "会员协议" to "/member", "心理测试" to "partner")
        pages.forEachIndexed { i, (title, url) ->
            TextShowActivity.start(host, i + 1)
            // TextShowActivity.start only starts the intent, so the page is built from the intent
            // it started.
            val page = Robolectric.buildActivity(TextShowActivity::class.java, nextStarted()).setup().get()
            assertEquals(title, page.toolbarTitle())
            assertTrue(shadowOf(page.binding.webView).lastLoadedUrl.contains(url))
        }

        val page = Robolectric.buildActivity(TextShowActivity::class.java).setup().get()
        val webView = page.binding.webView
        // The WebViewClient is taken from the shadow so that URL handling can be called directly
        // with a request built by hand.
        val client = shadowOf(webView).webViewClient
        fun load(url: String) = client.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // true means the WebView does not load the URL itself. A payment-app link leaves as a
        // BROWSABLE intent, and a weixin: link leaves as an intent with that URI. An ordinary
        // document URL returns false and starts nothing.
        assertTrue(load("https://pay.example/platformapi/startApp?appId=20000067"))
        assertTrue(nextStarted()!!.hasCategory("android.intent.category.BROWSABLE"))
        assertTrue(load("weixin://wap/pay?prepayid=1"))
        assertEquals(Uri.parse("weixin://wap/pay?prepayid=1"), nextStarted()!!.data)
        assertFalse(load("https://docs.example/other.txt"))
        assertNull(nextStarted())

        var confirmed = false
        // confirmed records what the page's JsResult is told; it turns true only if the alert
        // handling confirms it.
        val result = JsResult { confirmed = it.result }
        // onJsAlert returning true means the app shows its own dialog in place of the WebView's.
        assertTrue(shadowOf(webView).webChromeClient!!.onJsAlert(webView, "u", "你好", result))
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("你好", shadowOf(alert).message.toString())
        // The alert cannot be cancelled, and the result is already confirmed while the dialog is
        // up, before any button is tapped.
        assertFalse(shadowOf(alert).isCancelable)
        assertTrue(confirmed)
    }

    @Test
    fun personalCenter_worksLikeTheMineTab() {
        val controller = Robolectric.buildActivity(PersonalCenterActivity::class.java).setup()
        val activity = controller.get()
        val b = activity.binding
        assertEquals("个人中心", activity.toolbarTitle())
        // With no stored login, the page shows the logged-out header with ic_no_login, not the
        // mine tab's ic_description.
        assertEquals("点击头像登录", b.userName.str())
        assertEquals(R.mipmap.ic_no_login, shadowOf(b.userIcon.drawable).createdFromResId)
        // Logging out while logged out is answered with a toast.
        b.llOutLogin.performClick()
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast())
        b.userIcon.tapOpens(LoginActivity::class.java)
        b.ivVipEquity.tapOpens(PayActivity::class.java)
        b.llSuggestion.tapOpens(FeedbackActivity::class.java)
        b.llPrivacy.tapOpensDocument(1)
        b.llAgreement.tapOpensDocument(2)
        b.llSetting.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted()!!.action)
        b.llKefu.performClick()
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast())
        b.llCheckUpdate.performClick()
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast())

        // A QQ login: the page shows it, and logging out also ends the QQ session.
        SpUtils.put("spKeyLoginBean", LoginSaveBean(true, false, "3", "qq-z", "小刚", BackEnd.url + "avatar.png", 1_900_000_000_000L))
        // Gives the QQ instance a session so that the logout below can be seen to end it.
        BaseApplication.tencent!!.setAccessToken("token", "3600")
        val again = Robolectric.buildActivity(PersonalCenterActivity::class.java).setup().get().binding
        assertEquals("小刚", again.userName.str())
        // Only the year prefix is compared, so the check holds in any time zone.
        assertTrue(again.vipTime.str().startsWith("VIP到期时间:20"))
        waitUntil("the avatar through Glide") { again.userIcon.showsLoadedImage() }
        again.llOutLogin.performClick()
        latestTip().binding.dialogConfirm.performClick()
        assertEquals("您已退出登录", ShadowToast.getTextOfLatestToast())
        assertNull(savedLogin())
        // Logging out of this page also ends the QQ session set above.
        assertFalse(BaseApplication.tencent!!.isSessionValid)
        assertEquals("点击头像登录", again.userName.str())
        controller.destroy()
    }
}
