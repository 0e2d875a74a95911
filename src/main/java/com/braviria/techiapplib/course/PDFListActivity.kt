/*
 * Lists the PDFs of one category and opens a tapped PDF's fileUrl with ACTION_VIEW. The pdfs field
 * is shared with TitleAdapter. The adapter is attached while the field is empty. The query on
 * pdf_data, sorted by orderBy, then fills the field, and notifyDataSetChanged redraws the rows.
 */
package com.braviria.techiapplib.course

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.IdRes
import com.braviria.techiapplib.LayoutIds
import com.braviria.techiapplib.StringRes
import com.braviria.techiapplib.models.pdf.PdfModel
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

/**
 * Lists the PDFs of the category of "SET_ID" and "CAT_ID" by orderBy; a row opens its file.
 */
class PDFListActivity : BaseActivity() {
    /**
     * This screen owns the list and the adapter reads it; only the query's success callback adds
     * items to it.
     */
    private val pdfs = ArrayList<PdfModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_pdfset)
        val setId = intent.getStringExtra("SET_ID")!!
        val catId = intent.getStringExtra("CAT_ID")!!
        findViewById<TextView>(IdRes.tvToolbarTitle).text = getString(StringRes.app_name)
        // This screen offers no adding, so the toolbar's add icon is hidden.
        findViewById<View>(IdRes.ivAdd).visibility = View.GONE
        findViewById<View>(IdRes.ivBack).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(IdRes.recycler_view_pdf_set)
        list.layoutManager = LinearLayoutManager(applicationContext)
        list.adapter = TitleAdapter(pdfs, { it.title }) { pdf ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pdf.fileUrl)))
        }
        // The loading dialog stays up until either the success or the failure callback hides it.
        showLoading()
        Firebase.firestore.collection("data_live_class").document(setId)
            .collection("category").document(catId)
            .collection("pdf_data")
            .orderBy("orderBy")
            .get()
            .addOnSuccessListener { snapshot ->
                if (snapshot.isEmpty) showMessage("No Data Found")
                // An empty result still reaches this line after the message and adds nothing.
                pdfs.addAll(snapshot.toObjects(PdfModel::class.java))
                list.adapter?.notifyDataSetChanged()
                hideLoading()
            }
            .addOnFailureListener { e ->
                showMessage("Error :" + e.localizedMessage)
                hideLoading()
            }
    }
}
