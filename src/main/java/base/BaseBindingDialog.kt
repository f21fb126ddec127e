/*
 * Gives dialogs a typed view binding and a window placed by position. The theme is chosen by
 * themeOf while the Dialog superclass is still being built. Then init inflates the layout, sets it
 * as content and sizes the window, and setHeightPercent and setGravity can later override those
 * sizes.
 */
package base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.solvalin.metronome.R

/**
 * Dialog whose content is the binding of its generic ViewBinding type. The binding is made in the
 * constructor, so subclasses may use it in their init blocks and in setters called before show().
 * The position places the window: BOTTOM a full-width sheet at the bottom, TOP and ALPHA a centred
 * box of 80 % screen width (TOP slides in from the top, ALPHA fades in). The styles give the window
 * no title and a transparent background.
 */
abstract class BaseBindingDialog<VB : ViewBinding>(context: Context, position: DialogPosition) :
    Dialog(context, themeOf(position)) {

    enum class DialogPosition { TOP, BOTTOM, ALPHA }

    val binding: VB

    /**
     * Same instance as binding, under another name.
     */
    val mBinding: VB
        get() = binding

    init {
        // inflateWithGeneric picks the binding class from this subclass's type argument, so
        // subclasses must name a concrete ViewBinding type.
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
        window?.let {
            if (position == DialogPosition.BOTTOM) {
                it.setGravity(Gravity.BOTTOM)
                it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            } else {
                it.setGravity(Gravity.CENTER)
                // Example: a 1080-pixel-wide screen gives 1080 * 4 / 5 = 864 pixels; integer
                // division drops fractions.
                it.setLayout(context.resources.displayMetrics.widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /**
     * Window height as a percentage of the screen height; works before and after show().
     */
    fun setHeightPercent(percent: Int) {
        window?.let {
            // Keeps the current width; e.g. percent 60 on a 2000-pixel-tall screen gives 1200
            // pixels.
            it.setLayout(it.attributes.width, context.resources.displayMetrics.heightPixels * percent / 100)
        }
    }

    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
    }

    fun dismissDialog() {
        dismiss()
    }

    fun closeDialog() {
        dismiss()
    }

    private companion object {
        /**
         * Lives in the companion because it runs inside the superclass constructor call, where no
         * instance member can be used yet.
         */
        fun themeOf(position: DialogPosition) = when (position) {
            DialogPosition.TOP -> R.style.DialogTop
            DialogPosition.BOTTOM -> R.style.DialogBottom
            DialogPosition.ALPHA -> R.style.DialogAlpha
        }
    }
}
