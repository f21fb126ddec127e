/*
 * Signs the user in through WeChat or QQ, then swaps those credentials for a back-end login
 * through DataRepository and stores the result. Both buttons first need the agreement checkbox to
 * be ticked. If it is not, the agreement dialog opens, and agreeing replays the button that was
 * pressed, as recorded in loginType. The WeChat code comes back as an EventBus LoginCodeEvent. QQ
 * goes through the Tencent login callback and then a user-info request. Both paths end in
 * saveLoginBean, which saves a LoginSaveBean, notifies the static listener and LiveDataBus, and
 * closes the screen.
 */
package com.solvalin.metronome.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import com.google.gson.Gson
import com.solvalin.metronome.R
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.base.BaseApplication
import com.solvalin.metronome.bean.ApiResponse
import com.solvalin.metronome.bean.LoginBean
import com.solvalin.metronome.bean.LoginSaveBean
import com.solvalin.metronome.bean.QQLogin
import com.solvalin.metronome.bean.QQTokenInfo
import com.solvalin.metronome.databinding.ActivityLoginBinding
import com.solvalin.metronome.net.ApiObserver
import com.solvalin.metronome.tools.LiveDataBus
import com.solvalin.metronome.utils.AppUtils
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.utils.ToastUtil
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import app.dialog.AgreementDialog
import event.LoginCodeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.DataRepository

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * 1 means QQ and 2 means WeChat, as the click handlers set them. The dialog treats any value
     * other than 1, including the starting 0, as WeChat.
     */
    var loginType = 0

    interface LoginListener {
        fun onLoginResult(isVip: Boolean)
    }

    companion object {

        /**
         * Held in the companion, so it outlives this activity and is replaced by each start call.
         * It is never cleared here, and when it is null saveLoginBean just skips the callback.
         */
        private var loginListener: LoginListener? = null

        fun start(context: Context, listener: LoginListener?) {
            loginListener = listener
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun initView() {
        // Paired with the unregister in onDestroy, so LoginCodeEvent reaches this instance only
        // while it is alive.
        EventBus.getDefault().register(this)
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar, "")
    }

    private val agreementDialog by lazy {
        AgreementDialog(this, object : AgreementDialog.OnAgreeListener {
            override fun onAgree() {
                // The checkbox is ticked before performClick, so the replayed click passes the
                // agreement check instead of reopening the dialog.
                binding.aggreeView.isSelected = true
                if (loginType == 1) {
                    binding.loginQq.performClick()
                } else {
                    binding.loginWx.performClick()
                }
            }
        })
    }

    override fun initListener() {
        val readView = binding.readView
        // Makes the two bracketed titles in readView clickable. The listeners are given in the
        // same order as the titles: privacy policy first, user agreement second.
        AppUtils.showTextViewLightRecord(
            this,
            readView,
            listOf("《隐私政策》", "《用户协议》"),
            listOf(
                View.OnClickListener {
                    TextShowActivity.launcher.start(
                        this,
                        TextShowActivity.launcher.typePrivacy
                    )
                },
                View.OnClickListener {
                    TextShowActivity.launcher.start(
                        this,
                        TextShowActivity.launcher.typeUserAgreement
                    )
                }
            )
        )
    }

    override fun initData() {
        // Loaded once and shared by both login buttons, which shake the checkbox when agreement is
        // missing.
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake_x)
        binding.loginWx.setOnClickListener {
            if (!binding.aggreeView.isSelected) {
                loginType = 2
                binding.aggreeView.startAnimation(shake)
                agreementDialog.show()
                return@setOnClickListener
            }

            // 微信登录
            val state = System.currentTimeMillis().toString()
            // The current time in milliseconds is used as the state value. Nothing here stores it
            // or compares it with what comes back.
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                this.state = state
            }
            // When wxApi is null, the tap does nothing. The resulting code arrives later through
            // onEventMainThread, not in this listener.
            BaseApplication.wxApi?.sendReq(req)
        }
        binding.loginQq.setOnClickListener {
            if (!binding.aggreeView.isSelected) {
                loginType = 1
                binding.aggreeView.startAnimation(shake)
                agreementDialog.show()
                return@setOnClickListener
            }
            // qq登录
            val tencent = BaseApplication.tencent
            // A login is started only when there is no valid session. With a valid session, its
            // openid and token go straight on to the user info and the back-end login.
            if (tencent != null && !tencent.isSessionValid) {
                Tencent.setIsPermissionGranted(true)
                // The result comes back through onActivityResult, which hands it to
                // qqLoginListener.
                BaseApplication.tencent?.login(this, "all", qqLoginListener)
            } else if (tencent != null) {
                fetchQqUserInfo(tencent.openId, tencent.qqToken.accessToken)
            }
        }
        // isSelected is the only record of agreement. It is not saved, so it starts unticked on
        // each new screen.
        binding.aggreeView.setOnClickListener {
            if (binding.aggreeView.isSelected) {
                binding.aggreeView.isSelected = false
            } else {
                binding.aggreeView.isSelected = true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is passed to the Tencent SDK with qqLoginListener, which is how
        // the QQ login started above reaches onComplete.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 反注册
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread delivery matters because loginWithCode observes LiveData, and LiveData.observe
     * must be called on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginCodeEvent) {
        val code = event.code
        loginWithCode(code)
    }

    fun loginWithCode(code: String) {

        // The LiveData is observed with this activity as lifecycle owner, so its callbacks stop
        // once the screen is destroyed.
        val loginLiveData = DataRepository.wxLogin(this, code)

        loginLiveData.observe(this, object : ApiObserver<LoginBean>() {
            override fun onSuccess(response: ApiResponse<LoginBean>?) {
                // response!! throws if onSuccess receives null, while the QQ path uses a safe call
                // instead.
                val bean = response!!.data
                saveLoginBean(bean, isWx = true)
            }

            override fun onError(code: Int, message: String?) {
                ToastUtil.showToast(this@LoginActivity, "登录失败:" + message)
            }
        })
    }

    private val qqLoginListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            // The SDK response is turned into a string and parsed as QQTokenInfo. The token and
            // openid are stored on the shared Tencent instance because fetchQqUserInfo reads
            // qqToken from that instance, not from its arguments.
            val qqTokenInfo = Gson().fromJson(response.toString(), QQTokenInfo::class.java)

            // 设置 token
            BaseApplication.tencent!!.setAccessToken(
                qqTokenInfo.access_token,
                qqTokenInfo.expires_in.toString()
            )
            BaseApplication.tencent!!.openId = qqTokenInfo.openid

            fetchQqUserInfo(
                qqTokenInfo.openid,
                qqTokenInfo.access_token
            )
        }

        // Errors are shown; cancels and warnings are ignored, so the user stays on this screen
        // with no message.
        override fun onError(uiError: UiError) {
            ToastUtil.showToast(this@LoginActivity, "登录失败:" + uiError.errorMessage)
        }

        override fun onCancel() {
        }

        override fun onWarning(code: Int) {
        }
    }

    fun fetchQqUserInfo(openId: String, token: String) {
        // UserInfo is built from the shared instance's token. The openId and token parameters are
        // only passed on to forwardQqLogin for the back end.
        val qqToken = BaseApplication.tencent!!.qqToken
        UserInfo(this, qqToken).getUserInfo(object : IUiListener {
            override fun onComplete(response: Any?) {
                // The profile reply is parsed as QQLogin and sent to the back end along with the
                // openid and access token.
                val qqLoginBean = Gson().fromJson(response.toString(), QQLogin::class.java)
                forwardQqLogin(openId, qqLoginBean, token)
            }

            override fun onError(uiError: UiError) {
                ToastUtil.showToast(this@LoginActivity, "登录失败:" + uiError.errorMessage)
            }

            override fun onCancel() {
            }

            override fun onWarning(code: Int) {
            }
        })
    }

    private fun forwardQqLogin(openId: String, qqLoginBean: QQLogin, token: String) {

        val loginLiveData = DataRepository.qqLogin(openId, qqLoginBean, token)

        loginLiveData.observe(this, object : ApiObserver<LoginBean>() {
            override fun onSuccess(response: ApiResponse<LoginBean>?) {
                // A null response or null data gets to saveLoginBean as null. That does nothing,
                // so the screen stays open with no message.
                val bean = response?.data
                saveLoginBean(bean, isWx = false)
            }

            override fun onError(code: Int, message: String?) {
                ToastUtil.showToast(this@LoginActivity, "登录失败:" + message)
            }

        })
    }

    private fun saveLoginBean(bean: LoginBean?, isWx: Boolean) {

        bean?.let {
            // Only these fields are kept: the VIP flag, whether WeChat was used, the two ids, the
            // nickname and headimgurl read from bean.wx on both paths, and v_t.
            val loginSave = LoginSaveBean(
                bean.isIsVIP,
                isWx,
                bean.memberId,
                bean.openId,
                bean.wx.nickname,
                bean.wx.headimgurl,
                bean.v_t
            )
            // The stored login is kept under the key spKeyLoginBean.
            SpUtils.put("spKeyLoginBean", loginSave)
            if (loginSave.isVIP) {
                ToastUtil.showToast(
                    this,
                    "尊敬的VIP会员，欢迎回来"
                )
            } else {
                ToastUtil.showToast(this, "登录成功")
            }

            // 通知其他界面，登录成功了
            loginListener?.onLoginResult(bean.isIsVIP)

            LiveDataBus.getOrCreateLiveData<String>("LOGIN_SUCCESS").setStickyValue("LOGIN_SUCCESS")

            // finish runs only after saving and both notifications. On a null bean none of this
            // happens.
            finish()
        }
    }

}
