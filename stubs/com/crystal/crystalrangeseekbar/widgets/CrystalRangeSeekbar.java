// Stand-in for Crystal range seekbar 1.1.3 (R8 member names as the app writes them; only what this app uses).
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * A two-handle range bar. The public fields are the limits and start values as the app writes
 * them; b() applies them. The selection goes to the change listener when it is set, when b()
 * applies new values and while the user drags (the final value listener is told on release).
 */
public class CrystalRangeSeekbar extends View {
    /** absoluteMinValue, absoluteMaxValue, absoluteMinStartValue, absoluteMaxStartValue. */
    public float m, n, o_2, p;
    /** minValue, maxValue, minStartValue, maxStartValue. */
    public float q, r = 100f, s, t = 100f;
    /** fixGap. */
    public float w;
    /** dataType: 0 long, 1 double, 2 integer, 3 float. */
    public int y = 2;
    /** barColor. */
    public int B = Color.GRAY;
    public float selectedMin, selectedMax = 100f;
    public OnRangeSeekbarChangeListener changeListener;
    public OnRangeSeekbarFinalValueListener finalValueListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context) {
        super(context);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** apply: computes the selection from the start values, the limits and the fixed gap. */
    public void b() {
        selectedMin = Math.max(q, Math.min(s, r));
        selectedMax = w > 0 ? selectedMin + w : Math.max(selectedMin, Math.min(t, r));
        if (selectedMax > r) {
            selectedMax = r;
            selectedMin = Math.max(q, r - w);
        }
        invalidate();
        notifyChange();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        notifyChange();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    public Number getSelectedMinValue() {
        return format(selectedMin);
    }

    public Number getSelectedMaxValue() {
        return format(selectedMax);
    }

    public Number format(float value) {
        switch (y) {
            case 1:
                return (double) value;
            case 3:
                return value;
            default:
                // Gives a Long even for dataType 2, where the library returns an Integer:
                // Number.intValue() works on both, but a cast to Integer fails.
                return Math.round((double) value);
        }
    }

    public void notifyChange() {
        if (changeListener != null) {
            changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    /** Dragging moves the nearer handle (both, keeping the gap, when the gap is fixed). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || r <= q) {
            return false;
        }
        float value = q + (event.getX() - getPaddingLeft()) / width * (r - q);
        value = Math.max(q, Math.min(r, value));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (w > 0) {
                    selectedMin = Math.max(q, Math.min(value, r - w));
                    selectedMax = Math.min(r, selectedMin + w);
                } else if (Math.abs(value - selectedMin) <= Math.abs(value - selectedMax)) {
                    selectedMin = Math.min(value, selectedMax);
                } else {
                    selectedMax = Math.max(value, selectedMin);
                }
                invalidate();
                notifyChange();
                return true;
            case MotionEvent.ACTION_UP:
                if (finalValueListener != null) {
                    finalValueListener.finalValue(getSelectedMinValue(), getSelectedMaxValue());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        paint.setStrokeWidth(Math.max(2f, getHeight() / 8f));
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, centerY, left + width, centerY, paint);
        if (r > q) {
            paint.setColor(B);
            // Draws only the track and the selected span; the library also draws the two thumbs.
            canvas.drawLine(left + (selectedMin - q) / (r - q) * width, centerY,
                    left + (selectedMax - q) / (r - q) * width, centerY, paint);
        }
    }
}
