/*
 * Binds the activity_qr layout to its LinearLayout root and the one DecoratedBarcodeView found at
 * id dbv. inflate builds the tree and delegates to bind, which throws, naming the id, if the
 * barcode view is absent.
 */
package com.norvedor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.norvedor.R;

public final class QrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is kept; bind calls nothing on it.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  private QrBinding(@NonNull LinearLayout rootView, @NonNull DecoratedBarcodeView barcodeView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is created unattached; adding it to parent happens only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dbv;
      DecoratedBarcodeView barcodeView = rootView.findViewById(id);
      if (barcodeView == null) {
        break missingId;
      }

      // Reached only if dbv was found; the cast requires a LinearLayout root.
      return new QrBinding((LinearLayout) rootView, barcodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
