/*
 * Serves as the final step of the add flow and as a standalone edit screen for a family member's
 * body conditions, chosen from a server list in a two-column toggle grid. The list comes from
 * getDiseaseList("condition") and fills diseaseList in place; the adapter holds the same list. In
 * add mode, save posts the selection as the "conditions" column and ends the flow with a success
 * toast. In edit mode, save returns the joined names through setResult, which startForResult
 * exposes as an Observable.
 */
package com.norvedor.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.pelvabex.http.base.BaseResponse
import com.pelvabex.http.base.CommPbSubscriber
import com.rxjava.rxlife.life
import com.norvedor.adapter.BaseDiseaseAdapter
import com.norvedor.e.ApiRepository
import com.norvedor.base.BaseBindingActivity
import com.norvedor.binding.BodyStateBinding
import com.norvedor.bean.BaseDiseaseBean
import com.norvedor.bean.EditInfoBean
import com.norvedor.bean.SelectData
import com.norvedor.bean.requsetBean.EditFamliyInfoRequestBean
import com.norvedor.module.AppInfoMannagerModule
import com.norvedor.f.ChineseNumerals
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import rx_activity_result2.RxActivityResult

class EditBodyStateActivity : BaseBindingActivity<BodyStateBinding>() {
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
            return Intent(context, EditBodyStateActivity::class.java).apply {
                putExtra(IS_EDIT_FAMILY_INFO, isEditFamilyInfo)
                putExtra(FAMILY_PERSON_EDIT_ID, familyPersonId)
            }
        }
    }
    
    private var diseaseList: MutableList<BaseDiseaseBean>? = null
    private var editFamilyInfo = true
    private var familyPersonId = -1
    private var adapter: BaseDiseaseAdapter? = null
    
    override fun createViewBinding() = BodyStateBinding.inflate(layoutInflater)
    
    override fun initView() {
        editFamilyInfo = intent.getBooleanExtra(IS_EDIT_FAMILY_INFO, true)
        // In add mode this id comes from the previous step, which passes the id returned by its
        // own save.
        familyPersonId = intent.getIntExtra(FAMILY_PERSON_EDIT_ID, -1)
        
        setTitleText(if (editFamilyInfo) "编辑" else "添加家人信息")
        
        if (!editFamilyInfo) {
            binding.editLayout.tvModifyNameTitle.text = "第5步"
            // In add mode the button gets the save label rather than the next-step label, because
            // no further screen is started.
            binding.editLayout.tvSave.text = "保存"
        } else {
            binding.editLayout.tvModifyNameTitle.text = "身体状态"
        }
        
        binding.editLayout.tvInputName.text = "请选择她的身体状态"
        
        // In add mode the click submits directly. Unlike the earlier steps, nothing is written to
        // MainApplication.getSelectData(). In edit mode the selection goes back joined with 、 in
        // SelectData.name, with no server call.
        binding.editLayout.tvSave.setOnClickListener {
            if (!editFamilyInfo) {
                submitConditions()
            } else {
                val selectData = SelectData()
                selectData.name = ChineseNumerals.getSelectedNames(diseaseList!!).joinToString("、")
                setResult(RESULT_OK, Intent().putExtra("data", selectData))
                finish()
            }
        }
        
        // The adapter keeps this instance, so later loads must clear and refill it rather than
        // reassign it.
        diseaseList = arrayListOf()
        adapter = BaseDiseaseAdapter(diseaseList!!)
        
        binding.rvBodyState.layoutManager = GridLayoutManager(this, 2)
        binding.rvBodyState.adapter = adapter
        // Each tap flips isSelect on the tapped entry and redraws the grid, so two taps on one
        // item cancel out.
        adapter?.setOnItemClickListener { _, _, position ->
            diseaseList!![position].isSelect = !diseaseList!![position].isSelect
            adapter?.notifyDataSetChanged()
        }
        adapter?.notifyDataSetChanged()
    }
    
    override fun initData() {
        loadConditions()
    }
    
    private fun loadConditions() {
        // Fills the grid with the same parsing as the disease screen, using the "condition"
        // category.
        ApiRepository.getDiseaseList("condition")
            .life(this)
            .subscribe(CommPbSubscriber<BaseResponse<List<String>>> { response ->
                if (response.success) {
                    val data = response.data
                    // Clearing first keeps a reload from appending duplicates. Earlier selections
                    // are dropped with the old beans.
                    diseaseList?.clear()
                    // A successful response with null data throws at this !!.
                    data!!.forEach {
                        val bean = BaseDiseaseBean()
                        bean.name = it
                        diseaseList?.add(bean)
                    }
                    adapter?.notifyDataSetChanged()
                } else {
                    ToastUtils.showLong(response.msg)
                }
            })
    }
    
    private fun submitConditions() {
        val request = EditFamliyInfoRequestBean()
        request.id = familyPersonId
        // This screen writes the "conditions" column for the id passed in, whereas the disease
        // screen writes "diseases".
        request.column = "conditions"
        request.value = ChineseNumerals.getSelectedNames(diseaseList!!)
        val body = Gson().toJson(request).toRequestBody("application/json;charset=utf-8".toMediaType())
        ApiRepository.getEditFamilyInfo(body)
            .life(this)
            .subscribe(CommPbSubscriber<BaseResponse<EditInfoBean>> { response ->
                if (response.success) {
                    // Success ends the flow here: a toast, the update event and finish, with no
                    // next screen started.
                    ToastUtils.showLong("保存成功")
                    AppInfoMannagerModule.sendEvent("FamilyMember", "updateFamilyMemberInfoNoti", "")
                    finish()
                } else {
                    // On failure the screen stays open and the selection is kept for another
                    // attempt.
                    ToastUtils.showLong(response.msg)
                }
            })
    }
}
