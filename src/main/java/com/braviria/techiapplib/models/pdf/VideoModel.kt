package com.braviria.techiapplib.models.pdf

import java.io.Serializable

/** A video of a category, in ".../category/{cat}/video_data". */
class VideoModel(
    var id: String = "",
    var title: String = "",
    var youtubeVideoId: String = "",
    var isLiveVideo: Boolean = false,
    var orderBy: Int = 0
) : Serializable
