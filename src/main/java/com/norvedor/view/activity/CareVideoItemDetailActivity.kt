/*
 * Plays the single video whose url arrives in the DATA_URL extra in the vpPlayer view. initView
 * reads the url, then setupPlayer sets the cover, rotation, full-screen and control-hiding
 * options. The lifecycle overrides pause, resume and release the current player with the activity,
 * and back leaves full screen first.
 */
package com.norvedor.view.activity

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.norvedor.R
import com.norvedor.binding.CareVideoItemDetailBinding
import com.norvedor.base.BaseBindingActivity

class CareVideoItemDetailActivity : BaseBindingActivity<CareVideoItemDetailBinding>() {

    private val playTag = "CareVideoItemDetailActivity"
    private var videoUrlExtra = ""

    override fun createViewBinding(): CareVideoItemDetailBinding {
        return CareVideoItemDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView() {
        setTitleText("照护技巧")


        // A missing bundle or key turns the null into the string "null", which then becomes the
        // url.
        videoUrlExtra = intent.extras?.getString("DATA_URL").toString()

        setupPlayer()
    }

    private fun setupPlayer() {
        binding.vpPlayer.setUpLazy(videoUrlExtra, true, null, null, "")
        binding.vpPlayer.isAutoFullWithSize = true;
        binding.vpPlayer.isReleaseWhenLossAudio = false;
        binding.vpPlayer.isShowFullAnimation = true;
        binding.vpPlayer.loadCover(videoUrlExtra, R.drawable.ic_video_defualt);
        // This tag differs from the list adapter's tag, so CareSkillActivity's scroll listener
        // won't release this player.
        binding.vpPlayer.playTag = playTag;
        binding.vpPlayer.isRotateViewAuto = true;
        binding.vpPlayer.playPosition = 1

        binding.vpPlayer.isShowFullAnimation = true;
        binding.vpPlayer.setIsTouchWiget(false);

        binding.vpPlayer.isLockLand = false;
        // The controls hide after 3000 ms without touches.
        binding.vpPlayer.setDismissControlTime(3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.vpPlayer.getCurrentPlayer().release();
    }

    override fun onPause() {
        super.onPause()
        binding.vpPlayer.getCurrentPlayer().onVideoPause();

    }

    override fun onResume() {
        super.onResume()
        binding.vpPlayer.getCurrentPlayer().onVideoResume();
    }

    override fun onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }
}
