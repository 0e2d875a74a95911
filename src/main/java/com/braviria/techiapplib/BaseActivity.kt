/*
 * Screens extend this class for Toast messages and one progress dialog per activity. showProgress
 * creates the dialog on its first call and reuses it afterwards, and hideProgress dismisses it if
 * it exists. The Toast and Loading names call the same methods.
 */
package com.braviria.techiapplib

import android.app.ProgressDialog
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of every screen: a short message and one progress indicator.
 */
open class BaseActivity : AppCompatActivity() {
    private var progress: ProgressDialog? = null

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String) = showMessage(message)

    fun showProgress() {
        // The dialog is built once, cannot be cancelled and is kept in progress, so later calls
        // show the same dialog again.
        val dialog = progress ?: ProgressDialog(this).also {
            it.setMessage("Please wait")
            it.setCancelable(false)
            progress = it
        }
        dialog.show()
    }

    fun showLoading() = showProgress()

    fun hideProgress() {
        progress?.dismiss()
    }

    fun hideLoading() = hideProgress()
}
