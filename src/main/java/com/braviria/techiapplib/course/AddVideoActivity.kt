/*
 * Creates or edits one video of a category. It needs the set and category ids and may get a
 * VideoModel, which fills the form. On btnAdd it checks the video id itself, then hands the title
 * and order to validateAndSave. That call writes the model to
 * data_live_class/{SET_ID}/category/{CAT_ID}/video_data/{id}.
 */
package com.braviria.techiapplib.course

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.IdRes
import com.braviria.techiapplib.LayoutIds
import com.braviria.techiapplib.models.pdf.VideoModel
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

/**
 * Adds a video to the category of "SET_ID" and "CAT_ID", or edits the one of "VIDEO_MODEL", in
 * ".../category/{CAT_ID}/video_data".
 */
class AddVideoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_add_course_item)
        // SET_ID and CAT_ID must be present, because !! throws if either extra is missing.
        val setId = intent.getStringExtra("SET_ID")!!
        val catId = intent.getStringExtra("CAT_ID")!!
        val model = intent.getSerializableExtra("VIDEO_MODEL") as VideoModel?
        val inputTitle = findViewById<EditText>(IdRes.inputTitle)
        val inputVideoId = findViewById<EditText>(IdRes.inputVideoId)
        val switchLive = findViewById<Switch>(IdRes.switchLive)
        val inputIndex = findViewById<EditText>(IdRes.inputIndex)
        model?.let {
            inputTitle.setText(it.title)
            inputVideoId.setText(it.youtubeVideoId)
            switchLive.isChecked = it.isLiveVideo
            inputIndex.setText(it.orderBy.toString())
        }
        findViewById<Button>(IdRes.btnAdd).setOnClickListener {
            // An edit keeps the model's id, so the same document is overwritten. A new video gets
            // VIDEO_ followed by the current time.
            val id = model?.id ?: newId("VIDEO_")
            val title = inputTitle.text.toString()
            val videoId = inputVideoId.text.toString()
            // The video id is checked first, so a blank video id is reported even when the title
            // is also blank.
            if (videoId.isBlank()) {
                showMessage("Video Id is blank")
            } else {
                // The live switch is read only when validateAndSave builds the model, which
                // happens after the title and order have passed.
                validateAndSave(
                    Firebase.firestore.collection("data_live_class").document(setId)
                        .collection("category").document(catId)
                        .collection("video_data").document(id),
                    title,
                    inputIndex.text.toString()
                ) { orderBy -> VideoModel(id, title, videoId, switchLive.isChecked, orderBy) }
            }
        }
    }
}
