/*
 * Gives typed access to the activity_care_skill layout: a LinearLayout root with a FlowLayout and
 * a RecyclerView. bind checks them in that order and throws with the first missing id, so callers
 * of the inflate overloads always receive both views non-null.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;
import com.norvedor.widget.FlowLayout;

public final class CareSkillBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FlowLayout flView;

  public final RecyclerView rvCareVideoList;

  private CareSkillBinding(LinearLayout rootView, FlowLayout flView,
      RecyclerView rvCareVideoList) {
    this.rootView = rootView;
    this.flView = flView;
    this.rvCareVideoList = rvCareVideoList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CareSkillBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CareSkillBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_care_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CareSkillBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.fl_view;
      // The view with id fl_view must be a FlowLayout; a plain ViewGroup under that id passes the
      // null check but fails this cast with ClassCastException.
      FlowLayout flView = (FlowLayout) rootView.findViewById(id);
      if (flView == null) {
        break missingId;
      }

      // Reached only after fl_view was found; if both views are absent, the message names fl_view
      // alone.
      id = R.id.rv_care_video_list;
      RecyclerView rvCareVideoList = (RecyclerView) rootView.findViewById(id);
      if (rvCareVideoList == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type is caught after both child lookups.
      return new CareSkillBinding((LinearLayout) rootView, flView, rvCareVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
