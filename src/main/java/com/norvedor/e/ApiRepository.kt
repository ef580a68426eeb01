package com.norvedor.e

import com.pelvabex.http.base.BaseResponse
import com.norvedor.bean.EditInfoBean
import com.norvedor.bean.LoginInfoBean

import app.network.ApiClient
import app.network.util.RxUtils

import f.a.c_2

import okhttp3.RequestBody

object ApiRepository {
    /**
     * Created once, when this object is first used, and shared by every call.
     */
    private val service: ApiService = ApiClient.retrofit.create(ApiService::class.java)

    fun getCommon(url: String): c_2<BaseResponse<Any>> {
        // Every method applies RxUtils.io_main() before returning, so callers get the configured
        // chain.
        return service.getCommonGetApi(url).g(RxUtils.io_main())
    }

    fun postCommon(url: String, param: RequestBody): c_2<BaseResponse<Any>> {
        return service.getCommonPostApi(url, param).g(RxUtils.io_main())
    }

    fun getDiseaseList(tagType: String): c_2<BaseResponse<List<String>>> {
        return service.getDiseaseList(tagType).g(RxUtils.io_main())
    }

    fun getEditFamilyInfo(param: RequestBody): c_2<BaseResponse<EditInfoBean>> {
        return service.getEditFamilyInfo(param).g(RxUtils.io_main())
    }

    fun login(param: RequestBody): c_2<BaseResponse<LoginInfoBean>> {
        return service.getLoginInfo(param).g(RxUtils.io_main())
    }
    fun getVerifyCode(phone :String) :c_2<BaseResponse<Any>> {
        return service.getVerifyCode(phone).g(RxUtils.io_main())
    }
}
