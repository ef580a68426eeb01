/*
 * Binds the activity_add_use_medicine_remind_second layout: an EditText, a FrameLayout, a
 * LinearLayout row, and an included bar wrapped in ModifyNameBarBinding. inflate creates the tree
 * without attaching and then defers to bind. bind resolves the four ids in order and builds the
 * immutable holder.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class AddUseMedicineRemindSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id, et_input_name, as the first-step binding; each binding searches only within
   * its own root, so each gets the view from its own tree.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final FrameLayout scanLayout;

  @NonNull
  public final LinearLayout medicineNameLayout;

  @NonNull
  public final ModifyNameBarBinding secondRemindItem;

  private AddUseMedicineRemindSecondBinding(@NonNull LinearLayout rootView,
      @NonNull EditText nameInput, @NonNull FrameLayout scanLayout,
      @NonNull LinearLayout medicineNameLayout, @NonNull ModifyNameBarBinding secondRemindItem) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.scanLayout = scanLayout;
    this.medicineNameLayout = medicineNameLayout;
    this.secondRemindItem = secondRemindItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddUseMedicineRemindSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddUseMedicineRemindSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_add_use_medicine_remind_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddUseMedicineRemindSecondBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If both fl_scan and ll_input_medicine_name were absent, the break after fl_scan fires first,
    // so only fl_scan appears in the message.
    missingId: {
      id = R.id.et_input_name;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.fl_scan;
      FrameLayout scanLayout = rootView.findViewById(id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.ll_input_medicine_name;
      LinearLayout medicineNameLayout = rootView.findViewById(id);
      if (medicineNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_add_usemedicine_remind_second;
      // Only the include's root is searched for here; its content is checked by the nested
      // binding.
      View secondRemindItem = rootView.findViewById(id);
      if (secondRemindItem == null) {
        break missingId;
      }
      // Because the include is bound here, any exception from ModifyNameBarBinding.bind leaves
      // this method uncaught.
      ModifyNameBarBinding binding_secondRemindItem = ModifyNameBarBinding.bind(secondRemindItem);

      // Views are passed in the constructor's parameter order; the root must be a LinearLayout for
      // the cast.
      return new AddUseMedicineRemindSecondBinding((LinearLayout) rootView, nameInput, scanLayout,
          medicineNameLayout, binding_secondRemindItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
