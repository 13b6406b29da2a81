/*
 * Downloads a PDF with OkHttp on a plain background thread and then, on the UI thread, draws every
 * page into a full-width bitmap that is added to pages_layout. The thread passes its outcome to
 * the UI thread only through the error variable, where null means the file in the cache is
 * complete. Download and render failures both end in a Snackbar and leave the page list as it is.
 */
package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.activity_open_pdf.*

import okhttp3.OkHttpClient
import okhttp3.Request

import java.io.File

/**
 * Opens the PDF a caller passes: "Url_link" is its address, "Header" an optional title (the file
 * name when it is missing or empty). The file is downloaded into the cache and each page is drawn
 * with PdfRenderer, one image under the other.
 */
class OpenPDFFileActivity : AppCompatActivity() {

    var url_str: String = ""
    var pdf_file: File? = null
    var page_count: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setContentView(R.layout.activity_open_pdf)

        Links.set_screenshot_data(this)

        url_str = intent.getStringExtra("Url_link") ?: ""
        val header = intent.getStringExtra("Header")
        header_txt.text = if (header.isNullOrEmpty()) "" + (Uri.parse(url_str).lastPathSegment ?: "") else header

        ivBack.setOnClickListener { finish() }

        download_pdf()
    }

    private fun download_pdf() {
        if (url_str.isEmpty()) {
            Snackbar.make(main_layout, "No file to open", Snackbar.LENGTH_LONG).show()
            return
        }
        loading_layout.visibility = View.VISIBLE
        // The name is the address's hash code in hexadecimal, so the same address always reuses
        // the same cache file; a hash of -1 gives ffffffff.pdf.
        val target = File(cacheDir, "pdf/" + Integer.toHexString(url_str.hashCode()) + ".pdf")
        Thread {
            var error: String? = null
            try {
                target.parentFile!!.mkdirs()
                // execute blocks, which is why this runs off the main thread; use closes the
                // response in either case.
                OkHttpClient().newCall(Request.Builder().url(url_str).build()).execute().use { response ->
                    if (!response.isSuccessful) {
                        error = "Could not download the file (" + response.code() + ")"
                    } else {
                        target.outputStream().use { out -> response.body()!!.byteStream().copyTo(out) }
                    }
                }
            } catch (e: Exception) {
                error = "Could not download the file: " + e.message
            }
            runOnUiThread {
                // If the screen was closed during the download, its views are not touched.
                if (isDestroyed) return@runOnUiThread
                loading_layout.visibility = View.GONE
                if (error == null) {
                    pdf_file = target
                    show_pages(target)
                } else {
                    Snackbar.make(main_layout, "" + error, Snackbar.LENGTH_LONG).show()
                }
            }
        }.start()
    }

    private fun show_pages(file: File) {
        try {
            val renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
            page_count = renderer.pageCount
            pages_txt.text = "" + page_count + " pages"
            val width = resources.displayMetrics.widthPixels
            // PdfRenderer allows only one open page at a time, so each page is closed before the
            // next one is opened.
            for (i in 0 until page_count) {
                val page = renderer.openPage(i)
                // The height keeps the page's aspect ratio at screen width. A 612 by 792 page on a
                // 1080-wide screen gives 1080 * 792 / 612 = 1397 in integer division, and the max
                // calls keep both sides at least 1.
                val bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.height / Math.max(1, page.width)), Bitmap.Config.ARGB_8888)
                // Pages without their own background would render transparent, so the bitmap
                // starts white.
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                page.close()
                val image = ImageView(this)
                image.adjustViewBounds = true
                image.setImageBitmap(bitmap)
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, 0, 8)
                pages_layout.addView(image, params)
            }
            renderer.close()
        } catch (e: Exception) {
            Log.e("OpenPDFFileActivity", "" + e.message)
            Snackbar.make(main_layout, "This file is not a readable PDF", Snackbar.LENGTH_LONG).show()
        }
    }
}
