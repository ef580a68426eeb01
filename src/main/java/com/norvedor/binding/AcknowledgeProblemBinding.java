/*
 * Holds typed references to the views of the activity_acknowledge_problem layout, so callers do
 * not need repeated findViewById calls. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, and then hand the root to bind. bind looks up
 * each of the eleven required children by id and passes them to the private constructor. bind can
 * also be used on its own for a view tree inflated elsewhere. Every field is final and set once by
 * the constructor, so the holder never changes after creation.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.norvedor.R;
import com.norvedor.widget.AutoHeightViewPager;

public final class AcknowledgeProblemBinding implements ViewBinding {
  /**
   * Root of the layout; it is private and reached only through getRoot, and it is typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView goMapCard;

  @NonNull
  public final ImageView arrowGoImage;

  @NonNull
  public final ImageView guideTitleImage;

  @NonNull
  public final ImageView smartHeadTitleImage;

  @NonNull
  public final RelativeLayout behaviorGuideLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView descripeText;

  @NonNull
  public final TextView guideTitleText;

  @NonNull
  public final TextView renzhiTestText;

  @NonNull
  public final TextView renzhiTitleText;

  /**
   * Pager widget from the app's widget package; bind only checks that it exists and calls nothing
   * on it.
   */
  @NonNull
  public final AutoHeightViewPager viewPager;

  private AcknowledgeProblemBinding(@NonNull LinearLayout rootView, @NonNull CardView goMapCard,
      @NonNull ImageView arrowGoImage, @NonNull ImageView guideTitleImage,
      @NonNull ImageView smartHeadTitleImage, @NonNull RelativeLayout behaviorGuideLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView descripeText,
      @NonNull TextView guideTitleText, @NonNull TextView renzhiTestText,
      @NonNull TextView renzhiTitleText, @NonNull AutoHeightViewPager viewPager) {
    this.rootView = rootView;
    this.goMapCard = goMapCard;
    this.arrowGoImage = arrowGoImage;
    this.guideTitleImage = guideTitleImage;
    this.smartHeadTitleImage = smartHeadTitleImage;
    this.behaviorGuideLayout = behaviorGuideLayout;
    this.tabLayout = tabLayout;
    this.descripeText = descripeText;
    this.guideTitleText = guideTitleText;
    this.renzhiTestText = renzhiTestText;
    this.renzhiTitleText = renzhiTitleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a standalone root: with no parent, the root gets no layout params from a
   * container and is never attached.
   */
  @NonNull
  public static AcknowledgeProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcknowledgeProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params; attaching, when
    // asked for, happens through the addView call below instead.
    View root = inflater.inflate(R.layout.activity_acknowledge_problem, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcknowledgeProblemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so after a break, id names the view that was not
    // found. Only the first missing view in this order is reported. For example, if tv_descripe is
    // absent, the six lookups before it succeed, id holds R.id.tv_descripe, and the four later
    // lookups are never attempted.
    missingId: {
      id = R.id.cv_go_map;
      CardView goMapCard = rootView.findViewById(id);
      if (goMapCard == null) {
        break missingId;
      }

      id = R.id.iv_arrwow_go;
      ImageView arrowGoImage = rootView.findViewById(id);
      if (arrowGoImage == null) {
        break missingId;
      }

      id = R.id.iv_guide_title;
      ImageView guideTitleImage = rootView.findViewById(id);
      if (guideTitleImage == null) {
        break missingId;
      }

      id = R.id.iv_smart_head_title;
      ImageView smartHeadTitleImage = rootView.findViewById(id);
      if (smartHeadTitleImage == null) {
        break missingId;
      }

      id = R.id.rl_behavior_guide;
      RelativeLayout behaviorGuideLayout = rootView.findViewById(id);
      if (behaviorGuideLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_descripe;
      TextView descripeText = rootView.findViewById(id);
      if (descripeText == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      TextView guideTitleText = rootView.findViewById(id);
      if (guideTitleText == null) {
        break missingId;
      }

      id = R.id.tv_renzhi_test;
      TextView renzhiTestText = rootView.findViewById(id);
      if (renzhiTestText == null) {
        break missingId;
      }

      id = R.id.tv_renzhi_title;
      TextView renzhiTitleText = rootView.findViewById(id);
      if (renzhiTitleText == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      AutoHeightViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the root passed in to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new AcknowledgeProblemBinding((LinearLayout) rootView, goMapCard, arrowGoImage,
          guideTitleImage, smartHeadTitleImage, behaviorGuideLayout, tabLayout, descripeText,
          guideTitleText, renzhiTestText, renzhiTitleText, viewPager);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, so the message shows the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id therefore fails at bind time with this named
    // NullPointerException, not later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
