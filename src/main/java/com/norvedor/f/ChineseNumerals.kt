/*
 * Gathers unrelated static helpers for Chinese numeral text, selection filtering, dp conversion,
 * URL query building and UI feedback. The version and toast helpers use
 * MainApplication.getAppContext(), which must be set before they are called. The numeral helper
 * builds raw digit and unit pairs first, then cleans up the zeros with an ordered series of regex
 * replacements.
 */
package com.norvedor.f

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast

import com.norvedor.MainApplication
import com.norvedor.bean.BaseDiseaseBean

import org.json.JSONObject
import java.net.URLEncoder

class ChineseNumerals {
    companion object {
        /**
         * Holds the place name for each decimal position, from the ones digit upward. Twelve
         * entries cover every digit an Int can have.
         */
        private val units = arrayOf(
            "", "十", "百", "千",
            "万", "十", "百", "千",
            "亿", "十", "百", "千"
        )
        private val digits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")

        /**
         * Prefixes one digit and its unit per decimal position, working from the lowest digit up,
         * then collapses the zeros. Example: 105 is built as 一百零十五 and becomes 一百零五. The number 10
         * gives 一十, and 0 gives an empty string.
         */
        fun toChineseNumber(number: Int): String {
            val builder = StringBuffer()
            var num = number
            var isNegative = false
            if (num < 0) {
                num *= -1
                isNegative = true
            }

            var unitIndex = 0

            while (num > 0) {
                val digit = num % 10
                builder.insert(0, digits[digit] + units[unitIndex])
                num /= 10
                unitIndex++
            }

            if (isNegative) {
                builder.insert(0, "负")
            }

            var result = builder.toString()
            // Zeros drop their unit first so that the later rules can merge runs. Example: 100000
            // is built as 一十零万零千零百零十零, then becomes 一十零万零零零零, then 一十万零零零零, then 一十万零, and finally
            // 一十万.
            result = result.replace("零[千百十]".toRegex(), "零")
            result = result.replace("零+万".toRegex(), "万")
            result = result.replace("零+亿".toRegex(), "亿")
            // An 亿 directly followed by 万 means the whole 万 group was zero, so the 万 becomes 零.
            // Example: 100000000 reaches 一亿万零零零零 and ends as 一亿.
            result = result.replace("亿万".toRegex(), "亿零")

            result = result.replace("零+".toRegex(), "零") // 去除连续的零
            result = result.replace("零$".toRegex(), "") // 去除结尾的零

            return result
        }


        /**
         * Keeps the names of the selected beans in list order. A selected bean with a null name
         * throws.
         */
        fun getSelectedNames(beanList: List<BaseDiseaseBean>): List<String> {
            val selectedNames = ArrayList<String>()

            for (i in beanList.indices) {
                if (beanList[i].isSelect) {
                    selectedNames.add(beanList[i].name!!)
                }
            }

            return selectedNames
        }

        /**
         * dp 转 px
         */
        fun dpToPx(context: Context, dp: Int): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds a positive result to the nearest pixel. Example:
            // density 1.5 and 3 dp give 4.5 + 0.5 = 5 px.
            return (dp * scale + 0.5f).toInt()
        }

        fun appendJsonParams(url: String, jsonString: String): String {
            val uriBuilder = StringBuilder(url)
            // Throws JSONException when jsonString is not a JSON object. An empty object returns
            // url unchanged.
            val jsonObject = JSONObject(jsonString)

            var first = true
            for (key in jsonObject.keys()) {
                val value = jsonObject[key]
                // The first pair always gets "?", so url must not already carry a query. Keys and
                // values are URL-encoded. For example, {"a":1,"b":"x y"} becomes url?a=1&b=x+y.
                uriBuilder.append(if (first) "?" else "&")
                    .append(URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode("$value", "UTF-8"))
                first = false
            }

            return uriBuilder.toString()
        }


        /**
         * Reads the installed package's versionCode and returns 0 when the lookup throws
         * NameNotFoundException.
         */
        fun getVersionCode(): Int {
            var versionCode = 0
            val packageManager = MainApplication.getAppContext()!!.packageManager
            try {
                val packageInfo = packageManager
                    .getPackageInfo(
                        MainApplication.getAppContext()!!.packageName,
                        0
                    )
                versionCode = packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionCode
        }

        fun showToast(msg: String, duration: Long) {
            // The toast is always shown with LENGTH_LONG, so duration, in milliseconds, can only
            // end it sooner.
            val toast = Toast.makeText(MainApplication.getAppContext(), msg, Toast.LENGTH_LONG)
            toast.show()
            // The main-looper Handler runs the cancel on the UI thread, whatever thread called
            // showToast.
            Handler(Looper.getMainLooper()).postDelayed({ cancelToast(toast) }, duration)
        }

        private fun cancelToast(toast: Toast) {
            toast.cancel()
        }


        @SuppressLint("ResourceAsColor")
        fun setTextColorCompat(textView: TextView, color: Int, context: Context) {
            // API 23及以上使用新的方法设置颜色
            val resolvedColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // color is a resource id on every API level.
                context.getColor(color)
            } else {
                // API 23以下使用旧的方法
                context.resources.getColor(color)
            }

            textView.setTextColor(resolvedColor)


        }
    }
}
