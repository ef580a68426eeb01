// Stand-in for the React Native host: its JS engine is native and the JS bundle is not part of this project.
// The community package async-storage adds its modules and views to that host; here it adds none.
package com.reactnativecommunity.asyncstorage;

import com.facebook.react.ReactPackage;

public class AsyncStoragePackage implements ReactPackage {
}
