/*
 * Bridges React Native JavaScript to native Android features under the JS name
 * "CustomNativeModule". JS calls read or clear the login state kept in SpUtil, open pages from
 * route strings, send HTTP requests through ApiRepository and get the JSON reply back through a
 * Callback, and show loading or toast UI. The constructor stores its context in companion fields,
 * which sendEvent then uses to emit "NATIVE_CALL_RN" events to JS. Logout and user-info refresh
 * use those events to tell the JS pages about the change. Each new instance replaces the stored
 * context, so events and page launches use the most recently created module's context.
 */
package com.norvedor.module

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.pelvabex.http.base.BaseResponse
import com.pelvabex.http.base.CommPbSubscriber
import com.norvedor.d.ActivityStack
import com.norvedor.e.ApiRepository
import com.norvedor.f.ChineseNumerals
import com.norvedor.view.activity.CommonRNContentActivity
import com.norvedor.view.activity.CommonWebviewActivity
import com.norvedor.view.activity.EditNameActivity
import com.norvedor.view.activity.LoginActivity
import com.norvedor.view.activity.TestNativeActivity
import app.json.JsonConverter
import app.network.ApiClient
import app.util.LoadingManager
import app.util.SpUtil
import java.net.URLDecoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

//模块名叫做：CustomNativeModule
class AppInfoMannagerModule constructor(reactContext:ReactApplicationContext):ReactContextBaseJavaModule()  {
    override fun getName() :String{
        return "CustomNativeModule"
    }
    init {
        // Written into static fields so the companion sendEvent can run without an instance; until
        // a module is built, both fields stay null.
        mContext=reactContext
        eventContext=reactContext
    }
    companion object {
        /**
         * Used as the context for every startActivity call here; while it is null, those launches
         * are skipped without error.
         */
        private  var mContext: ReactApplicationContext? =null
        private  var eventContext: ReactApplicationContext? =null
        //通过RCTDeviceEventEmitter向JS发送事件通知，携带moduleName、eventName、data字段
        fun sendEvent(moduleName:String,eventName:String,data:String){
            var obj = WritableNativeMap()
            obj.putString("moduleName",moduleName)
            obj.putString("eventName",eventName)
            obj.putString("data",data)
            // Safe calls mean an event is dropped silently when no context has been stored yet; JS
            // tells events apart by the moduleName and eventName fields, not by the event name,
            // which is fixed.
            getContext()?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit("NATIVE_CALL_RN",obj)
        }
        fun getContext(): ReactApplicationContext? {
            return eventContext
        }
    }
    /**
     * 获取登录信息
     * */
    @ReactMethod
    fun getUserInfo(callback: Callback){
        // Passes null to JS when nothing was ever stored, and an empty string after logout.
        val loginJson:String?= SpUtil.getString("LOGIN_INFO_DATA")
        callback.invoke(loginJson)
    }
    /**
     * 获取APP是否登录
     * */
    @ReactMethod
    fun getAppIsLogin(callback: Callback){
        callback.invoke(SpUtil.getBoolean("APP_IS_LOGIN", false))
    }
    /**
     * 获取APP版本号
     * */
    @ReactMethod
    fun getAppVersion(callback: Callback){
        callback.invoke(ChineseNumerals.getVersionCode())
    }
    /**
     * 退出登录
     * */
    @ReactMethod
    fun logout(){
        // Three pages are notified first, then the stored login data and refresh token are blanked
        // and the login flag is cleared; after this, request() sends the user to the login page
        // instead of calling the API.
        sendEvent("MinePage", "logoutNoti", "")
        sendEvent("HomePage", "logoutNoti", "")
        sendEvent("FamilyMember", "updateFamilyMemberInfoNoti", "")
        SpUtil.putString("LOGIN_INFO_DATA","")
        SpUtil.putString("LOCAL_REFRESH_TOKEN","")
        SpUtil.putBoolean("APP_IS_LOGIN",false)
    }
    /**
     * Both branches hand back the current stored login flag rather than anything from the
     * response; a failed call also shows the server message.
     */
    private fun getVerifyCodeTest(callback: Callback){
        val phone="13800000000"
        ApiRepository.getVerifyCode(phone).subscribeWith(
            CommPbSubscriber({ response: BaseResponse<Any> ->
                if (response.success) {
                    val isLogin = SpUtil.getBoolean("APP_IS_LOGIN", false)

                    callback.invoke(isLogin)
                } else {
                    val isLogin = SpUtil.getBoolean("APP_IS_LOGIN", false)
                    callback.invoke(isLogin)
                    ToastUtils.showLong(response.msg)
                }
            })
        )
    }
    /**
     * 清除 app 缓存（仅提示清除成功）
     * */
    @ReactMethod
    fun cleanCache(){
        ToastUtils.showShort("清除成功")
    }
    // 关闭栈顶页面（不通知前端）
    @ReactMethod
    fun back(){
        //找到页面管理类中最上面的activity对象，执行finish销毁；
        val lastActivity = ActivityStack.getTopActivity()
        // Acts only on the stack kept by ActivityStack, and JS gets no event about the closed
        // page.
        ActivityStack.finishActivity(lastActivity)
    }
    /**
     *切换路由：销毁 page 关联的页面后重新打开
     * */
    @ReactMethod
    fun navigation(param:String){
        // page runs from the first "=" to the first "&", or to the end when there is no "&". For
        // "x?page=Detail&data=%7B%7D", page is "Detail".
        val pageStart: Int = param.indexOf("=")
        // When there is no "=", pageStart is -1, so page starts at index 0; an "&" placed before
        // the first "=" makes substring throw StringIndexOutOfBoundsException.
        val pageEnd: Int = param.indexOf("&").takeIf { it >= 0 } ?: param.length
        val page: String = param.substring(pageStart + 1, pageEnd)
        // Runs before startNewPage, so the pages tied to page are finished before the new one is
        // launched.
        ActivityStack.finishActivitiesAbove(page) //销毁掉 page 关联的页面
        //启动page页面
        startNewPage(param, page)
    }
    /**
     *跳转新路由参数
     * */
    @ReactMethod
    fun push(param:String){
        // Same page parsing as navigation, but nothing is finished first, so the new page goes on
        // top of the current stack.
        val pageStart: Int = param.indexOf("=")
        val pageEnd: Int = param.indexOf("&").takeIf { it >= 0 } ?: param.length
        val page: String = param.substring(pageStart + 1, pageEnd)
        startNewPage(param, page)
    }
    /**
     *原生路由：nativeRouter 不为空时打开原生页面
     * */
    @ReactMethod
    fun routerPage(map: ReadableMap){
        try {
            val router: String? = map.getString("nativeRouter")
            if (TextUtils.isEmpty(router)){
                return
            }
            if (map.hasKey("nativeRouterParam")) {
                //参数暂未使用
                map.getString("nativeRouterParam")
            }
            if (router != null) {
                // Any non-empty nativeRouter value opens the same activity; NEW_TASK is needed
                // because the React context is not an Activity.
                val intent = Intent(mContext, TestNativeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext?.startActivity(intent)
            }
        } catch (e: JSONException) {
            // Only JSONException is caught; any other exception from the map reads propagates to
            // the bridge.
            e.printStackTrace()
        }
    }
    /**
     * An empty _httpType, or a user who is not logged in, ends the call without invoking
     * _callback. The method check is case-sensitive: "GET" builds a query from the JSON, while any
     * other value, such as "get" or "PUT", is sent as a POST.
     */
    @ReactMethod
    @Throws(JSONException::class)
    fun request(_api: String, _httpType: String, _jsonString: String, _callback: Callback){
        //  _api 地址 _httpType POST ｜ GET, _jsonString dict to string json;
        if (TextUtils.isEmpty(_httpType)) return
         // Plain string concatenation, so _api must carry its own leading path separator if
         // baseUrl does not end with one.
         var fullUrl = ApiClient.baseUrl + _api
        if (!SpUtil.getBoolean("APP_IS_LOGIN", false)){
            //未登录弹出登录页面
            val intent = Intent(mContext, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mContext?.startActivity(intent)
        }else{
            //GET和POST是有区分的
            if (TextUtils.equals(_httpType, "GET")) {
                if (!TextUtils.isEmpty(_jsonString)){
                    fullUrl = ChineseNumerals.appendJsonParams(fullUrl, _jsonString)
                }
                goRnGetRequest(fullUrl, _callback)
            } else {
                goRnPostRequest(fullUrl, _jsonString, _callback)
            }
        }
    }

    /**
     * On success the whole BaseResponse, not just its data, is serialized and handed to JS. On
     * failure only a toast is shown and the callback is never invoked.
     */
    private fun goRnGetRequest(url: String, callback: Callback) {
        ApiRepository.getCommon(url).subscribeWith(
            CommPbSubscriber({ response: BaseResponse<Any> ->
                if (response.success) {
                    val json = JsonConverter().toJson(response)
                    callback.invoke(json)
                } else {
                    ToastUtils.showLong(response.msg)
                }
            })
        )
    }
    private fun goRnPostRequest(url: String, params: String,callback:Callback) {
        // The JS string is sent as the body as-is, without parsing; an empty string gives an empty
        // JSON body.
        val requestBody = params.toRequestBody("application/json;charset=utf-8".toMediaType())
        ApiRepository.postCommon(url, requestBody).subscribeWith(
            CommPbSubscriber({ response: BaseResponse<Any> ->
                if (response.success) {
                    val json = JsonConverter().toJson(response)
                    callback.invoke(json)
                } else {
                    ToastUtils.showLong(response.msg)
                }
            })
        )
    }

    /**
     * 显示 Loading
     * */
    @ReactMethod
    fun showLoading(text:String){
        // An empty text shows nothing, so JS must pass some text to get a loading view.
        if (!TextUtils.isEmpty(text)) {
            this.showDefineLoading(text)
        }
    }
    /**
     * 隐藏 Loading
     * */
    @ReactMethod
    fun hideLoading(){
        LoadingManager.dismiss()
    }
    /**
     * 更新用户信息
     * */
    @ReactMethod
    fun updateUserInfo(){
        updateUserInfoApi()
    }
    /**
     * 显示 toast，duration 单位为秒
     * */
    @ReactMethod
    fun showToast(text: String, duration: String){
        // The duration is given in seconds and truncated to whole seconds before conversion to
        // milliseconds: "2.5" becomes 2.5, then 2, then 2000. A non-numeric value gives null, and
        // no toast is shown.
        val longDuration = duration.toDoubleOrNull()?.toLong()?.times(1000)
        longDuration?.let { ChineseNumerals.showToast(text, it) }
    }
    //展示Loading
    private fun showDefineLoading(info:String) {
        val activity: Activity? = ActivityUtils.getTopActivity()
        // The loading view needs a fragment transaction, so it only appears when the top activity
        // is a FragmentActivity.
        if (activity != null && activity is FragmentActivity) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            LoadingManager.show(transaction, true,info)
        }
    }
    /**
     * Chooses the page kind from a path fragment contained in param. Main and mine tabs are
     * switched by posting the page name as a String on EventBus. Other RN pages get a
     * CommonRNContentActivity with ROUTER_NAME set. Native pages only handle "login" and
     * "addFamilyMember", and any other name does nothing. Webview pages receive the name only.
     */
    private fun startNewPage(param:String,page:String){
        if (param.contains("/suHui/reactNativePage")) {
            //跳转rn
            if (TextUtils.equals(
                    "MinePage",
                    page
                ) || TextUtils.equals(
                    "HomePage",
                    page
                )
            ) { //首页和我的页面通过 EventBus 通知切换
                EventBus.getDefault().post(page)
            } else {
                val intent = Intent(mContext, CommonRNContentActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("ROUTER_NAME", page)
                if (param.contains("data=")){
                    // Takes everything after the first "data=", including any later parameters;
                    // for "...&data=%7B%7D", ROUTER_DATA is "{}". The literal "undefined" that JS
                    // sends for a missing value is skipped.
                    val data  = param.substring((param.indexOf("data=") + 5))
                    if (data != "undefined"){
                        intent.putExtra("ROUTER_DATA",URLDecoder.decode(data))
                    }
                }
                mContext?.startActivity(intent)
            }
        } else if (param.contains("/suHui/nativePage")) {
            if (TextUtils.equals("login", page)) {
                val intent =  Intent(mContext, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("ROUTER_NAME", page)
                mContext?.startActivity(intent)
            } else if (TextUtils.equals("addFamilyMember", page)) {
                val intent =
                    Intent(mContext, EditNameActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("ROUTER_NAME", page)
                intent.putExtra("IS_EDIT_FAMILY_INFO", false)
                mContext?.startActivity(intent)
            }
        } else if (param.contains("/suHui/webviewPage")) {
            val intent = Intent(
                mContext,
                CommonWebviewActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("ROUTER_NAME", page)
            mContext?.startActivity(intent)
        }
    }
    private fun updateUserInfoApi() {
        // On success only response.data is stored as the new LOGIN_INFO_DATA, which getUserInfo
        // then returns. The same JSON is pushed to the home, mine and setting pages.
        val url = ApiClient.baseUrl + "/r/v1/user/info"
        ApiRepository.getCommon(url)
            .subscribeWith(CommPbSubscriber(
                { response: BaseResponse<Any> ->
                if (response.success){
                    val loginData = JsonConverter().toJson(response.data)
                    SpUtil.putString("LOGIN_INFO_DATA", loginData)
                    sendEvent(
                        "HomePage",
                        "updateUserInfoNoti",
                        loginData
                    )
                    sendEvent(
                        "MinePage",
                        "updateUserInfoNoti",
                        loginData
                    )
                    sendEvent(
                        "SettingPage",
                        "updateUserInfoNoti",
                        loginData
                    )
                }else{
                    ToastUtils.showLong(response.msg)
                }
            }
            ))
    }
}
