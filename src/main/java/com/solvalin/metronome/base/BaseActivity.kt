/*
 * Base activity for view-binding screens that pins text and display size and sets up the window
 * before handing off to subclasses. In onCreate it forces the initial display density, inflates
 * the layout through the binding delegate, styles the status and navigation bars, and then calls
 * initView, initListener and initData in that order. attachBaseContext runs earlier and fixes the
 * font scale at 1.0. getDisplayDensity feeds applyDensity and returns -1 when it cannot read a
 * density. Pause and resume are reported to MobclickAgent.
 */
package com.solvalin.metronome.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate
import com.solvalin.metronome.R
import com.solvalin.metronome.utils.StatusBarUtils
import com.umeng.analytics.MobclickAgent

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), ActivityBinding<VB> {
    /**
     * Holds the inflated binding, so binding can only be read after setContentViewWithBinding has
     * run in onCreate.
     */
    private val bindingDelegate = ActivityBindingDelegate<VB>()

    override val binding: VB
        get() = bindingDelegate.binding

    override fun Activity.setContentViewWithBinding() =
        with(bindingDelegate) { this@setContentViewWithBinding.setContentViewWithBinding() }

    /**
     * 固定字体比例，不随系统字体大小设置变化
     */
    override fun attachBaseContext(newBase: Context) {
        val configuration = newBase.resources.configuration
        configuration.fontScale = 1.0f // fontScale 正常状态是 1.0
        // createConfigurationContext builds a context whose resources use the configuration with
        // the changed fontScale, and that context becomes the activity's base.
        val modifiedContext = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(modifiedContext)
    }


    /**
     * Reaches WindowManagerGlobal.getWindowManagerService by reflection and asks it for
     * getInitialDisplayDensity. Any exception in the chain leaves the result at -1.
     */
    fun getDisplayDensity(): Int {
        var density = -1
        try {
            val windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal")
            val getWindowManagerServiceMethod =
                windowManagerGlobalClass.getDeclaredMethod("getWindowManagerService")
            getWindowManagerServiceMethod.isAccessible = true


            val windowManagerService = getWindowManagerServiceMethod.invoke(windowManagerGlobalClass)
            val serviceClass: Class<*> = windowManagerService.javaClass


            val getInitialDisplayDensityMethod = serviceClass.getDeclaredMethod(
                "getInitialDisplayDensity", Int::class.javaPrimitiveType
            )
            getInitialDisplayDensityMethod.isAccessible = true
            // The argument 0 selects the display id, and the boxed Integer result is cast to Int.
            density = getInitialDisplayDensityMethod.invoke(windowManagerService, 0) as Int

        } catch (e: Exception) {
            // ignore
        }
        return density
    }

    open fun setupToolbar(toolbar: Toolbar, title: String) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false) //隐藏标题
        supportActionBar?.setHomeButtonEnabled(true) //显示主页按钮
        supportActionBar?.setDisplayHomeAsUpEnabled(true) //显示返回按钮
        val toolbarTitle: TextView? = toolbar.findViewById(R.id.tv_toolbar_title)
        // The title goes into the layout's tv_toolbar_title view when one exists, otherwise into the
        // Toolbar's own title.
        if (toolbarTitle == null) toolbar.title = title else toolbarTitle.text = title
        toolbar.setNavigationIcon(R.drawable.ic_return)//返回图标
        toolbar.setNavigationOnClickListener {
            // Going through onBackPressedDispatcher lets any registered back callbacks handle the
            // press before the activity finishes.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * 使用屏幕初始密度，忽略系统的显示大小设置
     */
    fun applyDensity(context: Context) {
        val configuration = context.resources.configuration
        val initialDisplayDensity = getDisplayDensity()
        // -1 means the reflection failed, so the current configuration is kept.
        if (initialDisplayDensity != -1) {
            configuration.densityDpi = initialDisplayDensity
            context.resources.updateConfiguration(
                configuration, context.resources.displayMetrics
            )
        }
    }

    /**
     * 初始化监听
     */
    abstract fun initListener()

    /**
     * 初始化布局
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Density is applied before the layout is inflated so the views are measured with the
        // overridden densityDpi.
        applyDensity(this)
        setContentViewWithBinding()
        StatusBarUtils.setStatusBar(this, false, true)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // The hooks run after the binding exists. Views are set up first, then listeners, then
        // data.
        initView()
        initListener()
        initData()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this);
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this);
    }
}
