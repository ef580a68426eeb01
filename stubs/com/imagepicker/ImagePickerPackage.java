// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
// The community package react-native-image-picker adds its modules and views to that host; here it adds none.
package com.imagepicker;

import com.facebook.react.ReactPackage;

public class ImagePickerPackage implements ReactPackage {
}
