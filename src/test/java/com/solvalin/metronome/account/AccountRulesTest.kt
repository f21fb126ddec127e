/*
 * Tests the rules beneath the account screens without driving them. told subscribes an ApiObserver
 * to a DataRepository call and records which callback fires, and answer fails the test if neither
 * does. Other tests check LiveDataBus delivery after a screen's death and how AdPolicy reads
 * SpUtils. Through the BackEnd, they check what a VIP login stores and announces, and that only a
 * paid, queried order grants VIP.
 */
package com.solvalin.metronome.account

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.solvalin.metronome.base.BaseApplication
import com.solvalin.metronome.bean.ApiResponse
import com.solvalin.metronome.bean.FreeCountBean
import com.solvalin.metronome.bean.LoginSaveBean
import com.solvalin.metronome.bean.OrderInofBean
import com.solvalin.metronome.bean.PayRulsetBean
import com.solvalin.metronome.bean.UserBean
import com.solvalin.metronome.manager.AdPolicy
import com.solvalin.metronome.net.ApiObserver
import com.solvalin.metronome.tools.LiveDataBus
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.view.activity.LoginActivity
import com.solvalin.metronome.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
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
import org.robolectric.shadows.ShadowToast
import repository.DataRepository
import resource.Resource
import startup.LoginNavigator
import java.net.ServerSocket

/** The rules the account jobs rest on: answer dispatch, the VIP and ad checks, saving a login, paid orders only. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackEnd() = BackEnd.start()
        @AfterClass @JvmStatic fun stopBackEnd() = BackEnd.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        useBackEnd()
        // Only wxApi is reset. initialize then rebuilds the WeChat API and keeps any QQ instance
        // already set.
        BaseApplication.wxApi = null
        LoginNavigator.initialize(app)
    }

    /** What an ApiObserver is told once the call is answered: 0 and the data, or the error code and message. */
    private fun <T> told(call: LiveData<Resource<ApiResponse<T>>>): Pair<Int, Any?>? {
        // Stays null if the observer calls neither method. answer turns that into a test failure
        // through `!!`.
        var told: Pair<Int, Any?>? = null
        call.observeForever(object : ApiObserver<T>() {
            override fun onSuccess(response: ApiResponse<T>?) { told = 0 to response?.data }
            override fun onError(code: Int, msg: String?) { told = code to msg }
        })
        // Waits until the call's LiveData holds a Resource, then returns what the observer
        // recorded.
        waitUntil("the answer") { call.value != null }
        return told
    }

    private fun <T> answer(call: LiveData<Resource<ApiResponse<T>>>) = told(call)!!

    @Test
    fun apiObserver_successToOnSuccess_backEndCodeToOnError_failedRequestToOnErrorWithMinusOne() {
        // A successful answer goes to onSuccess with its payload, here a FreeCountBean with times
        // 3.
        assertEquals(3, (answer(DataRepository.freeCount()).second as FreeCountBean).times)
        // A back-end error goes to onError with its code and message; member id 0 is unknown to
        // the BackEnd.
        assertEquals(1001 to "用户不存在", answer(DataRepository.userInfo("0")))
        // No answer at all: BaseObserver's onError(Throwable) hands it on with code -1.
        DataRepository.baseUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        val failed = DataRepository.appInfo()
        val told = told(failed)
        // The failed request reaches onError with -1 and the Throwable's message, the same error
        // the Resource carries.
        assertEquals(-1 to failed.value!!.error!!.message, told)
    }

    @Test
    fun liveDataBus_anEventStillReachesAScreenAfterAnotherScreenObservingItIsDestroyed() {
        // Two screens observe the same bus key. The second is taken through pause, stop and
        // destroy before anything is posted.
        val screens = List(2) { Robolectric.buildActivity(AppCompatActivity::class.java).setup() }
        val got = IntArray(2)
        screens.forEachIndexed { i, c -> LiveDataBus.getOrCreateLiveData<String>("LOGIN_SUCCESS").observe(c.get()) { got[i]++ } }
        screens[1].pause().stop().destroy()
        LiveDataBus.getOrCreateLiveData<String>("LOGIN_SUCCESS").setStickyValue("LOGIN_SUCCESS")
        shadowOf(Looper.getMainLooper()).idle()
        // The surviving screen gets exactly one delivery after the other observer is gone.
        assertEquals(1, got[0])
    }

    @Test
    fun adPolicy_vipOnlyWithAStoredVipLogin_adsOnlyForNonVipWithTheFlagOn() {
        // One shared instance that reads SpUtils on every query, so each change made between the
        // asserts shows at once.
        val policy = AdPolicy.instance
        assertFalse(policy.isVip)
        assertFalse(policy.shouldShowAd()) // no flag stored
        SpUtils.put("spKeyBooleanAd", true)
        assertTrue(policy.shouldShowAd())
        // A stored login with the VIP flag false leaves ads on.
        SpUtils.put("spKeyLoginBean", LoginSaveBean(false, true, "1", "wx-a", "a", null, 0L))
        assertFalse(policy.isVip)
        assertTrue(policy.shouldShowAd())
        // The VIP flag alone decides: an expiry of 1 ms, long past, still counts as VIP and turns
        // ads off.
        SpUtils.put("spKeyLoginBean", LoginSaveBean(true, true, "1", "wx-a", "a", null, 1L))
        assertTrue(policy.isVip)
        assertFalse(policy.shouldShowAd())
        // With no login and the ad flag false, no ad is shown.
        SpUtils.removeKey("spKeyLoginBean")
        SpUtils.put("spKeyBooleanAd", false)
        assertFalse(policy.shouldShowAd())
    }

    @Test
    fun saveLoginBean_aVipMemberIsWelcomed_listenerToldVip_loginSuccessPosted() {
        // The member became VIP the only way there is: an order the test marked paid, then queried.
        val memberId = BackEnd.member("vip")
        val order = BackEnd.post("api/order/wx", "memberId" to memberId, "priceId" to "3")["order_no"].asString
        BackEnd.markPaid(order)
        BackEnd.post("api/order/query", "memberId" to memberId, "orderId" to order)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var told: Boolean? = null
        LoginActivity.start(host, object : LoginActivity.LoginListener {
            override fun onLoginResult(isVip: Boolean) { told = isVip }
        })
        val controller = Robolectric.buildActivity(LoginActivity::class.java, nextStarted()).setup()
        var posted = 0
        LiveDataBus.getOrCreateLiveData<String>("LOGIN_SUCCESS").observeForever { posted++ }
        posted = 0 // observeForever replays a value an earlier test left
        // The code matches the name given to BackEnd.member, and the memberId check below confirms
        // that the login landed on that member.
        weChatAnswers(SendAuth.Resp().apply { code = "vip" }, WXEntryActivity::class.java)
        // Both must hold: LoginActivity has finished and LOGIN_SUCCESS was posted exactly once.
        waitUntil("the login") { controller.get().isFinishing && posted == 1 }

        assertEquals("尊敬的VIP会员，欢迎回来", ShadowToast.getTextOfLatestToast())
        // The listener passed to LoginActivity.start is told true for this VIP.
        assertEquals(true, told)
        val saved = savedLogin()!!
        assertEquals(memberId, saved.memberId)
        assertTrue(saved.isVIP)
        assertTrue(saved.v_t > System.currentTimeMillis())
        controller.destroy()
    }

    @Test
    fun backEnd_neverMarksAnOrderPaidByItself_andOnlyItsMemberGetsThePaidOrder() {
        val buyer = BackEnd.member("payer")
        val other = BackEnd.member("other")
        // The order number is used for every query below and for markPaid.
        val order = (answer(DataRepository.createWxOrder(app, buyer, "1")).second as OrderInofBean).order_no!!
        // Two queries on the unpaid order both answer 1005 and leave the buyer non-VIP, so
        // querying alone never pays.
        repeat(2) { assertEquals(1005 to "订单未支付", answer(DataRepository.queryPayResult(app, buyer, order))) }
        assertFalse((answer(DataRepository.userInfo(buyer)).second as UserBean).isVIP)

        BackEnd.markPaid(order)
        // Another member asking about the paid order gets 1004, as if it did not exist, and stays
        // non-VIP.
        assertEquals(1004 to "订单不存在", answer(DataRepository.queryPayResult(app, other, order)))
        assertFalse((answer(DataRepository.userInfo(other)).second as UserBean).isVIP)
        val paid = answer(DataRepository.queryPayResult(app, buyer, order)).second as PayRulsetBean
        val user = answer(DataRepository.userInfo(buyer)).second as UserBean
        assertTrue(user.isVIP)
        // The paid answer's v_t is a string holding the same number as the buyer's numeric v_t.
        assertEquals(user.v_t.toString(), paid.v_t)
    }
}
