// Stand-in for GSYVideoPlayer (a video renderer): the debug-log switch.
package com.shuyu.gsyvideoplayer.utils;

public class Debuger {
    private static boolean debug;

    public static void enable() {
        debug = true;
    }

    public static boolean isDebug() {
        return debug;
    }
}
