package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

/**
 * View Binding for activity_family_member_info.xml layout
 * <p>
 * This class provides type-safe access to the family member information UI components.
 * </p>
 */
public final class FamilyMemberInfoBinding implements ViewBinding {
    /**
     * The top view of the layout. bind casts the view it is given to LinearLayout, so any other
     * root type throws ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Edit layout (ll_edit)
     */
    public final LinearLayout llEdit;

    /**
     * RecyclerView for results (rv_result_recyclerview)
     */
    public final RecyclerView rvResultRecyclerview;

    /**
     * TextView for displaying age value (tv_age)
     */
    public final TextView tvAge;

    /**
     * TextView for base disease value (tv_base_disease)
     */
    public final TextView tvBaseDisease;

    /**
     * TextView for base disease title (tv_base_disease_title)
     */
    public final TextView tvBaseDiseaseTitle;

    /**
     * TextView for body state title (tv_body_state_titel)
     */
    public final TextView tvBodyStateTitle;

    /**
     * View element (tv_line)
     */
    public final View tvLine;

    /**
     * TextView for displaying name value (tv_name)
     */
    public final TextView tvName;

    /**
     * TextView for displaying result value (tv_result)
     */
    public final TextView tvResult;

    /**
     * TextView for result title (tv_result_title)
     */
    public final TextView tvResultTitle;

    /**
     * TextView for displaying sex value (tv_sex)
     */
    public final TextView tvSex;

    /**
     * Private, so bind is the only source of instances, and it passes every view only after a
     * non-null check.
     */
    private FamilyMemberInfoBinding(LinearLayout rootView, LinearLayout llEdit, RecyclerView rvResultRecyclerview, TextView tvAge, TextView tvBaseDisease, TextView tvBaseDiseaseTitle, TextView tvBodyStateTitle, View tvLine, TextView tvName, TextView tvResult, TextView tvResultTitle, TextView tvSex) {
        this.rootView = rootView;
        this.llEdit = llEdit;
        this.rvResultRecyclerview = rvResultRecyclerview;
        this.tvAge = tvAge;
        this.tvBaseDisease = tvBaseDisease;
        this.tvBaseDiseaseTitle = tvBaseDiseaseTitle;
        this.tvBodyStateTitle = tvBodyStateTitle;
        this.tvLine = tvLine;
        this.tvName = tvName;
        this.tvResult = tvResult;
        this.tvResultTitle = tvResultTitle;
        this.tvSex = tvSex;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout for this binding class
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @return A new FamilyMemberInfoBinding instance
     */
    public static FamilyMemberInfoBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams and the
        // caller attaches the root itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout for this binding class
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @param parent The ViewGroup to attach the inflated view to
     * @param attachToParent Whether to attach the inflated view to the parent
     * @return A new FamilyMemberInfoBinding instance
     */
    public static FamilyMemberInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout's top view and not parent.
        // addView then attaches it when asked. attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_family_member_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the specified root view to create a binding instance
     *
     * @param rootView The root view of the layout
     * @return A new FamilyMemberInfoBinding instance
     */
    public static FamilyMemberInfoBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is updated before every lookup, so a break reports the first missing view in this
        // order. Changing the order changes the reported id.
        missingId: {
            id = R.id.ll_edit;
            LinearLayout llEdit = rootView.findViewById(id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.rv_result_recyclerview;
            RecyclerView rvResultRecyclerview = rootView.findViewById(id);
            if (rvResultRecyclerview == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = rootView.findViewById(id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_base_disease;
            TextView tvBaseDisease = rootView.findViewById(id);
            if (tvBaseDisease == null) {
                break missingId;
            }

            id = R.id.tv_base_disease_title;
            TextView tvBaseDiseaseTitle = rootView.findViewById(id);
            if (tvBaseDiseaseTitle == null) {
                break missingId;
            }

            // The id is looked up as tv_body_state_titel while the field is tvBodyStateTitle.
            // Renaming the id in the layout needs the same change here.
            id = R.id.tv_body_state_titel;
            TextView tvBodyStateTitle = rootView.findViewById(id);
            if (tvBodyStateTitle == null) {
                break missingId;
            }

            id = R.id.tv_line;
            // Typed only as View, so whatever view class sits at tv_line is accepted.
            View tvLine = rootView.findViewById(id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = rootView.findViewById(id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_result_title;
            TextView tvResultTitle = rootView.findViewById(id);
            if (tvResultTitle == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = rootView.findViewById(id);
            if (tvSex == null) {
                break missingId;
            }

            return new FamilyMemberInfoBinding((LinearLayout) rootView, llEdit, rvResultRecyclerview,
                    tvAge, tvBaseDisease, tvBaseDiseaseTitle, tvBodyStateTitle, tvLine, tvName, tvResult, tvResultTitle, tvSex);
        }
        // Converts the id to its resource name for the message. An id unknown to these resources
        // makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
