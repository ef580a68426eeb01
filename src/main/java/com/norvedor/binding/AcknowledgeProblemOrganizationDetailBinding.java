/*
 * Gives typed access to four children of the activity_acknowledge_problem_organization_detail
 * layout: two container rows and two text views. Both inflate overloads end in bind. bind checks
 * the children one by one and either builds the immutable binding or throws, naming the first
 * absent id.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class AcknowledgeProblemOrganizationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * signLayout and starsLayout are plain LinearLayout containers; nothing in this class adds
   * children to them.
   */
  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final LinearLayout starsLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  private AcknowledgeProblemOrganizationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout signLayout, @NonNull LinearLayout starsLayout,
      @NonNull TextView addressText, @NonNull TextView distanceText) {
    this.rootView = rootView;
    this.signLayout = signLayout;
    this.starsLayout = starsLayout;
    this.addressText = addressText;
    this.distanceText = distanceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcknowledgeProblemOrganizationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcknowledgeProblemOrganizationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater never attaches; parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_acknowledge_problem_organization_detail, parent,
        false);
    // Attaching with a null parent would throw at addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcknowledgeProblemOrganizationDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order ll_sign, ll_stars, tv_detail_address, tv_distance. Field names
    // differ from the ids; for example, addressText comes from tv_detail_address.
    missingId: {
      id = R.id.ll_sign;
      LinearLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.ll_stars;
      LinearLayout starsLayout = rootView.findViewById(id);
      if (starsLayout == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root; a root of another type fails here with
      // ClassCastException.
      return new AcknowledgeProblemOrganizationDetailBinding((LinearLayout) rootView, signLayout,
          starsLayout, addressText, distanceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
