package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

/**
 * View Binding for activity_login.xml layout
 * <p>
 * This class provides type-safe access to the login UI components,
 * including phone number input, agreement icon, and next step button.
 * </p>
 */
public final class LoginBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the view it is given to FrameLayout, so another root type
     * throws ClassCastException.
     */
    private final FrameLayout rootView;

    /**
     * Phone number input field (EditText)
     */
    public final EditText etPhoneInput;

    /**
     * Agreement icon (ImageView)
     */
    public final ImageView ivAgreeYinsi;

    /**
     * Cancel icon (ImageView)
     */
    public final ImageView ivCancle;

    /**
     * Next step button (TextView)
     */
    public final TextView tvNextsetp;

    /**
     * Agreement text (TextView)
     */
    public final TextView tvXieyi;

    /**
     * Private, so bind is the only source of instances, and every view passed in has already been
     * checked non-null.
     */
    private LoginBinding(FrameLayout rootView, EditText etPhoneInput, ImageView ivAgreeYinsi, ImageView ivCancle, TextView tvNextsetp, TextView tvXieyi) {
        this.rootView = rootView;
        this.etPhoneInput = etPhoneInput;
        this.ivAgreeYinsi = ivAgreeYinsi;
        this.ivCancle = ivCancle;
        this.tvNextsetp = tvNextsetp;
        this.tvXieyi = tvXieyi;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout for this binding class
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @return A new LoginBinding instance
     */
    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout for this binding class
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @param parent The ViewGroup to attach the inflated view to
     * @param attachToParent Whether to attach the inflated view to the parent
     * @return A new LoginBinding instance
     */
    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so root is the layout's top view rather than parent. addView
        // attaches it when asked. attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the specified root view to create a binding instance
     *
     * @param rootView The root view of the layout
     * @return A new LoginBinding instance
     */
    public static LoginBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so a break reports the first missing view. et_phone_input
        // is checked first, tv_xieyi last.
        missingId: {
            id = R.id.et_phone_input;
            EditText etPhoneInput = rootView.findViewById(id);
            if (etPhoneInput == null) {
                break missingId;
            }

            id = R.id.iv_agree_yinsi;
            ImageView ivAgreeYinsi = rootView.findViewById(id);
            if (ivAgreeYinsi == null) {
                break missingId;
            }

            id = R.id.iv_cancle;
            ImageView ivCancle = rootView.findViewById(id);
            if (ivCancle == null) {
                break missingId;
            }

            id = R.id.tv_nextsetp;
            TextView tvNextsetp = rootView.findViewById(id);
            if (tvNextsetp == null) {
                break missingId;
            }

            id = R.id.tv_xieyi;
            TextView tvXieyi = rootView.findViewById(id);
            if (tvXieyi == null) {
                break missingId;
            }

            // Field names follow the ids as spelled, for example iv_cancle and tv_nextsetp.
            // Renaming an id in the layout needs the matching change here.
            return new LoginBinding((FrameLayout) rootView, etPhoneInput, ivAgreeYinsi, ivCancle,
                    tvNextsetp, tvXieyi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
