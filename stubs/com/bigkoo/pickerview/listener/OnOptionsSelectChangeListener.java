// Replacement for the Android-PickerView library (com.bigkoo.pickerview): told the indices of the
// options picker's wheels each time one of them is moved. Own code, written from the app's callers.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
