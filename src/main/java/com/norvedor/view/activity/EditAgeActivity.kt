/*
 * Collects a family member's age in one of two modes, chosen by an intent extra. In edit mode the
 * typed text goes back to the caller as SelectData through setResult, and startForResult turns
 * that result into an Observable. In add mode the text is saved on the shared
 * MainApplication.getSelectData() and posted to the server as the "age" column. On success the
 * flow moves on to EditBaseDiseaseActivity with the member id the server returns. createIntent
 * builds the extras that both paths depend on, and initView must read them before any click is
 * handled.
 */
package com.norvedor.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.pelvabex.http.base.BaseResponse
import com.pelvabex.http.base.CommPbSubscriber
import com.rxjava.rxlife.life
import com.norvedor.MainApplication
import com.norvedor.e.ApiRepository
import com.norvedor.base.BaseBindingActivity
import com.norvedor.binding.EditAgeBinding
import com.norvedor.bean.EditInfoBean
import com.norvedor.bean.SelectData
import com.norvedor.bean.requsetBean.EditFamliyInfoRequestBean
import com.norvedor.module.AppInfoMannagerModule
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import rx_activity_result2.RxActivityResult

class EditAgeActivity : BaseBindingActivity<EditAgeBinding>() {
    companion object {
        private const val IS_EDIT_FAMILY_INFO = "IS_EDIT_FAMILY_INFO"
        private const val FAMILY_PERSON_EDIT_ID = "FAMILY_PERSON_EDIT_ID"
        
        // Emits the selected data once the screen finishes with RESULT_OK
        fun startForResult(activity: FragmentActivity, isEditFamilyInfo: Boolean, familyPersonId: Int): Observable<SelectData> {
            return RxActivityResult.on(activity)
                .startIntent(createIntent(activity, isEditFamilyInfo, familyPersonId))
                .filter { it.resultCode() == Activity.RESULT_OK }
                .map { it.data().getParcelableExtra<SelectData>("data") }
        }
        
        fun createIntent(context: Context, isEditFamilyInfo: Boolean, familyPersonId: Int): Intent {
            return Intent(context, EditAgeActivity::class.java).apply {
                putExtra(IS_EDIT_FAMILY_INFO, isEditFamilyInfo)
                putExtra(FAMILY_PERSON_EDIT_ID, familyPersonId)
            }
        }
    }
    
    /**
     * These defaults hold until initView reads the extras. A missing IS_EDIT_FAMILY_INFO extra
     * also yields true, so edit mode is the fallback, and a missing id leaves -1.
     */
    private var editFamilyInfo = true
    private var familyPersonId = -1
    
    override fun createViewBinding() = EditAgeBinding.inflate(layoutInflater)
    
    override fun initView() {
        editFamilyInfo = intent.getBooleanExtra(IS_EDIT_FAMILY_INFO, true)
        familyPersonId = intent.getIntExtra(FAMILY_PERSON_EDIT_ID, -1)
        
        setTitleText(if (editFamilyInfo) "编辑" else "添加家人信息")
        
        // In add mode the header and the button text are replaced, marking this screen as one step
        // of the multi-screen add flow.
        if (!editFamilyInfo) {
            binding.editLayoutAge.tvModifyNameTitle.text = "第3步"
            binding.editLayoutAge.tvSave.text = "下一步"
        } else {
            binding.editLayoutAge.tvModifyNameTitle.text = "修改年龄"
        }
        
        binding.editLayoutAge.tvInputName.text = "他今年多少岁"
        
        binding.editLayoutAge.tvSave.setOnClickListener {
            if (editFamilyInfo) {
                val selectData = SelectData()
                selectData.age = binding.etInputAge.text.toString()
                val intent = Intent()
                intent.putExtra("data", selectData)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // The raw field text is kept on the shared MainApplication.getSelectData() before
                // submitting, so an empty field is stored as an empty string.
                MainApplication.getSelectData().age = binding.etInputAge.text.toString()
                submitAge()
            }
        }
    }
    
    override fun initData() {
    }
    
    private fun submitAge() {
        val request = EditFamliyInfoRequestBean()
        request.id = familyPersonId
        request.column = "age"
        request.value = binding.etInputAge.text.toString()
        // The value is the raw field text, so typing 35 sends the string "35" rather than a
        // number.
        val body = Gson().toJson(request).toRequestBody("application/json;charset=utf-8".toMediaType())
        
        // The subscription is tied to this activity's lifecycle through RxLife's life(this).
        ApiRepository.getEditFamilyInfo(body)
            .life(this)
            .subscribe(CommPbSubscriber<BaseResponse<EditInfoBean>> { response ->
                if (response.success) {
                    // The next step gets the id from the response, not familyPersonId. The !!
                    // makes a successful response without data or id throw instead of opening the
                    // next screen.
                    val familyMemberId = response.data?.id
                    startActivity(EditBaseDiseaseActivity.createIntent(this, false, familyMemberId!!))
                    // The update event is sent only after a successful save. The screen finishes
                    // after starting the next step, so this step leaves the back stack while the
                    // next one stays open.
                    AppInfoMannagerModule.sendEvent("FamilyMember", "updateFamilyMemberInfoNoti", "")
                    finish()
                } else {
                    // On failure the screen stays open and shows the server message, so the user
                    // can retry.
                    ToastUtils.showLong(response.msg)
                }
            })
    }
}
