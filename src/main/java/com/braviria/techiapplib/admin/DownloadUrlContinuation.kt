package com.braviria.techiapplib.admin

import android.net.Uri
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.h0

/**
 * Rethrows the upload failure if there is one, otherwise asks for the download URL of the uploaded file.
 */
internal class DownloadUrlContinuation(private val riversRef: StorageReference) :
    Continuation<h0.b_2, Task<Uri>> {
    override fun then(task: Task<h0.b_2>): Task<Uri> {
        if (!task.isSuccessful) {
            // A failed task that carries no exception falls through and still requests the URL.
            task.exception?.let { throw it }
        }
        // A successful upload reaches here, so the URL refers to the file just written.
        return riversRef.downloadUrl
    }
}
