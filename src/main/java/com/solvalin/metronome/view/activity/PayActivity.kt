/*
 * Sells VIP time on a single screen: it loads the price list into a three-column grid, lets the
 * user pick Alipay (the default) or WeChat, and creates an order for the chosen plan. The Alipay
 * path runs the SDK call on a worker thread and hands the result back to the main thread through
 * payHandler. The WeChat path sends a PayReq and waits for either a PayEvent on the event bus or
 * the next onResume. Either path ends in queryPayResult, which marks the stored login as VIP and
 * notifies the shared payStatusListener. orderId and memberId are set by pay() and the order
 * callbacks, and must be set before any result query runs.
 */
package com.solvalin.metronome.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.metronome.adapter.PayPriceAdapter
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.base.BaseApplication
import com.solvalin.metronome.bean.ApiResponse
import com.solvalin.metronome.bean.LoginSaveBean
import com.solvalin.metronome.bean.OrderAliBean
import com.solvalin.metronome.bean.OrderInofBean
import com.solvalin.metronome.bean.PayResult
import com.solvalin.metronome.bean.PayRulsetBean
import com.solvalin.metronome.bean.PriceBean
import com.solvalin.metronome.databinding.ActivityPayBinding
import com.solvalin.metronome.net.ApiObserver
import com.solvalin.metronome.utils.AppUtils
import com.solvalin.metronome.utils.ConvertUtil
import com.solvalin.metronome.utils.LogUtil
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.utils.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import app.dialog.TipDialog
import event.PayEvent
import listener.ConfirmListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.DataRepository

/**
 * 支付页面Activity
 * 处理支付宝和微信支付功能，包括订单创建、支付执行和支付结果查询
 */
class PayActivity : BaseActivity<ActivityPayBinding>() {
    /** 用户ID */
    private var memberId: String? = null
    /** 订单号 */
    private var orderId: String? = null
    /** 标记是否需要查询支付结果 */
    private var needQueryResult = false
    /** 用户登录信息 */
    private var loginBean: LoginSaveBean? = null
    /** 支付价格列表适配器 */
    private var priceAdapter: PayPriceAdapter? = null
    /** 支付错误提示对话框 */
    private var errorDialog: TipDialog? = null
    /** 支付结果消息的标识 */
    private val payMsgWhat = 1

    companion object {
        /** 支付状态监听器 */
        private var payStatusListener: PayStatusListener? = null


        /**
         * 启动支付页面
         * @param context 上下文对象
         * @param listener 支付状态监听器
         */
        fun start(context: Context, listener: PayStatusListener?) {
            // The listener is stored in the companion object, so every PayActivity shares it and
            // each start call replaces it.
            payStatusListener = listener
            // The listener is stored before the activity is started, so it is already set when any
            // payment callback fires.
            val intent = Intent(context, PayActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 支付结果回调接口
     */
    interface PayStatusListener {
        /**
         * 支付结果回调
         * @param success 支付是否成功
         */
        fun onResult(success: Boolean)
    }

 

    /**
     * 处理价格项点击事件
     * @param adapter 适配器
     * @param view 被点击的视图
     * @param position 点击位置
     */
    private fun onPriceItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the adapter's selection changes here; pay() reads the chosen item back later with
        // getSelectedItem().
        priceAdapter?.setSelectedPosition(position)
    }

 

    /**
     * 处理支付按钮点击事件
     * @param view 点击的视图
     */
    private fun onPayClick(view: View) {
        pay()
    }

    /**
     * 处理支付宝支付方式选择事件
     * @param view 被点击的视图
     */
    private fun onAliPaySelected(view: View) {
        // Alipay and WeChat are kept mutually exclusive by the two handlers, and pay() reads only
        // aliPayView's state to pick the method.
        binding.aliPayView.isSelected = true
        binding.wxPayView.isSelected = false
    }

    /**
     * 处理微信支付方式选择事件
     * @param view 被点击的视图
     */
    private fun onWxPaySelected(view: View) {
        binding.wxPayView.isSelected = true
        binding.aliPayView.isSelected = false
    }

    /**
     * 处理协议点击事件
     * @param view 被点击的视图
     */
    private fun onAgreementClick(view: View?) {
        // start and typeMember are resolved inside the launcher's scope through run.
        TextShowActivity.launcher.run { start(this@PayActivity, typeMember) }
    }

 
    /**
     * 执行支付操作
     *
     */
    private fun pay() {

        // 获取用户登录信息
        val loginBean = SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginSaveBean::class.java)
        // With no stored login, the login screen opens instead of paying. A successful login is
        // passed to the listener and this screen closes without buying anything. A failed login
        // calls pay() again, which reopens the login screen because nothing was stored.
        if (loginBean == null) {
            LoginActivity.start(this@PayActivity, object :
                LoginActivity.LoginListener {
                override fun onLoginResult(success: Boolean) {
                    payStatusListener?.onResult(success)
                    if (success) {
                        finish()
                    } else
                        pay()
                }

            })
            return
        }
        // Clearing orderId means that if order creation fails, queryPayResult will not query an
        // order from an earlier attempt.
        this.orderId = null


        this.memberId = loginBean.memberId

        // If the adapter is missing or no price is selected, the method returns with no message.
        val selectedPriceBean: PriceBean = priceAdapter?.getSelectedItem() ?: return

        if (binding.aliPayView.isSelected) {
            payByAli(selectedPriceBean)
        } else {
            payByWx(selectedPriceBean)
        }
    }

    /**
     * 查询支付结果
     */
    private fun queryPayResult() {
        // Nothing is queried until an order callback has set orderId. memberId!! depends on pay()
        // having set memberId before the order was created.
        if (orderId != null) {
            DataRepository.queryPayResult(this, memberId!!, orderId!!).observe(this, object : ApiObserver<PayRulsetBean>() {
                override fun onSuccess(response: ApiResponse<PayRulsetBean>?) {
                  val payRulsetBean=response?.data
                    val loginBean = SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginSaveBean::class.java)
                    LogUtil.i("qryPayResult  onSuccess=$payRulsetBean")
                    // Any non-null data counts as paid. The expiry v_t is converted to a Long,
                    // isVIP is set, and the bean is saved back under the same key. The listener is
                    // then told about the success.
                    if (payRulsetBean != null) {
                        // 更新VIP到期时间
                        loginBean?.apply {
                            v_t = ConvertUtil.convertToLong(payRulsetBean.v_t)
                        }
                        // 更新VIP状态
                        loginBean?.isVIP = true
                        // 保存登录信息
                        SpUtils.put("spKeyLoginBean", loginBean)
                        // 通知支付成功
                        payStatusListener?.onResult(true)
                        // 提示支付成功
                        TipDialog(this@PayActivity).setTitleAndContent("提示", "支付成功").hideCancelButton()
                            .setButtonTexts("", "知道了").show()
                    }
                }

                // A failed query goes to the retry dialog rather than a toast, so the user can
                // query the same orderId again.
                override fun onError(code: Int, message: String?) {
                    showPayErrorDialog()
                }

            })
        }
    }

    /**
     * 显示支付错误对话框
     */
    private fun showPayErrorDialog() {
        // The dialog is built once and reused. Its confirm button calls queryPayResult again, and
        // the isShowing check stops a second failure from stacking another copy.
        if (errorDialog == null) {
            errorDialog = TipDialog(this)
                .setTitleAndContent(
                    "支付出错", "未查询到支付结果，是否重新查询？"
                )
                .setButtonTexts("取消", "查询")
                .setDialogListener(object :
                    ConfirmListener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        queryPayResult()
                    }

                })
        }
        val showing = errorDialog?.isShowing ?: false
        if (!showing) {
            errorDialog?.show()
        }
    }

    override fun initListener() {
        binding.tvPay.setOnClickListener {
            onPayClick(it)
        }
        binding.aliPayView.setOnClickListener {
            onAliPaySelected(it)
        }
        binding.wxPayView.setOnClickListener {
            onWxPaySelected(it)
        }

    }

    override fun initData() {
        // 初始化RecyclerView
        initRecyclerView()

        // 设置支付方式选择状态
        binding.aliPayView.isSelected = true
        // Alipay is preselected, so pressing pay without touching either option creates an Alipay
        // order.
        binding.wxPayView.isSelected = false

        // 设置协议点击事件
        AppUtils.showTextViewLightRecord(
            this@PayActivity, binding.readView,
            listOf("《会员协议》"),
            listOf(View.OnClickListener { v: View? -> onAgreementClick(v) }))

        // 获取价格列表
        DataRepository.priceList().observe(this, object : ApiObserver<ArrayList<PriceBean>>() {
            override fun onSuccess(response: ApiResponse<ArrayList<PriceBean>>?) {
                val priceList: ArrayList<PriceBean>? = response?.data
                // The comparator compares b with a, which sorts by amount from high to low; for
                // example, amounts 30, 98 and 68 display as 98, 68, 30. If data is null, null is
                // submitted to the adapter.
                val sortedPrices = priceList?.sortedWith { a: PriceBean, b: PriceBean ->
                    compareValues(
                        b.amount, a.amount
                    )
                }
                priceAdapter?.submitList(sortedPrices)
            }

            // Load failures are ignored, which leaves the price grid empty.
            override fun onError(code: Int, message: String?) {
            }

        })
    }

    override fun initView() {
        // 设置工具栏
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar, "购买VIP")
        // 注册事件总线
        EventBus.getDefault().register(this)

        // 初始化VIP状态显示
        loginBean = SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginSaveBean::class.java)
        if (loginBean?.isVIP == true) {
            binding.tvVipStatus.text = "已开通"
        } else {
            binding.tvVipStatus.text = "未开通"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // 支付结果处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(payResult: PayEvent) {
        // The flag is cleared first, so the following onResume does not query a second time after
        // the event has already been handled.
        needQueryResult = false
        // Only resultCode 0 leads to a server query; any other code just shows a failure toast.
        if (payResult.resultCode == 0) {
            queryPayResult()
        } else {
            ToastUtil.showToast(this, "支付失败")
        }
    }

    override fun onResume() {
        // This covers a return from the WeChat app with no PayEvent delivered yet: the result is
        // queried once, and the flag reset stops repeats on later resumes.
        if (needQueryResult) {
            needQueryResult = false
            queryPayResult()
        }
        super.onResume()
    }

    private fun initRecyclerView() {
        // The 3 sets the number of columns, so prices are laid out three per row.
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.priceRecyclerView.layoutManager = gridLayoutManager
        priceAdapter = PayPriceAdapter()
        priceAdapter?.setOnItemClickListener { adapter, view, position -> onPriceItemClick(adapter, view, position) }
        binding.priceRecyclerView.adapter = priceAdapter
    }

    // 支付宝支付处理
    private fun payByAli(priceBean: PriceBean) {
        DataRepository.createAliOrder(this, memberId!!, priceBean.id.toString())
            .observe(this, object : ApiObserver<OrderAliBean>() {
                override fun onSuccess(response: ApiResponse<OrderAliBean>?) {
                    val payInfo = response?.data
                    if (payInfo != null) {
                        // The order number is stored before the SDK runs, so the query that
                        // follows a successful result can use it.
                        this@PayActivity.orderId = payInfo.order_no
                        LogUtil.i("payByAli  orderId= $orderId" + "  memberId= $memberId")
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                        // result map is posted to payHandler so that UI work and queries happen on
                        // the main thread.
                        val payRunnable = Runnable {
                            val alipay = PayTask(this@PayActivity)
                            val result = alipay.payV2(payInfo.order_info, true)
                            val msg = Message()
                            msg.what = payMsgWhat
                            msg.obj = result
                            payHandler.sendMessage(msg)
                        }
                        val payThread = Thread(payRunnable)
                        payThread.start()
                    }
                }

                override fun onError(code: Int, message: String?) {
                    ToastUtil.showToast(this@PayActivity, "获取订单信息失败 $message")
                }

            })
    }

    @SuppressLint("HandlerLeak")
    private val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == payMsgWhat) {
                // The message object is the map returned by payV2, and PayResult reads
                // resultStatus out of it.
                val result = msg.obj as Map<String?, String?>
                val payResult = PayResult(result)
                val resultStatus = payResult.resultStatus

                // Only the status string "9000" leads to a server query. Any other status opens
                // the retry dialog, which also queries the server if the user confirms.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 支付成功，先查询支付结果
                    queryPayResult()
                } else {
                    // 支付失败，显示错误提示
                    showPayErrorDialog()
                }
            }
        }
    }

    // 微信支付处理
    private fun payByWx(priceBean: PriceBean) {
        DataRepository.createWxOrder(this, memberId!!, priceBean.id.toString())
            .observe(this, object : ApiObserver<OrderInofBean>() {
                override fun onSuccess(response: ApiResponse<OrderInofBean>?) {
                    val payInfo = response
                    // Unlike the Alipay path, this one checks the response's isSuccess flag, not
                    // just whether data is non-null.
                    if (payInfo?.isSuccess == true) {
                        // The flag is set before the request is sent, so onResume queries the
                        // result even if no PayEvent arrives. It stays set even when order_info is
                        // null and nothing is sent.
                        this@PayActivity.needQueryResult = true
                        val orderInfo = payInfo.data?.order_info
                        this@PayActivity.orderId = payInfo.data?.order_no
                        LogUtil.i("payByWx  orderId= $orderId" + "  memberId= $memberId")
                        if (orderInfo != null) {
                            val payReq = PayReq()
                            payReq.appId = orderInfo.appid
                            payReq.partnerId = orderInfo.partnerid
                            payReq.prepayId = orderInfo.prepayid
                            payReq.nonceStr = orderInfo.noncestr
                            payReq.timeStamp = orderInfo.timestamp
                            payReq.packageValue = orderInfo.packageX
                            payReq.sign = orderInfo.sign
                            // extData is a fixed string and does not depend on the order.
                            payReq.extData = "app data"
                            // If wxApi is null, the request is silently skipped, and only the
                            // pending flag records the attempt.
                            BaseApplication.wxApi?.sendReq(payReq)
                        }
                    } else {
                        ToastUtil.showToast(this@PayActivity, "获取订单信息失败 ${payInfo?.msg}")
                    }
                }

                override fun onError(code: Int, message: String?) {
                    ToastUtil.showToast(this@PayActivity, "获取订单信息失败 $message")
                }

            })
    }
}
