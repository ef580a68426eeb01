/*
 * Plays a science video from the DATA_URL extra in a GSYVideoPlayer view and uses the same address
 * for the cover thumbnail. The lifecycle callbacks pause, resume and release the current player. A
 * back press first leaves full-screen, then closes the screen.
 */
package com.norvedor.view.activity

import com.norvedor.R
import com.norvedor.binding.ScienceVideoDetailBinding
import com.norvedor.base.BaseBindingActivity

class ScienceVideoDetailActivity : BaseBindingActivity<ScienceVideoDetailBinding>() {

    private val playTag = "ScienceVideoDetailActivity"

    private var dataUrl: String = ""

    override fun initData() {

    }

    override fun initView() {
        setTitleText("科普视频详情")

        val extras = intent.extras
        // When the extra is missing, the null-safe toString yields the text "null", not an empty
        // string.
        dataUrl = extras?.getString("DATA_URL").toString()

        initVideoPlayer()
    }

    override fun createViewBinding(): ScienceVideoDetailBinding {
        return ScienceVideoDetailBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        // Returns true when it has just left full-screen. That press then only restores the inline
        // player.
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        binding.player.currentPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.player.currentPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.player.currentPlayer.release()
    }

    private fun initVideoPlayer() {
        // Both playback and the cover image use the DATA_URL the screen was opened with.
        val source = dataUrl

        // Lazy setup waits until playback starts before preparing the source. The true argument
        // enables caching while the video plays.
        binding.player.setUpLazy(source, true, null, null, "")
        binding.player.setAutoFullWithSize(true)
        binding.player.setReleaseWhenLossAudio(false)
        binding.player.setShowFullAnimation(true)

        binding.player.loadThumb(source, R.drawable.ic_video_defualt)
        binding.player.setPlayTag(playTag)
        binding.player.setRotateViewAuto(true)
        // The video manager uses the play tag and position together to recognise this player.
        binding.player.setPlayPosition(1)
        binding.player.setShowFullAnimation(true)
        binding.player.setIsTouchWiget(false) //不响应滑动进度
        binding.player.setLockLand(false)
        binding.player.setDismissControlTime(3000) //设置隐藏时间
    }
}
