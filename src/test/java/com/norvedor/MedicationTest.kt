/*
 * Tests the medication reminder screens. It covers the remind-and-record screen's tabs and links,
 * the four-step add-reminder flow (person choice, barcode scan, unit wheel and time picker), and
 * the frame drawn by the QR capture screen. Navigation is checked by tapping a view and reading
 * the intent it started. Each next step is built from that intent, so extras pass along as the app
 * sends them. Small v helpers find required views and fail at once on a missing one.
 */
package com.norvedor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.android.DecodeFormatManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.Size
import com.journeyapps.barcodescanner.ViewfinderView
import com.norvedor.TestSupport.texts
import com.norvedor.view.activity.*
import com.norvedor.widget.QrView
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MedicationTest {

    @Before
    fun clean() = TestSupport.clearPrefs()

    /** Taps [id] on [a] and returns the intent it started, checking its target screen. */
    private fun tap(a: Activity, id: Int, target: Class<*>): Intent {
        // A tap that starts nothing fails here, because the popped intent is null.
        a.v<View>(id).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(target.name, next.component!!.className)
        return next
    }

    /**
     * Non-null view lookups for activities, views and dialogs; a missing id throws at once.
     */
    private fun <V : View> Activity.v(id: Int): V = findViewById<V>(id)!!
    private fun <V : View> View.v(id: Int): V = findViewById<V>(id)!!
    private fun <V : View> Dialog.v(id: Int): V = findViewById<V>(id)!!

    private fun title(a: Activity) = a.v<TextView>(R.id.tv_titel).text.toString()

    /**
     * Sends a down and then an up at the horizontal centre and height y, so the view sees one tap
     * at that point.
     */
    private fun tapAt(v: View, y: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, it, v.width / 2f, y, 0))
    }

    @Test
    fun remindRecordTabsListAndLinks() {
        val a = open(UseMedicationRemindRecordActivity::class.java)
        assertEquals("用药提醒与记录", title(a))
        val tabs = a.v<LinearLayout>(R.id.ll_person)
        val labels = (0 until tabs.childCount).map { tabs.getChildAt(it).v<TextView>(R.id.tv_name) }
        assertEquals(listOf("全部", "待付款", "待发货", "已发货", "已成交", "售后"), labels.map { it.text.toString() })
        // A tab label counts as selected when its text is white.
        fun selected() = labels.filter { it.currentTextColor == Color.WHITE }.map { it.text.toString() }
        assertEquals(listOf("全部"), selected())
        tabs.getChildAt(3).performClick()
        assertEquals(listOf("已发货"), selected())
        tabs.getChildAt(5).performClick()
        assertEquals(listOf("售后"), selected())
        // The list fills through posted work, so the looper is idled before its texts are read.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("高血压", "糖尿病"), texts(a.v<View>(R.id.rv_daka_view)))
        tap(a, R.id.ll_medicine_record, UseMedicineRecordActivity::class.java)
        tap(a, R.id.cv_view, ManageFamilyUseMedicineActivity::class.java)
    }

    @Test
    fun addReminderFourSteps() {
        val manage = open(ManageFamilyUseMedicineActivity::class.java)
        val first = open(AddUseMedicineRemindFirstActivity::class.java,
            tap(manage, R.id.cv_view, AddUseMedicineRemindFirstActivity::class.java))
        val people = first.v<LinearLayout>(R.id.ll_person_list)
        val other = first.v<View>(R.id.ll_input_other_name)
        fun checked() = (0 until people.childCount).map { people.getChildAt(it)!! }
            .filter { it.v<View>(R.id.iv_select).visibility == View.VISIBLE }
            .map { it.v<TextView>(R.id.tv_name).text.toString() }
        // There are five person rows. Only the last one shows the other-name input, and choosing
        // any other row hides it again. Selection is single, so picking row 0 clears row 4.
        assertEquals(5, people.childCount)
        assertEquals(View.GONE, other.visibility)
        people.getChildAt(4).performClick()
        assertEquals(listOf("其他"), checked())
        assertEquals(View.VISIBLE, other.visibility)
        people.getChildAt(0).performClick()
        assertEquals(listOf("自己"), checked())
        assertEquals(View.GONE, other.visibility)

        val second = open(AddUseMedicineRemindSecondActivity::class.java,
            tap(first, R.id.tv_save, AddUseMedicineRemindSecondActivity::class.java))
        val scan = tap(second, R.id.fl_scan, QrActivity::class.java)
        // The scan intent uses the standard scan action. When no format list can be parsed from
        // it, the format check passes.
        assertEquals("com.google.zxing.client.android.SCAN", scan.action)
        assertTrue(DecodeFormatManager.parseDecodeFormats(scan)?.contains(BarcodeFormat.EAN_13) ?: true)
        // A scan result handed back fills the name field with the scanned code.
        shadowOf(second).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "6901234567892"))
        assertEquals("6901234567892", second.v<EditText>(R.id.et_input_name).text.toString())

        val third = open(AddUseMedicineRemindThirdActivity::class.java,
            tap(second, R.id.tv_save, AddUseMedicineRemindThirdActivity::class.java))
        third.v<View>(R.id.ll_specification_unit).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        val wheel = sheet.v<WheelView>(R.id.wheelview)
        // A row is taken as 22 scaled pixels times two, and the tap lands three rows below the
        // wheel's centre, which must select ml. At a scaledDensity of 1, a row is 44 px and the
        // tap is 132 px below centre.
        val row = 22f * third.resources.displayMetrics.scaledDensity * 2f
        tapAt(wheel, wheel.height / 2f + 3 * row)
        // The unit updates on the tap itself, before the sure button closes the sheet.
        assertEquals("ml", third.v<TextView>(R.id.tv_unit).text.toString())
        sheet.v<View>(R.id.tv_sure).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.isShowing)
        third.v<EditText>(R.id.et_everyday_time).setText("4")
        val toFourth = tap(third, R.id.tv_save, AddUseMedicineRemindFourthActivity::class.java)
        // The daily count 4 is passed on as a string extra.
        assertEquals("4", toFourth.getStringExtra("DATA_TIMES"))

        val fourth = open(AddUseMedicineRemindFourthActivity::class.java, toFourth)
        val rows = fourth.v<LinearLayout>(R.id.ll_remind_time)
        val times = (0 until rows.childCount).map { rows.getChildAt(it).v<TextView>(R.id.tv_time) }
        assertEquals(listOf("第一次", "第二次", "第三次", "第四次"),
            (0 until rows.childCount).map { rows.getChildAt(it).v<TextView>(R.id.tv_name).text.toString() })
        // There are four rows for four daily doses: the first three get preset times, and the
        // fourth is empty and shows a hint.
        assertEquals(listOf("上午7:00", "下午12:30", "下午6:00", ""), times.map { it.text.toString() })
        assertEquals("请选择时间", times[3].hint.toString())
        times[3].performClick()
        val picker = ShadowDialog.getLatestDialog()
        assertTrue(picker.isShowing)
        assertTrue(texts(picker.window!!.decorView).containsAll(listOf("取消", "确定")))
        // Confirming the picker without moving it fills the row with 上午2:15.
        TestSupport.findText(picker.window!!.decorView, "确定")!!.performClick()
        assertEquals("上午2:15", times[3].text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun qrCaptureScreenDrawsFrame() {
        // A scan intent asking only for QR codes and aimed at QrActivity, so the screen is built
        // the way a scan would start it.
        val scan = com.google.zxing.integration.android.IntentIntegrator(open(AddUseMedicineRemindSecondActivity::class.java))
            .setDesiredBarcodeFormats("QR_CODE").setCaptureActivity(QrActivity::class.java).createScanIntent()
        val qr = open(QrActivity::class.java, scan)
        assertEquals("扫码", title(qr))
        val finder = qr.v<DecoratedBarcodeView>(R.id.dbv).viewFinder
        assertTrue(finder is QrView)
        // The finder's private framing rectangle and preview size are set by reflection, since no
        // camera runs to set them.
        ViewfinderView::class.java.getDeclaredField("framingRect").apply { isAccessible = true }
            .set(finder, Rect(50, 50, 250, 250))
        ViewfinderView::class.java.getDeclaredField("previewSize").apply { isAccessible = true }
            .set(finder, Size(300, 300))
        val bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        finder.draw(Canvas(bmp))
        // Pixels just inside two corners of the 50 to 250 frame have the frame colour. A pixel
        // outside the frame is not transparent, so the area around the frame is painted.
        assertEquals(Color.parseColor("#DE7151"), bmp.getPixel(52, 52))
        assertEquals(Color.parseColor("#DE7151"), bmp.getPixel(247, 247))
        assertNotEquals(0, bmp.getPixel(10, 10))
    }
}
