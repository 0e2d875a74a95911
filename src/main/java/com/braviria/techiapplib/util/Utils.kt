package com.braviria.techiapplib.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream

object Utils {
    /** Whether the signed-in user has the admin role. The app's sign-in, outside this code, sets it. */
    var isAdmin = false

    /**
     * Reads the image at uri, scales it down to fit maxSize on its longer side and returns it as
     * JPEG bytes at the given quality.
     */
    fun compress(uri: Uri, context: Context, maxSize: Int, quality: Int): ByteArray {
        val image = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        val scale = minOf(1f, maxSize.toFloat() / maxOf(image.width, image.height))
        val scaled = Bitmap.createScaledBitmap(
            image,
            maxOf(1, (image.width * scale).toInt()),
            maxOf(1, (image.height * scale).toInt()),
            true
        )
        val out = ByteArrayOutputStream()
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, out)
        return out.toByteArray()
    }
}
