/*
 * Offers three ways to unlock free uses (leaving a review, watching a rewarded video ad, or buying
 * VIP) plus a close button, all routed through one onClick. onCreate registers the clicks, reads
 * flags from SpUtils to decide whether the video and review buttons appear, and caches the ad
 * limit in maxVideoCount for the reward callback. Each successful path writes a free-use count
 * under spKeyGoodComment and then closes the dialog.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.solvalin.metronome.R
import com.solvalin.metronome.databinding.DialogCommentBinding
import com.solvalin.metronome.utils.AppUtils
import com.solvalin.metronome.utils.DateUtil
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.utils.ViewClickUtils
import com.solvalin.metronome.view.activity.PayActivity
import base.BaseBindingDialog
import base.BaseBindingDialog.DialogPosition
import ad.AdConfig
import ad.VideoAdHelper

/**
 * 评论/广告解锁弹窗
 *
 *  功能：
 *  - 评论解锁：好评成功后给予免费使用次数
 *  - 广告解锁：观看视频广告后给予免费使用次数
 *  - 购买功能：弹出支付购买页
 *  - 根据本地缓存控制按钮显示/隐藏
 *  @param activity 主窗口，传入至广告 helper
 */
class CommentDialog(activity: Activity) :
    BaseBindingDialog<DialogCommentBinding>(activity, DialogPosition.TOP), View.OnClickListener {

    /**
     * Kept nullable; the video branch does nothing when it is null.
     */
    var activity: Activity? = activity
    /**
     * Zero until onCreate loads it; the reward callback stores one more than this as the day
     * count.
     */
    var maxVideoCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.buyVip.setOnClickListener(this)
        binding.lookViode.setOnClickListener(this)
        binding.goodCommnet.setOnClickListener(this)
        binding.closeView.setOnClickListener(this)

        val isShowAd = SpUtils.getBoolean("spKeyBooleanAd",false)
        val isShowComment = SpUtils.getBoolean("spKeyBooleanComment",false)
        val isCommentSuccess  = SpUtils.getBoolean("spCommentSuccess",false)
        val freeVideoCount = SpUtils.getInt("spKeyFreeCountVideo",3)
        // Loaded before the visibility checks below, which compare it with the stored video count:
        // with the default count of 3 and a limit of 2 the video button shows, and with a limit of
        // 3 it is hidden.
        maxVideoCount = AdConfig.getVideoCountLimit()

        //广告没用完默认显示
        binding.lookViode.visibility =
            if (isShowAd && freeVideoCount > maxVideoCount)  View.VISIBLE else View.GONE
        //评论标识开启并且没有评论成功
        binding.goodCommnet.visibility =  if (isShowComment && !isCommentSuccess) View.VISIBLE else View.GONE
    }


    /**
     * 处理按钮点击事件
     */
    override fun onClick(view: View) {
        when (view.id) {

            // -------------------- 好评解锁 --------------------
            R.id.goodCommnet -> {
                //点击好评
                ViewClickUtils.onDelayClick(binding.goodCommnet, 500)
                // Right after the review is launched, uses are granted and spCommentSuccess is
                // set, so the next onCreate hides this button whether or not a review was left.
                AppUtils.ReviewApp(context)

                // 解锁免费使用次数
                SpUtils.put("spKeyGoodComment", SpUtils.getInt("spKeyFreeCount", 3))
                // 标记为已评论成功
                SpUtils.put("spCommentSuccess", true)

                closeDialog()
            }

            // -------------------- 看视频解锁 --------------------
            R.id.lookViode -> {
                //点击看视频
                ViewClickUtils.onDelayClick(binding.lookViode, 500)

                activity?.let { hostActivity ->
                    VideoAdHelper.showRewardAd(context, hostActivity, object : VideoAdHelper.VideoRewardListener {
                        override fun onReward(
                            flag: Boolean, msg: String?, videoCount: Int?,
                        ) {
                            // Only a successful reward grants uses; otherwise the dialog stays
                            // open. The grant copies spKeyFreeCount (default 3) and stores the day
                            // count and today's yyyy-MM-dd date alongside.
                            if (flag) {
                                SpUtils.put("spKeyGoodComment", SpUtils.getInt("spKeyFreeCount", 3))
                                SpUtils.put("spKeyVideoDayCount", maxVideoCount + 1)
                                SpUtils.put("spKeyVideoLastTime", DateUtil.getCurrentDateLong("yyyy-MM-dd"))
                                closeDialog()
                            }
                        }
                    })
                }
            }

            // -------------------- 购买功能 --------------------
            R.id.buyVip -> {
                //点击VIP
                ViewClickUtils.onDelayClick(binding.buyVip, 500)
                PayActivity.start(context, object : PayActivity.PayStatusListener {
                    override fun onResult(Flag: Boolean) {
                        // A successful purchase sets a fixed 3 rather than reading spKeyFreeCount.
                        if (Flag){
                            SpUtils.put("spKeyGoodComment", 3)
                            closeDialog()
                        }
                    }
                })
            }

            // 关闭按钮
            R.id.closeView -> closeDialog()
        }
    }
}
