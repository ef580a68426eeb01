/*
 * Wraps a CardView root and its single image child. It offers bind only, with no inflate
 * overloads, so the view tree must already exist, for instance as an included layout.
 */
package com.norvedor.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class DianzanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView likeImage;

  private DianzanBinding(@NonNull CardView rootView, @NonNull ImageView likeImage) {
    this.rootView = rootView;
    this.likeImage = likeImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Requires the given root to be a CardView that contains iv_dianzan; ScienceVideoDetailBinding
   * calls this with the view it found at cv_bottom.
   */
  @NonNull
  public static DianzanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_dianzan;
      ImageView likeImage = rootView.findViewById(id);
      if (likeImage == null) {
        break missingId;
      }

      return new DianzanBinding((CardView) rootView, likeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
