/*
 * Shows a family member's fields and opens a separate editor for each field when its row is
 * tapped. Each editor is launched in edit mode with person id -1, so it returns a SelectData
 * instead of saving. A set...Result method then copies the matching value into its text view.
 * Nothing is sent to the server from this screen.
 */
package com.norvedor.view.activity

import android.annotation.SuppressLint
import com.norvedor.base.BaseBindingActivity
import com.norvedor.bean.SelectData
import com.norvedor.binding.FamilyMemberEditBinding

// 编辑家人信息
class FamilyMemberEditActivity : BaseBindingActivity<FamilyMemberEditBinding>() {

    override fun initData() {

    }

    /**
     * subscribe returns a Disposable that is not kept, so the annotation silences lint's
     * CheckResult warning.
     */
    @SuppressLint("CheckResult")
    override fun initView() {
        binding.rlEditName.setOnClickListener {
            // In edit mode, EditNameActivity hands the typed name back without calling the server.
            EditNameActivity.launchForResult(this, true)
                .subscribe {
                    setNameResult(it)
                }
        }
        binding.rlEditSex.setOnClickListener {
            // -1 is the person id EditSexActivity falls back to when none is passed.
            EditSexActivity.launchForResult(this, true, -1)
                .subscribe {
                    setSexResult(it)
                }
        }
        binding.rlEditAge.setOnClickListener {
            EditAgeActivity.startForResult(this, true, -1)
                .subscribe {
                    setAgeResult(it)
                }
        }
        binding.rlEditBaseDisease.setOnClickListener {
            EditBaseDiseaseActivity.startForResult(this, true, -1)
                .subscribe {
                    setDiseaseResult(it)
                }
        }
        binding.rlEditBodyState.setOnClickListener {
            EditBodyStateActivity.startForResult(this, true, -1)
                .subscribe {
                    setBodyStateResult(it)
                }
        }
    }

    override fun createViewBinding(): FamilyMemberEditBinding {
        return FamilyMemberEditBinding.inflate(layoutInflater)
    }

    /**
     * 设置性别
     */
    private fun setSexResult(selectData: SelectData) {
        binding.tvSex.text = selectData.sex
    }

    /**
     * 设置姓名
     */
    private fun setNameResult(selectData: SelectData) {
        binding.tvName.text = selectData.name
    }

    /**
     * 设置年龄
     */
    private fun setAgeResult(selectData: SelectData) {
        binding.tvAge.text = selectData.age
    }

    /**
     * 设置慢病
     */
    private fun setDiseaseResult(selectData: SelectData) {
        // Shows the name field of the returned SelectData.
        binding.tvBaseDisease.text = selectData.name
    }

    /**
     * 设置当前身体状态
     */
    private fun setBodyStateResult(selectData: SelectData) {
        // Also shows the returned name field.
        binding.tvBodyState.text = selectData.name
    }
}
