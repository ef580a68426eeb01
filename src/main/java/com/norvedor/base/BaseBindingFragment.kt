/*
 * Gives fragments a view binding: onCreateView stores the subclass's binding and returns its root.
 * This makes viewBinding usable from onViewCreated onward, and reading it before onCreateView
 * throws.
 */
package com.norvedor.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<T: ViewBinding> : Fragment() {
    protected lateinit var viewBinding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = createViewBinding(inflater, container)
        return viewBinding.root
    }

    protected abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T
}
