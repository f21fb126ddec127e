/*
 * Checks the shared helpers the screens rest on, one helper per test. It covers SpUtils storage
 * and the array layout that SoundRepository and RunChangeFragment read back, dialog window
 * placement, and CountdownController's stop, resume and reset. It also checks the round-corner
 * crop's cache identity and that every generated binding inflates. The countdown and dialog tests
 * run on Robolectric's paused main looper, so time passes only through idle, which moves fake time
 * forward and runs whatever falls due.
 */
package com.solvalin.metronome.shared

import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.dialog.PrivacyPolicyDialog
import app.dialog.RunDurationDialog
import app.dialog.TipDialog
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.solvalin.metronome.bean.LoginSaveBean
import com.solvalin.metronome.bean.SoundAudioInfo
import com.solvalin.metronome.manager.CountdownController
import com.solvalin.metronome.manager.SoundRepository
import com.solvalin.metronome.utils.GlideUtils
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.view.fragment.RunChangeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.MessageDigest
import java.time.Duration

/** The shared pieces' own rules that the jobs rest on: stored settings, dialog placement, the countdown, layouts. */
@RunWith(RobolectricTestRunner::class)
class SharedPiecesTest {

    /**
     * Runs the main looper's tasks that fall due within the next ms of fake time, so timers fire
     * without any real waiting.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun spUtilsStoresEveryTypeCallersPassAndNullOrRemoveKeyFallsBackToTheDefault() {
        SpUtils.put("spIsRegular", true)
        SpUtils.put("spKeyFreeCount", 7)
        SpUtils.put("spRegularDuration", 90_000L)
        assertTrue(SpUtils.getBoolean("spIsRegular", false))
        assertEquals(7, SpUtils.getInt("spKeyFreeCount", 3))
        assertEquals(90_000L, SpUtils.getLong("spRegularDuration"))

        val login = LoginSaveBean(true, true, "m1", "o1", "nick", null, 1_700_000_000_000L)
        SpUtils.put("spKeyLoginBean", login)
        // Objects go in as Parcelables and are read straight from the MMKV instance, so the test
        // sees the stored form and not just a round trip through SpUtils.
        assertEquals(login, SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginSaveBean::class.java))
        val audio = SoundAudioInfo().apply { audioName = "beat"; bpm = 132 }
        SpUtils.put("spSoundAudioInfo", audio)
        val read = SpUtils.mmkv?.decodeParcelable("spSoundAudioInfo", SoundAudioInfo::class.java)!!
        // Comparing the id shows that the object read back carries the original's id and is not a
        // fresh one.
        assertEquals(listOf(audio.id, "beat", 132), listOf(read.id, read.audioName, read.bpm))

        SpUtils.removeKey("spKeyLoginBean")
        assertNull(SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginSaveBean::class.java))
        // After a null put the key must read as the default, here false, and not as the true
        // stored earlier.
        SpUtils.put("spIsRegular", null)   // e.g. AppInfo.getaBooleanAd() answered null
        assertFalse(SpUtils.getBoolean("spIsRegular", false))
    }

    @Test
    fun setArrayLayoutIsReadBackBySoundRepositoryAndRunChangeFragment() {
        val a = SoundAudioInfo().apply { id = 1L; audioName = "a"; bpm = 100 }
        val b = SoundAudioInfo().apply { id = 2L; audioName = "b"; bpm = 120 }
        val c = SoundAudioInfo().apply { id = 3L; audioName = "c"; bpm = 140 }
        SpUtils.setArray(listOf(a, b, c), "spSoundBeatList")
        // The item count is kept under the list key with "size" appended; three items give 3.
        assertEquals(3, SpUtils.getInt("spSoundBeatList" + "size", 0))
        assertEquals(listOf("a", "b", "c"), SoundRepository.getBeatList().map { it.audioName })
        SoundRepository.deleteBeat(2L)   // shrinks the stored list: the stale key+"2" must not come back
        assertEquals(listOf(1L to 100, 3L to 140), SoundRepository.getBeatList().map { it.id to it.bpm })
        // A null list clears the stored list, and the repository then returns an empty list rather
        // than null.
        SpUtils.setArray(null, "spSoundBeatList")
        assertTrue(SoundRepository.getBeatList().isEmpty())

        // A fresh app stores the default programmes; a later load reads the same list back.
        val defaults = RunChangeFragment().apply { loadRunChanges() }.runChangeList!!
        // The first load finds nothing and stores the defaults; the second must read back the same
        // list, with its count stored under the list key plus "size".
        val reloaded = RunChangeFragment().apply { loadRunChanges() }.runChangeList!!
        assertEquals(defaults.size, SpUtils.getInt("spRunChangeList" + "size", 0))
        assertEquals(defaults, reloaded)
    }

    @Test
    fun baseBindingDialogPlacesEachPositionAndSetsHeightPercent() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val metrics = activity.resources.displayMetrics

        val top = TipDialog(activity).apply { show() }
        assertEquals(Gravity.CENTER, top.window!!.attributes.gravity)
        // Centred dialogs take four fifths of the screen width, for example 800 px of a 1000 px
        // wide screen.
        assertEquals(metrics.widthPixels * 4 / 5, top.window!!.attributes.width)
        // A percent of 50 gives half the screen height.
        top.setHeightPercent(50)   // after show: width kept
        assertEquals(metrics.widthPixels * 4 / 5, top.window!!.attributes.width)
        assertEquals(metrics.heightPixels / 2, top.window!!.attributes.height)

        val bottom = RunDurationDialog(activity, null).apply { show() }   // setHeightPercent(80) before show
        assertEquals(Gravity.BOTTOM, bottom.window!!.attributes.gravity)
        // Bottom dialogs span the full width.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, bottom.window!!.attributes.width)
        assertEquals(metrics.heightPixels * 80 / 100, bottom.window!!.attributes.height)

        val alpha = PrivacyPolicyDialog(activity).apply { show() }
        assertEquals(Gravity.CENTER, alpha.window!!.attributes.gravity)
        assertEquals(metrics.widthPixels * 4 / 5, alpha.window!!.attributes.width)
        // With no height percent set, the height stays WRAP_CONTENT.
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, alpha.window!!.attributes.height)
        // Once the looper has run the posted show work, each dialog must still be showing with its
        // binding root attached, so the root is what the window displays.
        idle(100)
        assertTrue(listOf(top, bottom, alpha).all { it.isShowing && it.binding.root.isAttachedToWindow })
    }

    @Test
    fun countdownStopsAndContinuesFromTheRemainingTimeAndResetCancels() {
        val ticks = ArrayList<Long>()
        var finished = 0
        // Ten seconds counted in one-second ticks; the callbacks record every tick and count the
        // finishes.
        val countdown = object : CountdownController(10_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) { ticks.add(millisUntilFinished) }
            override fun onFinish() { finished++ }
        }
        countdown.continueCountdown()
        idle(3_500)
        countdown.stop()
        val left = countdown.remaining
        // After 3.5 s of a 10 s count, between 6 and 7 s are left, and remaining equals the last
        // tick reported.
        assertTrue("remaining $left", left in 6_000L..7_000L)
        assertEquals(ticks.last(), left)
        // A stopped count must not finish, however long the looper runs.
        idle(20_000)
        assertEquals(0, finished)
        assertTrue(countdown.isStopped)

        countdown.resume()
        countdown.resume()   // already running: no second timer
        // The finish must land within 300 ms either side of the remaining time: none at left minus
        // 300, exactly one by left plus 300.
        idle(left - 300)
        assertEquals(0, finished)
        idle(600)
        assertEquals(1, finished)
        assertTrue(countdown.isStopped)
        assertEquals(10_000L, countdown.remaining)   // finished: the next run starts over

        countdown.continueCountdown()
        idle(2_000)
        // Reset cancels the running timer without a finish and restores the full 10 s.
        countdown.reset()
        idle(20_000)
        assertEquals(1, finished)
        assertEquals(10_000L, countdown.remaining)

        countdown.continueCountdown()
        idle(2_000)
        // The new count runs 3 s from this call, so a second finish falls inside the 3.5 s idled,
        // well before 10 s.
        countdown.start(3_000L, 1_000L)   // a new time while running counts from it, not the full duration
        idle(3_500)
        assertEquals(2, finished)
    }

    @Test
    fun roundCornerCropsOfOtherRadiiAreOtherCacheEntries() {
        // Feeds a transform's disk cache key into a SHA-256 digest and returns the bytes as a list
        // that can be compared.
        fun key(t: Transformation<*>) = MessageDigest.getInstance("SHA-256").apply { t.updateDiskCacheKey(this) }.digest().toList()
        val four = GlideUtils.CenterCropRoundCornerTransform(4f)
        val eight = GlideUtils.CenterCropRoundCornerTransform(8f)
        // Three distinct keys: each radius gets its own cache entry, and both differ from the
        // plain crop's.
        assertEquals(3, setOf(key(four), key(eight), key(CenterCrop())).size)
        assertNotEquals(four, eight)
        // Equal radii must give equal hash codes, as Glide's memory cache needs alongside equals.
        assertEquals(four.hashCode(), GlideUtils.CenterCropRoundCornerTransform(4f).hashCode())
    }

    @Test
    fun everyLayoutInflatesThroughItsBindingClass() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Finds the generated binding classes in the compiled databinding package directory on the
        // test classpath.
        val dir = File(javaClass.classLoader!!.getResource("com/solvalin/metronome/databinding")!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        // Adding or removing a layout changes this count, which must then be updated.
        assertEquals(49, names.size)
        val failed = names.filter { name ->
            val cls = Class.forName("com.solvalin.metronome.databinding.$name")
            try {
                // Calls each class's static inflate(LayoutInflater) through reflection; a failure
                // inside the call arrives wrapped, so the cause is printed.
                val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                (binding as ViewBinding).root == null
            } catch (e: Exception) {
                (e.cause ?: e).printStackTrace()
                true
            }
        }
        // Comparing with an empty list makes the failure message name every binding that did not
        // inflate.
        assertEquals(emptyList<String>(), failed)
    }
}
