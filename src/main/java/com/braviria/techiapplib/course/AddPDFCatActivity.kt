package com.braviria.techiapplib.course

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.IdRes
import com.braviria.techiapplib.LayoutIds
import com.braviria.techiapplib.models.pdf.PdfCatModel
import com.braviria.techiapplib.util.DateUtils
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

/**
 * Adds a category to the set of "SET_ID", or edits the one of "MODEL_CAT", in
 * "data_live_class/{SET_ID}/category".
 */
class AddPDFCatActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_add_course_item)
        val setId = intent.getStringExtra("SET_ID")!!
        val model = intent.getSerializableExtra("MODEL_CAT") as PdfCatModel?
        val inputTitle = findViewById<EditText>(IdRes.inputTitle)
        val inputIndex = findViewById<EditText>(IdRes.inputIndex)
        findViewById<View>(IdRes.inputVideoId).visibility = View.GONE
        findViewById<View>(IdRes.switchLive).visibility = View.GONE
        model?.let {
            inputTitle.setText(it.title)
            inputIndex.setText(it.orderBy.toString())
        }
        findViewById<Button>(IdRes.btnAdd).setOnClickListener {
            val id = model?.id ?: newId("CAT_")
            val title = inputTitle.text.toString()
            validateAndSave(
                Firebase.firestore.collection("data_live_class").document(setId)
                    .collection("category").document(id),
                title,
                inputIndex.text.toString()
            ) { orderBy -> PdfCatModel(id, title, orderBy) }
        }
    }
}

/** A new document id: the prefix and the current time, as the admin screens make them. */
internal fun newId(prefix: String) = prefix + DateUtils.formatNow("dd_MMM_yyyy_HH_mm_ss")

/**
 * Shows the admin screens' message for a blank title or an order that isn't a number; otherwise
 * writes the model that build makes for the order to document and closes the screen once the write
 * succeeds.
 */
internal fun BaseActivity.validateAndSave(
    document: DocumentReference,
    title: String,
    order: String,
    build: (Int) -> Any
) {
    val orderBy = order.toIntOrNull()
    when {
        title.isBlank() -> showMessage("title is blank")
        orderBy == null -> showMessage("Order By Must Be a Valid Number")
        else -> {
            showProgress()
            document.set(build(orderBy))
                .addOnSuccessListener {
                    showMessage("Your Set Data Saved Successfully")
                    hideProgress()
                    finish()
                }
                .addOnFailureListener { e ->
                    showMessage("Fail" + e.localizedMessage)
                    hideProgress()
                }
        }
    }
}
