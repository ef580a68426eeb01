/*
 * Makes a ViewPager as tall as the child at index currentItem. After the normal measure pass, that
 * child is measured again with the pager's own specs. Its height, limited by the spec mode and
 * floored at 400, replaces the measured height, and the width is kept.
 */
package com.norvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.max
import kotlin.math.min

class AutoHeightViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val view = getChildAt(currentItem)
        view?.measure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, resolveHeight(heightMeasureSpec, view))
    }

    // 高度取当前页的测量高度，最小为 400
    private fun resolveHeight(measureSpec: Int, view: View?): Int {
        // EXACTLY 700 gives 700. AT_MOST 600 with a 300-high child gives 300, which is raised to
        // 400. UNSPECIFIED with a 520-high child gives 520.
        val mode = MeasureSpec.getMode(measureSpec)
        var size = MeasureSpec.getSize(measureSpec)
        if (mode != MeasureSpec.EXACTLY) {
            val viewHeight = view?.measuredHeight ?: 0
            size = if (mode == MeasureSpec.AT_MOST) {
                min(viewHeight, size)
            } else {
                viewHeight
            }
        }
        return max(400, size)
    }
}
