/*
 * Gives typed access to the layout_fragment_renzhi_kepu layout: a LinearLayout root holding one
 * RecyclerView. It has only the three-argument inflate, so callers must pass a parent, or null,
 * and the attach flag themselves.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class KnowledgeFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvRenzhiKepu;

  private KnowledgeFragmentBinding(LinearLayout rootView, RecyclerView rvRenzhiKepu) {
    this.rootView = rootView;
    this.rvRenzhiKepu = rvRenzhiKepu;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static KnowledgeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it below.
    View root = inflater.inflate(R.layout.layout_fragment_renzhi_kepu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KnowledgeFragmentBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // Storing the id before the lookup lets the code after the block name this view in its
      // message.
      id = R.id.rv_renzhi_kepu;
      RecyclerView rvRenzhiKepu = (RecyclerView) rootView.findViewById(id);
      if (rvRenzhiKepu == null) {
        break missingId;
      }

      return new KnowledgeFragmentBinding((LinearLayout) rootView, rvRenzhiKepu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
