/*
 * Gives typed access to the activity_edit_name layout: a LinearLayout root with an included bar
 * and an EditText. bind checks the bar, binds it through ModifyNameBarBinding, then checks the
 * input field, so a returned binding holds non-null views for both.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class EditNameBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ModifyNameBarBinding editLayoutName;

  public final EditText etInputName;

  private EditNameBinding(LinearLayout rootView, ModifyNameBarBinding editLayoutName,
      EditText etInputName) {
    this.rootView = rootView;
    this.editLayoutName = editLayoutName;
    this.etInputName = etInputName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EditNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditNameBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.edit_layout_name;
      View editLayoutName = rootView.findViewById(id);
      if (editLayoutName == null) {
        break missingId;
      }
      // The nested binding checks the bar's own children and may throw with an inner id before
      // et_input_name is searched.
      ModifyNameBarBinding binding_editLayoutName = ModifyNameBarBinding.bind(editLayoutName);

      id = R.id.et_input_name;
      // The found view must be an EditText or a subclass; any other type throws
      // ClassCastException.
      EditText etInputName = (EditText) rootView.findViewById(id);
      if (etInputName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the fields are final, so the same views stay bound for
      // the binding's lifetime.
      return new EditNameBinding((LinearLayout) rootView, binding_editLayoutName, etInputName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
