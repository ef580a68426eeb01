/*
 * Lets the user pick a family member's sex from two options, then either returns the choice or
 * saves it, depending on a boolean intent extra. selectSex keeps the sex field in step with the
 * backgrounds, icons and check marks of both options. In edit mode, save returns the choice in a
 * SelectData through the activity result, which launchForResult exposes as an Observable. In add
 * mode the screen is step 2: the choice is written to the application-wide SelectData, and
 * updateSex sends it for the person id from the intent. On success, EditAgeActivity opens as the
 * next step, using the id from the response.
 */
package com.norvedor.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.pelvabex.http.base.BaseResponse
import com.pelvabex.http.base.CommPbSubscriber
import com.rxjava.rxlife.life
import com.norvedor.MainApplication
import com.norvedor.R
import com.norvedor.e.ApiRepository
import com.norvedor.base.BaseBindingActivity
import com.norvedor.bean.EditInfoBean
import com.norvedor.bean.SelectData
import com.norvedor.bean.requsetBean.EditFamliyInfoRequestBean
import com.norvedor.binding.EditSexBinding
import com.norvedor.module.AppInfoMannagerModule
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import rx_activity_result2.RxActivityResult

/**
 * 编辑家人性别
 */
class EditSexActivity : BaseBindingActivity<EditSexBinding>() {

    companion object {
        private const val DATA_IS_EDIT_FAMILY_INFO = "IS_EDIT_FAMILY_INFO"
        /**
         * Person id key; initView falls back to -1 when it is absent.
         */
        private const val DATA_FAMILY_PERSON_ID = "FAMILY_PERSON_EDIT_ID"

        fun createIntent(context: Context, isEditFamilyInfo: Boolean, personId: Int): Intent {
            val intent = Intent(context, EditSexActivity::class.java)
            intent.putExtra(DATA_IS_EDIT_FAMILY_INFO, isEditFamilyInfo)
            intent.putExtra(DATA_FAMILY_PERSON_ID, personId)
            return intent
        }

        /**
         * Same result handling as EditNameActivity.launchForResult: only a RESULT_OK result is
         * mapped to the SelectData under "data".
         */
        fun launchForResult(
            activity: androidx.fragment.app.FragmentActivity,
            isEditFamilyInfo: Boolean,
            personId: Int
        ): Observable<SelectData> {
            return RxActivityResult.on(activity)
                .startIntent(createIntent(activity, isEditFamilyInfo, personId))
                .filter { it.resultCode() == Activity.RESULT_OK }
                .map { it.data().getParcelableExtra<SelectData>("data") }
        }
    }

    /**
     * Starts as 男, so saving without tapping either option keeps that value.
     */
    private var sex = "男"
    private var isEditFamilyInfo = true
    /**
     * Stays -1 when no id was passed, as FamilyMemberEditActivity does when it opens this screen
     * in edit mode.
     */
    private var personId = -1

    override fun initData() {

    }

    override fun initView() {
        // A missing flag defaults to true, so the screen opens in edit mode.
        isEditFamilyInfo = intent.getBooleanExtra(DATA_IS_EDIT_FAMILY_INFO, true)
        personId = intent.getIntExtra(DATA_FAMILY_PERSON_ID, -1)
        setTitleText(if (isEditFamilyInfo) "编辑" else "添加家人信息")
        if (!isEditFamilyInfo) {
            binding.editLayoutSex.tvModifyNameTitle.setText("第2步")
            binding.editLayoutSex.tvSave.setText("下一步")
        } else {
            binding.editLayoutSex.tvModifyNameTitle.setText("修改性别")
        }
        // The prompt label is set the same way in both modes.
        binding.editLayoutSex.tvInputName.setText("他的性别是")
        binding.flBoy.setOnClickListener {
            selectSex(true)
        }
        binding.flGirl.setOnClickListener {
            selectSex(false)
        }
        // Edit mode only returns the choice to the caller; add mode stores it and calls the
        // server.
        binding.editLayoutSex.tvSave.setOnClickListener {
            if (isEditFamilyInfo) {
                val intent = Intent()
                val data = SelectData()
                data.sex = sex
                intent.putExtra("data", data)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                MainApplication.getSelectData().sex = sex
                updateSex()
            }
        }
    }

    override fun createViewBinding(): EditSexBinding {
        return EditSexBinding.inflate(layoutInflater)
    }

    /**
     * 选择性别
     */
    private fun selectSex(isMale: Boolean) {
        // Each call styles both options, one highlighted and the other greyed, so exactly one
        // option looks selected after any tap.
        sex = if (isMale) "男" else "女"
        binding.flBoy.setBackgroundResource(
            if (isMale) {
                R.drawable.shape_ff5100_radus_20
            } else {
                R.drawable.shape_cccccc_radus_20
            }
        )
        binding.flGirl.setBackgroundResource(
            if (isMale) {
                R.drawable.shape_cccccc_radus_20
            } else {
                R.drawable.shape_ff5100_radus_20
            }
        )
        binding.ivBoy.setImageResource(
            if (isMale) {
                R.drawable.ic_sex_boy_select
            } else {
                R.drawable.ic_sex_bog_unselect
            }
        )
        binding.ivGirl.setImageResource(
            if (isMale) {
                R.drawable.ic_sex_girl_unselect
            } else {
                R.drawable.ic_sex_girl_select
            }
        )
        // Only the chosen option's check mark is visible.
        binding.ivBoyCheck.visibility = if (isMale) View.VISIBLE else View.GONE
        binding.ivGirlCheck.visibility = if (isMale) View.GONE else View.VISIBLE
    }

    /**
     * 修改性别
     */
    private fun updateSex() {
        val bean = EditFamliyInfoRequestBean().apply {
            // The id is the person id from the intent, or -1 if none was given.
            id = personId
            column = "sex"
            // The server receives sex as a code: 男 becomes "1" and any other value becomes "0", so
            // choosing the girl option sends "0".
            value = if (sex == "男") "1" else "0"
        }
        val body =
            Gson().toJson(bean).toRequestBody("application/json;charset=utf-8".toMediaType())
        ApiRepository.getEditFamilyInfo(
            body
        ).life(this).subscribe(CommPbSubscriber { response: BaseResponse<EditInfoBean> ->
            if (!response.success) {
                ToastUtils.showLong(response.msg)
            } else {
                // The age step opens for the id the server returned; the !! operators throw if
                // data or id is missing.
                startActivity(
                    EditAgeActivity.createIntent(
                        this@EditSexActivity,
                        false,
                        response.data!!.id!!
                    )
                )
                // Sends the updateFamilyMemberInfoNoti event under FamilyMember with an empty
                // payload, before this screen finishes.
                AppInfoMannagerModule.sendEvent(
                    "FamilyMember",
                    "updateFamilyMemberInfoNoti",
                    ""
                )
                finish()
            }
        })
    }
}
