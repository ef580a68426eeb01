/*
 * Wraps one SharedPreferences file named SharePreferenceUtils behind static get and put calls.
 * init or setContext must run before the first get or put. ensurePreferences opens the file lazily
 * from the stored context on first use and then caches it. With no context set, preferences stays
 * null and the !! throws.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

class SpUtil {

    companion object {

        private var preferences: SharedPreferences? = null

        private var context: Context? = null



        fun getContext(): Context? {
            return context
        }

        private fun ensurePreferences(): SharedPreferences {
            if (preferences == null) {
                // Once preferences is cached, later setContext calls do not reopen the file.
                preferences = Companion.getContext()?.getSharedPreferences("SharePreferenceUtils", Context.MODE_PRIVATE)
            }
            return preferences!!
        }


        fun getBoolean(key: String?, defValue: Boolean): Boolean {
            return ensurePreferences().getBoolean(key, defValue)
        }


        fun getString(key: String?): String? {
            val sharedPreferences = ensurePreferences()
            // A missing key returns an empty string, not null.
            return sharedPreferences.getString(key, "")
        }

        fun init(context: Context) {
            Companion.setContext(context)
        }


        fun putString(key: String?, value: String?) {
            val editor = ensurePreferences().edit()
            editor.putString(key, value)
            // commit writes to disk synchronously on the calling thread.
            editor.commit()
        }

        fun putBoolean(key: String?, value: Boolean) {
            val editor = ensurePreferences().edit()
            editor.putBoolean(key, value)
            editor.commit()
        }

        fun setContext(context: Context?) {
            this.context = context
        }
    }

}
