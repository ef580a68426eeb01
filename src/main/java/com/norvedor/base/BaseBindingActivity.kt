/*
 * Adds view binding and a shared title bar to BaseActivity. onCreate runs a fixed sequence for
 * subclasses: beforeViewCreate, createViewBinding, setContentView, status bar setup, lookup of the
 * optional title and back views, then initView and initData.
 */
package com.norvedor.base

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.norvedor.R

abstract class BaseBindingActivity<T : ViewBinding> : BaseActivity() {

    protected lateinit var viewBinding: T
    protected val binding: T get() = viewBinding
    private  var  titleView : TextView? = null
    private  var  returnButton : ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeViewCreate()
        viewBinding = createViewBinding()
        setContentView(viewBinding.root)
        initStatusBar()
        // The title and back views are looked up only after setContentView. If the layout lacks
        // R.id.tv_titel or R.id.iv_return they stay null, so setTitleText does nothing and no back
        // handler is set.
        titleView = viewBinding.root.findViewById(R.id.tv_titel)
        returnButton = viewBinding.root.findViewById(R.id.iv_return)
        returnButton?.setOnClickListener { destroyActivity() }
        initView()
        initData()
    }

    protected fun setTitleText(titleStr: String ) {
        titleView?.setText(titleStr)
    }

    open fun initStatusBar() {
        val bar = ImmersionBar.with(this)
        // The branches match fully qualified class names, so moving or renaming one of these
        // activities drops it into the default branch. The last two branches differ only in
        // keyboardEnable, and a null from either colour getter falls back to R.color.white.
        if(javaClass.name=="com.norvedor.view.activity.LoginActivity"|| javaClass.name=="com.norvedor.view.activity.VerificodeActivity"||javaClass.name=="com.norvedor.view.activity.SplashActivity"){
            bar.keyboardEnable(false).init()
        }else if(javaClass.name=="com.yueqiutianxia.mall.activity.sellerStore.SellerStoreActivity"){
            bar.statusBarColor(getStatusBarColor()?:R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).navigationBarColor(getStatusBarIconColor()?:R.color.white).keyboardEnable(false)
        }else{
            bar.statusBarColor(getStatusBarColor()?:R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).navigationBarColor(getStatusBarIconColor()?:R.color.white).keyboardEnable(true)
        }
        bar.init()
    }

    abstract fun initData()
    abstract fun initView()

    open fun getStatusBarIconColor(): Int? {
        return null
    }
    open fun getStatusBarColor(): Int? {
        return null
    }
    open fun beforeViewCreate() {}

    protected abstract fun createViewBinding(): T

    override fun onResume() {
        super.onResume()
    }

}
