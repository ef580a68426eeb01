/*
 * Gives typed access to the activity_behavior_guide layout: a LinearLayout root and one inner
 * LinearLayout found by id. The inflate overloads build the tree and call bind, which fails fast
 * with the resource name if that inner view is absent.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class BehaviorGuideBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llXingwei;

  private BehaviorGuideBinding(LinearLayout rootView, LinearLayout llXingwei) {
    this.rootView = rootView;
    this.llXingwei = llXingwei;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BehaviorGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BehaviorGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_behavior_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BehaviorGuideBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.ll_xingwei;
      LinearLayout llXingwei = (LinearLayout) rootView.findViewById(id);
      if (llXingwei == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws ClassCastException
      // here, after the child checks pass.
      return new BehaviorGuideBinding((LinearLayout) rootView, llXingwei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
