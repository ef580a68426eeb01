/*
 * Binds the activity_add_use_medicine_remind_third layout to an input, a unit row, a unit label
 * and an included bar. bind searches for each id in turn and binds the include as soon as its root
 * is found. It builds the holder only when all four are present.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class AddUseMedicineRemindThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Input found at et_everyday_time; bind sets no input type or listeners on it.
   */
  @NonNull
  public final EditText everydayTimeInput;

  @NonNull
  public final LinearLayout specificationUnitLayout;

  @NonNull
  public final ModifyNameBarBinding thirdRemindItem;

  /**
   * Label from tv_unit; unlike the other fields, it is looked up after the include.
   */
  @NonNull
  public final TextView unitText;

  private AddUseMedicineRemindThirdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText everydayTimeInput, @NonNull LinearLayout specificationUnitLayout,
      @NonNull ModifyNameBarBinding thirdRemindItem, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.everydayTimeInput = everydayTimeInput;
    this.specificationUnitLayout = specificationUnitLayout;
    this.thirdRemindItem = thirdRemindItem;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddUseMedicineRemindThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddUseMedicineRemindThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_add_use_medicine_remind_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddUseMedicineRemindThirdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Order matters for error reporting: et_everyday_time, ll_specification_unit, the include,
    // then tv_unit.
    missingId: {
      id = R.id.et_everyday_time;
      EditText everydayTimeInput = rootView.findViewById(id);
      if (everydayTimeInput == null) {
        break missingId;
      }

      id = R.id.ll_specification_unit;
      LinearLayout specificationUnitLayout = rootView.findViewById(id);
      if (specificationUnitLayout == null) {
        break missingId;
      }

      id = R.id.rl_add_usemedicine_remind_third;
      View thirdRemindItem = rootView.findViewById(id);
      if (thirdRemindItem == null) {
        break missingId;
      }
      // This runs before tv_unit is checked, so a fault in the included bar comes out of
      // ModifyNameBarBinding.bind even when tv_unit is also missing.
      ModifyNameBarBinding binding_thirdRemindItem = ModifyNameBarBinding.bind(thirdRemindItem);

      id = R.id.tv_unit;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      return new AddUseMedicineRemindThirdBinding((LinearLayout) rootView, everydayTimeInput,
          specificationUnitLayout, binding_thirdRemindItem, unitText);
    }
    // Reached only by a break, with id holding the last id tried; for example, it holds
    // R.id.tv_unit when only that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
