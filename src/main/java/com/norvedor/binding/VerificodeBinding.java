/*
 * Binds the activity_verificode layout to a FrameLayout root, an image, a text view and a
 * VerificationCodeView. inflate creates the tree unattached and passes it to bind. bind looks up
 * iv_cancle, tv_retry and vc_input in that order and either builds the holder or throws, naming
 * the first absent id.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvedor.R;
import com.tuo.customview.VerificationCodeView;

public final class VerificodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView retryText;

  /**
   * Imported code-entry widget; bind only locates it.
   */
  @NonNull
  public final VerificationCodeView codeInput;

  private VerificodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancelImage,
      @NonNull TextView retryText, @NonNull VerificationCodeView codeInput) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.retryText = retryText;
    this.codeInput = codeInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; the branch below attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verificode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // A layout lacking vc_input passes the first two checks and reports vc_input; one lacking
    // iv_cancle stops immediately.
    missingId: {
      id = R.id.iv_cancle;
      ImageView cancelImage = rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView retryText = rootView.findViewById(id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.vc_input;
      VerificationCodeView codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      // Cast to FrameLayout; a root of another type fails with ClassCastException.
      return new VerificodeBinding((FrameLayout) rootView, cancelImage, retryText, codeInput);
    }
    // The resource name gives the failing id in readable form for the exception thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
