// Replacement for the Android-PickerView library's wheel (com.contrarywind.view.WheelView): a
// vertical wheel that draws its adapter's items around the selected one and lets the user drag it
// (or tap a row above or below the centre) to choose an item. Own code, written from the app's
// callers: setTextSize, setCurrentItem, setLineSpacingMultiplier, setCyclic, setAdapter,
// setOnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int touchSlop;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic = true;
    private int itemsVisible = 7;

    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setTextSize(18f);
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        // The size is scaled as sp here, so it follows the user's font scale, and zero or negative
        // sizes are applied too. The library's WheelView multiplies by screen density and ignores
        // sizes that are not above zero.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        outerPaint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // Any value is taken as given here, while the library's WheelView keeps this multiplier
        // between 1 and 4.
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    /** Cyclic: the first item follows the last. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** How many rows show at once (an odd count keeps the chosen row in the middle). */
    public void setItemsVisibleCount(int count) {
        itemsVisible = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    /** Moves the wheel without telling the listener. */
    public void setCurrentItem(int index) {
        currentItem = adapter == null ? Math.max(index, 0) : clamp(index);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Height of one row in px: the text size times the line spacing. */
    private float getItemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int n = count();
        return n == 0 ? 0 : Math.max(0, Math.min(index, n - 1));
    }

    /** The item index at a row offset from the current item, or -1 past the ends of a non-cyclic wheel. */
    private int indexAt(int offset) {
        int n = count();
        if (n == 0) {
            return -1;
        }
        int i = currentItem + offset;
        if (cyclic) {
            return ((i % n) + n) % n;
        }
        return i < 0 || i >= n ? -1 : i;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(getItemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Rows are drawn flat, with no perspective, unlike the library's curved wheel.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        if (count() == 0) {
            return;
        }
        int half = itemsVisible / 2 + 1;
        int shift = Math.round(-dragOffset / itemHeight);
        float rest = dragOffset + shift * itemHeight;
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int k = -half; k <= half; k++) {
            int index = indexAt(shift + k);
            if (index < 0) {
                continue;
            }
            float y = centerY + k * itemHeight + rest;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                if (Math.abs(dragOffset) > touchSlop) {
                    dragging = true;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int steps;
                if (dragging) {
                    // Dragging up brings the following items to the centre.
                    steps = Math.round(-(event.getY() - downY) / getItemHeight());
                } else {
                    // A tap on a row above or below the centre chooses that row.
                    steps = Math.round((event.getY() - getHeight() / 2f) / getItemHeight());
                    performClick();
                }
                dragOffset = 0;
                boolean moved = dragging || steps != 0;
                dragging = false;
                if (moved) {
                    // Releasing settles at once by rounding the drag to whole rows. This stub has
                    // no fling or inertial scrolling as the library's wheel does.
                    settle(steps);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void settle(int steps) {
        int n = count();
        int target = currentItem + steps;
        currentItem = cyclic ? ((target % n) + n) % n : clamp(target);
        if (listener != null) {
            // The listener is called synchronously on release, while the library posts it after a
            // short delay.
            listener.onItemSelected(currentItem);
        }
    }
}
