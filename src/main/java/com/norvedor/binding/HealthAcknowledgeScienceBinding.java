package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;
import com.norvedor.widget.FlowLayout;

/**
 * View Binding for activity_health_acknowledge_science.xml layout
 * <p>
 * This class provides type-safe access to the health acknowledge science UI components.
 * </p>
 */
public final class HealthAcknowledgeScienceBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * FlowLayout (fl_view)
     */
    public final FlowLayout flView;

    /**
     * RecyclerView for the health video list (rv_health_video_list)
     */
    public final RecyclerView rvHealthVideoList;

    /**
     * Private, so instances come only from bind, after both views were found non-null.
     */
    private HealthAcknowledgeScienceBinding(LinearLayout rootView, FlowLayout flView, RecyclerView rvHealthVideoList) {
        this.rootView = rootView;
        this.flView = flView;
        this.rvHealthVideoList = rvHealthVideoList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout for this binding class
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @return A new HealthAcknowledgeScienceBinding instance
     */
    public static HealthAcknowledgeScienceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout for this binding class
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @param parent The ViewGroup to attach the inflated view to
     * @param attachToParent Whether to attach the inflated view to the parent
     * @return A new HealthAcknowledgeScienceBinding instance
     */
    public static HealthAcknowledgeScienceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so root is the layout's top view, then attaches it by hand.
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_health_acknowledge_science, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the specified root view to create a binding instance
     *
     * @param rootView The root view of the layout
     * @return A new HealthAcknowledgeScienceBinding instance
     */
    public static HealthAcknowledgeScienceBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so after a break it names the first missing view. fl_view
        // is checked before rv_health_video_list.
        missingId: {
            id = R.id.fl_view;
            // FlowLayout here is com.norvedor.widget.FlowLayout. A view of another class at
            // fl_view fails the cast with ClassCastException.
            FlowLayout flView = rootView.findViewById(id);
            if (flView == null) {
                break missingId;
            }

            id = R.id.rv_health_video_list;
            RecyclerView rvHealthVideoList = rootView.findViewById(id);
            if (rvHealthVideoList == null) {
                break missingId;
            }

            return new HealthAcknowledgeScienceBinding((LinearLayout) rootView, flView, rvHealthVideoList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
