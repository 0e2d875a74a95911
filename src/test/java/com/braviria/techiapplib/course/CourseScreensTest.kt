/*
 * Robolectric tests of the course content screens of set S1: categories are added and edited with
 * AddPDFCatActivity and listed with PdfCatActivity, PDFs of a category are listed with
 * PDFListActivity, and videos are added with AddVideoActivity and listed with VideoListActivity.
 * Category rows open an option dialog whose options 0, 1 and 2 lead to the editor, the PDF list
 * and the video list. Video rows offer play as option 0 and edit as option 1. The choose helper
 * ties a row click, the option pick and the intent that was started, and the tests check both the
 * extras passed along and the documents stored.
 */
package com.braviria.techiapplib.course

import android.content.Intent
import android.widget.Switch
import android.widget.TextView
import com.braviria.techiapplib.IdRes
import com.braviria.techiapplib.ScreenTest
import com.braviria.techiapplib.course.user_home.YoutubePlayerActivityExo
import com.braviria.techiapplib.course.user_home.YoutubePlayerActivityOldJSLib
import com.braviria.techiapplib.models.pdf.PdfCatModel
import com.braviria.techiapplib.models.pdf.PdfModel
import com.braviria.techiapplib.models.pdf.VideoModel
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class CourseScreensTest : ScreenTest() {
    /**
     * Paths nest as collection/document/collection, so the videos of category C1 live at
     * data_live_class/S1/category/C1/video_data.
     */
    private val categories = "data_live_class/S1/category"
    private val videos = "$categories/C1/video_data"

    /**
     * Extras such as "MODEL_CAT" are spread after SET_ID and turn the editor into editing that
     * category; every call expects the editor to finish.
     */
    private fun addCategory(title: String, order: String, vararg extras: Pair<String, Any?>) {
        val add = start(AddPDFCatActivity::class.java, "SET_ID" to "S1", *extras)
        type(add, IdRes.inputTitle, title)
        type(add, IdRes.inputIndex, order)
        click(add, IdRes.btnAdd)
        assertTrue(add.isFinishing)
    }

    /** Opens the row's option dialog, picks option [which] and returns the screen it started. */
    private fun choose(list: android.app.Activity, row: android.view.View, which: Int): Intent {
        row.performClick()
        chooseOption(which)
        return nextStarted(list)
    }

    /**
     * Each row view is expected to be a TextView itself; the cast fails otherwise.
     */
    private fun titles(rows: List<android.view.View>) = rows.map { (it as TextView).text.toString() }

    @Test
    fun categoriesAreListedAndOpenTheirScreens() {
        addCategory("Algebra", "2")
        save(categories, "CAT_basics", PdfCatModel("CAT_basics", "Basics", 1))
        val list = start(PdfCatActivity::class.java, "SET_ID" to "S1", "SET_NAME" to "Maths")
        assertEquals("Techi App", list.findViewById<TextView>(IdRes.tvToolbarTitle).text.toString())
        val rows = rows(list, IdRes.recycler_view_pdf_set)
        // Algebra was stored first with order 2 and Basics second with order 1, so Basics leading
        // shows the list follows the order values rather than insertion.
        assertEquals(listOf("Basics", "Algebra"), titles(rows))

        val edit = choose(list, rows[0], 0)
        assertEquals(AddPDFCatActivity::class.java.name, edit.component?.className)
        addCategory("Basics 2", "1", "MODEL_CAT" to edit.getSerializableExtra("MODEL_CAT"))
        assertEquals(listOf("Basics 2", "Algebra"), documents(categories, PdfCatModel::class.java).map { it.title })
        assertEquals("CAT_basics", documents(categories, PdfCatModel::class.java)[0].id)

        val pdfs = choose(list, rows[0], 1)
        assertEquals(PDFListActivity::class.java.name, pdfs.component?.className)
        assertEquals("CAT_basics", pdfs.getStringExtra("CAT_ID"))

        // Option 2 on the Algebra row opens its videos and must carry the set id S1.
        val videoList = choose(list, rows[1], 2)
        assertEquals(VideoListActivity::class.java.name, videoList.component?.className)
        assertEquals("S1", videoList.getStringExtra("SET_ID"))

        click(list, IdRes.ivAdd)
        val add = nextStarted(list)
        assertEquals(AddPDFCatActivity::class.java.name, add.component?.className)
        assertEquals("S1", add.getStringExtra("SET_ID"))
    }

    @Test
    fun categoryListIsEmptiedWhenItsLastCategoryIsGone() {
        save(categories, "C1", PdfCatModel("C1", "Basics", 1))
        // The activity is built directly so that pause and resume can be driven by hand after the
        // document is deleted.
        val screen = Robolectric.buildActivity(PdfCatActivity::class.java, Intent().putExtra("SET_ID", "S1")).setup()
        idle()
        assertEquals(1, rows(screen.get(), IdRes.recycler_view_pdf_set).size)
        FirebaseFirestore.getInstance().collection(categories).document("C1").delete()
        screen.pause().resume()
        idle()
        // After the reload finds no documents, the list must drop its old row instead of keeping
        // it.
        assertTrue(rows(screen.get(), IdRes.recycler_view_pdf_set).isEmpty())
    }

    @Test
    fun pdfsOfACategoryAreListedAndOpened() {
        save("$categories/C1/pdf_data", "P2", PdfModel("P2", "Notes 2", "https://example.org/2.pdf", 2))
        save("$categories/C1/pdf_data", "P1", PdfModel("P1", "Notes 1", "https://example.org/1.pdf", 1))
        val list = start(PDFListActivity::class.java, "SET_ID" to "S1", "CAT_ID" to "C1")
        val rows = rows(list, IdRes.recycler_view_pdf_set)
        assertEquals(listOf("Notes 1", "Notes 2"), titles(rows))
        rows[1].performClick()
        val view = nextStarted(list)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.org/2.pdf", view.dataString)
    }

    @Test
    fun courseScreensRejectBadInput() {
        // With an empty SET_ID only create() runs, and the screen toasts "Unable to get Data" and
        // finishes.
        val list = Robolectric.buildActivity(PdfCatActivity::class.java, Intent().putExtra("SET_ID", "")).create().get()
        idle()
        assertEquals("Unable to get Data", toast())
        assertTrue(list.isFinishing)

        val add = start(AddPDFCatActivity::class.java, "SET_ID" to "S1")
        // The title is left empty, so the title check fires before the order is looked at.
        type(add, IdRes.inputIndex, "1")
        click(add, IdRes.btnAdd)
        assertEquals("title is blank", toast())
        type(add, IdRes.inputTitle, "Algebra")
        type(add, IdRes.inputIndex, "one")
        click(add, IdRes.btnAdd)
        assertEquals("Order By Must Be a Valid Number", toast())
        // Neither rejected submit stored a category, and the editor stays open.
        assertTrue(documents(categories, PdfCatModel::class.java).isEmpty())
        assertFalse(add.isFinishing)

        val addVideo = start(AddVideoActivity::class.java, "SET_ID" to "S1", "CAT_ID" to "C1")
        type(addVideo, IdRes.inputTitle, "Intro")
        type(addVideo, IdRes.inputIndex, "1")
        // The video id is left empty, so the add is refused and nothing reaches video_data.
        click(addVideo, IdRes.btnAdd)
        assertEquals("Video Id is blank", toast())
        assertTrue(documents(videos, VideoModel::class.java).isEmpty())
    }

    @Test
    fun videosAreListedAndOpenedOrEdited() {
        val intro = start(AddVideoActivity::class.java, "SET_ID" to "S1", "CAT_ID" to "C1")
        type(intro, IdRes.inputTitle, "Intro")
        type(intro, IdRes.inputVideoId, "abc")
        intro.findViewById<Switch>(IdRes.switchLive).isChecked = true
        type(intro, IdRes.inputIndex, "2")
        click(intro, IdRes.btnAdd)
        assertTrue(intro.isFinishing)
        // A new id holds the time to the second, so the second video is stored directly.
        save(videos, "VIDEO_recap", VideoModel("VIDEO_recap", "Recap", "def", false, 1))
        val list = start(VideoListActivity::class.java, "SET_ID" to "S1", "CAT_ID" to "C1")
        val rows = rows(list, IdRes.recycler_view_pdf_set)
        assertEquals(listOf("Recap", "Intro"), titles(rows))

        // Row 1 is Intro, saved as live, so it opens the JS-library player with IS_LIVE set.
        val live = choose(list, rows[1], 0)
        assertEquals(YoutubePlayerActivityOldJSLib::class.java.name, live.component?.className)
        assertEquals("abc", live.getStringExtra("VIDEO_ID"))
        assertTrue(live.getBooleanExtra("IS_LIVE", false))

        val recorded = choose(list, rows[0], 0)
        assertEquals(YoutubePlayerActivityExo::class.java.name, recorded.component?.className)
        assertEquals("def", recorded.getStringExtra("VIDEO_ID"))

        val edit = choose(list, rows[0], 1)
        assertEquals(AddVideoActivity::class.java.name, edit.component?.className)
        // The "VIDEO_MODEL" extra taken from the edit intent makes this editor update Recap.
        val editor = start(AddVideoActivity::class.java, "SET_ID" to "S1", "CAT_ID" to "C1",
            "VIDEO_MODEL" to edit.getSerializableExtra("VIDEO_MODEL"))
        type(editor, IdRes.inputTitle, "Recap 2")
        click(editor, IdRes.btnAdd)
        // Two titles remain, so the edit replaced Recap instead of adding a document.
        assertEquals(listOf("Recap 2", "Intro"), documents(videos, VideoModel::class.java).map { it.title })

        click(list, IdRes.ivAdd)
        val add = nextStarted(list)
        assertEquals(AddVideoActivity::class.java.name, add.component?.className)
        // The add icon passes the category id on, so a new video lands under C1.
        assertEquals("C1", add.getStringExtra("CAT_ID"))
    }
}
