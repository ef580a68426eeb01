/*
 * Holds one shared OkHttpClient and a Retrofit built on it. Because both are lateinit, init must
 * run before retrofit is read. Init sets the client first and only then builds Retrofit, which
 * reads that client. Every request passes through AuthInterceptor, and Retrofit parses responses
 * with Gson and wraps them as RxJava 2 types.
 */
package app.network

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()

    private lateinit var client: OkHttpClient

    lateinit var retrofit: Retrofit

    /**
     * The server address: system property api.base.url when a run names one, else the default.
     */
    val baseUrl: String get() = System.getProperty("api.base.url", "https://api.example")

    private fun buildRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
    }

    fun init(context: Context) {
        client = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor())
            .build()

        // Calling init again replaces both the client and retrofit with new instances.
        retrofit = buildRetrofit(baseUrl)
    }
}
