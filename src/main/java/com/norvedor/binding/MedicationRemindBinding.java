package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

/**
 * View Binding for activity_medication_remind.xml layout
 * <p>
 * This class provides type-safe access to the medication reminder UI components,
 * including top title bar, record list, and card container.
 * </p>
 */
public final class MedicationRemindBinding implements ViewBinding {
    /**
     * Root view of the layout (RelativeLayout)
     * Corresponds to the main container view in activity_medication_remind.xml
     */
    private final RelativeLayout root;

    /**
     * Card container CardView (cv_view)
     */
    public final CardView cardView;

    /**
     * Medicine record layout (ll_medicine_record)
     */
    public final LinearLayout medicineRecordLayout;

    /**
     * Person layout (ll_person)
     */
    public final LinearLayout personLayout;

    /**
     * Included top title bar (rl_title)
     */
    public final TitleBarBinding titleBar;

    /**
     * RecyclerView for the daka list (rv_daka_view)
     */
    public final RecyclerView dakaList;

    /**
     * Time TextView (tv_time)
     */
    public final TextView timeTextView;

    /**
     * Medicine usage title TextView (tv_use_medicine_title)
     */
    public final TextView useMedicineTitle;

    /**
     * Parameter names differ from the fields. The third argument becomes medicineRecordLayout and
     * the fourth becomes personLayout, so bind must pass ll_medicine_record before ll_person.
     */
    private MedicationRemindBinding(RelativeLayout root, CardView cardView,
                                    LinearLayout manageFamilyMedicineLayout,
                                    LinearLayout personRecordLayout,
                                    TitleBarBinding titleBar,
                                    RecyclerView dakaList,
                                    TextView timeTextView,
                                    TextView useMedicineTitle) {
        this.root = root;
        this.cardView = cardView;
        this.medicineRecordLayout = manageFamilyMedicineLayout;
        this.personLayout = personRecordLayout;
        this.titleBar = titleBar;
        this.dakaList = dakaList;
        this.timeTextView = timeTextView;
        this.useMedicineTitle = useMedicineTitle;
    }

    /**
     * Returns the root view of the layout corresponding to this binding
     * @return The root RelativeLayout view that contains all UI elements
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }


    /**
     * No parent is given, so the root's layout_ attributes produce no LayoutParams and the caller
     * attaches the returned root.
     */
    public static MedicationRemindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file with specified parent and attachment option
     * @param inflater LayoutInflater instance used to inflate the layout resource
     * @param parent Parent ViewGroup to attach the inflated layout to
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup
     * @return New MedicationRemindBinding instance with all views initialized
     */
    public static MedicationRemindBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates without attaching so root is the layout's own top view and not parent, then
        // adds it if asked. attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_medication_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated layout file to this binding instance by finding all view references
     * @param root Root view of the inflated layout
     * @return New MedicationRemindBinding instance with all views initialized
     * @throws NullPointerException If any required view is missing from the layout
     */
    public static MedicationRemindBinding bind(View root) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view in this
        // order.
        missingId: {
            id = R.id.cv_view;
            CardView cvView = root.findViewById(id);
            if (cvView == null) {
                break missingId;
            }

            id = R.id.ll_medicine_record;
            LinearLayout llRecord = root.findViewById(id);
            if (llRecord == null) {
                break missingId;
            }

            id = R.id.ll_person;
            LinearLayout llPerson = root.findViewById(id);
            if (llPerson == null) {
                break missingId;
            }

            id = R.id.rl_title;
            // The included title bar is looked up as a plain View because the included layout
            // decides its class.
            View rlTitle = root.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }
            // The nested binding checks the title bar's own views. Anything it throws leaves
            // before rv_daka_view, tv_time and tv_use_medicine_title are checked.
            TitleBarBinding binding_rlTitle = TitleBarBinding.bind(rlTitle);

            id = R.id.rv_daka_view;
            RecyclerView rvDaka = root.findViewById(id);
            if (rvDaka == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTimeText = root.findViewById(id);
            if (tvTimeText == null) {
                break missingId;
            }

            id = R.id.tv_use_medicine_title;
            TextView tvUseMedicineTitle = root.findViewById(id);
            if (tvUseMedicineTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
            // The arguments follow the constructor's order.
            return new MedicationRemindBinding((RelativeLayout) root, cvView, llRecord,
                    llPerson, binding_rlTitle, rvDaka, tvTimeText, tvUseMedicineTitle);
        }
        // If any required view is missing, throw a clear error message
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
