/*
 * Gives typed access to the layout_fragment_xunlian_ganyu layout: a ConstraintLayout root holding
 * one TextView. It offers only the three-argument inflate; bind checks the TextView and throws
 * with its resource name if absent.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class TrainingFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvHeleeo;

  private TrainingFragmentBinding(ConstraintLayout rootView, TextView tvHeleeo) {
    this.rootView = rootView;
    this.tvHeleeo = tvHeleeo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TrainingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout parameters; attaching is
    // done below only when the flag is true.
    View root = inflater.inflate(R.layout.layout_fragment_xunlian_ganyu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainingFragmentBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.tv_heleeo;
      TextView tvHeleeo = (TextView) rootView.findViewById(id);
      if (tvHeleeo == null) {
        break missingId;
      }

      // Unlike the other screens here, this root must be a ConstraintLayout, and getRoot returns
      // that type.
      return new TrainingFragmentBinding((ConstraintLayout) rootView, tvHeleeo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
