/*
 * Gives typed access to the activity_body_state layout: a LinearLayout root holding an included
 * bar and a RecyclerView. bind finds the bar first and wraps it in its own ModifyNameBarBinding,
 * then finds the list. The caller reaches the bar's text views through editLayout rather than
 * through this class.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class BodyStateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ModifyNameBarBinding editLayout;

  public final RecyclerView rvBodyState;

  private BodyStateBinding(LinearLayout rootView, ModifyNameBarBinding editLayout,
      RecyclerView rvBodyState) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.rvBodyState = rvBodyState;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BodyStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BodyStateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_body_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BodyStateBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.edit_layout_body_state;
      View editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }
      // This nested bind checks the bar's three text views and throws its own exception naming an
      // inner id, so a fault inside the bar is reported before rv_body_state is even looked up.
      ModifyNameBarBinding binding_editLayout = ModifyNameBarBinding.bind(editLayout);

      // Example: if the bar is complete but rv_body_state is absent, id is left at rv_body_state
      // and the message names that view.
      id = R.id.rv_body_state;
      RecyclerView rvBodyState = (RecyclerView) rootView.findViewById(id);
      if (rvBodyState == null) {
        break missingId;
      }

      return new BodyStateBinding((LinearLayout) rootView, binding_editLayout, rvBodyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
