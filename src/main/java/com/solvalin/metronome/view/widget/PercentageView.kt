package com.solvalin.metronome.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.solvalin.metronome.utils.ConvertUtil

/**
 * Horizontal progress bar with rounded ends. The track is drawn in the background colour, and the
 * first percentage/100 of the width in the progress colour, or as a gradient while gradient is on.
 * The radius is in dp; until it is set the ends are fully rounded (half the height).
 */
class PercentageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /**
     * 0 to 100; values outside are clamped when drawn.
     */
    private var percent = 0f
    private var gradient = true
    private var radiusPx = -1f

    private var bgColor = Color.parseColor("#33FFFFFF")

    private var progressColor = Color.parseColor("#FF3CC8A0")

    private val gradientStartColor = Color.parseColor("#FF7FE0C0")

    fun setPercentage(percentage: Int) {
        setPercentage(percentage.toFloat())
    }

    fun setPercentage(percentage: Float) {
        percent = percentage
        invalidate()
    }

    fun setGradient(gradient: Boolean) {
        this.gradient = gradient
        invalidate()
    }

    fun setBgColor(color: Int) {
        bgColor = color
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    fun setRadius(radius: Int) {
        radiusPx = ConvertUtil.dip2px(context, radius.toFloat()).toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0f || h <= 0f) return
        val radius = if (radiusPx < 0f) h / 2 else radiusPx

        rect.set(paddingLeft.toFloat(), paddingTop.toFloat(), paddingLeft + w, paddingTop + h)
        bgPaint.color = bgColor
        canvas.drawRoundRect(rect, radius, radius, bgPaint)

        val done = w * percent.coerceIn(0f, 100f) / 100f
        if (done <= 0f) return
        rect.right = paddingLeft + done
        if (gradient) {
            progressPaint.shader = LinearGradient(
                rect.left, 0f, rect.right, 0f,
                gradientStartColor, progressColor, Shader.TileMode.CLAMP
            )
        } else {
            progressPaint.shader = null
            progressPaint.color = progressColor
        }
        canvas.drawRoundRect(rect, radius, radius, progressPaint)
    }
}
