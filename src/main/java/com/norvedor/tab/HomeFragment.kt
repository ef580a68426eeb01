package com.norvedor.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.facebook.react.ReactRootView
import com.norvedor.MainApplication

class HomeFragment : Fragment() {
    private var reactRootView: ReactRootView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        // A fresh ReactRootView is built on every view creation and unmounted when the view is
        // destroyed; "HomePage" must match a component name registered on the JavaScript side.
        reactRootView = ReactRootView(activity)
        reactRootView?.startReactApplication(MainApplication.getReactInstanceManager(), "HomePage",null)
        return reactRootView!!.getRootView()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        reactRootView?.unmountReactApplication()
    }


}
