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

    private static final int GRAVITY_LEFT = 0;
    private static final int GRAVITY_CENTER = 1;
    private static final int GRAVITY_RIGHT = 2;

    private final List<String> items = new ArrayList<>();
    private OnItemChangedListener listener;
    private int selectedIndex;

    private boolean loop;
    private int visibleNum;
    private int lineColor;
    private float lineSpacing;
    private int textColorCenter;
    private int textColorOuter;
    private float textSizeCenter;
    private float textSizeOuter;
    private int wheelGravity;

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

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView, defStyleAttr, 0);
        loop = a.getBoolean(R.styleable.WheelView_isLoop, false);
        visibleNum = a.getInt(R.styleable.WheelView_itemVisibleNum, 5);
        lineColor = a.getColor(R.styleable.WheelView_lineColor, Color.parseColor("#33FFFFFF"));
        lineSpacing = a.getDimension(R.styleable.WheelView_lineSpaceingDimens, dp(14));
        textColorCenter = a.getColor(R.styleable.WheelView_textColorCenter, Color.WHITE);
        textColorOuter = a.getColor(R.styleable.WheelView_textColorOuter, Color.GRAY);
        textSizeCenter = a.getDimension(R.styleable.WheelView_textSizeCenter, sp(20));
        textSizeOuter = a.getDimension(R.styleable.WheelView_textSizeOuter, sp(16));
        wheelGravity = a.getInt(R.styleable.WheelView_wheelGravity, GRAVITY_CENTER);
        a.recycle();
        if (visibleNum < 1) {
            visibleNum = 1;
        }
        linePaint.setColor(lineColor);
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
        if (items != null) {
            this.items.addAll(items);
        }
        if (selectedIndex < 0 || selectedIndex >= this.items.size()) {
            selectedIndex = 0;
        }
        this.selectedIndex = selectedIndex;
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        position = selectedIndex * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemChangedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return Math.max(textSizeCenter, textSizeOuter) + lineSpacing;
    }

    private int wrap(int index) {
        int size = items.size();
        return ((index % size) + size) % size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(Math.max(textSizeCenter, textSizeOuter));
        float textWidth = 0;
        for (String item : items) {
            textWidth = Math.max(textWidth, textPaint.measureText(item));
        }
        int width = (int) (textWidth + dp(32)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * visibleNum) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (items.isEmpty()) {
            return;
        }
        int center = Math.round(position / itemHeight);
        int half = visibleNum / 2 + 1;
        for (int i = center - half; i <= center + half; i++) {
            if (!loop && (i < 0 || i >= items.size())) {
                continue;
            }
            String text = items.get(wrap(i));
            float y = centerY + i * itemHeight - position;
            boolean isCenter = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setTextSize(isCenter ? textSizeCenter : textSizeOuter);
            textPaint.setColor(isCenter ? textColorCenter : textColorOuter);
            float x;
            if (wheelGravity == GRAVITY_LEFT) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                x = getPaddingLeft();
            } else if (wheelGravity == GRAVITY_RIGHT) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                x = getWidth() - getPaddingRight();
            } else {
                textPaint.setTextAlign(Paint.Align.CENTER);
                x = getWidth() / 2f;
            }
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            canvas.drawText(text, x, y - (metrics.ascent + metrics.descent) / 2f, textPaint);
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
                float itemHeight = itemHeight();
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
                settle(Math.round(position / itemHeight()));
                releaseTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void clampPosition() {
        if (!loop) {
            float max = (items.size() - 1) * itemHeight();
            position = Math.max(0, Math.min(position, max));
        }
    }

    private void settle(int target) {
        if (!loop) {
            target = Math.max(0, Math.min(target, items.size() - 1));
        }
        float end = target * itemHeight();
        settleAnimator = ValueAnimator.ofFloat(position, end);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.start();
        selectedIndex = wrap(target);
        if (listener != null) {
            listener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }
}
