/*
 * A dialog fragment that shows a loading layout with an optional message line. onCreateView
 * inflates the layout and keeps the message view. onActivityCreated runs afterwards, applies the
 * cancelable flag and then calls refreshView, so the view exists before its text and visibility
 * are set.
 */
package app.ui.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norvedor.R

class LoadingDialog(private val cancelable: Boolean = true, private var msg: String? = null) :
    BaseDialogFragment() {

    private var msgView: TextView? = null

    /**
     * A null or empty msg hides the message view; otherwise the view shows msg.
     */
    private fun refreshView() {
        var visibility: Int = View.GONE
        if (!(msg.isNullOrEmpty())) {
            msgView?.text = msg
            visibility = View.VISIBLE
        }
        msgView?.visibility = visibility
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isCancelable = cancelable
        refreshView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.loading_dialog, container, false)
        msgView = view.findViewById<TextView>(R.id.message)
        return view
    }

    /**
     * Any exception thrown while dismissing is swallowed.
     */
    fun dismissSafely() {
        try {
            dismissAllowingStateLoss()
        } catch (_: Exception) {
        }
    }
}
