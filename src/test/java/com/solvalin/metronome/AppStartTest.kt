/*
 * Runs a first launch end to end under Robolectric. It builds SplashActivity, takes the privacy
 * dialog it shows, and clicks agree. It then advances the main looper and builds MainActivity from
 * the exact intent the splash started. Finally it checks that the bottom bar and the ViewPager2
 * adapter both offer four pages, and prints each stage for whoever runs it.
 */
package com.solvalin.metronome

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import app.dialog.PrivacyPolicyDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvalin.metronome.view.activity.MainActivity
import com.solvalin.metronome.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The app's start, as a tap on its icon: also the README's start command, which prints what it reached. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstLaunchAgreeingToThePrivacyDialogReachesMainActivityWithFourTabs() {
        // setup() takes the splash through create, start and resume, so the dialog it shows at
        // start is already up when getLatestDialog is read.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyPolicyDialog
        assertTrue(dialog.isShowing)
        println("Start: ${splash.javaClass.simpleName} shows ${dialog.javaClass.simpleName}; agreeing")

        dialog.binding.btSure.performClick()
        // Advancing the main looper by two seconds runs everything the splash posted within that
        // time. The start it schedules after agreeing has happened before nextStartedActivity is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        // MainActivity is built from the intent the splash really started, so it receives whatever
        // that intent carries.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val menu = main.findViewById<BottomNavigationView>(R.id.navigation_view)!!.menu
        val tabs = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        // Four menu items and four adapter pages must match, or a tab would point at a missing
        // page.
        assertEquals(4, tabs.size)
        assertEquals(4, main.findViewById<ViewPager2>(R.id.viewPager)!!.adapter?.itemCount)
        println("Start reached: ${main.javaClass.simpleName} with tabs $tabs")
    }
}
