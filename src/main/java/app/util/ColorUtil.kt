/*
 * Resolves a color resource id to its color int through the app context.
 */
package app.util

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

object ColorUtil {

    fun getColor(colorRes: Int): Int {
        return ContextCompat.getColor(Utils.getApp(), colorRes)
    }

}
