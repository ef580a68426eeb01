/*
 * Gives typed access to the activity_care_video_item_detail layout, whose root is a
 * RelativeLayout. bind runs seven lookups in a fixed order; two of the found views are wrapped in
 * their own nested bindings, DianzanBinding and TitleBarBinding. The remaining five are exposed
 * directly. A nested bind may throw for its own children, so the first reported problem depends on
 * this order.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norvedor.R;
import com.norvedor.widget.WithScalVideoPlayer;

public final class CareVideoItemDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Bound from the view with id cv_bottom, so the field name and the layout id differ.
   */
  public final DianzanBinding bottomCard;

  public final ImageView ivDoctorAvatar;

  public final LinearLayout llCenter;

  /**
   * Bound from the view with id rl_top through TitleBarBinding.bind.
   */
  public final TitleBarBinding topBar;

  public final TextView tvDoctorName;

  /**
   * Filled from the view with id tv_zhiwei.
   */
  public final TextView tvJobTitle;

  public final WithScalVideoPlayer vpPlayer;

  private CareVideoItemDetailBinding(RelativeLayout rootView, DianzanBinding bottomCard,
      ImageView ivDoctorAvatar, LinearLayout llCenter, TitleBarBinding topBar,
      TextView tvDoctorName, TextView tvJobTitle, WithScalVideoPlayer vpPlayer) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.llCenter = llCenter;
    this.topBar = topBar;
    this.tvDoctorName = tvDoctorName;
    this.tvJobTitle = tvJobTitle;
    this.vpPlayer = vpPlayer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CareVideoItemDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CareVideoItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_care_video_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CareVideoItemDetailBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups stop at the first failure. Example: if ll_center and tv_doctor_name are both
    // missing, id stays at ll_center and tv_doctor_name is never searched.
    missingId: {
      id = R.id.cv_bottom;
      View cvBottom = rootView.findViewById(id);
      if (cvBottom == null) {
        break missingId;
      }
      // Called as soon as cv_bottom is found, so any exception it throws comes before
      // iv_doctor_avator is looked up.
      DianzanBinding binding_bottomCard = DianzanBinding.bind(cvBottom);

      id = R.id.iv_doctor_avator;
      ImageView ivDoctorAvatar = (ImageView) rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = (LinearLayout) rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.rl_top;
      View rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }
      // TitleBarBinding.bind expects rl_top to be a RelativeLayout holding iv_return,
      // tv_right_titel and tv_titel, and throws for the first of those it cannot find.
      TitleBarBinding binding_topBar = TitleBarBinding.bind(rlTop);

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = (TextView) rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_zhiwei;
      TextView tvJobTitle = (TextView) rootView.findViewById(id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.vp_player;
      WithScalVideoPlayer vpPlayer = (WithScalVideoPlayer) rootView.findViewById(id);
      if (vpPlayer == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; the two TextViews share a
      // type, so swapping them would compile and bind the wrong views.
      return new CareVideoItemDetailBinding((RelativeLayout) rootView, binding_bottomCard,
          ivDoctorAvatar, llCenter, binding_topBar, tvDoctorName, tvJobTitle, vpPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
