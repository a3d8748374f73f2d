/*
 * Opened through open(), which packs a title and a link into the intent. onCreate titles the top
 * bar, enables JavaScript and loads the link in the WebView.
 */
package com.ixtaro.zza.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.ixtaro.zza.R

/**
 * Shows the document at the data:link extra under a top bar titled with data:title.
 */
class WebPage : AppCompatActivity() {
    companion object {
        /**
         * The feed adapters and FindAdapter all go through this, so both extra keys match what
         * onCreate reads.
         */
        fun open(context: Context, title: String, link: String) {
            context.startActivity(
                Intent(context, WebPage::class.java)
                    .putExtra("data:title", title)
                    .putExtra("data:link", link)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_web)
        // A missing extra falls back to an empty title rather than failing.
        titleBar(intent.getStringExtra("data:title") ?: "")
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, links tapped inside the page load in this WebView instead of
        // leaving for a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("data:link") ?: "")
    }
}
