/*
 * Shows an AMap map and provides its own LocationSource, so the map drives location updates. When
 * the map activates the source, an AMapLocationClient starts continuous, high-accuracy updates
 * with addresses every 2000 ms. The first fix with errorCode 0 zooms to 17, centres the camera,
 * passes the location to the map's listener, adds a marker and shows the address in a toast.
 * firstLocation then turns false, so later fixes do nothing. deactivate stops and destroys the
 * client, and the MapView is given each lifecycle call.
 */
package com.norvedor.view.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.norvedor.R
import com.norvedor.binding.AcknowledgeProblemMapBinding
import com.norvedor.base.BaseBindingActivity

class AcknowledgeProblemMapActivity : BaseBindingActivity<AcknowledgeProblemMapBinding>() {
    /**
     * Set once in initView from the MapView, and used by the location callback to move the camera
     * and add the marker.
     */
    private var map: AMap? = null

    private  var locationClient : AMapLocationClient? = null
    var locationOption: AMapLocationClientOption? = null


    /**
     * Callback that the map hands over in activate. It is cleared in deactivate, hence the safe
     * call where it is used.
     */
    private var locationListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Gates the camera move, marker and toast to the first successful fix only. It is never reset,
     * so a later activate on the same activity does not repeat them.
     */
    private var firstLocation = true

    override fun createViewBinding(): AcknowledgeProblemMapBinding {
        return AcknowledgeProblemMapBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView() {
        setTitleText("上海市社区老年认知障碍风险地图")
        // The null check keeps the map from being set up twice if initView runs again.
        if (map == null) {
            map = binding.mapView.map
            map!!.setLocationSource(object : LocationSource {
                override fun activate(listener: LocationSource.OnLocationChangedListener) {
                    locationListener = listener
                    // A second activate while a client still exists only replaces the listener and
                    // reuses the running client.
                    if (locationClient == null) {
                        locationClient = AMapLocationClient(this@AcknowledgeProblemMapActivity)
                        locationOption = AMapLocationClientOption()
                        locationClient!!.setLocationListener { location ->

                            if (location != null) {
                                // A fix counts as successful only when errorCode is 0. Other codes
                                // skip the block without logging.
                                if (location.errorCode == 0) {
                                    location?.let {
                                    val country = it.country
                                    val province = it.province
                                    val city = it.city
                                    val district = it.district //城区信息
                                    val street = it.street
                                    val streetNum = it.streetNum

                                    if (firstLocation) {
                                        map!!.moveCamera(CameraUpdateFactory.zoomTo(17f))
                                        map!!.moveCamera(
                                            CameraUpdateFactory.changeLatLng(LatLng(
                                                it.latitude, it.longitude))
                                        )
                                        // Only this first fix reaches the map's location listener,
                                        // because later callbacks fall outside the firstLocation
                                        // branch.
                                        locationListener?.onLocationChanged(it)
                                        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_audio)
                                        map!!.addMarker(
                                            MarkerOptions().position(LatLng(it.latitude, it.longitude))
                                                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                        )
                                        val sb = StringBuffer()
                                        // The address is built by joining country, province, city,
                                        // district, street and street number with no separators.
                                        sb.append(country + province + city + district + street + streetNum)
                                        Toast.makeText(applicationContext, sb.toString(),Toast.LENGTH_LONG).show()
                                        firstLocation = false
                                    }
                                }
                            } else {
                                    Log.e("AmapError", "location Error, ErrCode:"
                                            + location?.errorCode + ", errInfo:"
                                            + location?.errorInfo)
                                    Toast.makeText(applicationContext, "定位失败",Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                        //设置定位模式为Hight_Accuracy高精度模式。
                        locationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

                        //设置为true表示系统会一直定位，false表示单次定位
                        locationOption!!.isOnceLocation = false

                        //设置是否返回地址信息（默认返回地址信息）
                        locationOption!!.isNeedAddress=true

                        // Milliseconds between updates, which apply because isOnceLocation is
                        // false.
                        locationOption!!.interval = 2000
                        locationClient?.setLocationOption(locationOption)
                        locationClient?.startLocation()
                    }
                }

                // Called by the map when the location layer is switched off. The client is
                // destroyed and nulled, so the next activate builds a fresh one.
                override fun deactivate() {
                    locationListener = null
                    if (locationClient != null) {
                        locationClient!!.stopLocation()
                        locationClient!!.onDestroy()
                    }
                    locationClient = null
                }
            })
            // The location source is set above before location is enabled, so activate goes to
            // this source.
            val uiSettings: UiSettings = map!!.uiSettings
            uiSettings.isMyLocationButtonEnabled = true //显示默认的定位按钮
            uiSettings.isZoomControlsEnabled = false
            map!!.isMyLocationEnabled = true // 可触发定位并显示当前位置
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must get the activity's lifecycle calls (create, resume, pause, save state,
        // destroy) in step with it.
        binding.mapView.onCreate(savedInstanceState)
    }

    /**
     * Stops the client here as well, in case the map never called deactivate.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        locationClient?.stopLocation()
        locationClient?.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }
}
