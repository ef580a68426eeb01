/*
 * Binds the activity_add_use_medicine_remind_fourth layout to a time-row container and a nested
 * ModifyNameBarBinding for its included bar. Either inflate overload builds the tree, or bind can
 * wrap an existing one. Both paths end in the private constructor once every lookup succeeds.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class AddUseMedicineRemindFourthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found at ll_remind_time; this class only stores it.
   */
  @NonNull
  public final LinearLayout remindTimeLayout;

  @NonNull
  public final ModifyNameBarBinding fourthRemindItem;

  private AddUseMedicineRemindFourthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout remindTimeLayout, @NonNull ModifyNameBarBinding fourthRemindItem) {
    this.rootView = rootView;
    this.remindTimeLayout = remindTimeLayout;
    this.fourthRemindItem = fourthRemindItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddUseMedicineRemindFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddUseMedicineRemindFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the branch below.
    View root = inflater.inflate(R.layout.activity_add_use_medicine_remind_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddUseMedicineRemindFourthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // There are two checks in fixed order: ll_remind_time, then the include root. A failure leaves
    // id at the id just tried.
    missingId: {
      id = R.id.ll_remind_time;
      LinearLayout remindTimeLayout = rootView.findViewById(id);
      if (remindTimeLayout == null) {
        break missingId;
      }

      id = R.id.rl_add_usemedicine_remind_fourth;
      View fourthRemindItem = rootView.findViewById(id);
      if (fourthRemindItem == null) {
        break missingId;
      }
      // The include's root is handed to the nested binding, so the bar's inner ids are checked
      // there, outside this method's break logic.
      ModifyNameBarBinding binding_fourthRemindItem = ModifyNameBarBinding.bind(fourthRemindItem);

      // The root is cast to LinearLayout; any other root type fails with ClassCastException.
      return new AddUseMedicineRemindFourthBinding((LinearLayout) rootView, remindTimeLayout,
          binding_fourthRemindItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
