/*
 * Shows short or long toasts centered on screen after switching to the UI thread. Messages that
 * are empty or only whitespace are skipped.
 */
package app.util

import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils

fun showToast(message: CharSequence) {
    showToastWithDuration(message, Toast.LENGTH_SHORT)
}

@SuppressLint(value = ["CheckResult"])
fun showToastWithDuration(message: CharSequence, duration: Int) {
    if (!(message.isEmpty() || message.isBlank())) {
        ThreadUtils.runOnUiThread {
            showToastOnMain(duration, message)
        }
    }
}

private fun showToastOnMain(duration: Int, message: CharSequence) {
    ToastUtils.make()
        .setGravity(Gravity.CENTER, 0, 0)
        .setDurationIsLong(duration == Toast.LENGTH_LONG)
        .show(message)
}
