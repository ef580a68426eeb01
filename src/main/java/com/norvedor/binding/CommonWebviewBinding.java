/*
 * Gives typed access to the activity_common_webview layout: a LinearLayout root holding one
 * WebView. The inflate overloads create the tree and bind checks that the WebView exists before
 * returning it as wbView.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class CommonWebviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final WebView wbView;

  private CommonWebviewBinding(LinearLayout rootView, WebView wbView) {
    this.rootView = rootView;
    this.wbView = wbView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommonWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below, and only when
    // asked.
    View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonWebviewBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.wb_view;
      WebView wbView = (WebView) rootView.findViewById(id);
      if (wbView == null) {
        break missingId;
      }

      // Both casts must hold: wb_view must be a WebView or a subclass, and the root must be a
      // LinearLayout.
      return new CommonWebviewBinding((LinearLayout) rootView, wbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
