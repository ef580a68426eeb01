package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

/**
 * View Binding for activity_medicine_record.xml layout
 * <p>
 * This class provides type-safe access to the medicine record UI components.
 * </p>
 */
public final class MedicineRecordBinding implements ViewBinding {
    /**
     * Root view of the layout (LinearLayout)
     * Corresponds to the main container view in activity_medicine_record.xml
     */
    private final LinearLayout root;

    /**
     * ImageView for arrow (iv_arrow_unshow)
     */
    public final ImageView arrowImageView;

    /**
     * Private, so bind is the only source of instances, and it passes the arrow view only after a
     * non-null check.
     */
    private MedicineRecordBinding(LinearLayout root, ImageView arrowImageView) {
        this.root = root;
        this.arrowImageView = arrowImageView;
    }

    /**
     * Returns the root view of the layout corresponding to this binding
     * @return The root LinearLayout view
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout file and returns a new binding instance
     * @param inflater LayoutInflater instance used to inflate the layout resource
     * @return New MedicineRecordBinding instance with all views initialized
     */
    public static MedicineRecordBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams and the
        // caller must attach the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file with specified parent and attachment option
     * @param inflater LayoutInflater instance used to inflate the layout resource
     * @param parent Parent ViewGroup to attach the inflated layout to
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup
     * @return New MedicineRecordBinding instance with all views initialized
     */
    public static MedicineRecordBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        // Inflates without attaching so root is the layout's own top view, then adds it to parent
        // if asked. attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_medicine_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated layout file to this binding instance by finding all view references
     * @param root Root view of the inflated layout
     * @return New MedicineRecordBinding instance with all views initialized
     * @throws NullPointerException If any required view is missing from the layout
     */
    public static MedicineRecordBinding bind(View root) {
        // Breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.iv_arrow_unshow;
            // A view of another class at iv_arrow_unshow fails the cast with ClassCastException
            // before the null check.
            ImageView ivArrow = root.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
            return new MedicineRecordBinding((LinearLayout) root, ivArrow);
        }
        // If any required view is missing, throw a clear error message
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
