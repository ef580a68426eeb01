/*
 * Keeps at most one LoadingDialog shown through this manager. Show dismisses any current dialog
 * before adding a new one under the tag LOADING, and dismiss clears the reference.
 */
package app.util

import androidx.fragment.app.FragmentTransaction
import app.ui.loading.LoadingDialog

object LoadingManager {
    private var dialog: LoadingDialog? = null


    fun dismiss() {
        dialog?.let {
            it.dismissSafely()
            dialog = null
        }
    }

    fun show(fragmentTransaction: FragmentTransaction, isCancelable: Boolean = true, msg: String? = null) {
        dismiss()
        val dialog = LoadingDialog(isCancelable, msg)
        this.dialog = dialog
        fragmentTransaction.add(dialog, "LOADING")
        fragmentTransaction.commitAllowingStateLoss()
    }

}
