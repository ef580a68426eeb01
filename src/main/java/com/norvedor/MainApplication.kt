/*
 * Sets up app-wide services once at process start. onCreate first stores the application as a
 * static context, then builds one shared ReactInstanceManager and starts loading its JavaScript in
 * the background. After that it initializes preferences, utilities, activity-result handling, the
 * network client, map privacy consent and video player options. The companion object exposes the
 * manager, the context and one SelectData to other code. The manager and context stay null until
 * onCreate has run.
 */
package com.norvedor

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo

import androidx.multidex.MultiDexApplication

import com.amap.api.maps.MapsInitializer
import com.blankj.utilcode.util.Utils
import com.dylanvann.fastimage.FastImageViewPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.common.LifecycleState
import com.facebook.react.shell.MainReactPackage
import com.horcrux.svg.SvgPackage
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.norvedor.bean.SelectData
import com.norvedor.module.AppReactPackage

import app.util.SpUtil

import java.util.ArrayList

import rx_activity_result2.RxActivityResult

class MainApplication : MultiDexApplication(), ReactApplication {
        /**
         * Process-wide state: it lives as long as the process, not any one activity.
         */
        companion object{
                @SuppressLint("StaticFieldLeak")
                private var reactInstanceManager: ReactInstanceManager? = null
                /**
                 * Created once when the class loads, and getSelectData hands back this same object
                 * each time, so a change made by one caller is seen by all of them.
                 */
                private var selectData: SelectData = SelectData()
                private var appContext: Context? = null
                fun getSelectData(): SelectData {return this.selectData}

                /**
                 * Returns null until onCreate has called createReactInstanceManager.
                 */
                fun getReactInstanceManager(): ReactInstanceManager? {
                        return reactInstanceManager
                }

                fun getAppContext(): Context? {
                        return appContext
                }
        }
        /**
         * Required by ReactApplication, but kept separate from the manager built below: this host
         * reports no packages and has developer support off.
         */
        override val reactNativeHost: ReactNativeHost = object : ReactNativeHost(this) {
                override fun getUseDeveloperSupport(): Boolean {
                        return false
                }

                override fun getPackages(): MutableList<ReactPackage> {
                        return mutableListOf()
                }
        }
        /**
         * Builds the manager only on the first call; any later call returns the existing one.
         * Developer support follows the build type: flags AND FLAG_DEBUGGABLE is nonzero only for
         * a debuggable build. The state starts at BEFORE_CREATE because no activity exists yet at
         * application start.
         */
        private fun createReactInstanceManager(application: MainApplication): ReactInstanceManager? {
                if (reactInstanceManager == null){
                        reactInstanceManager = ReactInstanceManager.builder()
                                .setApplication(application)
                                .setBundleAssetName("index.android.bundle")
                                .setJSMainModulePath("index")
                                .addPackage(MainReactPackage())
                                .addPackage(AppReactPackage())
                                .addPackage(FastImageViewPackage()) //react-native-fast-image
                                .addPackage(com.BV.LinearGradient.LinearGradientPackage())
                                .addPackage(com.imagepicker.ImagePickerPackage())
                                .addPackage(AsyncStoragePackage())
                                .addPackage(SvgPackage())
                                .addPackage(com.brentvatne.react.ReactVideoPackage())
                                .addPackage(org.wonday.orientation.OrientationPackage())
                                .addPackage(RNCWebViewPackage())
                                .setUseDeveloperSupport(application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                                .build()
                        // Starts building the React context on a background thread. onCreate does
                        // not wait for it, so the JS may still be loading when the first activity
                        // appears.
                        reactInstanceManager?.createReactContextInBackground()
                }
                return reactInstanceManager
        }
        /**
         * Collects the stream options into one list and passes it to the GSYVideoManager
         * singleton. Each option pairs a name with a value, and the entries use either 1 or 4 as
         * their first argument.
         */
        private fun initPlayerOptions() {
                // rtsp 播放参数
                val transportModel: VideoOptionModel = VideoOptionModel(1, "rtsp_transport", "tcp")
                val list = ArrayList<VideoOptionModel>()
                list.add(transportModel)
                var videoOptionModel = VideoOptionModel(1, "rtsp_flags", "prefer_tcp")
                list.add(videoOptionModel)
                videoOptionModel = VideoOptionModel(1, "allowed_media_types", "video") //根据媒体类型来配置
                list.add(videoOptionModel)
                // 20 * 1000 evaluates to 20000.
                videoOptionModel =
                        VideoOptionModel(1, "timeout", 20 * 1000)
                list.add(videoOptionModel)
                videoOptionModel = VideoOptionModel(1, "buffer_size", 1316)
                list.add(videoOptionModel)
                videoOptionModel = VideoOptionModel(1, "infbuf", 1) // 无限读
                list.add(videoOptionModel)
                videoOptionModel = VideoOptionModel(1, "analyzemaxduration", 100)
                list.add(videoOptionModel)
                videoOptionModel = VideoOptionModel(1, "probesize", 10240)
                list.add(videoOptionModel)
                videoOptionModel =
                        VideoOptionModel(1, "flush_packets", 1)
                list.add(videoOptionModel)
                videoOptionModel = VideoOptionModel(
                        4,
                        "packet-buffering",
                        0
                ) // 是否开启预缓冲
                list.add(videoOptionModel)
                videoOptionModel = VideoOptionModel(
                        4,
                        "enable-accurate-seek",
                        1
                )
                list.add(videoOptionModel)
                // Runs from onCreate, so the list is set on the shared manager before any activity
                // of the app starts.
                GSYVideoManager.instance().setOptionModelList(list)
        }
        /**
         * appContext is assigned before anything else, so code started later in this method can
         * already read it through getAppContext.
         */
        override fun onCreate() {
                super.onCreate()
                appContext = this
                // 创建 ReactInstanceManager 实例
                createReactInstanceManager(this)
                // SharedPreferences初始化
                SpUtil.init(this)
                Utils.init(this)
                RxActivityResult.register(this)
                //网络请求
                app.network.ApiClient.init(this)
                //地图
                MapsInitializer.updatePrivacyShow(this, true, true)
                // Tells the AMap SDK at startup that its privacy notice was shown and accepted.
                // This happens before any map is used.
                MapsInitializer.updatePrivacyAgree(this, true)
                // 初始化 GSYVideoPlayer
                initPlayerOptions()

        }
}
