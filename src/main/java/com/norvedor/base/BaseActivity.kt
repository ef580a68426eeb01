/*
 * Base for React Native host activities. Each instance registers with EventBus and pushes itself
 * onto ActivityStack when created. Resume, pause, destroy and back presses go to the shared
 * ReactInstanceManager from MainApplication whenever that manager exists. The EventBus
 * registration made in onCreate is undone in onDestroy.
 */
package com.norvedor.base

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.norvedor.MainApplication
import com.norvedor.d.ActivityStack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : ReactActivity() {
    var className: String = javaClass.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        ActivityStack.push(this)
    }

    override fun onResume() {
        super.onResume()
        if (MainApplication.getReactInstanceManager() != null ) {
          MainApplication.getReactInstanceManager()?.onHostResume(this,this)
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(myEvent: Any?) {
    }

    override fun onPause() {
        super.onPause()
        if (MainApplication.getReactInstanceManager() != null ) {
            MainApplication.getReactInstanceManager()?.onHostPause(this)
        }
    }
    protected fun destroyActivity() {
        if (MainApplication.getReactInstanceManager() != null ) {
            MainApplication.getReactInstanceManager()?.onBackPressed()
        }
        ActivityStack.remove(this)

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        if (MainApplication.getReactInstanceManager() != null ) {
            MainApplication.getReactInstanceManager()?.onHostDestroy(this)
        }
        ActivityStack.remove(this)


    }

    /**
     * When a manager exists, the back press goes to React first instead of finishing the activity
     * directly. In either case the activity is then removed from ActivityStack.
     */
    override fun onBackPressed() {
        if (MainApplication.getReactInstanceManager() != null ) {
            MainApplication.getReactInstanceManager()?.onBackPressed()
        }else{
            super.onBackPressed()
        }
        ActivityStack.remove(this)

    }


}
