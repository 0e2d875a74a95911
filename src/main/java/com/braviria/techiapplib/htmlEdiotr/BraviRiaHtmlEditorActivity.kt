/*
 * Lets the caller edit an HTML string as plain text. The starting text comes in the HTML_TXT
 * extra, and the done button returns the edited text under the same key with RESULT_OK, then
 * closes. Leaving any other way returns no result.
 */
package com.braviria.techiapplib.htmlEdiotr

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.IdRes
import com.braviria.techiapplib.LayoutIds

/**
 * Edits the HTML of the "HTML_TXT" extra as text; done returns it under "HTML_TXT" with RESULT_OK.
 */
class BraviRiaHtmlEditorActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_html_editor)
        val inputHtml = findViewById<EditText>(IdRes.inputHtml)
        inputHtml.setText(intent.getStringExtra("HTML_TXT"))
        findViewById<Button>(IdRes.btnDone).setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("HTML_TXT", inputHtml.text.toString()))
            finish()
        }
    }
}
