/*
 * Draws a filled, rounded bar anchored to the bottom of this layout, whose height reflects a tone
 * value relative to a maximum. onMeasure records the view size and enables drawing. setTone turns
 * the two numbers into the share of height left empty and requests a redraw. onDraw turns that
 * share and the stored size into a path.
 */
package com.solvalin.metronome.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.hjq.shape.layout.ShapeRelativeLayout
import com.solvalin.metronome.R
import com.solvalin.metronome.utils.ConvertUtil

class SyllableBeatView : ShapeRelativeLayout {
  /**
   * Stays false until the first onMeasure, so onDraw paints nothing before a size is known.
   */
  var isInit = false
  var mViewHeight = 0f
  var mViewWidth = 0f
  var mChildPaint: Paint =  Paint(Paint.ANTI_ALIAS_FLAG)
  /**
   * Share of the measured height left empty above the bar; 0 means the bar spans the full height.
   */
  var heightWeight = 1.0F

  constructor(context: Context) : super(context) {
    mChildPaint.style = Paint.Style.FILL_AND_STROKE
    mChildPaint.textAlign = Paint.Align.CENTER
    mChildPaint.color = getContext().resources.getColor(R.color.white)
    mChildPaint.isFakeBoldText = true
    heightWeight = 1f
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    mChildPaint.style = Paint.Style.FILL_AND_STROKE
    mChildPaint.textAlign = Paint.Align.CENTER
    mChildPaint.color = getContext().resources.getColor(R.color.white)
    mChildPaint.isFakeBoldText = true
    heightWeight = 1f
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    mChildPaint.style = Paint.Style.FILL_AND_STROKE
    mChildPaint.textAlign = Paint.Align.CENTER
    mChildPaint.color = getContext().resources.getColor(R.color.white)
    mChildPaint.isFakeBoldText = true
    heightWeight = 1f
  }

  @SuppressLint("DrawAllocation")
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (isInit) {
      // Each side is inset by 2dp, and the top edge is pushed further down by mViewHeight *
      // heightWeight. With a height of 100px and a weight of 0.25, the top starts at 25px plus the
      // inset.
      val rect = RectF(ConvertUtil.dip2px(context, 2f).toFloat(),
          (mViewHeight * heightWeight) + ConvertUtil.dip2px(context, 2f).toFloat() ,
          mViewWidth - ConvertUtil.dip2px(context, 2f).toFloat(),
          mViewHeight - ConvertUtil.dip2px(context, 2f).toFloat())

      val path =  Path()
      // A zero weight rounds all four corners by 10dp. Any other weight rounds only the bottom
      // pair, since the radii come as x/y pairs for top-left, top-right, bottom-right and
      // bottom-left.
      if (heightWeight == 0f){
        path.addRoundRect(rect,  floatArrayOf(
            ConvertUtil.dip2px(context, 10f).toFloat(),
            ConvertUtil.dip2px(context, 10f).toFloat(),
            ConvertUtil.dip2px(context, 10f).toFloat(),
            ConvertUtil.dip2px(context, 10f).toFloat(),
            ConvertUtil.dip2px(context, 10f).toFloat(),
            ConvertUtil.dip2px(context, 10f).toFloat(),
            ConvertUtil.dip2px(context, 10f).toFloat(),
            ConvertUtil.dip2px(context, 10f).toFloat()
        ), Path.Direction.CCW) // 逆时针绘制

      }else{
        path.addRoundRect(rect,  floatArrayOf(
            0f,
            0f,
            0f,
            0f,
            ConvertUtil.dip2px(context, 10f).toFloat(),
            ConvertUtil.dip2px(context, 10f).toFloat(),
            ConvertUtil.dip2px(context, 10f).toFloat(),
            ConvertUtil.dip2px(context, 10f).toFloat()
        ), Path.Direction.CCW) // 逆时针绘制
      }

      canvas.drawPath(path, mChildPaint)
    }
  }



  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    mViewHeight = measuredHeight.toFloat()
    mViewWidth = measuredWidth.toFloat()
    isInit = true
  }

  fun setTone( max: Int, tone: Int) {
    // With max 4 and tone 1 the weight is 0.25, so the lower 75% is filled; tone 0 also gives 0
    // and a full bar.
    heightWeight = if (max == tone) 0F else tone.toFloat() / max
    postInvalidate()
  }

}
