/*
 * Shows one of four web pages in a WebView, chosen by an Int type passed in the launch intent.
 * initView reads the type and sets the matching toolbar title. initListener loads the page for
 * that type and configures the WebView, and initData makes the back button walk web history before
 * closing. Payment-scheme links are handed to AppUtils instead of being loaded.
 */
package com.solvalin.metronome.view.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.databinding.ActivityTextShowBinding
import com.solvalin.metronome.utils.AppUtils

class TextShowActivity : BaseActivity<ActivityTextShowBinding>() {
    /**
     * Stays 0 until initView reads the extra; a 0 here would take the final branch in
     * initListener.
     */
    private var pageType = 0
    private val chromeClient: WebChromeClient = TextShowChromeClient()

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun initListener() {
        // Any type other than 1 to 3, including 4 and 0, loads the page in the final branch.
        if (pageType == TYPE_PRIVACY) {
            binding.webView.loadUrl("https://docs.example/privacy.txt")
        } else if (pageType == TYPE_USER_AGREEMENT) {
            binding.webView.loadUrl("https://docs.example/terms.txt")
        } else if (pageType == TYPE_MEMBER_AGREEMENT) {
            binding.webView.loadUrl("https://files.example/member.txt")
        } else {
            binding.webView.loadUrl("https://partner.example/fx/?cps_channel_p=YOUR_CHANNEL_ID")
        }
        binding.webView.webChromeClient = chromeClient
        binding.webView.webViewClient = object : WebViewClient() {
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // With a null request the string is "null", which matches neither pattern, so
                // handling falls through to the default.
                val url = request?.url.toString()
                if (request != null && url.contains(
                        "platformapi/startApp"
                    )
                ) {
                    // Like the weixin branch, the link is handed on and the page does not load it.
                    AppUtils.startPayAliActivity(this@TextShowActivity, url)
                    return true
                } else if (url.startsWith("weixin://wap/pay?")) {
                    AppUtils.startPayWxActivity(this@TextShowActivity, url)
                    return true
                }
                // All other links get the WebViewClient default behaviour.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true //允许使用js
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        /**
         * 传入的参数是缓存的模式
         * LOAD_DEFAULT: 默认的缓存使用模式，当进行页面的前进后退的时候不会重新请求网络，而是利用缓存
         * LOAD_CACHE_ELSE_NETWORK：只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据
         * LOAD_NO_CACHE：不使用缓存，只从网络获取数据
         * LOAD_CACHE_ONLY：不适用网络，只读取本地缓存数据
         */
        settings.domStorageEnabled = true // 开启 DOM storage API 功能
        settings.setGeolocationEnabled(true) // 开启 Geolocation API 功能
        settings.setSupportZoom(true) // 支持缩放
        settings.builtInZoomControls = true // 是否显示缩放按钮
        settings.displayZoomControls = false // 是否隐藏原生的缩放控件
    }

    override fun initView() {
        // Falls back to the privacy type when the intent carries no extra.
        pageType = intent.getIntExtra(INTENT_DATA_KEY, TYPE_PRIVACY)
        setupToolbar(
            binding.toolbar.toolbar,
            if (pageType == TYPE_PRIVACY) "隐私政策" else if (pageType == TYPE_USER_AGREEMENT) "用户协议" else if (pageType == TYPE_MEMBER_AGREEMENT) "会员协议" else "心理测试"
        )
    }

    override fun initData() {
        // Enabled from the start, so back first steps through the WebView's history and closes the
        // screen only when there is none.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else finish()
            }
        })
    }


    companion object launcher {
        /**
         * Puts the type under the same key that initView reads.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, TextShowActivity::class.java)
            intent.putExtra(intentDataKey, type)
            context.startActivity(intent)
        }

        /**
         * These getters expose the private type constants, so callers can pass a type to start
         * without direct access to them.
         */
        val typeUserAgreement: Int
            get() = TYPE_USER_AGREEMENT

        val typePsychologyTest: Int
            get() = TYPE_PSYCHOLOGY_TEST

        val typePrivacy: Int
            get() = TYPE_PRIVACY
        val typeMember: Int
            get() = TYPE_MEMBER_AGREEMENT


        private const val TYPE_PRIVACY = 1
        private const val TYPE_USER_AGREEMENT = 2
        private const val TYPE_MEMBER_AGREEMENT = 3
        private const val TYPE_PSYCHOLOGY_TEST = 4
        private const val INTENT_DATA_KEY = "INTENT_DATA"

        val intentDataKey: String
            get() = INTENT_DATA_KEY
    }
}
