// Stand-in for the AMap map renderer (no map engine runs here): keeps the privacy consent the app gives.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    /**
     * Never read: maps here run without the consent that AMap requires.
     */
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private MapsInitializer() {}

    /** Records that the privacy notice is part of the app (isContains) and was shown (isShow). */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
