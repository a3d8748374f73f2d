/*
 * Checks the trimmed text, then starts a mail compose screen with the subject and body filled in
 * and closes itself. With empty text it only shows a toast and stays open.
 */
package com.ixtaro.zza.act

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ixtaro.zza.R
import com.ixtaro.zza.utils.UrlConst

/**
 * Hands the typed feedback to a mail app, addressed to UrlConst.FEEDBACK_MAIL.
 */
class FeedbackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_feedback)
        titleBar("意见反馈")
        findViewById<Button>(R.id.btn_send).setOnClickListener {
            val text = findViewById<EditText>(R.id.et_content).text.toString().trim()
            // Whitespace-only input counts as empty because the text was trimmed first.
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle mail
            // addresses.
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + UrlConst.FEEDBACK_MAIL))
            mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " 意见反馈")
            mail.putExtra(Intent.EXTRA_TEXT, text)
            startActivity(mail)
            // Closing here means Back from the mail app returns to the screen before feedback, not
            // to this form.
            finish()
        }
    }
}
