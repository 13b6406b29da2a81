/*
 * Shows a test as a web page inside this screen. onCreate sets a light status bar and a slide
 * transition, inflates the layout, binds the back icon and the WebView, then calls init before
 * click_fun. init replaces the default query fragments with the intent's test id, the batch id
 * held in Links, a fixed institute value and the stored auth id. It then joins them onto the base
 * address and loads the result with JavaScript and zoom enabled, while the back icon only finishes
 * the activity.
 */
package com.telvezo.schoolmanagementsystem.Activity.Test

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.R

@Suppress("UNREACHABLE_CODE", "DEPRECATION")
class TestWebViewActivity : AppCompatActivity() {
    var ivBack: ImageView? = null
    var webview: WebView? = null
    var test_name:String=""
    var link:String="https://tests.example/attempt_test.php?"
    /**
     * These are defaults that init overwrites. Each fragment after the first starts with &, so
     * plain concatenation onto link, which ends in ?, yields the query string.
     */
    var id = "id=1"
    var batchid = "&batchId=1"
    var authId = "&authId=1"
    var instituteId = "&instituteId=1"
    var final_link=""
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_test_web_view)

        ivBack=findViewById(R.id.ivBack)
        webview=findViewById(R.id.webView)
        init()
        click_fun()
    }

    private fun init() {
            Links.set_screenshot_data(this)
        test_name=intent.getStringExtra("Test_name").toString()
        findViewById<TextView>(R.id.tvTitle).text=""+test_name
        id = "id="+intent.getStringExtra("Test_id")
        batchid = "&batchId="+Links.selected_batch_id
        instituteId = "&instituteId=98"
        val preferences: SharedPreferences =
            getSharedPreferences("School App", Context.MODE_PRIVATE)
        authId = "&authId="+preferences.getString("Auth_ID", "")
        Log.e("TestWebView",""+id+" "+batchid+" "+instituteId)
        // A plain WebViewClient keeps followed links inside this WebView instead of opening an
        // external browser.
        webview!!.setWebViewClient(WebViewClient())
        webview!!.getSettings().setJavaScriptEnabled(true)
        webview!!.getSettings().setSupportZoom(true)

        // For example, Test_id 5 and batch 3 give a URL ending ?id=5&batchId=3&authId=<stored
        // id>&instituteId=98. A missing Auth_ID falls back to the empty default, leaving
        // "&authId=".
        final_link=link+id+batchid+authId+instituteId
        Log.e("TestWebView",""+link+id+batchid+instituteId)

        webview!!.loadUrl(final_link)
    }

    private fun click_fun() {
        ivBack!!.setOnClickListener {
            finish()
        }
    }
}
