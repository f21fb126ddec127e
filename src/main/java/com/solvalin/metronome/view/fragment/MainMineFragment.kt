/*
 * Builds the account page: it reads the saved login record, shows name, avatar and VIP expiry or a
 * logged-out prompt, and sends each row tap to login, payment, text pages, feedback, settings or
 * logout. loginBean is the shared state: refreshUserInfo reloads it from storage, and the avatar
 * and logout handlers branch on it. After login, payment or logout finishes, initListener reruns
 * that refresh. A sticky LOGIN_SUCCESS bus event triggers the same refresh.
 */
package com.solvalin.metronome.view.fragment

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import ad.BannerAdHelper
import app.dialog.TipDialog
import listener.ConfirmListener
import com.solvalin.metronome.R
import com.solvalin.metronome.base.BaseApplication
import com.solvalin.metronome.base.BaseFragment
import com.solvalin.metronome.bean.LoginSaveBean
import com.solvalin.metronome.databinding.FragmentMainMineBinding
import com.solvalin.metronome.tools.LiveDataBus
import com.solvalin.metronome.utils.AppUtils
import com.solvalin.metronome.utils.DateUtil
import com.solvalin.metronome.utils.GlideUtils
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.utils.ToastUtil
import com.solvalin.metronome.view.activity.FeedbackActivity
import com.solvalin.metronome.view.activity.LoginActivity
import com.solvalin.metronome.view.activity.PayActivity
import com.solvalin.metronome.view.activity.TextShowActivity

class MainMineFragment : BaseFragment<FragmentMainMineBinding>() {

    /**
     * Cached copy of the stored login record, where null means logged out. Only refreshUserInfo
     * reassigns it, so it can lag storage until the next refresh.
     */
    private var loginBean: LoginSaveBean? = null

    override fun initData() {

        binding.llGao.setOnClickListener {
            showBackgroundPermissionDialog()
        }

        binding.userIcon.setOnClickListener {
            // Tapping the avatar does nothing once logged in. The login callback refreshes the
            // page whether or not login succeeded.
            if (loginBean == null) {
                LoginActivity.start(requireContext(), object : LoginActivity.LoginListener {
                    override fun onLoginResult(success: Boolean) {
                        initListener()
                    }
                })
            }
        }
        binding.ivVipEquity.setOnClickListener {
            // The callback ignores isVip and rereads the stored record instead, so the saved
            // record decides the VIP text.
            PayActivity.start(requireContext(), object : PayActivity.PayStatusListener {
                override fun onResult(isVip: Boolean) {
                    initListener()
                }
            })
        }
        binding.llMeasure.setOnClickListener {
            TextShowActivity.launcher.start(
                requireContext(),
                TextShowActivity.launcher.typePsychologyTest
            )
        }
        binding.llSuggestion.setOnClickListener {
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }
        binding.llKefu.setOnClickListener {
            // Puts a fixed plain-text value on the system clipboard under the label text,
            // replacing what was there, then confirms with a toast.
            val clipboard: ClipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData: ClipData = ClipData.newPlainText("text", "123456789")
            clipboard.setPrimaryClip(clipData)
            ToastUtil.showToast(requireContext(), "已复制到剪切板")

        }
        binding.llCheckUpdate.setOnClickListener {
            // No version check happens here; the tap only shows a fixed up-to-date message.
            ToastUtil.showToast(requireContext(), "当前已经是最新版本")
        }
        binding.llPrivacy.setOnClickListener {
            TextShowActivity.launcher.start(
                requireContext(),
                TextShowActivity.launcher.typePrivacy
            )
        }
        binding.llAgreement.setOnClickListener {
            TextShowActivity.launcher.start(
                requireContext(),
                TextShowActivity.launcher.typeUserAgreement
            )
        }
        binding.llSetting.setOnClickListener {
            AppUtils.intentSetting(requireContext())
        }
        // Both rows open the same dialog, and the code 1 or 2 only changes its wording; see
        // showLogoutDialog.
        binding.llOutLogin.setOnClickListener {
            showLogoutDialog(1)
        }
        binding.llOffLogin.setOnClickListener {
            showLogoutDialog(2)
        }
    }

    /**
     * Each call refreshes the display and hides the llGao row. The login, payment and logout
     * callbacks call this to bring the page in line with storage.
     */
    override fun initListener() {
        refreshUserInfo()
        binding.llGao.visibility = View.GONE
    }

    override fun initView() {
        // Loads a banner ad into bannerView using the host activity.
        var bannerAdHelper = BannerAdHelper()
        bannerAdHelper.loadBanner(requireActivity(), binding.bannerView)


        // Subscribes to the sticky LOGIN_SUCCESS channel with this fragment as lifecycle owner.
        // The String payload is ignored, and every event only triggers a refresh.
        val liveData: LiveDataBus.StickyLiveData<String> = LiveDataBus.getOrCreateLiveData("LOGIN_SUCCESS")
        liveData.observeSticky(this, false, Observer { event ->
            onLoginSuccess()

        })
    }

    private fun onLoginSuccess() {
        // 这里可以刷新用户信息，如：更新头像、昵称、到期时间等
        refreshUserInfo()
    }

    private fun refreshUserInfo() {
        // If mmkv is null, the safe call yields null and the page renders as logged out, the same
        // as when nothing is stored under the key.
        loginBean = SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginSaveBean::class.java)

        if (loginBean == null) {
            // 用户未登录
            binding.userName.text = "点击头像登录"
            binding.userIcon.setImageResource(R.mipmap.ic_description)
            binding.vipTime.visibility = View.GONE
            binding.llOutLogin.visibility = View.GONE
            binding.llOffLogin.visibility = View.GONE
        } else {
            // 用户已登录
            binding.userName.text = loginBean?.nickname
            GlideUtils.loadCircleBitmap(
                requireContext(),
                loginBean?.headimgurl,
                binding.userIcon
            )

            // A missing isVIP flag counts as not VIP, so the purchase prompt shows.
            val isVip = loginBean?.isVIP ?: false
            if (isVip) {
                // v_t is formatted with the yyyy-MM-dd pattern, so only the day of expiry appears.
                binding.vipTime.text =
                    "VIP到期时间:${loginBean?.v_t?.let {
                        DateUtil.getDateString(
                            it,
                            "yyyy-MM-dd"
                        )
                    }}"
            } else {
                binding.vipTime.text = "点击下方购买VIP"
            }
            // These three views are shown again because a logged-out render hides them.
            binding.vipTime.visibility = View.VISIBLE
            binding.llOutLogin.visibility = View.VISIBLE
            binding.llOffLogin.visibility = View.VISIBLE
        }
    }

    /**
     * status only picks the wording: 1 asks about 退出登录 and any other value about 注销账号. For
     * example, status 2 gives 是否确认注销账号?. Confirming does the same work on both paths. With no
     * cached record, only a toast appears.
     */
    private fun showLogoutDialog(status: Int) {
        if (loginBean == null) {
            ToastUtil.showToast(requireContext(), "您还未登录")
        } else {
            val dialog = TipDialog(requireContext())
            dialog.setTitleAndContent(
                "提示",
                "是否确认${if (status == 1) "退出登录" else "注销账号"}?"
            ).setButtonTexts("取消", "确认")
                .setDialogListener(object : ConfirmListener {
                    override fun onConfirm() {
                        // Calls logout on the application's tencent client when it exists, removes
                        // the stored record, then refreshes. The refresh sets loginBean to null
                        // and hides the logout rows.
                        BaseApplication.tencent?.logout(requireContext())
                        SpUtils.removeKey("spKeyLoginBean")
                        ToastUtil.showToast(
                            requireContext(),
                            "您已${if (status == 1) "退出登录" else "注销账号"}"
                        )
                        initListener()
                    }

                    // Cancel leaves the login state untouched.
                    override fun onCancel() {

                    }

                }).show()
        }
    }

    //提示 vivo 手机开启后台权限
    private fun showBackgroundPermissionDialog() {
        // The positive button opens the same settings screen as the llSetting row; the negative
        // button only dismisses.
        AlertDialog.Builder(requireContext())
            .setTitle("vivo 手机后台权限设置")
            .setMessage(
                "请按以下步骤开启后台权限：\n\n" +
                        "1. 进入「应用信息」\n" +
                        "2. 选择「电量」\n" +
                        "3. 选择「后台耗电管理」\n" +
                        "4. 允许后台高耗电"
            )
            .setPositiveButton("立即设置") { _, _ ->
                AppUtils.intentSetting(requireContext())
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
