package app.network

import android.content.Context
import i.a0.a.h_2
import i.v
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient

object ApiClient {

    private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()

    private lateinit var client: OkHttpClient

    lateinit var retrofit: v

    /**
     * Reads client, so it is only called from init after client is assigned.
     */
    private fun buildRetrofit(baseUrl: String): v {
        return v.b_2()
            .g(client)
            .b(i.b0.a.a_2.f())
            .a(h_2.d())
            .c(baseUrl)
            .e()
    }

    /**
     * Must run before retrofit is read, or the lateinit access throws. Calling it again replaces
     * both client and retrofit.
     */
    fun init(context: Context) {
        client = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor())
            .build()

        retrofit = buildRetrofit("https://api.example")
    }
}
