package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

/**
 * View Binding for activity_manage_family_use_medicine.xml layout
 * <p>
 * This class provides type-safe access to the manage family use medicine UI components,
 * including a top title bar and a card view.
 * </p>
 */
public final class ManageFamilyUseMedicineBinding implements ViewBinding {
    /**
     * Root view of the layout (RelativeLayout)
     * Corresponds to the main container view in activity_manage_family_use_medicine.xml
     */
    private final RelativeLayout rootView;

    /**
     * Card view (cv_view)
     */
    public final CardView cvView;

    /**
     * Included top title bar (rl_top)
     */
    public final TitleBarBinding rlTop;

    /**
     * Private, so instances come only from bind, after cv_view and the included title bar were
     * both found.
     */
    private ManageFamilyUseMedicineBinding(RelativeLayout rootView,
                                           CardView cvView,
                                           TitleBarBinding rlTop) {
        this.rootView = rootView;
        this.cvView = cvView;
        this.rlTop = rlTop;
    }

    /**
     * Returns the root view of the layout corresponding to this binding
     * @return The root RelativeLayout view that contains all UI elements of the medicine management page
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout file and returns a new binding instance
     * @param inflater LayoutInflater instance used to inflate the layout resource
     * @return New ManageFamilyUseMedicineBinding instance with all views initialized
     */
    public static ManageFamilyUseMedicineBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams and the
        // caller must attach the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file with specified parent and attachment option
     * @param inflater LayoutInflater instance used to inflate the layout resource
     * @param parent Parent ViewGroup to attach the inflated layout to
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup
     * @return New ManageFamilyUseMedicineBinding instance with all views initialized
     */
    public static ManageFamilyUseMedicineBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates without attaching so root is the layout's own top view, then adds it to parent
        // if asked. attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_manage_family_use_medicine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated layout file to this binding instance by finding all view references
     * @param rootView Root view of the inflated layout
     * @return New ManageFamilyUseMedicineBinding instance with all views initialized
     * @throws NullPointerException If any required view is missing from the layout
     */
    public static ManageFamilyUseMedicineBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cv_view;
            CardView cvView = rootView.findViewById(id);
            if (cvView == null) {
                break missingId;
            }

            id = R.id.rl_top;
            // Looked up as a plain View because the included layout decides its class. Only its
            // presence is checked here.
            View rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }
            // The nested binding checks the title bar's own views. Anything it throws propagates
            // from here, after cv_view has already been found.
            TitleBarBinding binding_rlTop = TitleBarBinding.bind(rlTop);

            return new ManageFamilyUseMedicineBinding((RelativeLayout) rootView, cvView,
                    binding_rlTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
