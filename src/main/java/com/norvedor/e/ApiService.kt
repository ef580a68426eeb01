/*
 * Declares the Retrofit endpoints, each returning an RxJava Observable of BaseResponse. Two
 * generic methods take the whole URL at call time. The other methods use fixed paths that start
 * with a slash, so Retrofit resolves them against the host root of the base URL. A null tagType is
 * left out of the query.
 */
package com.norvedor.e

import com.pelvabex.http.base.BaseResponse
import com.norvedor.bean.EditInfoBean
import com.norvedor.bean.LoginInfoBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import okhttp3.RequestBody

interface ApiService {


    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    fun getCommonPostApi(@Url url: String?, @Body param: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * Works like the POST form but has no body or header, so any query string must already be in
     * url; appendJsonParams can build one.
     */
    @GET
    fun getCommonGetApi(@Url url: String): Observable<BaseResponse<Any>>


    /**
     * 基本信息获取病史
     */
    @GET("/r/v1/family/member/tags")
    fun getDiseaseList(@Query("tagType") tagType: String?): Observable<BaseResponse<List<String>>>


    /**
     * 编辑家庭成员信息
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/r/v1/family/member/edit")
    fun getEditFamilyInfo(@Body params: RequestBody?): Observable<BaseResponse<EditInfoBean>>


    /**
     * 登录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/r/v1/login")
    fun getLoginInfo(@Body params: RequestBody?): Observable<BaseResponse<LoginInfoBean>>

    /**
     * 获取验证码
     */
    @GET("/r/v1/verification/code")
    fun getVerifyCode(@Query("phone") phone :String): Observable<BaseResponse<Any>>
}
