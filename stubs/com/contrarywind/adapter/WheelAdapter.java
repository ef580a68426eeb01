// Replacement for the Android-PickerView library's wheel (com.contrarywind): the items a WheelView
// shows. Own code, written from the app's callers.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
