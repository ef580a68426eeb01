/*
 * A GSY standard video player with its own layout, adding a play/pause strip, a fullscreen toggle,
 * a center play overlay and a cover loaded with Glide. The init block wires both buttons, builds
 * OrientationUtils when the context is an Activity, hides most stock controls, and registers
 * fullscreen callbacks that resize the buttons and reset the system bars. Each changeUiTo hook
 * ends in updatePlayButton, so the icon, labels and overlay follow the play state.
 * startWindowFullscreen copies the cover onto the separate player used in fullscreen.
 */
package com.norvedor.widget

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.norvedor.R
import com.norvedor.f.ChineseNumerals

class WithScalVideoPlayer : StandardGSYVideoPlayer {
    /**
     * These property initializers run after the superclass constructor returns, so each finds only
     * views that already exist by then and is null otherwise.
     */
    private val vpPlayer : WithScalVideoPlayer? = findViewById(R.id.vp_player)
    private val playLayout = findViewById<LinearLayout>(R.id.ll_play)
    private val fullscreenText: TextView? = findViewById(R.id.tv_fullscreen)
    private val playPauseIcon: ImageView? = findViewById(R.id.iv_play_pause)
    private val playText: TextView? = findViewById(R.id.tv_play_text)
    private val centerPlayLayout: FrameLayout? = findViewById(R.id.fl_center_play)
    private val centerPlayContainer: LinearLayout? = findViewById(R.id.ll_center_play)
    private val thumbImage: ImageView? = findViewById(R.id.thumbImage)

    /**
     * 0 means no placeholder. Together with url and defaultCoverRes, it is copied to the
     * fullscreen player.
     */
    private var placeholderRes = 0
    private var defaultCoverRes = 0
    private var url: String? = null
    private var orientationUtils: OrientationUtils? = null

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag) {}
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * Kotlin runs this after the property initializers above, in declaration order, so the
     * listeners attach to views already found. Without an Activity context, orientationUtils stays
     * null and every orientation call is skipped.
     */
    init {
        if (context is Activity) {
            orientationUtils = OrientationUtils(context as Activity, this, orientationOption)
        }
        playLayout?.setOnClickListener(defClickListener())
        fullscreenText?.setOnClickListener(defFullscreenClickListener())
        initViews()
    }

    override fun getLayoutId(): Int = R.layout.layout_define_videoplay_with_scal

    private fun initViews() {
        initUiState()
    }

    // The orientation sensor is listened to only while the player is on screen.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        orientationUtils?.setEnable(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        orientationUtils?.releaseListener()
    }

    /**
     * isPause is true in the normal, pause, error and complete states and false only while
     * playing. The fullscreen label follows mIfCurrentIsFullscreen, and the center overlay is made
     * visible in every case.
     */
    private fun updatePlayButton(isPause: Boolean) {
        if (isPause) {
            playPauseIcon?.setImageResource(R.drawable.ic_video_pause)
            playText?.text = "播放"
        } else {
            playPauseIcon?.setImageResource(R.drawable.ic_video_play)
            playText?.text = "暂停"

        }
        fullscreenText?.text =
            if (mIfCurrentIsFullscreen) "退出全屏" else "全屏观看"
        centerPlayLayout?.setVisibility(View.VISIBLE)
    }

    // 全屏时加宽全屏按钮和播放栏
    private fun setPlayLayoutMargin(isFullscreen: Boolean) {
        // Both widths become 167 dp in fullscreen and 116 dp otherwise, converted with
        // ChineseNumerals.dpToPx. The non-null casts need both views present with LinearLayout
        // params.
        val fullscreenParams: LinearLayout.LayoutParams =fullscreenText?.layoutParams as LinearLayout.LayoutParams

        fullscreenParams.width = ChineseNumerals.dpToPx(context, if (isFullscreen) 167 else 116)
        fullscreenText?.layoutParams = fullscreenParams

        val playParams = playLayout?.layoutParams as LinearLayout.LayoutParams

        playParams.width = ChineseNumerals.dpToPx(context, if (isFullscreen) 167 else 116)
        playLayout?.layoutParams = playParams

    }

    /**
     * Called only on the fullscreen copy in startWindowFullscreen, and needs thumbImage to exist.
     */
    private fun setPlaceholder(placeholderRes: Int, defaultCoverRes: Int) {
        this.placeholderRes = placeholderRes
        this.defaultCoverRes = defaultCoverRes
        thumbImage!!.setImageResource(placeholderRes)

    }

    fun loadCover(url: String, defaultCoverRes: Int) {
        // Kept so that startWindowFullscreen can load the same cover on the fullscreen player.
        this.url = url
        this.defaultCoverRes = defaultCoverRes
        // Using the application context ties the request to the app lifecycle rather than this
        // view. defaultCoverRes shows while loading and on failure, and frame(1000000L) takes the
        // frame at 1,000,000 microseconds, one second in, when url is a video.
        val request: RequestBuilder<Drawable> = com.bumptech.glide.Glide.with(context.applicationContext)
            .applyDefaultRequestOptions(RequestOptions().frame(1000000L).centerCrop().error(defaultCoverRes).placeholder(defaultCoverRes))
            .load(url)
        request.into(thumbImage!!)
    }

    private fun defClickListener(): OnClickListener {
        // When the shared manager is on a different play position, its playing video is paused
        // first; then the base class's clickStartIcon handles this player.
        return OnClickListener { view: View ->
            if (getGSYVideoManager().getPlayPosition() != playPosition) {
                if (getGSYVideoManager() == null) {
                    return@OnClickListener
                }
                if (getGSYVideoManager().isPlaying()) {
                    getGSYVideoManager().pause()
                }
            }
            clickStartIcon()
        }
    }

    /**
     * 可以切换全屏的切换画面按钮监听
     */
    private fun defFullscreenClickListener(): OnClickListener? {
        // First makes this player play: a video at another position is paused and this one is
        // started, or at the same position a stopped video is started. Then it toggles fullscreen.
        // From normal it sets isLand to 0, rotates with resolveByClick and opens window
        // fullscreen; from fullscreen it rotates back and calls backFromFull.
        return OnClickListener { view: View ->
            if (getGSYVideoManager().getPlayPosition() != playPosition) {
                if (getGSYVideoManager() != null) {
                    if (getGSYVideoManager().isPlaying()) {
                        getGSYVideoManager().pause()
                    }
                    clickStartIcon()
                }
            } else {
                if (getGSYVideoManager() != null && !getGSYVideoManager().isPlaying()) {
                    clickStartIcon()
                }
            }
            if (!isIfCurrentIsFullscreen()) {
                orientationUtils?.isLand = 0
                orientationUtils?.resolveByClick()
                startWindowFullscreen(context, true, true)
            } else {
                orientationUtils?.backToProtVideo()
                backFromFull(context)
            }
        }
    }

    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        // The base class returns a separate player for the fullscreen window, cast here to this
        // class. url takes priority: after loadCover(u, r), the copy also calls loadCover(u, r).
        // The placeholder is copied only when there is no url and placeholderRes is nonzero.
        val gsyBaseVideoPlayer: WithScalVideoPlayer =
            super.startWindowFullscreen(context, actionBar, statusBar) as WithScalVideoPlayer
        if (url != null) {
            gsyBaseVideoPlayer.loadCover(url!!, defaultCoverRes)
        } else if (placeholderRes != 0) {
            gsyBaseVideoPlayer.setPlaceholder(placeholderRes, defaultCoverRes)
        }
        return gsyBaseVideoPlayer
    }

    override fun hideAllWidget() {
        super.hideAllWidget()

        // The center overlay is hidden with the other widgets only while playing, so a paused
        // player keeps it on screen.
        if (getGSYVideoManager().isPlaying()) {
            centerPlayLayout?.visibility = INVISIBLE
        }

        Log.v("myTag", "hideAllWidget.GSYVideoPlayer")
    }

    override fun updateStartImage() {
        super.updateStartImage()
        // Each refresh of the start image hides the stock start button and the center overlay;
        // only updatePlayButton shows the overlay again.
        setViewShowState(mStartButton,GONE)
        centerPlayLayout?.visibility = GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val isFullscreen = isIfCurrentIsFullscreen()

        // Re-applies the button widths for the current fullscreen state after a configuration
        // change such as rotation.
        setPlayLayoutMargin(isFullscreen)

    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        // Shows the bottom bar again after changeUiToCompleteShow has hidden it.
        setViewShowState(mBottomContainer, VISIBLE)

        updatePlayButton(true)

    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()

        updatePlayButton(false)

    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()

        updatePlayButton(true)

    }

    override fun changeUiToError() {
        super.changeUiToError()

        // On error the 播放 label shows, so a tap starts the video again.
        updatePlayButton(true)

    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()

        setViewShowState(mBottomContainer, GONE)

        updatePlayButton(true)

    }

    private fun initUiState() {

        // mTopContainer is set GONE and then VISIBLE, so it ends visible. mBottomContainer ends
        // GONE until changeUiToNormal shows it.
        setViewShowState(mLockScreen, GONE)
        setViewShowState(mTopContainer, GONE)
        setViewShowState(mStartButton, GONE)
        setViewShowState(mLoadingProgressBar, GONE)

        setViewShowState(mBackButton, GONE)
        setViewShowState(mCurrentTimeTextView, GONE)
        setViewShowState(mTotalTimeTextView, VISIBLE)
        setViewShowState(mBottomContainer, GONE)
        setViewShowState(mTopContainer, VISIBLE)
        setViewShowState(mProgressBar, VISIBLE)
        setViewShowState(mBottomProgressBar, VISIBLE)

        // Both callbacks cast context to Activity for ImmersionBar. Entering fullscreen widens the
        // buttons and turns off fitsSystemWindows; quitting narrows them and turns it back on.
        setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onQuitFullscreen(
                url: String?,
                vararg objects: Any
            ) {
                super.onQuitFullscreen(url, *objects)

                Log.v("myTag", "onQuitFullscreen")
                setPlayLayoutMargin(false)
                com.gyf.immersionbar.ImmersionBar.with(context as Activity)
                    .keyboardEnable(true)
                    .fitsSystemWindows(true)
                    .init()
            }


            override fun onEnterFullscreen(url: String?, vararg objects: Any) {
                super.onEnterFullscreen(url, *objects)

                Log.v("myTag", "onEnterFullscreen")

                setPlayLayoutMargin(true)
                com.gyf.immersionbar.ImmersionBar.with(context as Activity)
                    .keyboardEnable(true)
                    .fitsSystemWindows(false)
                    .init()
            }
        })

        // The cover layout shows while the state is -1, normal or error, so it is visible before
        // playback and after a failure.
        if (mThumbImageViewLayout != null &&
            (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)
        ) {
            mThumbImageViewLayout.setVisibility(VISIBLE)
        }
    }
}
