/*
 * Robolectric tests of the admin home-video screens: AdminVideoHomeActivity creates, edits,
 * validates and deletes HomeVideoModel documents, and ViewVideoHomeActivity lists them and routes
 * clicks to a player or back to the editor. The IS_DEMO extra decides the collection: true means
 * "data_demo_videos", and its absence or false means "data_home_videos". Passing a model as
 * "Home_Banner" turns the editor from adding into editing that document. Each test seeds data with
 * save or through the editor form, drives the screen, then reads the collection back with
 * documents or inspects the next started intent.
 */
package com.braviria.techiapplib.admin

import android.net.Uri
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.braviria.techiapplib.IdRes
import com.braviria.techiapplib.ScreenTest
import com.braviria.techiapplib.admin.videos.AdminVideoHomeActivity
import com.braviria.techiapplib.admin.videos.ViewVideoHomeActivity
import com.braviria.techiapplib.course.user_home.YoutubePlayerActivityExo
import com.braviria.techiapplib.course.user_home.YoutubePlayerActivityOldJSLib
import com.braviria.techiapplib.models.admin.HomeVideoModel
import com.braviria.techiapplib.util.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class VideoScreensTest : ScreenTest() {

    /**
     * Fills every editor field, submits, and returns the one document in the chosen collection;
     * single() fails on zero or several documents, so it expects that collection to start empty.
     */
    private fun createVideo(isDemo: Boolean): HomeVideoModel {
        val editor = start(AdminVideoHomeActivity::class.java, "IS_DEMO" to isDemo)
        editTitle(editor, "<b>Welcome</b>")
        pickImage(editor)
        type(editor, IdRes.inputVideoId, "yt123")
        type(editor, IdRes.inputIndex, "4")
        editor.findViewById<Switch>(IdRes.switchLive).isChecked = true
        editor.findViewById<Switch>(IdRes.switchLock).isChecked = true
        click(editor, IdRes.btnAdd)
        // The editor finishing is the sign that validation passed and the save went through.
        assertTrue(editor.isFinishing)
        return documents(if (isDemo) "data_demo_videos" else "data_home_videos", HomeVideoModel::class.java).single()
    }

    @Test
    fun homeVideoIsCreatedInTheLiveOrDemoCollection() {
        val video = createVideo(isDemo = false)
        assertEquals("<b>Welcome</b>", video.titleHtml)
        assertEquals("yt123", video.videoId)
        assertEquals(4, video.orderBy)
        assertEquals(true, video.isLiveVideo)
        assertEquals(true, video.isLocked)
        assertTrue(video.id!!.startsWith("CAT_"))
        assertTrue(File(Uri.parse(video.imageSrc).path!!).isFile)

        // A demo video must leave the live collection at its one document, which shows
        // IS_DEMO=true writes only to "data_demo_videos".
        createVideo(isDemo = true)
        assertEquals(1, documents("data_home_videos", HomeVideoModel::class.java).size)
    }

    @Test
    fun homeVideoIsEditedAndDeletedInItsCollection() {
        val stored = HomeVideoModel("V1", "Old", "yt1", "", "file:///v1.jpg", true, true, 1, false)
        save("data_demo_videos", "V1", stored)
        // The model plus IS_DEMO=true makes this an edit of V1 in the demo collection.
        val editor = start(AdminVideoHomeActivity::class.java, "Home_Banner" to stored, "IS_DEMO" to true)
        type(editor, IdRes.inputVideoId, "yt2")
        click(editor, IdRes.btnAdd)
        // single() shows the edit overwrote V1 by its id instead of adding a second document.
        val video = documents("data_demo_videos", HomeVideoModel::class.java).single()
        assertEquals("V1", video.id)
        assertEquals("yt2", video.videoId)
        assertEquals("file:///v1.jpg", video.imageSrc)
        assertTrue(video.isEnable)
        assertEquals(true, video.isLocked)

        val deleter = start(AdminVideoHomeActivity::class.java, "Home_Banner" to video, "IS_DEMO" to true)
        click(deleter, IdRes.ivDelete)
        assertTrue(documents("data_demo_videos", HomeVideoModel::class.java).isEmpty())
        assertTrue(deleter.isFinishing)
    }

    @Test
    fun homeVideoRejectsBadInput() {
        val stored = HomeVideoModel("V1", "Title", "yt1", "", "file:///v1.jpg", true, false, 1, false)
        val editor = start(AdminVideoHomeActivity::class.java, "Home_Banner" to stored)
        // A single space counts as blank.
        type(editor, IdRes.inputVideoId, " ")
        click(editor, IdRes.btnAdd)
        assertEquals("Video Id is blank", toast())
        type(editor, IdRes.inputVideoId, "yt1")
        // "1.5" is not a whole number, so the order field is rejected.
        type(editor, IdRes.inputIndex, "1.5")
        click(editor, IdRes.btnAdd)
        assertEquals("Order By Must Be a Valid Number", toast())
        assertTrue(documents("data_home_videos", HomeVideoModel::class.java).isEmpty())
        assertFalse(editor.isFinishing)
    }

    @Test
    fun homeVideosAreListedAndPlayedOrEdited() {
        // The last argument marks L as live and the one before the order value marks K as locked;
        // order values 1, 2, 3 match the expected row order.
        save("data_home_videos", "L", HomeVideoModel("L", "Live", "live1", "", "", true, false, 1, true))
        save("data_home_videos", "R", HomeVideoModel("R", "Recorded", "rec1", "", "", true, false, 2, false))
        save("data_home_videos", "K", HomeVideoModel("K", "Locked", "lock1", "", "", true, true, 3, false))
        val list = start(ViewVideoHomeActivity::class.java)
        val rows = rows(list, IdRes.listHomeBanner)
        assertEquals(listOf("Live", "Recorded", "Locked"), rows.map { it.findViewById<TextView>(IdRes.tvTitle).text.toString() })

        rows[0].performClick()
        val live = nextStarted(list)
        assertEquals(YoutubePlayerActivityOldJSLib::class.java.name, live.component?.className)
        assertEquals("live1", live.getStringExtra("VIDEO_ID"))
        assertTrue(live.getBooleanExtra("IS_LIVE", false))
        // Building the player with the captured intent checks that it sets up from these extras
        // without throwing.
        Robolectric.buildActivity(YoutubePlayerActivityOldJSLib::class.java, live).setup()

        rows[1].performClick()
        assertEquals(YoutubePlayerActivityExo::class.java.name, nextStarted(list).component?.className)

        rows[2].performClick()
        assertEquals("Content is locked for Students", toast())
        // A locked row with no subscriptions shows the toast and starts nothing.
        assertNull(shadowOf(list).nextStartedActivity)
        // Once subscriptions holds an entry, the same locked row opens the player.
        UserSession.subscriptions = listOf("course")
        rows[2].performClick()
        assertEquals("lock1", nextStarted(list).getStringExtra("VIDEO_ID"))

        rows[1].findViewById<View>(IdRes.ivEdit).performClick()
        val edit = nextStarted(list)
        assertEquals(AdminVideoHomeActivity::class.java.name, edit.component?.className)
        assertEquals("R", edit.getParcelableExtra<HomeVideoModel>("Home_Banner")?.id)
        // The default is true, so the assertion passes only if the extra is present and set to
        // false.
        assertFalse(edit.getBooleanExtra("IS_DEMO", true))
    }

    @Test
    fun demoVideoListEditsAndAddsDemoVideos() {
        save("data_demo_videos", "D", HomeVideoModel("D", "Demo", "demo1", "", "", true, false, 1, false))
        val list = start(ViewVideoHomeActivity::class.java, "IS_DEMO" to true)
        val rows = rows(list, IdRes.listHomeBanner)
        assertEquals(1, rows.size)
        rows[0].findViewById<View>(IdRes.ivEdit).performClick()
        // The default is false here, so the demo list must pass IS_DEMO=true on to the editor.
        assertTrue(nextStarted(list).getBooleanExtra("IS_DEMO", false))
        click(list, IdRes.ivAdd)
        val add = nextStarted(list)
        assertEquals(AdminVideoHomeActivity::class.java.name, add.component?.className)
        assertTrue(add.getBooleanExtra("IS_DEMO", false))
    }
}
