/*
 * Lets the user pick a family member's base diseases from a server-supplied list, shown as a
 * two-column toggle grid. initView sets the mode from intent extras and binds the adapter to
 * diseaseList. loadDiseases, started from initData, fills that same list in place. On save, add
 * mode stores the selection on MainApplication.getSelectData(), posts it as the "diseases" column
 * and opens EditBodyStateActivity with the id the server returns. Edit mode returns the selection
 * to the caller, and startForResult delivers it as an Observable of SelectData.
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
import com.norvedor.MainApplication
import com.norvedor.adapter.BaseDiseaseAdapter
import com.norvedor.e.ApiRepository
import com.norvedor.base.BaseBindingActivity
import com.norvedor.binding.EditBaseDiseaseBinding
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

class EditBaseDiseaseActivity : BaseBindingActivity<EditBaseDiseaseBinding>() {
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
            return Intent(context, EditBaseDiseaseActivity::class.java).apply {
                putExtra(IS_EDIT_FAMILY_INFO, isEditFamilyInfo)
                putExtra(FAMILY_PERSON_EDIT_ID, familyPersonId)
            }
        }
    }
    
    /**
     * One list instance is shared with the adapter, and loading and toggling both mutate it in
     * place. Assigning a new list later would leave the adapter showing the old one.
     */
    private var diseaseList: MutableList<BaseDiseaseBean>? = null
    /**
     * A missing IS_EDIT_FAMILY_INFO extra leaves edit mode on, and a missing id leaves -1.
     */
    private var editFamilyInfo = true
    private var familyPersonId = -1
    private var adapter: BaseDiseaseAdapter? = null
    
    override fun createViewBinding() = EditBaseDiseaseBinding.inflate(layoutInflater)
    
    override fun initView() {
        editFamilyInfo = intent.getBooleanExtra(IS_EDIT_FAMILY_INFO, true)
        familyPersonId = intent.getIntExtra(FAMILY_PERSON_EDIT_ID, -1)
        
        setTitleText(if (editFamilyInfo) "编辑" else "添加家人信息")
        
        if (!editFamilyInfo) {
            binding.editLayoutBaseDisease.tvModifyNameTitle.text = "第4步"
            binding.editLayoutBaseDisease.tvSave.text = "下一步"
        } else {
            binding.editLayoutBaseDisease.tvModifyNameTitle.text = "基础疾病"
        }
        
        binding.editLayoutBaseDisease.tvInputName.text = "请选择他的基础疾病"
        
        // In add mode the selection is both stored on the shared MainApplication.getSelectData()
        // and submitted; in edit mode it goes back joined with 、 in SelectData.name, with no server
        // call. All use the same ChineseNumerals.getSelectedNames conversion.
        binding.editLayoutBaseDisease.tvSave.setOnClickListener {
            if (!editFamilyInfo) {
                val selectData = MainApplication.getSelectData()
                // The !! relies on initView having created diseaseList. That happens right after
                // this listener is registered, and no click can arrive before it.
                selectData.baseDisases = ChineseNumerals.getSelectedNames(diseaseList!!)
                submitDiseases()
            } else {
                val selectData = SelectData()
                selectData.name = ChineseNumerals.getSelectedNames(diseaseList!!).joinToString("、")
                setResult(RESULT_OK, Intent().putExtra("data", selectData))
                finish()
            }
        }
        
        // The adapter receives this exact instance, which is why loadDiseases clears and refills
        // the list rather than replacing it.
        diseaseList = arrayListOf()
        adapter = BaseDiseaseAdapter(diseaseList!!)
        
        // With two columns, five entries lay out as three rows, and the last row holds one item.
        binding.rvBaseDisease.layoutManager = GridLayoutManager(this, 2)
        binding.rvBaseDisease.adapter = adapter
        // Each tap flips isSelect on the tapped entry, so tapping the same item twice leaves it as
        // it was. The whole grid is redrawn after every tap.
        adapter?.setOnItemClickListener { _, _, position ->
            diseaseList!![position].isSelect = !diseaseList!![position].isSelect
            adapter?.notifyDataSetChanged()
        }
        adapter?.notifyDataSetChanged()
    }
    
    override fun initData() {
        // Requests the "disease" category of the list.
        loadDiseases()
    }
    
    private fun loadDiseases() {
        ApiRepository.getDiseaseList("disease")
            .life(this)
            .subscribe(CommPbSubscriber<BaseResponse<List<String>>> { response ->
                if (response.success) {
                    val data = response.data
                    // Clearing first means a repeated load replaces the grid instead of appending
                    // duplicates. The earlier isSelect flags go away with the old beans.
                    diseaseList?.clear()
                    // A successful response with null data throws at this !!. An empty list leaves
                    // the grid empty.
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
    
    /**
     * Sends the selection as the "diseases" column for familyPersonId. The value is built from the
     * full list; which entries count comes from ChineseNumerals.getSelectedNames.
     */
    private fun submitDiseases() {
        val request = EditFamliyInfoRequestBean()
        request.id = familyPersonId
        request.column = "diseases"
        request.value = ChineseNumerals.getSelectedNames(diseaseList!!)
        val body = Gson().toJson(request).toRequestBody("application/json;charset=utf-8".toMediaType())
        ApiRepository.getEditFamilyInfo(body)
            .life(this)
            .subscribe(CommPbSubscriber<BaseResponse<EditInfoBean>> { response ->
                if (response.success) {
                    // The next step opens in add mode (false) with the server-returned id. The
                    // update event and finish follow, as in the age step.
                    val familyMemberId = response.data?.id
                    startActivity(EditBodyStateActivity.createIntent(this, false, familyMemberId!!))
                    AppInfoMannagerModule.sendEvent("FamilyMember", "updateFamilyMemberInfoNoti", "")
                    finish()
                } else {
                    // On failure nothing is stored beyond the earlier write to the shared
                    // SelectData, and the screen stays open for a retry.
                    ToastUtils.showLong(response.msg)
                }
            })
    }
}
