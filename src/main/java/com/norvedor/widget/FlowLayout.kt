/*
 * Lays out children left to right and wraps them onto new rows when the next child would pass the
 * available width. onMeasure measures every child, groups the children into rows and records each
 * row's tallest child. onLayout then places children from those lists, so it relies on a measure
 * pass having run first.
 */
package com.norvedor.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import kotlin.math.max

class FlowLayout : ViewGroup {

    /**
     * Converted once at construction, so both gaps are whole pixels.
     */
    private val horizontalSpacing = dpToPx(10)
    private val verticalSpacing = dpToPx(10)
    /**
     * Rebuilt on every onMeasure. Each inner list is one row in child order, and rowHeights holds
     * that row's tallest height at the same index.
     */
    private var rows: MutableList<MutableList<View>>? = null
    private var rowHeights = ArrayList<Int>()
    private var measuredOver = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun resetRows() {
        rows = ArrayList()
        rowHeights = ArrayList()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        // Children are aligned to the top of their row. Only the row's tallest height advances
        // top, so shorter children leave empty space below them.
        rows!!.forEachIndexed { rowIndex, views ->
            var left = 0
            val rowHeight = rowHeights[rowIndex]
            views.forEach { child ->
                val childRight = left + child.measuredWidth
                val childBottom = top + child.measuredHeight
                child.layout(left, top, childRight, childBottom)
                left = childRight + horizontalSpacing
            }
            top += (rowHeight + verticalSpacing)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        resetRows()

        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)
        val selfHeight = MeasureSpec.getSize(heightMeasureSpec)

        var currentRow = ArrayList<View>()
        var currentRowHeight = 0
        var currentRowWidth = 0
        var selfMeasureWidth = 0
        var selfMeasureHeight = 0  // 高度依靠测量

        for (childIndex in 0..<childCount) {
            val currentChild = getChildAt(childIndex)
            val layoutParams = currentChild.layoutParams
            //获取子view的measureSpec
            val childWidthMeasureSpec = getChildMeasureSpec(
                widthMeasureSpec,
                paddingLeft + paddingRight,
                layoutParams.width
            )
            val childHeightMeasureSpec = getChildMeasureSpec(
                heightMeasureSpec,
                paddingBottom + paddingTop,
                layoutParams.height
            )

            //测量子View
            currentChild.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            val childWidth = currentChild.measuredWidth
            val childHeight = currentChild.measuredHeight

            // 如果放不下这个child 换行
            if (currentRow.isNotEmpty() && currentRowWidth + childWidth + horizontalSpacing > selfWidth) {
                rows!!.add(currentRow)
                rowHeights.add(currentRowHeight)
                selfMeasureWidth = max(selfMeasureWidth, currentRowWidth)
                selfMeasureHeight += (currentRowHeight + verticalSpacing)

                currentRow = ArrayList()
                currentRowWidth = 0
                currentRowHeight = 0
            }
            currentRow.add(currentChild)
            currentRowWidth += (childWidth + horizontalSpacing)
            currentRowHeight = max(currentRowHeight, childHeight)

            // 如果是最后一个
            if (childIndex == childCount - 1) {
                rowHeights.add(currentRowHeight)
                rows!!.add(currentRow)
                selfMeasureWidth = max(selfMeasureWidth, currentRowWidth)
                selfMeasureHeight += currentRowHeight
            }
        }
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        //设置我们自己的MeasureSize
        setMeasuredDimension(
            if (widthMode == MeasureSpec.EXACTLY) selfWidth else selfMeasureWidth,
            if (heightMode == MeasureSpec.EXACTLY) selfHeight else selfMeasureHeight
        )
        measuredOver = true
    }

    fun setMeasuredOver(over: Boolean) {
        measuredOver = over
    }

    companion object {
        /**
         * The result is truncated toward zero: 10dp at density 2.75 is 27.5, stored as 27.
         */
        fun dpToPx(dp: Int): Int {
            return (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                Resources.getSystem().displayMetrics
            )).toInt()
        }
    }
}
