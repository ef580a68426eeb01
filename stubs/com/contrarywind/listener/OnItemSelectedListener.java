// Replacement for the Android-PickerView library's wheel (com.contrarywind): told the index a
// WheelView settles on after the user moves it. Own code, written from the app's callers.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
