/*
 * Binds the views of the family member edit layout to typed final fields so callers avoid repeated
 * lookups. Both inflate overloads end in bind, which finds sixteen child views by id. It stops at
 * the first one that is absent and throws with that view's resource name; otherwise it builds the
 * binding through the private constructor. The instance only holds references to views owned by
 * the inflated hierarchy, keeps no other state, and can be built again from the same root by
 * calling bind.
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

/**
 * ViewBinding for activity_family_member_edit.xml
 * <p>
 * Provides type-safe access to the views of the family member editing layout:
 * <ul>
 *   <li>Delete icon</li>
 *   <li>Editable rows: Name, Sex, Age, Base Disease, Body State</li>
 * </ul>
 */
public final class FamilyMemberEditBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Delete icon ImageView (R.id.iv_delete)
     */
    public final ImageView ivDelete;

    /**
     * Age row container (R.id.rl_edit_age)
     */
    public final RelativeLayout rlEditAge;

    /**
     * Base disease row container (R.id.rl_edit_base_disease)
     */
    public final RelativeLayout rlEditBaseDisease;

    /**
     * Body state row container (R.id.rl_edit_body_state)
     */
    public final RelativeLayout rlEditBodyState;

    /**
     * Name row container (R.id.rl_edit_name)
     */
    public final RelativeLayout rlEditName;

    /**
     * Sex row container (R.id.rl_edit_sex)
     */
    public final RelativeLayout rlEditSex;

    /**
     * Age value TextView (R.id.tv_age)
     */
    public final TextView tvAge;

    /**
     * Age title TextView (R.id.tv_age_title)
     */
    public final TextView tvAgeTitle;

    /**
     * Base disease value TextView (R.id.tv_base_disease)
     */
    public final TextView tvBaseDisease;

    /**
     * Base disease title TextView (R.id.tv_base_disease_title)
     */
    public final TextView tvBaseDiseaseTitle;

    /**
     * Body state value TextView (R.id.tv_body_state)
     */
    public final TextView tvBodyState;

    /**
     * Body state title TextView (R.id.tv_body_state_title)
     */
    public final TextView tvBodyStateTitle;

    /**
     * Name value TextView (R.id.tv_name)
     */
    public final TextView tvName;

    /**
     * Name title TextView (R.id.tv_name_title)
     */
    public final TextView tvNameTitle;

    /**
     * Sex value TextView (R.id.tv_sex)
     */
    public final TextView tvSex;

    /**
     * Sex title TextView (R.id.tv_sex_title)
     */
    public final TextView tvSexTitle;

    /**
     * Private so that every instance comes from bind, which has already checked that all seventeen
     * arguments are non-null; the constructor itself does no checking.
     */
    private FamilyMemberEditBinding(LinearLayout rootView, ImageView ivDelete, RelativeLayout rlEditAge, RelativeLayout rlEditBaseDisease, RelativeLayout rlEditBodyState, RelativeLayout rlEditName, RelativeLayout rlEditSex, TextView tvAge, TextView tvAgeTitle, TextView tvBaseDisease, TextView tvBaseDiseaseTitle, TextView tvBodyState, TextView tvBodyStateTitle, TextView tvName, TextView tvNameTitle, TextView tvSex, TextView tvSexTitle) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.rlEditAge = rlEditAge;
        this.rlEditBaseDisease = rlEditBaseDisease;
        this.rlEditBodyState = rlEditBodyState;
        this.rlEditName = rlEditName;
        this.rlEditSex = rlEditSex;
        this.tvAge = tvAge;
        this.tvAgeTitle = tvAgeTitle;
        this.tvBaseDisease = tvBaseDisease;
        this.tvBaseDiseaseTitle = tvBaseDiseaseTitle;
        this.tvBodyState = tvBodyState;
        this.tvBodyStateTitle = tvBodyStateTitle;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.tvSex = tvSex;
        this.tvSexTitle = tvSexTitle;
    }

    /**
     * Returns the narrower LinearLayout type so callers can use layout methods without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root's layout parameters are not resolved against any
     * parent, and the returned view stays detached until the caller adds it somewhere.
     */
    public static FamilyMemberEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FamilyMemberEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false while still passing parent, so the parent
        // supplies layout parameters but the view is only added by the next step. This keeps root
        // as the layout's own top view rather than the parent, which bind and its LinearLayout
        // cast rely on.
        View root = inflater.inflate(R.layout.activity_family_member_edit, parent, false);
        // With attachToParent true the parent must be non-null; the single-argument overload
        // avoids this branch by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains the ids below, and findViewById also matches the
     * root itself. Each result is cast to its declared local type, so a view of another class at
     * one of these ids throws ClassCastException rather than being reported as missing.
     */
    public static FamilyMemberEditBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Each lookup stores its id before calling findViewById; if the assignment came
            // afterwards, a break would report the previous view's id.
            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) break missingId;

            id = R.id.rl_edit_age;
            RelativeLayout rlEditAge = rootView.findViewById(id);
            if (rlEditAge == null) break missingId;

            id = R.id.rl_edit_base_disease;
            RelativeLayout rlEditBaseDisease = rootView.findViewById(id);
            if (rlEditBaseDisease == null) break missingId;

            id = R.id.rl_edit_body_state;
            RelativeLayout rlEditBodyState = rootView.findViewById(id);
            if (rlEditBodyState == null) break missingId;

            id = R.id.rl_edit_name;
            RelativeLayout rlEditName = rootView.findViewById(id);
            if (rlEditName == null) break missingId;

            id = R.id.rl_edit_sex;
            RelativeLayout rlEditSex = rootView.findViewById(id);
            if (rlEditSex == null) break missingId;

            id = R.id.tv_age;
            TextView tvAge = rootView.findViewById(id);
            if (tvAge == null) break missingId;

            id = R.id.tv_age_title;
            TextView tvAgeTitle = rootView.findViewById(id);
            if (tvAgeTitle == null) break missingId;

            id = R.id.tv_base_disease;
            TextView tvBaseDisease = rootView.findViewById(id);
            if (tvBaseDisease == null) break missingId;

            id = R.id.tv_base_disease_title;
            TextView tvBaseDiseaseTitle = rootView.findViewById(id);
            if (tvBaseDiseaseTitle == null) break missingId;

            id = R.id.tv_body_state;
            TextView tvBodyState = rootView.findViewById(id);
            if (tvBodyState == null) break missingId;

            id = R.id.tv_body_state_title;
            TextView tvBodyStateTitle = rootView.findViewById(id);
            if (tvBodyStateTitle == null) break missingId;

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) break missingId;

            id = R.id.tv_name_title;
            TextView tvNameTitle = rootView.findViewById(id);
            if (tvNameTitle == null) break missingId;

            id = R.id.tv_sex;
            TextView tvSex = rootView.findViewById(id);
            if (tvSex == null) break missingId;

            id = R.id.tv_sex_title;
            TextView tvSexTitle = rootView.findViewById(id);
            if (tvSexTitle == null) break missingId;

            // Reached only when all sixteen lookups succeed. The cast of rootView to LinearLayout
            // happens last, so a root of another type passes every lookup and then fails here with
            // ClassCastException.
            return new FamilyMemberEditBinding((LinearLayout) rootView, ivDelete, rlEditAge, rlEditBaseDisease, rlEditBodyState, rlEditName, rlEditSex, tvAge, tvAgeTitle, tvBaseDisease, tvBaseDiseaseTitle, tvBodyState, tvBodyStateTitle, tvName, tvNameTitle, tvSex, tvSexTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows the view's name instead of an integer. For example, if both tv_age and
        // tv_sex are absent, only tv_age is named, because its lookup runs first.
        String missingId = rootView.getResources().getResourceName(id);
        // Makes a layout that lacks any of these ids fail at binding time with
        // NullPointerException, rather than later on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
