/*
 * Binds the activity_shoucang layout and exposes only its RelativeLayout root. Both inflate
 * overloads end in bind, which checks for null and wraps the root.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class ShoucangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ShoucangBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoucangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoucangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shoucang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoucangBinding bind(@NonNull View rootView) {
    // No child lookups run, so this check is what turns a null root into an immediate
    // NullPointerException, rather than a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails if the root is not a RelativeLayout.
    return new ShoucangBinding((RelativeLayout) rootView);
  }
}
