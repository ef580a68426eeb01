/*
 * Binds the activity_science_video_detail layout: a RelativeLayout root with two included layouts,
 * wrapped in DianzanBinding and TitleBarBinding, plus an avatar, a centre container, two labels
 * and a NoScalVideoPlayer. bind walks the ids in a fixed order and binds each include right after
 * finding its root. It builds the holder once all seven are present. inflate only adds the
 * inflate-and-optionally-attach step in front of bind.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;
import com.norvedor.widget.NoScalVideoPlayer;

public final class ScienceVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding whose root is the view at cv_bottom; DianzanBinding casts that view to
   * CardView.
   */
  @NonNull
  public final DianzanBinding bottomCard;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout centerLayout;

  /**
   * Nested TitleBarBinding for the include found at rl_top.
   */
  @NonNull
  public final TitleBarBinding topLayout;

  @NonNull
  public final TextView doctorNameText;

  @NonNull
  public final TextView positionText;

  /**
   * Player widget from the app's widget package; it is held without any setup.
   */
  @NonNull
  public final NoScalVideoPlayer player;

  private ScienceVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull DianzanBinding bottomCard, @NonNull ImageView avatarImage,
      @NonNull LinearLayout centerLayout, @NonNull TitleBarBinding topLayout,
      @NonNull TextView doctorNameText, @NonNull TextView positionText,
      @NonNull NoScalVideoPlayer player) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.avatarImage = avatarImage;
    this.centerLayout = centerLayout;
    this.topLayout = topLayout;
    this.doctorNameText = doctorNameText;
    this.positionText = positionText;
    this.player = player;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScienceVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScienceVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_science_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScienceVideoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Order: cv_bottom, iv_doctor_avator, ll_center, rl_top, tv_doctor_name, tv_zhiwei, vp_player.
    // If rl_top is absent, the first three succeed and the message names rl_top.
    missingId: {
      id = R.id.cv_bottom;
      View bottomCard = rootView.findViewById(id);
      if (bottomCard == null) {
        break missingId;
      }
      // DianzanBinding.bind needs this view to be a CardView holding iv_dianzan. Otherwise it
      // throws a ClassCastException or its own missing-view NullPointerException, which passes
      // through here uncaught.
      DianzanBinding binding_bottomCard = DianzanBinding.bind(bottomCard);

      id = R.id.iv_doctor_avator;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // Nested bind for the title include; anything it throws propagates out of this method.
      TitleBarBinding binding_topLayout = TitleBarBinding.bind(topLayout);

      id = R.id.tv_doctor_name;
      TextView doctorNameText = rootView.findViewById(id);
      if (doctorNameText == null) {
        break missingId;
      }

      id = R.id.tv_zhiwei;
      TextView positionText = rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.vp_player;
      NoScalVideoPlayer player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      // The nested bindings are passed in instead of the raw views, so callers reach the included
      // children through bottomCard and topLayout.
      return new ScienceVideoDetailBinding((RelativeLayout) rootView, binding_bottomCard,
          avatarImage, centerLayout, binding_topLayout, doctorNameText, positionText, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
