package com.norvedor.base

import android.os.Bundle
import com.facebook.react.l
import com.norvedor.MainApplication
import com.norvedor.d.ActivityStack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : l() {
    var className: String = javaClass.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.c().o(this)
        // Removal happens in destroyActivity, onBackPressed and onDestroy, so one activity can be
        // removed from ActivityStack more than once.
        ActivityStack.push(this)
    }

    override fun onResume() {
        super.onResume()
        if (MainApplication.reactInstanceManager != null ) {
          MainApplication.reactInstanceManager?.onHostResume(this,this)
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(myEvent: Any?) {
    }

    override fun onPause() {
        super.onPause()
        if (MainApplication.reactInstanceManager != null ) {
            MainApplication.reactInstanceManager?.R(this)
        }
    }
    /**
     * Bound to the return button in BaseBindingActivity; it never calls finish() itself.
     */
    protected fun destroyActivity() {
        if (MainApplication.reactInstanceManager != null ) {
            MainApplication.reactInstanceManager?.N()
        }
        ActivityStack.remove(this)

    }

    override fun onDestroy() {
        EventBus.c().q(this)
        super.onDestroy()
        if (MainApplication.reactInstanceManager != null ) {
            MainApplication.reactInstanceManager?.P(this)
        }
        ActivityStack.remove(this)


    }

    /**
     * While the shared manager exists, super.onBackPressed is skipped, so the default back
     * handling never runs here.
     */
    override fun onBackPressed() {
        if (MainApplication.reactInstanceManager != null ) {
            MainApplication.reactInstanceManager?.N()
        }else{
            super.onBackPressed()
        }
        ActivityStack.remove(this)

    }


}
