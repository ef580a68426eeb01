/*
 * Customizes a GSY standard video player with its own layout. The library's stock controls are
 * hidden, and a play button, a fullscreen button and a centered overlay from that layout drive
 * playback instead. Each constructor wires the two buttons and an OrientationUtils for rotation,
 * then sets which stock widgets show and registers fullscreen callbacks. The library's UI-state
 * hooks are overridden so state changes refresh the button icon and labels through
 * updatePlayState. Going fullscreen returns another instance of this class, and the thumbnail URL
 * or default drawable is copied to it.
 */
package com.norvedor.widget

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.norvedor.R
import com.norvedor.f.ChineseNumerals

class NoScalVideoPlayer : StandardGSYVideoPlayer {

    /**
     * Created only when the context is an Activity. Otherwise it stays null and every rotation
     * call below is skipped.
     */
    private var orientationUtils: OrientationUtils? = null       // 用于控制全屏时的旋转功能

    /**
     * These lookups run as property initializers after the superclass constructor returns. They
     * find views only if that constructor has already inflated the layout from getLayoutId, and
     * any id missing from the layout leaves its field null.
     */
    private var playView: NoScalVideoPlayer? = findViewById(R.id.vp_player)

    private var ll_play: LinearLayout? = findViewById(R.id.ll_play)
    private var tv_fullscreen: TextView? = findViewById(R.id.tv_fullscreen)
    private var iv_play: ImageView? = findViewById(R.id.iv_play_pause)
    private var tv_play: TextView? = findViewById(R.id.tv_play_text)

    private var fl_center_play: FrameLayout? = findViewById(R.id.fl_center_play)

    private var ll_center_play: LinearLayout? = findViewById(R.id.ll_center_play)

    private var thumb_img: ImageView? = findViewById(R.id.thumbImage)
    /**
     * Kept so startWindowFullscreen can copy the current thumbnail to the fullscreen instance.
     * thumb_default stays 0 until setThumb is called.
     */
    private var thumb_url: String? = null
    private var thumb_default: Int = 0
    private var thumb_default_cover: Int = 0

    /**
     * The property lookups have already run when this body starts, so the listeners attach to
     * views from the inflated layout.
     */
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag) {
        if (getContext() is Activity) {
            orientationUtils =
                OrientationUtils(getContext() as Activity, this, orientationOption)
        }//关联第三方全屏旋转
        // When the manager's playPosition differs from this player's, a video the manager is
        // playing is paused before clickStartIcon acts on this player.
        ll_play?.setOnClickListener {
            if (gsyVideoManager.playPosition != playPosition) {
                if (gsyVideoManager == null) {
                    return@setOnClickListener
                } else {
                    if (gsyVideoManager.isPlaying) {
                        gsyVideoManager.pause()
                    }
                }
            }
            this.clickStartIcon()
        }
        tv_fullscreen?.setOnClickListener {
            // Makes sure this video plays before the mode switch. For a different position, a
            // playing video is paused and clickStartIcon is called. For the same position,
            // clickStartIcon is called only when nothing is playing, so a running video is not
            // toggled off.
            if (gsyVideoManager.playPosition != playPosition) {
                if (gsyVideoManager == null) {

                } else {
                    if (gsyVideoManager.isPlaying) {
                        gsyVideoManager.pause()
                    }
                    this.clickStartIcon()
                }
            } else {
                if (gsyVideoManager == null) {

                } else {
                    if (!gsyVideoManager.isPlaying) {
                        this.clickStartIcon()
                    }
                }
            }
            // When not yet fullscreen, isLand is set to 0 and resolveByClick runs before the
            // window fullscreen starts. Otherwise rotation goes back to portrait before
            // backFromFull.
            if (!isIfCurrentIsFullscreen) {
                orientationUtils?.isLand = 0
                if (orientationUtils != null) orientationUtils!!.resolveByClick()
                startWindowFullscreen(getContext(), true, true)
            } else {
                if (orientationUtils != null) orientationUtils!!.backToProtVideo()
                backFromFull(getContext())
            }
        }
        initView()
    }

    /**
     * Same wiring as the (Context, Boolean) constructor. A change to either listener has to be
     * repeated in all three constructors.
     */
    constructor(context: Context?) : super(context) {
        if (getContext() is Activity) {
            orientationUtils =
                OrientationUtils(getContext() as Activity, this, orientationOption)
        }//关联第三方全屏旋转
        ll_play?.setOnClickListener {
            if (gsyVideoManager.playPosition != playPosition) {
                if (gsyVideoManager == null) {
                    return@setOnClickListener
                } else {
                    if (gsyVideoManager.isPlaying) {
                        gsyVideoManager.pause()
                    }
                }
            }
            this.clickStartIcon()
        }
        tv_fullscreen?.setOnClickListener {
            if (gsyVideoManager.playPosition != playPosition) {
                if (gsyVideoManager == null) {

                } else {
                    if (gsyVideoManager.isPlaying) {
                        gsyVideoManager.pause()
                    }
                    this.clickStartIcon()
                }
            } else {
                if (gsyVideoManager == null) {

                } else {
                    if (!gsyVideoManager.isPlaying) {
                        this.clickStartIcon()
                    }
                }
            }
            if (!isIfCurrentIsFullscreen) {
                orientationUtils?.isLand = 0
                if (orientationUtils != null) orientationUtils!!.resolveByClick()
                startWindowFullscreen(getContext(), true, true)
            } else {
                if (orientationUtils != null) orientationUtils!!.backToProtVideo()
                backFromFull(getContext())
            }
        }
        initView()
    }

    /**
     * This is the constructor used for XML inflation. Its body repeats the wiring of the other
     * two.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (getContext() is Activity) {
            orientationUtils =
                OrientationUtils(getContext() as Activity, this, orientationOption)
        }//关联第三方全屏旋转
        ll_play?.setOnClickListener {
            if (gsyVideoManager.playPosition != playPosition) {
                if (gsyVideoManager == null) {
                    return@setOnClickListener
                } else {
                    if (gsyVideoManager.isPlaying) {
                        gsyVideoManager.pause()
                    }
                }
            }
            this.clickStartIcon()
        }
        tv_fullscreen?.setOnClickListener {
            if (gsyVideoManager.playPosition != playPosition) {
                if (gsyVideoManager == null) {

                } else {
                    if (gsyVideoManager.isPlaying) {
                        gsyVideoManager.pause()
                    }
                    this.clickStartIcon()
                }
            } else {
                if (gsyVideoManager == null) {

                } else {
                    if (!gsyVideoManager.isPlaying) {
                        this.clickStartIcon()
                    }
                }
            }
            if (!isIfCurrentIsFullscreen) {
                orientationUtils?.isLand = 0
                if (orientationUtils != null) orientationUtils!!.resolveByClick()
                startWindowFullscreen(getContext(), true, true)
            } else {
                if (orientationUtils != null) orientationUtils!!.backToProtVideo()
                backFromFull(getContext())
            }
        }
        initView()
    }

    private fun initView() {
        initWidgetState()
    }

    // The orientation sensor is listened to only while the player is on screen.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        orientationUtils?.setEnable(true)
    }

    /**
     * Releasing here pairs with setEnable in onAttachedToWindow, so a detached player gets no
     * orientation events.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        orientationUtils?.releaseListener()
    }

    /**
     * Both button widths switch together: 167dp while fullscreen, 116dp otherwise. The casts
     * require each view's parent to be a LinearLayout.
     */
    private fun setPlayLayoutMargin(isFullscreen: Boolean) {
        val layout_params = tv_fullscreen?.layoutParams as LinearLayout.LayoutParams
        layout_params.width = ChineseNumerals.dpToPx(
            context,
            (if (isFullscreen) 167 else 116)
        )
        tv_fullscreen?.layoutParams = layout_params
        val layout_params_play = ll_play?.layoutParams as LinearLayout.LayoutParams
        layout_params_play.width = ChineseNumerals.dpToPx(
            context,
            (if (!isFullscreen) 116 else 167)
        )
        ll_play?.layoutParams = layout_params_play
    }

    private fun initWidgetState() {
        // mTopContainer is hidden here and made visible again below. The later call wins, so it
        // ends up visible.
        setViewShowState(mLockScreen, GONE)
        setViewShowState(mTopContainer, GONE)
        setViewShowState(mStartButton, GONE)
        setViewShowState(mLoadingProgressBar, GONE)
        setViewShowState(mFullscreenButton, GONE)
        setViewShowState(mBackButton, GONE)
        setViewShowState(mTotalTimeTextView, VISIBLE)
        setViewShowState(mCurrentTimeTextView, VISIBLE)
        setViewShowState(mBottomContainer, GONE)

        // 重新
        setViewShowState(mTopContainer, VISIBLE)
        setViewShowState(mProgressBar, VISIBLE)
        setViewShowState(mBottomProgressBar, VISIBLE)
        // Registered once per instance. The callbacks switch the button widths and whether the
        // window fits system windows.
        setVideoAllCallBack(object : GSYSampleCallBack() {
            // Restores the narrow button width on leaving fullscreen. The cast requires an
            // Activity context.
            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                Log.v("myTag", "onQuitFullscreen")
                setPlayLayoutMargin(false)
                ImmersionBar.with((getContext() as Activity)).keyboardEnable(true).fitsSystemWindows(true).init()
            }

            // Widens the buttons on entering fullscreen.
            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                super.onEnterFullscreen(url, *objects)
                Log.v("myTag", "onEnterFullscreen")
                setPlayLayoutMargin(true)
                ImmersionBar.with((getContext() as Activity)).keyboardEnable(true).fitsSystemWindows(false)
                    .init()
            }
        })
        // 初始、出错状态下显示封面
        val thumbImageViewLayout = mThumbImageViewLayout
        // The cover is made visible for state -1, normal and error. Any other state leaves its
        // visibility unchanged.
        if (thumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            thumbImageViewLayout.visibility = VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_video_no_scal
    }

    /**
     * Back in the normal state, the bottom bar reappears and the controls show the play label.
     */
    override fun changeUiToNormal() {
        super.changeUiToNormal()
        setViewShowState(mBottomContainer, VISIBLE)
        updatePlayState(true)
    }

    /**
     * INVISIBLE keeps the overlay's space in the layout while it is hidden during playback. When
     * nothing is playing, the overlay is left as it is.
     */
    override fun hideAllWidget() {
        super.hideAllWidget()
        if (gsyVideoManager.isPlaying) {
            fl_center_play?.visibility = INVISIBLE
        }
        Log.v("myTag", "hideAllWidget.GSYVideoPlayer")

    }

    /**
     * Keeps the stock start button hidden and removes the centered overlay. The next
     * updatePlayState call makes the overlay visible again.
     */
    override fun updateStartImage() {
        super.updateStartImage()
        setViewShowState(mStartButton, GONE)
        fl_center_play?.visibility = GONE
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        updatePlayState(true)

    }

    /**
     * Playing is the only state that passes false, so the button shows the 暂停 (pause) label.
     */
    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        updatePlayState(false)
    }

    override fun changeUiToError() {
        super.changeUiToError()
        // On error the 播放 label shows, so a tap starts the video again.
        updatePlayState(true)
    }

    /**
     * On completion the bottom bar is hidden while the play label and overlay return.
     */
    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setViewShowState(mBottomContainer, GONE)
        updatePlayState(true)
    }

    /**
     * true sets the ic_video_pause drawable with the 播放 (play) label; false sets ic_video_play
     * with 暂停. The fullscreen label is read from mIfCurrentIsFullscreen at call time, and the
     * centered overlay is set visible in both cases.
     */
    private fun updatePlayState(show: Boolean) {
        if (show) {
            iv_play?.setImageResource(R.drawable.ic_video_pause)
            tv_play?.text = "播放"
        } else {
            iv_play?.setImageResource(R.drawable.ic_video_play)
            tv_play?.text = "暂停"
        }
        tv_fullscreen?.text = if (mIfCurrentIsFullscreen) "退出全屏" else "全屏观看"
        fl_center_play?.visibility = VISIBLE
    }

    /**
     * Called only from startWindowFullscreen on the new instance. It records the defaults so a
     * later fullscreen copy can pass them on, and it requires thumb_img to exist.
     */
    private fun setThumb(drawable: Int, defaultCoverRes: Int) {
        thumb_default = drawable
        thumb_default_cover = defaultCoverRes
        thumb_img!!.setImageResource(drawable)
    }

    /**
     * A URL set here takes precedence over a default drawable when the fullscreen copy is made.
     * Glide is bound to the application context, so the request follows the application's
     * lifecycle rather than this view's Activity. The same resource serves as both placeholder and
     * error image.
     */
    fun loadThumb(url: String, defaultCoverRes: Int) {
        thumb_url = url
        thumb_default_cover = defaultCoverRes
        // frame asks Glide's video decoder for a still frame at that time offset, so a video URL
        // loads as a cover image.
        val options = RequestOptions()
            .frame(1000000L)
            .centerCrop()
            .error(defaultCoverRes)
            .placeholder(defaultCoverRes)
        com.bumptech.glide.Glide.with(getContext().getApplicationContext())
            .applyDefaultRequestOptions(options)
            .load(url)
            .into(thumb_img!!)
    }

    /**
     * Reapplies the button widths after a configuration change, using the current fullscreen flag.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        setPlayLayoutMargin(isIfCurrentIsFullscreen)
    }

    //重载父类方法
    override fun startWindowFullscreen(
        context: Context?, actionBar: Boolean, statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // The returned player is cast to this class so the thumbnail can be copied. A URL wins
        // over a default drawable, and thumb_default 0 means neither was set.
        val fullPlayer = super.startWindowFullscreen(context, actionBar, statusBar) as NoScalVideoPlayer
        if (thumb_url != null) {
            fullPlayer.loadThumb(thumb_url!!, thumb_default_cover)
        } else if (thumb_default != 0) {
            fullPlayer.setThumb(thumb_default, thumb_default_cover)
        }
        return fullPlayer
    }
}
