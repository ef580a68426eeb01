/*
 * Binds the activity_add_use_medicine_remind_first layout: a name input, two row containers, and
 * an included bar whose own views are bound by ModifyNameBarBinding. inflate builds the tree and
 * calls bind. bind finds the direct children by id, then wraps the included root in a nested
 * binding before constructing this one.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class AddUseMedicineRemindFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final LinearLayout otherNameLayout;

  @NonNull
  public final LinearLayout personListLayout;

  /**
   * Held as a nested binding rather than a raw View, so the bar's children are reached as fields
   * of firstRemindItem.
   */
  @NonNull
  public final ModifyNameBarBinding firstRemindItem;

  private AddUseMedicineRemindFirstBinding(@NonNull LinearLayout rootView,
      @NonNull EditText nameInput, @NonNull LinearLayout otherNameLayout,
      @NonNull LinearLayout personListLayout, @NonNull ModifyNameBarBinding firstRemindItem) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.otherNameLayout = otherNameLayout;
    this.personListLayout = personListLayout;
    this.firstRemindItem = firstRemindItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddUseMedicineRemindFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddUseMedicineRemindFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the attachToParent branch below does any attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_use_medicine_remind_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddUseMedicineRemindFirstBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If et_input_name is absent, bind stops at the first check, so the message names
    // et_input_name and none of the later ids are looked up.
    missingId: {
      id = R.id.et_input_name;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.ll_input_other_name;
      LinearLayout otherNameLayout = rootView.findViewById(id);
      if (otherNameLayout == null) {
        break missingId;
      }

      id = R.id.ll_person_list;
      LinearLayout personListLayout = rootView.findViewById(id);
      if (personListLayout == null) {
        break missingId;
      }

      id = R.id.rl_add_usemedicine_remind_first;
      // Held as a plain View because only the include's root is located here; its inner views are
      // resolved by the nested bind call that follows.
      View firstRemindItem = rootView.findViewById(id);
      if (firstRemindItem == null) {
        break missingId;
      }
      // ModifyNameBarBinding.bind runs only after the include root was found. Anything it throws
      // is not caught here and reaches the caller directly, without passing through the message
      // below.
      ModifyNameBarBinding binding_firstRemindItem = ModifyNameBarBinding.bind(firstRemindItem);

      return new AddUseMedicineRemindFirstBinding((LinearLayout) rootView, nameInput,
          otherNameLayout, personListLayout, binding_firstRemindItem);
    }
    // Uses the id left by the failing check to produce a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
