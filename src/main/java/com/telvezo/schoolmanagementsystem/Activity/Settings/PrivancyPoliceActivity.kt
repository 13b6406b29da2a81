/*
 * Shows a privacy policy page inside a WebView, with a back button that closes the screen.
 * onCreate sets the status bar style and entry animation, inflates the layout, then init loads the
 * page and click_fun wires the back button.
 */
package com.telvezo.schoolmanagementsystem.Activity.Settings

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.activity_privancy_police.*

class PrivancyPoliceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView: View = getWindow().getDecorView()
        // Dark status bar icons on a light background.
        val uiOptions: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.setSystemUiVisibility(uiOptions)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_privancy_police)
        init()
        click_fun()
    }

    private fun click_fun() {
        Links.set_screenshot_data(this)
        ivBack.setOnClickListener {
            finish()
        }
    }

    private fun init() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webview.setWebViewClient(WebViewClient())
        webview.getSettings().setJavaScriptEnabled(true)
        webview.getSettings().setSupportZoom(true)
        webview.loadUrl("http://www.policy-host.example/privacy-policy/")
    }
}
