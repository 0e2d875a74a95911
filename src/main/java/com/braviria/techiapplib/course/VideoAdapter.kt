package com.braviria.techiapplib.course

import com.braviria.techiapplib.models.pdf.VideoModel

/** Rows of a category's videos, each showing the video's title. */
class VideoAdapter(list: List<VideoModel>, listener: VideoItemListener) :
    TitleAdapter<VideoModel>(list, { it.title }, listener::onItemClick) {

    interface VideoItemListener {
        fun onItemClick(model: VideoModel)
    }
}
