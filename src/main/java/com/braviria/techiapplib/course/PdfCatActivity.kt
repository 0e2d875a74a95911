/*
 * Shows the categories stored under one set in Firestore, given by the SET_ID extra, and acts as
 * an admin menu for them. onCreate reads SET_ID and SET_NAME and closes the screen when the id is
 * blank. loadPdfCategories then reads the set's "category" subcollection, ordered by "orderBy",
 * into listData, and setupRecyclerView shows that list through a PdfCatAdapter. The load runs
 * again from onResume. Tapping a row opens a dialog that edits the category or opens its PDF or
 * video list, always passing setId along.
 */
package com.braviria.techiapplib.course

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.IdRes
import com.braviria.techiapplib.LayoutIds
import com.braviria.techiapplib.StringRes
import com.braviria.techiapplib.models.pdf.PdfCatModel
import java.util.ArrayList

class PdfCatActivity : BaseActivity() {

    /**
     * The adapter is built on this same list instance, so each reload clears and refills it in
     * place rather than replacing it.
     */
    lateinit var listData: ArrayList<PdfCatModel>
    private val firestore: FirebaseFirestore = Firebase.firestore
    /**
     * Only this class can assign it. When the value is null or blank, onCreate finishes the
     * activity before any query runs.
     */
    var setId: String? = null
        private set
    private var setName: String? = null
    private val recycler_view_pdf_set by lazy { findViewById<RecyclerView>(IdRes.recycler_view_pdf_set) }
    /**
     * Stays null until the first non-empty query result reaches setupRecyclerView.
     */
    private var adapter: PdfCatAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_pdfset)

        listData = ArrayList()

        setId = intent.getStringExtra("SET_ID")
        setName = intent.getStringExtra("SET_NAME")
        // finish() does not return from onCreate, so return here: nothing is set up or queried
        // without a set id.
        if (setId.isNullOrBlank()) {
            showMessage("Unable to get Data")
            finish()
            return
        }
        setupToolbar()
        // The loading indicator is shown only here. Both query callbacks call hideLoading,
        // including those from later onResume reloads.
        showLoading()
        loadPdfCategories()
    }

    /**
     * onResume also runs right after onCreate, so a fresh launch sends two queries. Reloading here
     * picks up categories added or edited in AddPDFCatActivity once the user comes back.
     */
    override fun onResume() {
        super.onResume()
        loadPdfCategories()
    }

    private fun setupToolbar() {
        val tvTitle: TextView = findViewById(IdRes.tvToolbarTitle)
        tvTitle.text = getString(StringRes.app_name)
        val ibBack: ImageView = findViewById(IdRes.ivBack)
        ibBack.setOnClickListener {
            super.onBackPressed()
        }

        // Adding sends only SET_ID. Editing, in openEditCategory, also sends the category itself
        // as MODEL_CAT.
        val ibAdd: ImageView = findViewById(IdRes.ivAdd)
        ibAdd.setOnClickListener {
            val i = Intent(this, AddPDFCatActivity::class.java)
            i.putExtra("SET_ID", setId)
            startActivity(i)
        }
    }

    // Creates the adapter on the first load, afterwards only refreshes it
    private fun setupRecyclerView() {
        // notifyDataSetChanged returns Unit, never null, so the run block executes only while
        // adapter is still null.
        adapter?.notifyDataSetChanged() ?: run {
            adapter = PdfCatAdapter(
                listData,
                setName, object : PdfCatAdapter.PdfCatItemListener {
                    override fun onItemClick(model: PdfCatModel) {
                        showAdminOptions(model)
                    }
                })

            recycler_view_pdf_set.layoutManager = LinearLayoutManager(applicationContext)
            recycler_view_pdf_set.adapter = adapter
        }

    }

    private fun openPdfList(catId: String) {
        val i = Intent(applicationContext, PDFListActivity::class.java)
        i.putExtra("SET_ID", setId)
        i.putExtra("CAT_ID", catId)
        startActivity(i)
    }

    private fun openVideoList(catId: String) {
        val i = Intent(applicationContext, VideoListActivity::class.java)
        i.putExtra("SET_ID", setId)
        i.putExtra("CAT_ID", catId)
        startActivity(i)
    }

    private fun openEditCategory(model: PdfCatModel) {
        val i = Intent(applicationContext, AddPDFCatActivity::class.java)
        i.putExtra("SET_ID", setId)
        i.putExtra("MODEL_CAT", model)
        startActivity(i)
    }

    private fun showAdminOptions(model: PdfCatModel) {
        // The positions here match the when branches 0, 1 and 2 below. Reordering this array means
        // changing the when to match.
        val items = arrayOf("Edit", "Open PDF", "Open Video")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose Admin Option")
        builder.setItems(items) { _, which ->
            when (which) {
                0 -> {
                    openEditCategory(model)
                }
                1 -> {
                    openPdfList(model.id)
                }
                2 -> {
                    openVideoList(model.id)
                }
            }
        }
        builder.create()
        builder.show()
    }

    fun loadPdfCategories() {
        // Nothing is loaded while setId is null.
        setId?.let { setId ->
            firestore.collection("data_live_class")
                .document(setId)
                .collection("category")
                .orderBy("orderBy")
                .get()
                .addOnSuccessListener(OnSuccessListener { queryDocumentSnapshots ->
                    if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty) {
                        // Maps each document to a PdfCatModel. The list keeps the query's
                        // ascending "orderBy" order.
                        val list = queryDocumentSnapshots.toObjects(PdfCatModel::class.java)
                        listData.clear()
                        listData.addAll(list)
                        setupRecyclerView()
                    } else {
                        listData.clear()
                        adapter?.notifyDataSetChanged()
                        showMessage("No Data Found")
                    }
                    hideLoading()
                }).addOnFailureListener(OnFailureListener { e ->
                    showMessage("Error :" + e.localizedMessage)
                    hideLoading()
                })
        }
    }
}
