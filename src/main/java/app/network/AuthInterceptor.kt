/*
 * Adds the stored token as the Authorization header and adds a DeviceType header to each outgoing
 * request. When the stored value is empty, it passes the request on unchanged.
 */
package app.network

import android.util.Log
import app.util.SpUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor : Interceptor {

    companion object {
        private val TAG: String = AuthInterceptor::class.java.getName()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken: String? = SpUtil.getString("LOCAL_REFRESH_TOKEN")
        Log.v("myTag", "token set=" + !accessToken.isNullOrEmpty())
        var newRequest: Request.Builder? = null
        // SpUtil.getString returns an empty string for a missing key, so this length check alone
        // decides whether the headers are added.
        if (accessToken!!.length > 0) {
            newRequest = chain.request().newBuilder()
                .header("Authorization", accessToken)
                .header("DeviceType", "Android")
        }
        val newBuild = if (newRequest != null) newRequest.build() else chain.request()
        return chain.proceed(newBuild)
    }

}
