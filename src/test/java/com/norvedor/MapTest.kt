/*
 * Tests how the map screen handles location fixes and releases the map on close, with the geocoder
 * shadowed to return one fixed address. Fixes are fed through the shadow location manager, and the
 * main looper is idled so listeners run before the map is read.
 */
package com.norvedor

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.amap.api.maps.MapView
import com.norvedor.view.activity.AcknowledgeProblemMapActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapTest.AddressGeocoder::class])
class MapTest {

    /**
     * Replaces Geocoder.getFromLocation with one fixed address for every coordinate, so the toast
     * text is known in advance.
     */
    @Implements(Geocoder::class)
    class AddressGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply {
                countryName = "中国"; adminArea = "上海市"; locality = "上海市"
                subLocality = "黄浦区"; thoroughfare = "南京东路"; subThoroughfare = "100号"
            })
    }

    @Before
    fun clean() = TestSupport.reset()

    private fun fix(lat: Double, lng: Double, time: Long) {
        val lm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Wall time and elapsed realtime agree: a fix at 1_000 ms has an elapsedRealtimeNanos of
        // 1_000_000_000.
        shadowOf(lm).simulateLocation(Location("gps").apply { latitude = lat; longitude = lng; this.time = time; elapsedRealtimeNanos = time * 1_000_000 })
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun firstFixCentresMarksAndToastsAddressLaterFixesDoNotMove() {
        val a = Robolectric.buildActivity(AcknowledgeProblemMapActivity::class.java).setup().get()
        val map = a.findViewById<MapView>(R.id.map_view).map
        assertTrue(map.isMyLocationEnabled)
        fix(31.2304, 121.4737, 1_000)
        val camera = map.cameraPosition
        assertEquals(17f, camera.zoom)
        assertEquals(listOf(31.2304, 121.4737), listOf(camera.target.latitude, camera.target.longitude))
        assertEquals(listOf(31.2304 to 121.4737), map.mapScreenMarkers.map { it.position.latitude to it.position.longitude })
        assertEquals(31.2304, map.myLocation!!.latitude, 0.0)
        // The toast joins country, admin area, locality, sub-locality, thoroughfare and number in
        // that order with no separators, so 上海市 appears twice.
        assertEquals("中国上海市上海市黄浦区南京东路100号", ShadowToast.getTextOfLatestToast())

        // A second fix three seconds later leaves the camera, the marker, the location and the
        // toast count as the first fix set them.
        fix(30.0, 120.0, 4_000)
        assertSame(camera, map.cameraPosition)
        assertEquals(1, map.mapScreenMarkers.size)
        assertEquals(31.2304, map.myLocation!!.latitude, 0.0)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun closingReleasesTheMapAlsoAfterItStoppedLocating() {
        // Runs once with location still on and once with it turned off before close; in both cases
        // the map ends with location disabled.
        for (stoppedFirst in listOf(false, true)) {
            val controller = Robolectric.buildActivity(AcknowledgeProblemMapActivity::class.java).setup()
            val map = controller.get().findViewById<MapView>(R.id.map_view).map
            if (stoppedFirst) map.isMyLocationEnabled = false
            controller.pause().stop().destroy()
            assertFalse(map.isMyLocationEnabled)
        }
    }
}
