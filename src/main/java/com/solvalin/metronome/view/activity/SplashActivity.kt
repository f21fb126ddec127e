/*
 * Splash screen that shows a privacy dialog on first launch and, once that is accepted or on later
 * launches, shows either a splash ad or a short countdown before opening MainActivity. In the same
 * pass it fetches free-use counts, app config flags and, for a saved login, the user's VIP fields,
 * storing each result in SpUtils; error callbacks do nothing, so failures leave stored values
 * unchanged. The running countdown is kept in countDown so onDestroy can reset it, and
 * SplashCountdown receives the activity so it can navigate and finish it.
 */
package com.solvalin.metronome.view.activity

import android.content.Intent
import android.text.TextUtils
import ad.SplashAdLoader
import app.dialog.PrivacyPolicyDialog
import listener.ConfirmListener
import startup.LoginNavigator
import repository.DataRepository
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.bean.ApiResponse
import com.solvalin.metronome.bean.AppInfo
import com.solvalin.metronome.bean.FreeCountBean
import com.solvalin.metronome.bean.LoginSaveBean
import com.solvalin.metronome.bean.UserBean
import com.solvalin.metronome.databinding.ActivitySplashBinding
import com.solvalin.metronome.manager.AdPolicy
import com.solvalin.metronome.manager.CountdownController
import com.solvalin.metronome.net.ApiObserver
import com.solvalin.metronome.utils.LogUtil
import com.solvalin.metronome.utils.SpUtils

class SplashActivity : BaseActivity<ActivitySplashBinding>() {


    private var countDown: CountdownController? = null


    override fun initView() {
        // The default of true makes a missing key count as the first launch.
        if (SpUtils.getBoolean("spKeyFirstSplash", true)) {
            PrivacyPolicyDialog(this).setListener(object : ConfirmListener {
                override fun onConfirm() {
                    SpUtils.put("spKeyFirstSplash", false)
                    LoginNavigator.navigate(this@SplashActivity)
                    // The flag is written before initView is called again, so the re-entry takes
                    // the else branch instead of showing the dialog a second time.
                    initView()
                }

                override fun onCancel() {
                    finish()
                }
            }).show()

        } else {
            // With ads, the countdown starts only after the ad listener reports the ad closed, and
            // uses a shorter 500 ms; without ads, a 1000 ms countdown starts at once.
            if (AdPolicy.instance.shouldShowAd()) {
                SplashAdLoader.loadAd(
                    this,
                    this,
                    binding.advert,
                    object : SplashAdLoader.SplashAdListener {
                        override fun onAdClosed(message: String?, code: Int?) {
                            launchCountDown(500)
                        }
                    })
            } else {
                launchCountDown(1000)
            }

            //网络请求
            getDiscuss()
            getConfig()
        }
    }

    /**
     * The tick interval is a tenth of the duration, e.g. 1000 ms gives 100 ms ticks; onTick is
     * empty, so only the total duration affects behaviour.
     */
    private fun launchCountDown(duration: Long) {
        countDown =
            SplashCountdown(
                duration,
                this,
                duration / 10
            )
        countDown?.continueCountdown()
    }


    /**
     * 获取用户信息
     */
    private fun getConfig() {
        // No request is made when mmkv is null, nothing is stored under the key, or memberId is
        // empty.
        val loginBean: LoginSaveBean? =
            SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginSaveBean::class.java)
        if (loginBean != null && !TextUtils.isEmpty(loginBean.memberId)) {
            DataRepository.userInfo(loginBean.memberId)
                .observe(this, object : ApiObserver<UserBean>() {
                    override fun onSuccess(response: ApiResponse<UserBean>?) {
                        // Only isVIP and v_t are copied onto the saved bean, which is then written
                        // back under the same key, so its other fields keep their stored values.
                        response?.data?.let {
                            loginBean.isVIP = it.isVIP
                            loginBean.v_t = it.v_t
                            SpUtils.put("spKeyLoginBean", loginBean)
                            LogUtil.i("获取登录配置接口onSuccess $it $loginBean")
                        }
                    }

                    override fun onError(code: Int, message: String?) {

                    }
                })
        }
    }


    /**
     * 讨论
     */
    private fun getDiscuss() {
        //免费次数
        DataRepository.freeCount().observe(this@SplashActivity, object : ApiObserver<FreeCountBean>() {
            override fun onSuccess(response: ApiResponse<FreeCountBean>?) {
                response?.data?.let {
                    // A null response or null data skips this block, leaving the previously stored
                    // counts in place.
                    SpUtils.put("spKeyFreeCount", it.times)
                    SpUtils.put("spKeyFreeCountVideo", it.videoTimes)
                    LogUtil.i("免费次数 freeCountBean=$it")
                }
            }

            override fun onError(code: Int, message: String?) {
            }
        })
        //获取配置信息
        DataRepository.appInfo().observe(this@SplashActivity, object : ApiObserver<AppInfo>() {
            override fun onSuccess(response: ApiResponse<AppInfo>?) {
                response?.data?.let {
                    // getaBooleanAd is stored under spKeyBooleanAd and getaBoolean under
                    // spKeyBooleanComment.
                    SpUtils.put("spKeyBooleanAd", it.getaBooleanAd())
                    SpUtils.put("spKeyBooleanComment", it.getaBoolean())
                }
            }

            override fun onError(code: Int, message: String?) {
            }
        })
    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the countdown held in countDown, if one was started, when the splash screen is
        // destroyed.
        countDown?.reset()
    }


    /**
     * Declared as a nested, not inner, class, so the activity has to be passed in explicitly
     * through the constructor.
     */
    class SplashCountdown(
        duration: Long,
        private val activity: SplashActivity,
        interval: Long
    ) :
        CountdownController(duration, interval) {

        override fun onFinish() {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            // Finishing after starting MainActivity removes the splash screen from the back stack,
            // so Back does not return to it.
            activity.finish()
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }


}
