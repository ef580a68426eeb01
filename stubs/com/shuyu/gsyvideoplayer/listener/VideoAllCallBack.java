// Stand-in for GSYVideoPlayer (a video renderer): what a player tells its callback.
package com.shuyu.gsyvideoplayer.listener;

/**
 * GSYVideoPlayer's interface has many more callbacks, such as onPrepared; here there is only the
 * fullscreen pair.
 */
public interface VideoAllCallBack {
    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
