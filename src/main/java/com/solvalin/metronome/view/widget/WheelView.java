package com.solvalin.metronome.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.solvalin.metronome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. The item in the middle row is the selected one. A drag or fling settles
 * on the nearest item, a tap on an outer row moves that row to the middle; either way the
 * listener gets the item it settles on. setItems selects without calling the listener.
 */
public class WheelView extends View {

    public interface OnItemChangedListener {
        void onSelected(int index, String itemText);
    }

    private static final int VISIBLE_ROWS = 5;

    private final List<String> items = new ArrayList<>();
    private OnItemChangedListener listener;

    private final int textColorCenter;
    private final int textColorOuter;
    private final float textSizeCenter;
    private final float textSizeOuter;
    /** Height of one row: the centre text size plus the spacing between rows. */
    private final float itemHeight;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Scroll position in px; item i is centred when it equals i * itemHeight. */
    private float position;
    private float downY;
    private float lastY;
    private boolean dragged;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;
    private final int touchSlop;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layouts set only the colours; sizes and spacing are fixed.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        linePaint.setColor(a.getColor(R.styleable.WheelView_lineColor, Color.parseColor("#33FFFFFF")));
        textColorCenter = a.getColor(R.styleable.WheelView_textColorCenter, Color.WHITE);
        textColorOuter = a.getColor(R.styleable.WheelView_textColorOuter, Color.GRAY);
        a.recycle();
        textSizeCenter = sp(20);
        textSizeOuter = sp(16);
        itemHeight = textSizeCenter + dp(14);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStrokeWidth(dp(1));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * Shows items with selectedIndex in the middle; an index outside the list selects 0.
     */
    public void setItems(List<String> items, int selectedIndex) {
        this.items.clear();
        this.items.addAll(items);
        if (selectedIndex < 0 || selectedIndex >= this.items.size()) {
            selectedIndex = 0;
        }
        position = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(textSizeCenter);
        float textWidth = 0;
        for (String item : items) {
            textWidth = Math.max(textWidth, textPaint.measureText(item));
        }
        int width = (int) (textWidth + dp(32)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int center = Math.round(position / itemHeight);
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = Math.max(0, center - half); i <= Math.min(items.size() - 1, center + half); i++) {
            float y = centerY + i * itemHeight - position;
            boolean isCenter = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setTextSize(isCenter ? textSizeCenter : textSizeOuter);
            textPaint.setColor(isCenter ? textColorCenter : textColorOuter);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            canvas.drawText(items.get(i), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                lastY = downY;
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    position -= event.getY() - lastY;
                    clampPosition();
                    invalidate();
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int target;
                if (dragged) {
                    velocityTracker.computeCurrentVelocity(1000);
                    // A fling carries on for about a quarter of a second of its speed.
                    float projected = position - velocityTracker.getYVelocity() * 0.25f;
                    target = Math.round(projected / itemHeight);
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = Math.round(position / itemHeight) + Math.round((event.getY() - centerY) / itemHeight);
                }
                settle(target);
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                settle(Math.round(position / itemHeight));
                releaseTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseTracker() {
        velocityTracker.recycle();
        velocityTracker = null;
    }

    private void clampPosition() {
        position = Math.max(0, Math.min(position, (items.size() - 1) * itemHeight));
    }

    private void settle(int target) {
        target = Math.max(0, Math.min(target, items.size() - 1));
        float end = target * itemHeight;
        settleAnimator = ValueAnimator.ofFloat(position, end);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.start();
        if (listener != null) {
            listener.onSelected(target, items.get(target));
        }
    }
}
