/*
 * Training tab: inflates TrainingFragmentBinding through BaseBindingFragment and sets its label
 * text once the view exists.
 */
package com.norvedor.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvedor.base.BaseBindingFragment
import com.norvedor.binding.TrainingFragmentBinding

class TrainingFragment : BaseBindingFragment<TrainingFragmentBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): TrainingFragmentBinding {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        return TrainingFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvHeleeo.setText("训练")
    }
}
