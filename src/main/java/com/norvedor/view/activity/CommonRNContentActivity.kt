/*
 * Hosts a React Native component inside an activity. The ROUTER_NAME extra names the component to
 * start, and ROUTER_DATA goes in as the "data" initial property. A ReactRootView is started on the
 * shared instance manager and set as the content view, and onDestroy unmounts it.
 */
package com.norvedor.view.activity

import android.os.Bundle
import com.facebook.react.ReactRootView
import com.norvedor.MainApplication
import com.norvedor.base.BaseActivity

class CommonRNContentActivity : BaseActivity() {

    private var reactRootView: ReactRootView?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reactRootView = ReactRootView(this)
        // A missing extra leaves className as the string "null".
        className = intent.extras?.getString("ROUTER_NAME").toString()
       var routerData = intent.extras?.getString("ROUTER_DATA").toString()
        var intentData = Bundle()
        intentData.putString("data",routerData)
        reactRootView?.startReactApplication(MainApplication.getReactInstanceManager(),className,intentData)
        setContentView(reactRootView)
    }

    override fun onDestroy() {
        super.onDestroy()
        reactRootView?.unmountReactApplication()
    }
}
