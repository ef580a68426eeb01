/*
 * Gives typed access to the activity_edit_base_disease layout: a LinearLayout root holding an
 * included bar and a RecyclerView. bind binds the bar through ModifyNameBarBinding first, then
 * finds the list, and throws naming the first id it cannot find. The list and the bar are exposed
 * as separate public fields.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class EditBaseDiseaseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ModifyNameBarBinding editLayoutBaseDisease;

  public final RecyclerView rvBaseDisease;

  private EditBaseDiseaseBinding(LinearLayout rootView,
      ModifyNameBarBinding editLayoutBaseDisease, RecyclerView rvBaseDisease) {
    this.rootView = rootView;
    this.editLayoutBaseDisease = editLayoutBaseDisease;
    this.rvBaseDisease = rvBaseDisease;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EditBaseDiseaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditBaseDiseaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_base_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditBaseDiseaseBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.edit_layout_base_disease;
      View editLayoutBaseDisease = rootView.findViewById(id);
      if (editLayoutBaseDisease == null) {
        break missingId;
      }
      // If edit_layout_base_disease exists but lacks tv_save, the exception names tv_save and
      // comes from the nested bind, not from the block below.
      ModifyNameBarBinding binding_editLayoutBaseDisease = ModifyNameBarBinding.bind(editLayoutBaseDisease);

      id = R.id.rv_base_disease;
      RecyclerView rvBaseDisease = (RecyclerView) rootView.findViewById(id);
      if (rvBaseDisease == null) {
        break missingId;
      }

      return new EditBaseDiseaseBinding((LinearLayout) rootView, binding_editLayoutBaseDisease,
          rvBaseDisease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
