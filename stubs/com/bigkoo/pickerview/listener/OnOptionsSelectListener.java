// Replacement for the Android-PickerView library (com.bigkoo.pickerview): told the chosen index of
// each wheel when the options picker is confirmed. Own code, written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
