/*
 * Offers the app's HTTP calls as Observables by forwarding each call to one ApiService proxy built
 * from ApiClient.retrofit. Each result passes through SchedulerUtil.schedulerTransformer() before
 * it is returned. The proxy is created once, when the object is first accessed, and all calls
 * share it. For the POST methods, callers must pass a RequestBody that is already built.
 */
package com.norvedor.e

import com.pelvabex.http.base.BaseResponse
import com.norvedor.bean.EditInfoBean
import com.norvedor.bean.LoginInfoBean

import app.network.ApiClient
import app.util.SchedulerUtil

import io.reactivex.Observable

import okhttp3.RequestBody

object ApiRepository {
    /**
     * Built during object initialization, so a failure here surfaces the first time ApiRepository
     * is used.
     */
    private val service: ApiService = ApiClient.retrofit.create(ApiService::class.java)

    fun getCommon(url: String): Observable<BaseResponse<Any>> {
        // Every method applies SchedulerUtil.schedulerTransformer() before returning, so callers get
        // the configured chain.
        return service.getCommonGetApi(url).compose(SchedulerUtil.schedulerTransformer())
    }

    fun postCommon(url: String, param: RequestBody): Observable<BaseResponse<Any>> {
        return service.getCommonPostApi(url, param).compose(SchedulerUtil.schedulerTransformer())
    }

    fun getDiseaseList(tagType: String): Observable<BaseResponse<List<String>>> {
        return service.getDiseaseList(tagType).compose(SchedulerUtil.schedulerTransformer())
    }

    fun getEditFamilyInfo(param: RequestBody): Observable<BaseResponse<EditInfoBean>> {
        return service.getEditFamilyInfo(param).compose(SchedulerUtil.schedulerTransformer())
    }

    fun login(param: RequestBody): Observable<BaseResponse<LoginInfoBean>> {
        return service.getLoginInfo(param).compose(SchedulerUtil.schedulerTransformer())
    }
    /**
     * The phone number goes out as a query parameter, while login sends its data in a body.
     */
    fun getVerifyCode(phone :String) :Observable<BaseResponse<Any>> {
        return service.getVerifyCode(phone).compose(SchedulerUtil.schedulerTransformer())
    }
}
