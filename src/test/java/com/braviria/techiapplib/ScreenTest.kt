/*
 * Base class for Robolectric screen tests. It resets shared state before each test and starts
 * activities with extras. Its helpers type and click, drive the HTML editor and the image picker,
 * read and write Firestore collections, lay out lists and choose dialog options. start, click and
 * chooseOption run the main looper afterwards, so queued listeners have finished before a test
 * checks anything.
 */
package com.braviria.techiapplib

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.braviria.techiapplib.htmlEdiotr.BraviRiaHtmlEditorActivity
import com.braviria.techiapplib.util.UserSession
import com.braviria.techiapplib.util.Utils
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Starts screens as Android does, under Robolectric, on an empty Firestore stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {
    @Before
    fun signInAsAdmin() {
        // Clears the static instance field of FirebaseFirestore by reflection, so no test begins
        // with the instance an earlier test used.
        FirebaseFirestore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Each test begins as an admin with no subscriptions; a test that needs something else
        // changes these values afterwards.
        Utils.isAdmin = true
        UserSession.subscriptions = null
    }

    fun <T : Activity> start(type: Class<T>, vararg extras: Pair<String, Any?>): T {
        val intent = Intent()
        // Only String, Boolean, Parcelable and Serializable values are put; other values and null
        // are skipped. Parcelable is tried before Serializable, so a value that is both goes in as
        // a Parcelable.
        for ((key, value) in extras) when (value) {
            is String -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is android.os.Parcelable -> intent.putExtra(key, value)
            is java.io.Serializable -> intent.putExtra(key, value)
        }
        // setup drives the activity through create, start and resume, and idle then runs the tasks
        // those steps queued.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /** Writes the title through the HTML editor that a click on inputTitle opens. */
    fun editTitle(activity: Activity, html: String) {
        activity.findViewById<View>(IdRes.inputTitle).performClick()
        // The editor is started with this same request intent, so it gets every extra the screen
        // sent.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BraviRiaHtmlEditorActivity::class.java.name, request.component?.className)
        val editor = Robolectric.buildActivity(BraviRiaHtmlEditorActivity::class.java, request).setup().get()
        type(editor, IdRes.inputHtml, html)
        click(editor, IdRes.btnDone)
        // The editor's result code and intent are handed back as if the system had delivered them,
        // which runs the screen's result handling.
        shadowOf(activity).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

    /** Picks a small PNG through the picker that a click on ivThumb opens. */
    fun pickImage(activity: Activity) {
        val image = File.createTempFile("picked", ".png")
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image)
        activity.findViewById<View>(IdRes.ivThumb).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
    }

    /**
     * The result is read at once, so the get task must already be complete when it returns;
     * documents come back sorted by orderBy.
     */
    fun <T> documents(path: String, type: Class<T>): List<T> =
        FirebaseFirestore.getInstance().collection(path).orderBy("orderBy").get().result.toObjects(type)

    fun save(path: String, id: String, model: Any) {
        FirebaseFirestore.getInstance().collection(path).document(id).set(model)
    }

    /** The list's rows, laid out. */
    fun rows(activity: Activity, id: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(id)
        // A RecyclerView creates no child views until it is measured and laid out. At 1080 by 5000
        // pixels, only the rows that fit in that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Picks option [which] of the dialog that was shown last. */
    fun chooseOption(which: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, which, which.toLong())
        idle()
    }
}
