package app.util

import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.o

fun showToast(message: CharSequence) {
    showToastWithDuration(message, Toast.LENGTH_SHORT)
}

@SuppressLint(value = ["CheckResult"])
fun showToastWithDuration(message: CharSequence, duration: Int) {
    // Empty or whitespace-only messages are dropped silently.
    if (!(message.isEmpty() || message.isBlank())) {
        o.e {
            showToastOnMain(duration, message)
        }
    }
}

private fun showToastOnMain(duration: Int, message: CharSequence) {
    // Centred with no offset. Only LENGTH_LONG counts as long; any other duration value is treated
    // as short.
    ToastUtils.o()
        .r(Gravity.CENTER, 0, 0)
        .q(duration == Toast.LENGTH_LONG)
        .t(message)
}
