/*
 * Checks small shared rules that need no screen: the auth interceptor against the loopback server,
 * the error holders' codes and messages, Chinese numeral spelling, and the helpers that build
 * query URLs and pick selected names. The server starts once for the class, before any application
 * exists, and each test first resets the static state that outlives Robolectric's per-test
 * application.
 */
package com.norvedor

import app.network.AuthInterceptor
import app.util.SpUtil
import com.norvedor.bean.BaseDiseaseBean
import com.norvedor.f.ChineseNumerals
import com.pelvabex.http.base.ApiException
import com.pelvabex.http.base.BaseErrHolder
import com.pelvabex.http.base.EmptyDataException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    companion object {
        /**
         * This must run before Robolectric creates the application, so the API base URL property
         * is already set when the client reads it.
         */
        @BeforeClass @JvmStatic
        fun server() { TestSupport.useServer() }
    }

    private val server get() = TestSupport.server

    @Before
    fun clean() = TestSupport.reset()

    @Test
    fun authInterceptorAddsTokenHeadersOnlyWhenATokenIsStored() {
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor()).build()
        // Each call sends one real GET and closes the response, so the assertions read what the
        // server received.
        val call = { client.newCall(Request.Builder().url(server.baseUrl() + "/r/v1/user/info").build()).execute().close() }
        call()
        assertNull(server.lastAuthorization())
        assertNull(server.lastHeader("DeviceType"))
        // Once a non-empty token is stored, the interceptor sends it as Authorization and also
        // adds DeviceType "Android".
        SpUtil.putString("LOCAL_REFRESH_TOKEN", "tok123")
        call()
        assertEquals("tok123", server.lastAuthorization())
        assertEquals("Android", server.lastHeader("DeviceType"))
        // An empty token counts as no token, so the header is dropped again.
        SpUtil.putString("LOCAL_REFRESH_TOKEN", "")
        call()
        assertNull(server.lastAuthorization())
    }

    @Test
    fun errorHoldersGiveCodesAndMessages() {
        // EmptyDataException maps to "-1001" and is the only case here flagged as empty data; any
        // other non-API exception gets "-1" and keeps its own message.
        val empty = BaseErrHolder(EmptyDataException())
        assertEquals("-1001", empty.getErrCode())
        assertTrue(empty.isEmptyData())
        val other = BaseErrHolder(IOException("断网"))
        assertEquals("-1", other.getErrCode())
        assertFalse(other.isEmptyData())
        assertEquals("断网", other.getErrMsg())
        val api = BaseErrHolder(ApiException("401", "登录已失效"))
        assertEquals("401", api.getErrCode())
        assertEquals("登录已失效", api.getErrMsg())
        // A null message falls back to the generic network text, but an empty string is kept as it
        // is.
        assertEquals("网络异常,请稍后重试", ApiException("500", null).message)
        assertEquals("", ApiException("500", "").message)
        assertEquals("超时", ApiException(IOException("超时"), "-2", 504).message)
    }

    @Test
    fun chineseNumbersHandleZerosWanAndYi() {
        // The cases cover an inner zero (1005), zeros around the wan and yi groups (100010000
        // gives a single zero marker), a yi followed by thousands of wan, and a minus sign.
        val cases = mapOf(
            7 to "七", 20 to "二十", 1005 to "一千零五", 10010 to "一万零一十", 100100 to "一十万零一百",
            100000000 to "一亿", 100010000 to "一亿零一万", 100000005 to "一亿零五", 110000000 to "一亿一千万",
            -1005 to "负一千零五")
        assertEquals(cases, cases.mapValues { ChineseNumerals.toChineseNumber(it.key) })
    }

    @Test
    fun jsonParamsAndSelectedNames() {
        // JSON members become query parameters in their order, and an empty object leaves the URL
        // untouched, with no trailing question mark.
        assertEquals("http://h/p?a=1&b=x", ChineseNumerals.appendJsonParams("http://h/p", """{"a":1,"b":"x"}"""))
        assertEquals("http://h/p", ChineseNumerals.appendJsonParams("http://h/p", "{}"))
        // Only index 1 is unselected, so the result keeps the first and third names in list order.
        val beans = listOf("高血压", "糖尿病", "冠心病").mapIndexed { i, n ->
            BaseDiseaseBean().apply { name = n; isSelect = i != 1 }
        }
        assertEquals(listOf("高血压", "冠心病"), ChineseNumerals.getSelectedNames(beans))
        assertEquals(emptyList<String>(), ChineseNumerals.getSelectedNames(emptyList()))
    }
}
