package com.braviria.techiapplib.admin

import android.net.Uri
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask

/**
 * Rethrows the upload failure if there is one, otherwise asks for the download URL of the uploaded file.
 */
internal class DownloadUrlContinuation(private val imageRef: StorageReference) :
    Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
    override fun then(task: Task<UploadTask.TaskSnapshot>): Task<Uri> {
        if (!task.isSuccessful) {
            // A failed task that carries no exception falls through and still requests the URL.
            task.exception?.let { throw it }
        }
        // A successful upload reaches here, so the URL refers to the file just written.
        return imageRef.downloadUrl
    }
}
