/*
 * Tests the family-member flow against the shared test server. Adding a member runs through five
 * screens that each save to the server; editing a member opens the same screens for a result from
 * rows on the edit screen. Helpers tap save and wait for the screen to finish, lay out lists so
 * their rows exist as child views, and tap list rows to toggle tags. After each step the server's
 * record for the member is read back, showing that every save lands on the same id.
 */
package com.norvedor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvedor.binding.BodyStateBinding
import com.norvedor.binding.EditAgeBinding
import com.norvedor.binding.EditBaseDiseaseBinding
import com.norvedor.binding.EditNameBinding
import com.norvedor.binding.EditSexBinding
import com.norvedor.binding.FamilyMemberEditBinding
import com.norvedor.binding.FamilyMemberInfoBinding
import com.norvedor.view.activity.EditAgeActivity
import com.norvedor.view.activity.EditBaseDiseaseActivity
import com.norvedor.view.activity.EditBodyStateActivity
import com.norvedor.view.activity.EditNameActivity
import com.norvedor.view.activity.EditSexActivity
import com.norvedor.view.activity.FamilyMemberEditActivity
import com.norvedor.view.activity.FamilyMemberInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FamilyMemberTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { TestSupport.useServer() }
    }

    private val server get() = TestSupport.server

    @Before
    fun clean() = TestSupport.reset()

    /** Saves with [save], waits for the screen to close, returns the screen it started. */
    private fun next(screen: Activity, save: View): Intent {
        // Saving finishes asynchronously, so the started intent is read only after the screen has
        // finished.
        save.performClick()
        TestSupport.await { screen.isFinishing }
        return shadowOf(screen).nextStartedActivity
    }

    private fun layOut(list: RecyclerView) {
        // Runs pending main-thread work, then lays the list out by hand at 1080 by 4000 pixels, so
        // each row exists as a child view that getChildAt can reach.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /** Waits for the server's tags, taps the rows at [taps] (twice toggles off); gives the shown and the checked names. */
    private fun pick(list: RecyclerView, vararg taps: Int): Pair<List<String>, List<String>> {
        TestSupport.await { list.adapter!!.itemCount > 0 }
        layOut(list)
        // Rows are read through a lambda, so each call sees the children of the latest layout.
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        val names = rows().map { TestSupport.texts(it).first() }
        // Each tap is followed by a new layout, so the next tap and the final check see the
        // updated rows.
        taps.forEach { list.getChildAt(it).performClick(); layOut(list) }
        // A row counts as checked when its iv_select is visible, and a row's name is its first
        // text.
        return names to rows().filter { it.findViewById<View>(R.id.iv_select)!!.visibility == View.VISIBLE }.map { TestSupport.texts(it).first() }
    }

    @Test
    fun addMemberSavesEachStepOnTheSameMember() {
        // IS_EDIT_FAMILY_INFO set to false starts the add flow, where saving opens the next step
        // instead of returning a result.
        val add = Intent(RuntimeEnvironment.getApplication(), EditNameActivity::class.java).putExtra("IS_EDIT_FAMILY_INFO", false)
        val name = open(EditNameActivity::class.java, add)
        val nv = name.views<EditNameBinding>()
        assertEquals("第1步", nv.editLayoutName.tvModifyNameTitle.text.toString())
        nv.etInputName.setText("李四")
        val toSex = next(name, nv.editLayoutName.tvSave)
        // The id the server assigned on the first save is carried to every later step in
        // FAMILY_PERSON_EDIT_ID; -1 marks a missing extra.
        val id = toSex.getIntExtra("FAMILY_PERSON_EDIT_ID", -1)
        assertEquals(mapOf("id" to id, "name" to "李四"), server.member(id))

        val sex = open(EditSexActivity::class.java, toSex)
        val sv = sex.views<EditSexBinding>()
        sv.flGirl.performClick()
        assertEquals(View.VISIBLE, sv.ivGirlCheck.visibility)
        val toAge = next(sex, sv.editLayoutSex.tvSave)
        // Choosing the girl option stores sex as "0" on the server.
        assertEquals("0", server.member(id)!!["sex"])

        val age = open(EditAgeActivity::class.java, toAge)
        val av = age.views<EditAgeBinding>()
        av.etInputAge.setText("72")
        val toDisease = next(age, av.editLayoutAge.tvSave)
        assertEquals("72", server.member(id)!!["age"])
        assertEquals(id, toDisease.getIntExtra("FAMILY_PERSON_EDIT_ID", -1))

        val disease = open(EditBaseDiseaseActivity::class.java, toDisease)
        val dv = disease.views<EditBaseDiseaseBinding>()
        // Taps 0, 1, 3, 1 toggle row 1 on and then off again, leaving only rows 0 and 3 checked.
        assertEquals(listOf("高血压", "糖尿病", "冠心病", "脑卒中", "高血脂", "帕金森病") to listOf("高血压", "脑卒中"),
            pick(dv.rvBaseDisease, 0, 1, 3, 1))
        val toBody = next(disease, dv.editLayoutBaseDisease.tvSave)
        assertEquals(listOf("高血压", "脑卒中"), server.member(id)!!["diseases"])
        assertEquals(id, toBody.getIntExtra("FAMILY_PERSON_EDIT_ID", -1))

        val body = open(EditBodyStateActivity::class.java, toBody)
        val bv = body.views<BodyStateBinding>()
        assertEquals("第5步", bv.editLayout.tvModifyNameTitle.text.toString())
        assertEquals(listOf("行动不便", "听力下降", "视力下降", "睡眠障碍", "记忆力减退", "长期卧床") to listOf("长期卧床"),
            pick(bv.rvBodyState, 5))
        // The last step starts no further screen, so save is tapped directly and success shows as
        // a toast. The looper is idled so the toast is shown before it is read.
        bv.editLayout.tvSave.performClick()
        TestSupport.await { body.isFinishing }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("保存成功", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The final record holds every field from all five steps under the one id.
        assertEquals(mapOf("id" to id, "name" to "李四", "sex" to "0", "age" to "72",
            "diseases" to listOf("高血压", "脑卒中"), "conditions" to listOf("长期卧床")), server.member(id))
    }

    @Test
    fun editMemberFillsRowsFromEachScreen() {
        val info = open(FamilyMemberInfoActivity::class.java, Intent())
        info.views<FamilyMemberInfoBinding>().llEdit.performClick()
        val edit = open(FamilyMemberEditActivity::class.java, shadowOf(info).nextStartedActivity)
        val ev = edit.views<FamilyMemberEditBinding>()

        /** Taps [row], runs the screen it started with [fill], hands that screen's result back. */
        fun <A : Activity> runRow(row: View, type: Class<A>, fill: (A) -> View) {
            row.performClick()
            val started = shadowOf(edit).nextStartedActivityForResult.intent
            val child = open(type, started)
            fill(child).performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(child).resultCode)
            shadowOf(edit).receiveResult(started, Activity.RESULT_OK, shadowOf(child).resultIntent)
        }
        runRow(ev.rlEditName, EditNameActivity::class.java) {
            it.views<EditNameBinding>().run { etInputName.setText("王五"); editLayoutName.tvSave }
        }
        runRow(ev.rlEditSex, EditSexActivity::class.java) {
            it.views<EditSexBinding>().run { flGirl.performClick(); editLayoutSex.tvSave }
        }
        runRow(ev.rlEditAge, EditAgeActivity::class.java) {
            it.views<EditAgeBinding>().run { etInputAge.setText("68"); editLayoutAge.tvSave }
        }
        runRow(ev.rlEditBaseDisease, EditBaseDiseaseActivity::class.java) {
            it.views<EditBaseDiseaseBinding>().run { pick(rvBaseDisease, 0, 3); editLayoutBaseDisease.tvSave }
        }
        runRow(ev.rlEditBodyState, EditBodyStateActivity::class.java) {
            it.views<BodyStateBinding>().run { pick(rvBodyState, 5); editLayout.tvSave }
        }
        // Rows show display forms rather than stored values: the girl option appears as 女, and the
        // disease tags are joined with 、.
        assertEquals(listOf("王五", "女", "68", "高血压、脑卒中", "长期卧床"),
            listOf(ev.tvName, ev.tvSex, ev.tvAge, ev.tvBaseDisease, ev.tvBodyState).map { it.text.toString() })
    }
}
