package com.norvedor.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import b.u.a_2

abstract class BaseBindingFragment<T: a_2> : Fragment() {
    protected lateinit var viewBinding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // viewBinding is lateinit and set only here, so reading it before onCreateView throws
        // UninitializedPropertyAccessException.
        viewBinding = createViewBinding(inflater, container)
        return viewBinding.a()
    }

    protected abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T
}
