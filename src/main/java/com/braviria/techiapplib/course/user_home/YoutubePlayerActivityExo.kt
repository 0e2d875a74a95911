package com.braviria.techiapplib.course.user_home

/** The player for videos that aren't live: ExoPlayer isn't served, so it plays them the same way. */
class YoutubePlayerActivityExo : YoutubePlayerActivityOldJSLib()
