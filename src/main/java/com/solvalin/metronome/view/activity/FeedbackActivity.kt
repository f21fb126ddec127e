/*
 * Takes a feedback text and a phone number and passes both to UMengTools.mapMobClick under the key
 * jiepai-suggest. The text must not be empty. The user is then thanked and the screen closes.
 */
package com.solvalin.metronome.view.activity

import android.text.TextUtils
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.databinding.ActivityFeedBackBinding
import com.solvalin.metronome.utils.ToastUtil
import com.solvalin.metronome.utils.UMengTools

class FeedbackActivity : BaseActivity<ActivityFeedBackBinding>() {

    override fun initView() {
    }

    override fun initListener() {
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar, "意见反馈")
    }

    override fun initData() {
        binding.submit.setOnClickListener { submitFeedback() }
    }

    private fun submitFeedback() {
        val content = binding.content.text.toString()
        // Only a zero-length text is refused, because TextUtils.isEmpty checks length alone, so
        // whitespace-only feedback passes.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, "请填写您的反馈描述")
            return
        }
        // The phone number is passed as typed, with no check, and may be empty.
        val phoneNumber = binding.phoneNumber.text.toString()
        UMengTools.mapMobClick(this, "jiepai-suggest", content, phoneNumber)
        ToastUtil.showToast(this, "您的宝贵意见已提交，感谢您的支持")
        finish()
    }
}
