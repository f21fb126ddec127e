/*
 * Shows the signed-in user's profile and account actions. initView reads the saved login record
 * from the store behind SpUtils.mmkv and switches the screen between a signed-out and a signed-in
 * layout. Login, payment and logout each call initView again when they finish, so the screen is
 * always redrawn from storage rather than from callback results. initData wires the row clicks,
 * and showLogoutDialog clears the stored record once the user confirms.
 */
package com.solvalin.metronome.view.activity

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import com.solvalin.metronome.R
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.base.BaseApplication
import com.solvalin.metronome.bean.LoginSaveBean
import com.solvalin.metronome.databinding.ActivityPersonalCenterBinding
import com.solvalin.metronome.utils.AppUtils
import com.solvalin.metronome.utils.DateUtil
import com.solvalin.metronome.utils.GlideUtils
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.utils.ToastUtil
import app.dialog.TipDialog
import listener.ConfirmListener

class PersonalCenterActivity : BaseActivity<ActivityPersonalCenterBinding>() {
    /**
     * Cached copy of the stored login record, where null means signed out. Only initView refreshes
     * it; the avatar click and showLogoutDialog read it.
     */
    private var loginBean: LoginSaveBean? = null
    override fun initData() {
        binding.userIcon.setOnClickListener {
            // Login is offered only while signed out, so tapping the avatar when signed in does
            // nothing.
            if (loginBean == null) {
                LoginActivity.start(this, object : LoginActivity.LoginListener {
                    override fun onLoginResult(isLoginSuccess: Boolean) {
                        // The success flag is ignored because the screen is rebuilt from storage,
                        // so a failed login simply redraws the signed-out state.
                        initView()
                    }
                })
            }
        }
        binding.llGao.setOnClickListener {
            showBackgroundPermissionDialog()
        }
        binding.ivVipEquity.setOnClickListener {
            PayActivity.start(
                this@PersonalCenterActivity,
                object : PayActivity.PayStatusListener {
                    override fun onResult(isPaySuccess: Boolean) {
                        // Redraws whatever the outcome, so the screen shows whatever record
                        // storage now holds, including any VIP change.
                        initView()
                    }
                })
        }
        binding.llSuggestion.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
        binding.llKefu.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies a fixed text to the clipboard, and the toast below confirms the copy.
            val clipData = ClipData.newPlainText("text", "123456789")
            clipboard.setPrimaryClip(clipData)
            ToastUtil.showToast(this, "已复制到剪切板")
        }
        binding.llCheckUpdate.setOnClickListener {
            ToastUtil.showToast(
                this@PersonalCenterActivity, "当前已经是最新版本"
            )
        }

        binding.llPrivacy.setOnClickListener {
            TextShowActivity.start(this, TextShowActivity.typePrivacy)
        }
        binding.llAgreement.setOnClickListener {
            TextShowActivity.start(this, TextShowActivity.typeUserAgreement)
        }
        binding.llSetting.setOnClickListener { v: View? ->
            AppUtils.intentSetting(
                this@PersonalCenterActivity
            )
        }
        binding.llOutLogin.setOnClickListener { showLogoutDialog(1) }
        binding.llOffLogin.setOnClickListener { showLogoutDialog(2) }
    }

    override fun initView() {
        // Re-read on every call. A null mmkv store is treated the same as having no saved login.
        loginBean =
            SpUtils.mmkv?.decodeParcelable(
                "spKeyLoginBean",
                LoginSaveBean::class.java
            )
        if (loginBean == null) {
            binding.userName.setText("点击头像登录")
            binding.userIcon.setImageResource(R.mipmap.ic_no_login)
            binding.vipTime.setVisibility(View.GONE)
            binding.llOutLogin.setVisibility(View.GONE)
            binding.llOffLogin.setVisibility(View.GONE)
        } else {
            binding.userName.setText(loginBean?.nickname)
            GlideUtils.loadCircleBitmap(
                this@PersonalCenterActivity,
                loginBean?.headimgurl,
                binding.userIcon
            )
            if (loginBean?.isVIP == true) {
                // v_t is formatted as year-month-day through DateUtil; the let only adds the date
                // part because loginBean is non-null in this branch.
                binding.vipTime.setText("VIP到期时间:" + loginBean?.let { DateUtil.getDateString(it.v_t, "yyyy-MM-dd") })
            } else {
                binding.vipTime.setText("点击下方购买VIP")
            }
            binding.vipTime.setVisibility(View.VISIBLE)
            binding.llOutLogin.setVisibility(View.VISIBLE)
            binding.llOffLogin.setVisibility(View.VISIBLE)
        }
        // Hidden on every refresh, in both the signed-in and the signed-out branch.
        binding.llGao.setVisibility(View.GONE)
    }

    override fun initListener() {
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar, "个人中心")
    }

    /**
     * Types 1 and 2 lead to the same action, removing the stored login record; type only picks the
     * dialog and toast wording. Returns early with a toast when no record is cached.
     */
    fun showLogoutDialog(type: Int) {
        if (loginBean == null) {
            ToastUtil.showToast(this, "您还未登录")
            return
        }
        val tipDialog: TipDialog = TipDialog(this)
        tipDialog.setTitleAndContent(
            "提示",
            "是否确认" + (if (type == 1) "退出登录" else "注销账号") + '?'
        ).setButtonTexts("取消", "确认")
            .setDialogListener(object : ConfirmListener {
                override fun onCancel() {

                }

                override fun onConfirm() {
                    if (loginBean != null) {
                        // Only non-WeChat logins are ended through Tencent. The instance may be
                        // null, hence the safe call.
                        if (!loginBean!!.isWxLogin) {
                            BaseApplication.tencent?.logout(this@PersonalCenterActivity)
                        }
                    }
                    // Removing the key and then calling initView is what switches the screen to
                    // signed out, since initView reloads loginBean from storage and finds nothing.
                    SpUtils.removeKey("spKeyLoginBean")
                    ToastUtil.showToast(this@PersonalCenterActivity, "您已" + (if (type == 1) "退出登录" else "注销账号"))
                    initView()
                }

            }).show()
    }

    /**
     * Shows step-by-step guidance. The positive button opens system settings through
     * AppUtils.intentSetting, and the negative button only dismisses.
     */
    fun showBackgroundPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle("vivo 手机后台权限设置")
            .setMessage(
                "请按以下步骤开启后台权限：\n\n" +
                        "1. 进入「应用信息」\n" +
                        "2. 选择「电量」\n" +
                        "3. 选择「后台耗电管理」\n" +
                        "4. 允许后台高耗电"
            )
            .setPositiveButton("立即设置") { _, _ ->
                AppUtils.intentSetting(this)
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
