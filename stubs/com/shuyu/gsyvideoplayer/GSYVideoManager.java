// Stand-in for GSYVideoPlayer (a video renderer): the one shared manager. It keeps the player showing the
// current video (the "listener"), that video's play position and tag, and the option list; playing is that
// player's state. Nothing is decoded.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.List;

public class GSYVideoManager {
    /** Id of the fullscreen player added to the activity's content. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static GSYVideoManager instance;

    private GSYBaseVideoPlayer listener;
    private int playPosition = -1;
    private String playTag = "";
    private List<VideoOptionModel> optionModelList;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public boolean isPlaying() {
        return listener != null && listener.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING;
    }

    public void pause() {
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    public static void onPause() {
        instance().pause();
    }

    public static void onResume() {
        onResume(true);
    }

    /**
     * seek is unused here; GSYVideoPlayer passes it on to the current player's onVideoResume.
     */
    public static void onResume(boolean seek) {
        GSYBaseVideoPlayer current = instance().listener;
        if (current != null) {
            current.onVideoResume();
        }
    }

    /** Stops the current video: its player goes back to the normal state and nothing is current. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYBaseVideoPlayer current = manager.listener;
        manager.listener = null;
        manager.playPosition = -1;
        manager.playTag = "";
        if (current != null) {
            current.onCompletion();
        }
    }

    /** Leaves fullscreen if the activity shows a fullscreen player; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        View full = GSYBaseVideoPlayer.findFullPlayer(context);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
            return true;
        }
        return false;
    }

    public static boolean isFullState(Activity activity) {
        return GSYBaseVideoPlayer.findFullPlayer(activity) != null;
    }
}
