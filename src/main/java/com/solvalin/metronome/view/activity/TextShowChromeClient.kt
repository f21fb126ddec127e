/*
 * Shows a JavaScript alert() as a native dialog that the back key and outside taps cannot dismiss.
 * The JavaScript result is confirmed right away, so the script carries on while the dialog is
 * still showing. The progress and title callbacks add nothing of their own.
 */
package com.solvalin.metronome.view.activity

import android.app.AlertDialog
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * 处理 JavaScript 弹出对话框
 */
class TextShowChromeClient : WebChromeClient() {
    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult,
    ): Boolean {
        val builder = AlertDialog.Builder(view.context)
        builder.setMessage(message).setPositiveButton("确定", null)
        builder.setCancelable(false) // 禁止通过返回键或点击外部关闭
        builder.create().show()
        result.confirm()
        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
    }
}
