/*
 * Shows the entries of Links.download_material_list in a two-column grid on a window that blocks
 * screen capture. onCreate sets the window flags and calls Links.findVideos(). Only after that
 * does it run init, which binds a DownloadMaterialItemAdapter and switches between the grid and an
 * empty-state text based on the list size. The back icon finishes the activity.
 */
package com.telvezo.schoolmanagementsystem.Activity.HomeTab

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cymevia.logisticbookingapp.Adpater.DownloadMaterialItemAdapter
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.R

class DownloadVideoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView: View = window.decorView
        val uiOptions: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // FLAG_SECURE stops screenshots and screen recording of this window and hides its content
        // in the recent-apps view.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_download_video)
        // This must run before init, because init reads Links.download_material_list both for the
        // adapter and for the empty check.
        Links.findVideos()
        init()
        click_fun()
    }

    private fun init() {
        var recyclerview_subject_list = findViewById<RecyclerView>(R.id.rv_video_list)
        recyclerview_subject_list.setLayoutManager(
            GridLayoutManager(
                applicationContext,  /* columns */2
            )
        )
        recyclerview_subject_list.adapter = DownloadMaterialItemAdapter(Links.download_material_list, this@DownloadVideoActivity)
        Log.e("array_size", " ${Links.download_material_list}")
        // The size is checked only once, at creation. Later changes to the list do not switch
        // between the grid and the empty text.
        if (Links.download_material_list.size == 0) {
            findViewById<TextView>(R.id.empty_video_list).visibility = View.VISIBLE
            recyclerview_subject_list.visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.empty_video_list).visibility = View.GONE
            recyclerview_subject_list.visibility = View.VISIBLE
        }
    }

    private fun click_fun() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
    }
}
