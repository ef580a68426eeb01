/*
 * Collects a family member's name in one of two modes, chosen by a boolean intent extra. In edit
 * mode, tapping save wraps the typed name in a SelectData and returns it as the activity result,
 * which launchForResult turns into an Observable for the caller. In add mode, the screen is
 * labelled as step 1 and the name is also written to the application-wide SelectData. updateName
 * then posts it to the server; on success it opens EditSexActivity in add mode with the id from
 * the response, sends a FamilyMember event and finishes.
 */
package com.norvedor.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.pelvabex.http.base.BaseResponse
import com.pelvabex.http.base.CommPbSubscriber
import com.rxjava.rxlife.life
import com.norvedor.MainApplication
import com.norvedor.e.ApiRepository
import com.norvedor.base.BaseBindingActivity
import com.norvedor.bean.EditInfoBean
import com.norvedor.bean.SelectData
import com.norvedor.bean.requsetBean.EditFamliyInfoRequestBean
import com.norvedor.binding.EditNameBinding
import com.norvedor.module.AppInfoMannagerModule
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import rx_activity_result2.RxActivityResult

/**
 * 编辑家人姓名
 */
class EditNameActivity : BaseBindingActivity<EditNameBinding>() {

    companion object {
        /**
         * Extra key shared by createIntent and initView, so both must keep using this constant.
         */
        private const val DATA_IS_EDIT_FAMILY_INFO = "IS_EDIT_FAMILY_INFO"

        fun createIntent(context: Context, isEditFamilyInfo: Boolean): Intent {
            val intent = Intent(context, EditNameActivity::class.java)
            intent.putExtra(DATA_IS_EDIT_FAMILY_INFO, isEditFamilyInfo)
            return intent
        }

        /**
         * Starts this screen through RxActivityResult and maps a RESULT_OK result to the
         * SelectData stored under "data"; a result with any other code is filtered out, so nothing
         * is emitted.
         */
        fun launchForResult(
            activity: androidx.fragment.app.FragmentActivity,
            isEditFamilyInfo: Boolean
        ): Observable<SelectData> {
            return RxActivityResult.on(activity)
                .startIntent(createIntent(activity, isEditFamilyInfo))
                .filter { it.resultCode() == Activity.RESULT_OK }
                .map { it.data().getParcelableExtra<SelectData>("data") }
        }
    }

    private var isEditFamilyInfo = true

    override fun initData() {

    }

    override fun initView() {
        // A missing extra defaults to true, so an intent not built by createIntent opens in edit
        // mode.
        isEditFamilyInfo = intent.getBooleanExtra(DATA_IS_EDIT_FAMILY_INFO, true)
        setTitleText(if (isEditFamilyInfo) "编辑" else "添加家人信息")
        if (!isEditFamilyInfo) {
            binding.editLayoutName.tvModifyNameTitle.setText("第1步")
            binding.editLayoutName.tvSave.setText("下一步")
        }
        binding.editLayoutName.tvSave.setOnClickListener {
            if (isEditFamilyInfo) {
                val intent = Intent()
                val data = SelectData()
                data.name = binding.etInputName.text.toString()
                intent.putExtra("data", data)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                // The shared SelectData is updated before the request is sent, so it keeps the
                // name even if the request fails.
                MainApplication.getSelectData().name = binding.etInputName.text.toString()
                updateName()
            }

        }
    }

    override fun createViewBinding(): EditNameBinding {
        return EditNameBinding.inflate(layoutInflater)
    }

    /**
     * 修改姓名
     */
    private fun updateName() {
        // The request names the column to change and its new value, here "name" and the typed
        // text, and Gson serialises it as the JSON body.
        val bean = EditFamliyInfoRequestBean().apply {
            column = "name"
            value = binding.etInputName.text.toString()
        }
        val body =
            Gson().toJson(bean).toRequestBody("application/json;charset=utf-8".toMediaType())
        ApiRepository.getEditFamilyInfo(
            body
        ).life(this).subscribe(CommPbSubscriber { response: BaseResponse<EditInfoBean> ->
            if (!response.success) {
                ToastUtils.showLong(response.msg)
            } else {
                // The !! operators throw if a successful response carries no data or no id; that
                // id is handed on so the sex step edits the same record.
                startActivity(
                    EditSexActivity.createIntent(
                        this@EditNameActivity,
                        false,
                        response.data!!.id!!
                    )
                )
                AppInfoMannagerModule.sendEvent(
                    "FamilyMember",
                    "updateFamilyMemberInfoNoti",
                    ""
                )
                // Finishing after starting the next step removes this screen from the back stack.
                finish()
            }
        })
    }
}
