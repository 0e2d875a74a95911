package com.braviria.techiapplib.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** The current time in the given SimpleDateFormat pattern. */
    fun formatNow(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(Date())
}
