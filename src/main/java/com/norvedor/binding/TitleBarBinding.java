/*
 * Binds an already inflated RelativeLayout with an ImageView and two TextViews, and offers only
 * bind. CareVideoItemDetailBinding calls it on the view with id rl_top and exposes the result as
 * topBar.
 */
package com.norvedor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

public final class TitleBarBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivReturn;

  public final TextView tvRightTitle;

  public final TextView tvTitle;

  private TitleBarBinding(RelativeLayout rootView, ImageView ivReturn, TextView tvRightTitle,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TitleBarBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.iv_return;
      ImageView ivReturn = (ImageView) rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      // The field tvRightTitle reads from id tv_right_titel, spelled as the layout spells it;
      // renaming the id means changing this reference too.
      id = R.id.tv_right_titel;
      TextView tvRightTitle = (TextView) rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_titel;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, and the root must be a RelativeLayout.
      return new TitleBarBinding((RelativeLayout) rootView, ivReturn, tvRightTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
