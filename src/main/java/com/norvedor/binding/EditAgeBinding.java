/*
 * Gives typed access to the activity_edit_age layout: a LinearLayout root with an included bar and
 * an EditText. bind wraps the bar in a ModifyNameBarBinding, which exposes its title, name and
 * save text views, then finds the input field. Callers read the field through etInputAge and the
 * bar's views through editLayoutAge.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class EditAgeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ModifyNameBarBinding editLayoutAge;

  public final EditText etInputAge;

  private EditAgeBinding(LinearLayout rootView, ModifyNameBarBinding editLayoutAge,
      EditText etInputAge) {
    this.rootView = rootView;
    this.editLayoutAge = editLayoutAge;
    this.etInputAge = etInputAge;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EditAgeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditAgeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditAgeBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.edit_layout_age;
      View editLayoutAge = rootView.findViewById(id);
      if (editLayoutAge == null) {
        break missingId;
      }
      // Throws from inside ModifyNameBarBinding if the bar lacks any of its three text views,
      // before et_input_age is looked up.
      ModifyNameBarBinding binding_editLayoutAge = ModifyNameBarBinding.bind(editLayoutAge);

      id = R.id.et_input_age;
      // The view with id et_input_age must be an EditText; another widget type under that id
      // throws ClassCastException rather than the missing-view exception.
      EditText etInputAge = (EditText) rootView.findViewById(id);
      if (etInputAge == null) {
        break missingId;
      }

      return new EditAgeBinding((LinearLayout) rootView, binding_editLayoutAge, etInputAge);
    }
    // Reached only through a break; id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
