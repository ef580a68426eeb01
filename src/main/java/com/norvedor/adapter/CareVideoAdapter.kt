/*
 * Binds each CareVideoBean to a row with a title and a WithScalVideoPlayer. The player is set up
 * lazily with the item's URL and uses the same URL for its cover. It is marked with one shared tag
 * plus the row position, so the player library can tell which row's player is active. Everything
 * is reapplied on every bind because the player views are recycled.
 */
package com.norvedor.adapter

import android.annotation.SuppressLint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.norvedor.R
import com.norvedor.bean.CareVideoBean
import com.norvedor.widget.WithScalVideoPlayer

class CareVideoAdapter(videoList: MutableList<CareVideoBean>) : BaseQuickAdapter<CareVideoBean, BaseViewHolder>(R.layout.list_item_care_video, videoList){
        /**
         * One value shared by all rows of this adapter; each row's own position (set below) tells
         * them apart.
         */
        val tag = "CareVideoListAdapter"
        @SuppressLint("ResourceAsColor")
        override fun convert(holder: BaseViewHolder, item: CareVideoBean) {
                val title = holder.itemView.findViewById<TextView>(R.id.tv_title)
                val videoPlayer = holder.itemView.findViewById<WithScalVideoPlayer>(R.id.vp_player)
                title.text = item.title
                //设置视频url
                videoPlayer.setUpLazy(item.url, true, null, null, "")
                //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
                videoPlayer.setAutoFullWithSize(true)
                //音频焦点冲突时是否释放
                videoPlayer.setReleaseWhenLossAudio(false)
                //全屏动画
                videoPlayer.setShowFullAnimation(true)
                //设置封面图
                item.url?.let {
                        // The cover comes from the video URL itself, with ic_video_defualt as the
                        // fallback image. It is requested only when the URL is non-null.
                        videoPlayer.loadCover(
                                it,
                                R.drawable.ic_video_defualt
                        )
                }
                // Rotation follows the device here, and the position used next is the row's
                // layoutPosition at bind time.
                videoPlayer.setPlayTag(tag)
                videoPlayer.setRotateViewAuto(true)
                //设置播放索引
                videoPlayer.setPlayPosition(holder.layoutPosition)
                videoPlayer.setShowFullAnimation(true)
                // Turns off touch gestures on the player.
                videoPlayer.setIsTouchWiget(false)
                //锁屏横竖屏
                videoPlayer.setLockLand(false)
                //设置触摸显示控制ui的消失时间
                videoPlayer.setDismissControlTime(3000)
                // Switches on the GSY library's debug logging; this runs on every bind.
                Debuger.enable()
        }

}
