/*
 * Tests the home and selections banner editors with the same three scenarios each, and also tests
 * the selections list screen. Each scenario is a private function that takes the screen class and
 * its collection name, so both editors are held to the same behaviour: creating a banner, editing
 * and deleting one, and refusing bad input.
 */
package com.braviria.techiapplib.admin

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.braviria.techiapplib.IdRes
import com.braviria.techiapplib.ScreenTest
import com.braviria.techiapplib.admin.selections.AdminSelectionsBannerActivity
import com.braviria.techiapplib.admin.selections.ViewSelectionsBannerActivity
import com.braviria.techiapplib.models.admin.HomeBannerModel
import com.braviria.techiapplib.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BannerScreensTest : ScreenTest() {

    /**
     * Fills the form: the title through the HTML editor, the image through the picker, then the
     * offer and the order. It expects exactly one stored document that matches the input.
     */
    private fun createBanner(type: Class<out Activity>, collection: String) {
        val editor = start(type)
        editTitle(editor, "<b>Big</b> sale")
        pickImage(editor)
        type(editor, IdRes.inputOffer, "20% off")
        type(editor, IdRes.inputIndex, "2")
        click(editor, IdRes.btnAdd)

        val banner = documents(collection, HomeBannerModel::class.java).single()
        assertEquals("<b>Big</b> sale", banner.titleHtml)
        assertEquals("20% off", banner.offerTitle)
        assertEquals(2, banner.orderBy)
        // A new id holds the hour on a 24-hour clock.
        val hour = SimpleDateFormat("dd_MMM_yyyy_HH", Locale.US).format(Date())
        // New banners on both screens get the CAT_ prefix.
        assertTrue(banner.id, banner.id!!.startsWith("CAT_$hour"))
        // imageSrc must be a URI whose path names a file that exists.
        assertTrue(File(Uri.parse(banner.imageSrc).path!!).isFile)
        assertTrue(editor.isFinishing)
    }

    /**
     * Opens the editor with a stored banner and changes only the order. It expects the id, the
     * image and the enabled flag to be kept, then opens the editor again to delete the banner.
     */
    private fun editAndDeleteBanner(type: Class<out Activity>, collection: String) {
        val stored = HomeBannerModel("B1", "<i>Old</i>", "5% off", "file:///banners/b1.jpg", true, 1)
        save(collection, "B1", stored)
        val editor = start(type, "Home_Banner" to stored)
        // The title field shows the rendered text Old, not the <i> tags.
        assertEquals("Old", editor.findViewById<TextView>(IdRes.inputTitle).text.toString())
        type(editor, IdRes.inputIndex, "7")
        click(editor, IdRes.btnAdd)
        val banner = documents(collection, HomeBannerModel::class.java).single()
        assertEquals("B1", banner.id)
        assertEquals("file:///banners/b1.jpg", banner.imageSrc)
        assertEquals(7, banner.orderBy)
        assertTrue(banner.isEnable)
        assertTrue(editor.isFinishing)

        // The banner read back from Firestore is passed here, so it travels both through the store
        // and through the parcel.
        val deleter = start(type, "Home_Banner" to banner)
        click(deleter, IdRes.ivDelete)
        assertTrue(documents(collection, HomeBannerModel::class.java).isEmpty())
        assertTrue(deleter.isFinishing)
    }

    /**
     * The first try has no image, so the image check fires before the order check. The second try
     * has an image but the order 3a.
     */
    private fun rejectBadInput(type: Class<out Activity>, collection: String) {
        val editor = start(type)
        editTitle(editor, "Title")
        type(editor, IdRes.inputIndex, "1")
        click(editor, IdRes.btnAdd)
        assertEquals("Select IMAGE TO Upload", toast())

        pickImage(editor)
        type(editor, IdRes.inputIndex, "3a")
        click(editor, IdRes.btnAdd)
        assertEquals("Order By Must Be a Valid Number", toast())
        assertTrue(documents(collection, HomeBannerModel::class.java).isEmpty())
        assertFalse(editor.isFinishing)

        Utils.isAdmin = false
        // A start without the admin role must finish at once.
        assertTrue(start(type).isFinishing)
    }

    @Test
    fun homeBannerIsCreated() = createBanner(AdminHomeBannerActivity::class.java, "data_home_banner")

    @Test
    fun homeBannerIsEditedAndDeleted() = editAndDeleteBanner(AdminHomeBannerActivity::class.java, "data_home_banner")

    @Test
    fun homeBannerRejectsBadInput() = rejectBadInput(AdminHomeBannerActivity::class.java, "data_home_banner")

    @Test
    fun selectionsBannerIsCreated() =
        createBanner(AdminSelectionsBannerActivity::class.java, "data_selections_banner")

    @Test
    fun selectionsBannerIsEditedAndDeleted() =
        editAndDeleteBanner(AdminSelectionsBannerActivity::class.java, "data_selections_banner")

    @Test
    fun selectionsBannerRejectsBadInput() =
        rejectBadInput(AdminSelectionsBannerActivity::class.java, "data_selections_banner")

    @Test
    fun selectionsBannersAreListedInOrderAndOpenTheEditor() {
        // B2 is saved before B1, so the order on screen must come from orderBy and not from the
        // order of saving.
        save("data_selections_banner", "B2", HomeBannerModel("B2", "Second", "", "file:///b2.jpg", true, 2))
        save("data_selections_banner", "B1", HomeBannerModel("B1", "First", "", "file:///b1.jpg", true, 1))
        val list = start(ViewSelectionsBannerActivity::class.java)

        val rows = rows(list, IdRes.listHomeBanner)
        assertEquals(listOf("First", "Second"), rows.map { it.findViewById<TextView>(IdRes.tvTitle).text.toString() })
        // The edit icon in the second row must open the editor with that row's banner as the
        // Home_Banner extra.
        rows[1].findViewById<View>(IdRes.ivEdit).performClick()
        val edit = nextStarted(list)
        assertEquals(AdminSelectionsBannerActivity::class.java.name, edit.component?.className)
        assertEquals("B2", edit.getParcelableExtra<HomeBannerModel>("Home_Banner")?.id)

        click(list, IdRes.ivAdd)
        val add = nextStarted(list)
        assertEquals(AdminSelectionsBannerActivity::class.java.name, add.component?.className)
        // The add icon opens the same editor without any Home_Banner extra.
        assertNull(add.extras?.get("Home_Banner"))
    }

    @Test
    fun selectionsBannerListWithoutDataOrAdmin() {
        Utils.isAdmin = false
        val list = start(ViewSelectionsBannerActivity::class.java)
        assertEquals("No Data Found", toast())
        assertEquals(View.GONE, list.findViewById<View>(IdRes.ivAdd).visibility)
    }
}
