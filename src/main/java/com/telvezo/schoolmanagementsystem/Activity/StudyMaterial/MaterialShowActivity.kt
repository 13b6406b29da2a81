/*
 * Displays one study material item whose URL, kind and title arrive as intent extras. init reads
 * the extras, set_data picks a viewer by File_Type, and each open or play method makes one of the
 * image view, video view, web view or audio player visible and hides the other three. Images load
 * with Glide, videos play from a parsed URI, documents load inside an embedded web viewer, and
 * audio goes to audioPlayerView, which onStop destroys.
 */
package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_material_show.*

class MaterialShowActivity : AppCompatActivity() {

    // Raw URL from the Url_link extra; it holds the string "null" if the extra is missing.
    var url_str: String = ""
    // Matched case-sensitively in set_data, where only Photo, photo, video, file and audio are
    // recognised.
    var type_material: String = ""
    var second_part: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.getWindow().getDecorView().setSystemUiVisibility(8192)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_material_show)

        init()
        set_data()
        click_fun()
    }


    private fun init() {

        Links.set_screenshot_data(this)

        url_str =intent.getStringExtra("Url_link").toString()
        type_material =intent.getStringExtra("File_Type").toString()

        var header =intent.getStringExtra("Header").toString()

        header_txt.setText(""+header)

        Log.e("Selected_file", " "+url_str)


    }

    private fun click_fun()
    {
        ivBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun set_data()
    {
        // Any other File_Type, including "null" from a missing extra, matches no branch and leaves
        // every viewer in its layout's initial state.
        if (type_material == "Photo" || type_material == "photo") {

            open_image()


        } else if (type_material == "video")
        {

            open_video()


        }
        else if (type_material == "file")
        {

            open_doc()

        }
        else if (type_material == "audio")
        {
            play_audio()

        }

    }

    private fun open_image() {

        image_selected.visibility = View.VISIBLE

        webview_doc.visibility = View.GONE

        youtube_player_view.visibility = View.GONE

        audioPlayerView_cv.visibility = View.GONE


        // The "" + prefix gives Glide a non-null String, and defaul_bg shows until the image
        // arrives.
        Glide.with(this).load(""+url_str).placeholder(resources.getDrawable(R.drawable.defaul_bg)).into(image_selected)


    }

    private fun open_video() {


        image_selected.visibility = View.GONE

        webview_doc.visibility = View.GONE

        youtube_player_view.visibility = View.VISIBLE

        audioPlayerView_cv.visibility = View.GONE

        // The URL is parsed as it stands, and playback is started right after focus is requested.
        val uri = Uri.parse(url_str)
        youtube_player_view.setVideoURI(uri)
        youtube_player_view.requestFocus()
        youtube_player_view.start()

    }

    private fun open_doc() {


        image_selected.visibility = View.GONE

        webview_doc.visibility = View.VISIBLE

        youtube_player_view.visibility = View.GONE

        audioPlayerView_cv.visibility = View.GONE


        // The loader stays visible until the client set below reports a finished page or an
        // intercepted navigation.
        loading_layout.visibility=View.VISIBLE


        webview_doc.settings.javaScriptEnabled = true

        webview_doc.settings.setSupportZoom(true)

        // Constructing AppWebViewClients makes delete_icon visible in its init. This client is
        // replaced a few lines later, so only that visibility change remains, and the later
        // onPageFinished hides the icon again.
        webview_doc.webViewClient = AppWebViewClients(delete_icon)

        // Documents are shown through the Google Drive embedded viewer
        var url = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url_str)
        // url_str was percent-encoded with Uri.encode above, so it travels as a single query
        // parameter of the viewer address.
        webview_doc.loadUrl(url)

        webview_doc.webViewClient = object : WebViewClient() {
            // The toolbar script runs only when a navigation is intercepted; the loader and progress
            // bar are also hidden when a page finishes; returning false lets the WebView load
            // the URL itself.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loading_layout.visibility = View.GONE
                delete_icon.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                super.onPageFinished(view, url)
                loading_layout.visibility = View.GONE
                // Hides the viewer's toolbar
                view!!.loadUrl("javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()");



                return false
            }
        }


    }


    private fun play_audio() {


        image_selected.visibility = View.GONE

        webview_doc.visibility = View.GONE

        youtube_player_view.visibility = View.GONE

        audioPlayerView_cv.visibility = View.VISIBLE


        // withUrl receives the raw URL, and the player is released in onStop.
        audioPlayerView.withUrl(url_str)

    }

    // A client that keeps every navigation inside the given WebView and hides the given progress
    // bar when a page finishes. It shows the bar as soon as it is constructed.
    class AppWebViewClients(
        progressBar: ProgressBar
    ) : WebViewClient() {
        private val progressBar: ProgressBar

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // Loading the URL in the same view and returning true means the WebView doesn't also
            // load it on its own.
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }


        /**
         * Assigns the field, which is declared without an initialiser, and makes the bar visible
         * at construction time.
         */
        init {
            this.progressBar = progressBar

            progressBar.visibility = View.VISIBLE
        }
    }

    // The audio player is destroyed whenever the screen stops, whichever material type was shown.
    override fun onStop() {
        super.onStop()
        audioPlayerView.destroy()
    }
}
