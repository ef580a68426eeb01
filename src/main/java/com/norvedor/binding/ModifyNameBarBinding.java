/*
 * Binds an already inflated RelativeLayout holding three TextViews and has no inflate method.
 * BodyStateBinding, EditAgeBinding, EditBaseDiseaseBinding, EditNameBinding and EditSexBinding
 * each call bind on an included view and keep the result as a field. A missing child here surfaces
 * as the outer binding's exception.
 */
package com.norvedor.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class ModifyNameBarBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvInputName;

  public final TextView tvModifyNameTitle;

  public final TextView tvSave;

  private ModifyNameBarBinding(RelativeLayout rootView, TextView tvInputName,
      TextView tvModifyNameTitle, TextView tvSave) {
    this.rootView = rootView;
    this.tvInputName = tvInputName;
    this.tvModifyNameTitle = tvModifyNameTitle;
    this.tvSave = tvSave;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView is the included view, not the screen's root, so the lookups search only inside that
   * view and its descendants.
   */
  public static ModifyNameBarBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.tv_input_name;
      TextView tvInputName = (TextView) rootView.findViewById(id);
      if (tvInputName == null) {
        break missingId;
      }

      id = R.id.tv_modify_name_title;
      TextView tvModifyNameTitle = (TextView) rootView.findViewById(id);
      if (tvModifyNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; an included layout with another root type throws
      // ClassCastException here after all three children are found.
      return new ModifyNameBarBinding((RelativeLayout) rootView, tvInputName, tvModifyNameTitle,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
