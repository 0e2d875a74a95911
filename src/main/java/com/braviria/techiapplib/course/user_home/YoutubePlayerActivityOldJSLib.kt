/*
 * Plays one YouTube video with the android-youtube-player library. The player view is added as a
 * lifecycle observer, so it follows the activity's lifecycle. The video is loaded only once the
 * player reports that it is ready.
 */
package com.braviria.techiapplib.course.user_home

import android.os.Bundle
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.IdRes
import com.braviria.techiapplib.LayoutIds
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Plays the YouTube video of the "VIDEO_ID" extra.
 */
open class YoutubePlayerActivityOldJSLib : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_youtube_player)
        val playerView = findViewById<YouTubePlayerView>(IdRes.youtubePlayerView)
        lifecycle.addObserver(playerView)
        playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // A missing VIDEO_ID extra is passed on as an empty id, and playback starts at
                // second 0.
                youTubePlayer.loadVideo(intent.getStringExtra("VIDEO_ID") ?: "", 0f)
            }
        })
    }
}
