/*
 * A tab button that inflates its own layout into itself once XML inflation finishes. bind then
 * stores the Tab and listener, finds the icon and label, and shows the unchecked state. setChecked
 * switches between the Tab's two drawables and two fixed label colors. bind must run first,
 * because tab is lateinit and both views stay null until bind sets them.
 */
package com.norvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ColorUtil
import com.norvedor.R

open class TabButton : ConstraintLayout {
    private val SELECTED_COLOR = R.color.F7701F
    private val UNSELECTED_COLOR = R.color.ff262628

    private var icon: ImageView? = null
    private var desc: TextView? = null
    lateinit var tab: Tab
    var tabClickListener: TabClickListener? = null
        /**
         * Only bind sets this; TabLayout fires it when this button's Tab is checked.
         */
        private set

    /**
     * An override must still contain iv_icon and tv_desc, because bind looks them up and
     * dereferences them with !!.
     */
    open val layoutRes: Int
        get() = R.layout.app_wiget_main_tab_button

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        View.inflate(context, layoutRes, this)
    }

    open fun setChecked(checked: Boolean) {
        val color: Int
        if (checked) {
            icon!!.setImageResource(tab.selectedDrawableRes)
            color = ColorUtil.getColor(SELECTED_COLOR)
        } else {
            icon!!.setImageResource(tab.drawableRes)
            color = ColorUtil.getColor(UNSELECTED_COLOR)
        }
        desc!!.setTextColor(color)
    }

    fun bind(tab: Tab, onTabClickListener: TabClickListener) {
        this.tab = tab
        tabClickListener = onTabClickListener
        icon = findViewById(R.id.iv_icon)
        desc = findViewById(R.id.tv_desc)
        icon!!.setImageResource(tab.drawableRes)
        desc!!.text = tab.tag
        setChecked(false)
    }
}
