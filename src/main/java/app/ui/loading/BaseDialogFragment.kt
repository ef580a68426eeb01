package app.ui.loading

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialogs (LoadingDialog).
 */
open class BaseDialogFragment : DialogFragment()
