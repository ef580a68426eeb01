/*
 * Gives typed access to the activity_edit_sex layout: a LinearLayout root holding an included bar,
 * two FrameLayouts and four ImageViews. Each FrameLayout has a matching pair of ImageViews, one
 * named plainly and one with a check suffix. bind binds the bar through ModifyNameBarBinding, then
 * checks the six other views in declaration order. It throws naming the first id whose lookup
 * returns null.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class EditSexBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ModifyNameBarBinding editLayoutSex;

  public final FrameLayout flBoy;

  public final FrameLayout flGirl;

  public final ImageView ivBoy;

  public final ImageView ivBoyCheck;

  public final ImageView ivGirl;

  public final ImageView ivGirlCheck;

  private EditSexBinding(LinearLayout rootView, ModifyNameBarBinding editLayoutSex,
      FrameLayout flBoy, FrameLayout flGirl, ImageView ivBoy, ImageView ivBoyCheck,
      ImageView ivGirl, ImageView ivGirlCheck) {
    this.rootView = rootView;
    this.editLayoutSex = editLayoutSex;
    this.flBoy = flBoy;
    this.flGirl = flGirl;
    this.ivBoy = ivBoy;
    this.ivBoyCheck = ivBoyCheck;
    this.ivGirl = ivGirl;
    this.ivGirlCheck = ivGirlCheck;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EditSexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditSexBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditSexBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The checks run in a fixed order: bar, fl_boy, fl_girl, iv_boy, iv_boy_check, iv_girl,
    // iv_girl_check. Example: if iv_boy and iv_girl_check are both missing, the first break leaves
    // id at iv_boy, and iv_girl_check is never searched.
    missingId: {
      id = R.id.edit_layout_sex;
      View editLayoutSex = rootView.findViewById(id);
      if (editLayoutSex == null) {
        break missingId;
      }
      // May throw from inside the bar for its own missing text views, before any of the six views
      // below is looked up.
      ModifyNameBarBinding binding_editLayoutSex = ModifyNameBarBinding.bind(editLayoutSex);

      id = R.id.fl_boy;
      FrameLayout flBoy = (FrameLayout) rootView.findViewById(id);
      if (flBoy == null) {
        break missingId;
      }

      id = R.id.fl_girl;
      FrameLayout flGirl = (FrameLayout) rootView.findViewById(id);
      if (flGirl == null) {
        break missingId;
      }

      id = R.id.iv_boy;
      ImageView ivBoy = (ImageView) rootView.findViewById(id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_boy_check;
      ImageView ivBoyCheck = (ImageView) rootView.findViewById(id);
      if (ivBoyCheck == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView ivGirl = (ImageView) rootView.findViewById(id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.iv_girl_check;
      ImageView ivGirlCheck = (ImageView) rootView.findViewById(id);
      if (ivGirlCheck == null) {
        break missingId;
      }

      // The two FrameLayouts and the four ImageViews are positional arguments of shared types, so
      // a swap would compile; they must follow the constructor's parameter order.
      return new EditSexBinding((LinearLayout) rootView, binding_editLayoutSex, flBoy, flGirl,
          ivBoy, ivBoyCheck, ivGirl, ivGirlCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
