/*
 * Hosts a React Native screen: onCreate builds a ReactRootView and starts the "AndroidTestPage"
 * component on the instance manager from MainApplication, with activityName as its initial prop,
 * and onDestroy unmounts it.
 */
package com.norvedor.view.activity

import android.os.Bundle

import com.facebook.react.ReactRootView
import com.norvedor.MainApplication
import com.norvedor.base.BaseActivity

class TestNativeActivity:BaseActivity() {
  private var reactRootView:ReactRootView? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    reactRootView = ReactRootView(this)
    val bundle = Bundle()
    bundle.putString("activityName",this.className)
    reactRootView?.startReactApplication(MainApplication.getReactInstanceManager(),
      "AndroidTestPage",
      bundle)
    setContentView(reactRootView)
  }

  override fun onDestroy() {
    super.onDestroy()
    reactRootView?.unmountReactApplication()
  }
}
