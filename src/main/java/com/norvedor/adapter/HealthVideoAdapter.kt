/*
 * Binds each CareVideoBean to a row with a title, a NoScalVideoPlayer, a play area and a
 * fullscreen label. Unlike the other video adapters, the player gets no URL at bind time. The URL
 * is set and playback started only when the user taps ll_play. Tapping tv_fullscreen opens the
 * player in a fullscreen window.
 */
package com.norvedor.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvedor.R
import com.norvedor.bean.CareVideoBean
import com.norvedor.widget.NoScalVideoPlayer

class HealthVideoAdapter(videoList: MutableList<CareVideoBean>) : BaseQuickAdapter<CareVideoBean, BaseViewHolder>(R.layout.list_item_health_video, videoList){
    @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: CareVideoBean) {
        val title = holder.itemView.findViewById<TextView>(R.id.tv_title)
        val videoPlayer = holder.itemView.findViewById<NoScalVideoPlayer>(R.id.vp_player)
        val startPlay = holder.itemView.findViewById<LinearLayout>(R.id.ll_play)
        val fullscreen = holder.itemView.findViewById<TextView>(R.id.tv_fullscreen)
        title.text = item.title
        //设置返回按钮
        videoPlayer.getBackButton().setVisibility(View.GONE)
        // INVISIBLE, unlike GONE on the back button, keeps the start button's space in the layout.
        // The ll_play area is the tap target instead.
        videoPlayer.getStartButton().setVisibility(View.INVISIBLE)

        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
        videoPlayer.setAutoFullWithSize(false)
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(false)
        //全屏动画
        videoPlayer.setShowFullAnimation(true)
        // The listener captures the item bound right now, and it is replaced on each rebind, so a
        // recycled row plays its current item. A row that is never tapped never loads its video.
        startPlay.setOnClickListener { view ->
            videoPlayer.setUp(item.url, true, "")
            videoPlayer.startPlayLogic();
        }
        // Passes the adapter's context and the two booleans false and true straight to the
        // player's fullscreen call.
        fullscreen.setOnClickListener { view ->
            videoPlayer.startWindowFullscreen(context,false, true);
        };

    }

}
