package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;
import com.norvedor.widget.TabLayout;

/**
 * ViewBinding for activity_main.xml
 * <p>
 * Provides type-safe access to the UI components in the main activity layout.
 *
 * <p>The main layout includes:
 * <ul>
 *   <li>Fragment container for main content</li>
 *   <li>Separator line</li>
 *   <li>Custom tab layout</li>
 * </ul>
 */
public final class MainBinding implements ViewBinding {

    /**
     * Root view of the main layout (ConstraintLayout).
     */
    private final ConstraintLayout rootView;

    /**
     * Container for displaying fragments (fragment_container).
     */
    public final FrameLayout fragmentContainer;

    /**
     * The root ConstraintLayout itself.
     */
    public final ConstraintLayout clMainRoot;

    /**
     * Separator line (separate_line).
     */
    public final View separateLine;

    /**
     * Custom tab layout (tab_layout).
     */
    public final TabLayout tabLayout;

    private MainBinding(ConstraintLayout rootView, FrameLayout fragmentContainer,
                        ConstraintLayout clMainRoot, View separateLine, TabLayout tabLayout) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.clMainRoot = clMainRoot;
        this.separateLine = separateLine;
        this.tabLayout = tabLayout;
    }

    /**
     * Returns the root view for this binding.
     *
     * @return The root ConstraintLayout view
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the binding for the given layout inflater.
     * Convenience method that inflates the binding without a parent view
     * and without attaching to the parent.
     *
     * @param inflater The layout inflater to use
     * @return A new instance of MainBinding
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the binding for the given layout inflater with optional parent.
     * Inflates the activity_main.xml layout and creates a binding instance.
     *
     * @param inflater     The layout inflater to use
     * @param parent       Parent view to which the new view hierarchy is attached (if attachToRoot is true)
     * @param attachToRoot Whether to attach the inflated view hierarchy to the parent
     * @return A new instance of MainBinding
     */
    public static MainBinding inflate(LayoutInflater inflater,
                                      ViewGroup parent,
                                      boolean attachToRoot) {
        // Inflates without attaching so view is the layout's own top view, then adds it to parent
        // if attachToRoot is set. attachToRoot true with a null parent throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the views in the given root view to create a MainBinding instance.
     * Searches for all view references (by R.id) and assigns them to the
     * corresponding fields in the binding class.
     *
     * @param rootView The root view containing the layout
     * @return A new MainBinding instance with all views bound
     * @throws NullPointerException if a required view is not found
     */
    public static MainBinding bind(View rootView) {
        // Unlike the labeled-block bindings, each missing view throws at once. The message format
        // is the same.
        int id = R.id.fragment_container;
        FrameLayout fragmentContainer = rootView.findViewById(id);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // ★ 关键：顶层是 ConstraintLayout，rootView 本身就是它
        ConstraintLayout root = (ConstraintLayout) rootView;

        // The cast above runs only after fragment_container is found, so a missing container is
        // reported before a wrong root type. The cast itself throws ClassCastException if the top
        // view is not a ConstraintLayout.
        id = R.id.separate_line;
        View separateLine = rootView.findViewById(id);
        if (separateLine == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tab_layout;
        // This is com.norvedor.widget.TabLayout. A tab layout of another class at tab_layout
        // fails the cast.
        TabLayout tabLayout = rootView.findViewById(id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // root fills both rootView and clMainRoot, so getRoot() and clMainRoot are the same
        // object. No id is looked up for clMainRoot.
        return new MainBinding(root, fragmentContainer, root, separateLine, tabLayout);
    }
}
