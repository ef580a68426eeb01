/*
 * Binds the activity_acknowledge_problem_map layout, a FrameLayout root holding a map view and a
 * search row, to three typed fields. inflate creates the tree unattached and passes it to bind,
 * which resolves ll_search, map_view and tv_search in that order and throws if any of them is
 * absent.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.norvedor.R;

public final class AcknowledgeProblemMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Only the view reference is held here; bind calls nothing on the map view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView searchText;

  private AcknowledgeProblemMapBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout searchLayout, @NonNull MapView mapView, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.mapView = mapView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcknowledgeProblemMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcknowledgeProblemMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; when attachToParent is true, a non-null
    // parent is needed for the addView that follows.
    View root = inflater.inflate(R.layout.activity_acknowledge_problem_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcknowledgeProblemMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If tv_search is the only view absent, ll_search and map_view are found first, id is left at
    // R.id.tv_search, and the message names it.
    missingId: {
      id = R.id.ll_search;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new AcknowledgeProblemMapBinding((FrameLayout) rootView, searchLayout, mapView,
          searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
