// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
// The community package react-native-orientation-locker adds its modules and views to that host; here it adds none.
package org.wonday.orientation;

import com.facebook.react.ReactPackage;

public class OrientationPackage implements ReactPackage {
}
