// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
// The community package react-native-fast-image adds its modules and views to that host; here it adds none.
package com.dylanvann.fastimage;

import com.facebook.react.ReactPackage;

public class FastImageViewPackage implements ReactPackage {
}
