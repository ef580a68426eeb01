package app.util

import b.g.d.a_2
import com.blankj.utilcode.util.p

object ColorUtil {

    /**
     * colorRes is a resource ID, not a color value, though both are Int.
     */
    fun getColor(colorRes: Int): Int {
        return a_2.b(p.a(), colorRes)
    }

}
