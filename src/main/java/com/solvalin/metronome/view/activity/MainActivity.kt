/*
 * Hosts the four main screens in a ViewPager2 with swiping turned off, so the bottom navigation is
 * the only way to change page. The fragments are created once in setupFragments. The run screen
 * gets a callback that stops playback on the metronome screen when a run starts. The back key
 * launches the home screen, sending the app to the background instead of finishing this activity.
 */
package com.solvalin.metronome.view.activity

import android.content.Intent
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.solvalin.metronome.R
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.base.ViewPager2Adapter
import com.solvalin.metronome.databinding.ActivityMainBinding
import com.solvalin.metronome.utils.UMengTools
import com.solvalin.metronome.view.fragment.MainMetronomeFragment
import com.solvalin.metronome.view.fragment.MainMineFragment
import com.solvalin.metronome.view.fragment.MainRunFragment
import com.solvalin.metronome.view.fragment.MainTrainFragment
import listener.RunListener

/**
 * 定制化导航栏,fragment切换管理
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val fragments = ArrayList<Fragment>()

    override fun initView() {}

    override fun initListener() {
        UMengTools.umInit(this)
        setupFragments()
    }

    override fun initData() {}

    private class MetronomeFragmentCallback(private val fragment: MainMetronomeFragment) :
        RunListener {
        override fun onRunStart() {
            // Holds a direct reference to the metronome fragment, so starting a run stops its
            // playback.
            fragment.stopPlaying()
        }
    }

    private fun setupFragments() {
        // 创建 Fragment 实例
        val mainMetronomeFragment = MainMetronomeFragment.newInstance()
        fragments.add(mainMetronomeFragment)

        val mainRunFragment = MainRunFragment.newInstance()
        mainRunFragment.setOnRunListener(MetronomeFragmentCallback(mainMetronomeFragment))
        fragments.add(mainRunFragment)

        // The order of adding sets the page indices: metronome 0, run 1, train 2, mine 3.
        fragments.add(MainTrainFragment())
        fragments.add(MainMineFragment())

        binding.viewPager.adapter = ViewPager2Adapter(this, fragments)
        // With swiping off, a page changes only when the navigation listener below sets
        // currentItem.
        binding.viewPager.isUserInputEnabled = false

        // 当菜单项被选中时，将 ViewPager2 的当前项设置为相应的项。
        binding.navigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.feel -> {
                    binding.viewPager.currentItem = 0
                    true
                }

                R.id.find -> {
                    binding.viewPager.currentItem = 1
                    true
                }

                // The indices follow the order the fragments were added, not the order of these
                // branches, so mine is 3 and train is 2.
                R.id.mine -> {
                    binding.viewPager.currentItem = 3
                    true
                }

                R.id.train -> {
                    binding.viewPager.currentItem = 2
                    true
                }

                else -> false
            }
        }

        // Setting selectedItemId fires the listener above, so page 0 is shown at start. It must
        // come after the listener is set.
        binding.navigationView.selectedItemId = R.id.feel
    }

    /**
     * 按下手机上的返回键实现的是使APP退到后台
     * */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //模拟系统home键
            val home = Intent(Intent.ACTION_MAIN)
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            // Returning true consumes the key, so the default back handling does not also finish
            // the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
