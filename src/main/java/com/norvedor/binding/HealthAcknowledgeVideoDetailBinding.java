package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.GSYADVideoPlayer;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;

/**
 * View Binding for activity_health_acknowledge_video_detail.xml layout
 * <p>
 * This class provides type-safe access to the health video detail UI components.
 * </p>
 */
public final class HealthAcknowledgeVideoDetailBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the view it is given to RelativeLayout, so another root
     * type throws ClassCastException.
     */
    private final RelativeLayout rootView;

    /**
     * Included bottom bar (cv_bottom)
     */
    public final DianzanBinding cvBottom;

    /**
     * Center layout (ll_center)
     */
    public final LinearLayout llCenter;

    /**
     * Play layout (ll_play)
     */
    public final LinearLayout llPlay;

    /**
     * Included top title bar (rl_top)
     */
    public final TitleBarBinding rlTop;

    /**
     * Fullscreen TextView (tv_fullscreen)
     */
    public final TextView tvFullscreen;

    /**
     * Organisation TextView (tv_organise)
     */
    public final TextView tvOrganise;

    /**
     * Read number TextView (tv_read_number)
     */
    public final TextView tvReadNumber;

    /**
     * Video player (GSYADVideoPlayer)
     */
    public final GSYADVideoPlayer vpPlayer;

    private HealthAcknowledgeVideoDetailBinding(RelativeLayout rootView, DianzanBinding cvBottom, LinearLayout llCenter, LinearLayout llPlay, TitleBarBinding rlTop, TextView tvFullscreen, TextView tvOrganise, TextView tvReadNumber, GSYADVideoPlayer vpPlayer) {
        this.rootView = rootView;
        this.cvBottom = cvBottom;
        this.llCenter = llCenter;
        this.llPlay = llPlay;
        this.rlTop = rlTop;
        this.tvFullscreen = tvFullscreen;
        this.tvOrganise = tvOrganise;
        this.tvReadNumber = tvReadNumber;
        this.vpPlayer = vpPlayer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout for this binding class
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @return A new HealthAcknowledgeVideoDetailBinding instance
     */
    public static HealthAcknowledgeVideoDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout for this binding class
     *
     * @param inflater The LayoutInflater used to inflate the layout
     * @param parent The ViewGroup to attach the inflated view to
     * @param attachToParent Whether to attach the inflated view to the parent
     * @return A new HealthAcknowledgeVideoDetailBinding instance
     */
    public static HealthAcknowledgeVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout's own top view, then adds
        // it to parent if asked. attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_health_acknowledge_video_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the specified root view to create a binding instance
     *
     * @param rootView The root view of the layout
     * @return A new HealthAcknowledgeVideoDetailBinding instance
     */
    public static HealthAcknowledgeVideoDetailBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view in this
        // order.
        missingId: {
            id = R.id.cv_bottom;
            // Looked up as a plain View because the included layout decides its class. Only its
            // presence is checked here.
            View cvBottom = rootView.findViewById(id);
            if (cvBottom == null) {
                break missingId;
            }
            // The nested binding checks the included layout's own views. Anything it throws leaves
            // this method before ll_center and the later ids are looked up.
            DianzanBinding binding_cvBottom = DianzanBinding.bind(cvBottom);

            id = R.id.ll_center;
            LinearLayout llCenter = rootView.findViewById(id);
            if (llCenter == null) {
                break missingId;
            }

            id = R.id.ll_play;
            LinearLayout llPlay = rootView.findViewById(id);
            if (llPlay == null) {
                break missingId;
            }

            id = R.id.rl_top;
            View rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }
            TitleBarBinding binding_rlTop = TitleBarBinding.bind(rlTop);

            id = R.id.tv_fullscreen;
            TextView tvFullscreen = rootView.findViewById(id);
            if (tvFullscreen == null) {
                break missingId;
            }

            id = R.id.tv_organise;
            TextView tvOrganise = rootView.findViewById(id);
            if (tvOrganise == null) {
                break missingId;
            }

            id = R.id.tv_read_number;
            TextView tvReadNumber = rootView.findViewById(id);
            if (tvReadNumber == null) {
                break missingId;
            }

            id = R.id.vp_player;
            // Must be a GSYADVideoPlayer or a subclass. Another player class at vp_player fails
            // the cast with ClassCastException.
            GSYADVideoPlayer vpPlayer = rootView.findViewById(id);
            if (vpPlayer == null) {
                break missingId;
            }

            // The nested bindings, not their raw views, are passed, in the constructor's argument
            // order.
            return new HealthAcknowledgeVideoDetailBinding((RelativeLayout) rootView, binding_cvBottom,
                    llCenter, llPlay, binding_rlTop, tvFullscreen, tvOrganise, tvReadNumber,
                    vpPlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
