package com.telvezo.schoolmanagementsystem.Activity

import android.content.Intent
import android.os.Bundle
import com.telvezo.schoolmanagementsystem.Activity.Admin.HomeActivity
import com.telvezo.schoolmanagementsystem.Activity.GroupChat.SubadminTeacherActivity
import kotlinx.android.synthetic.main.admin_drawer_layout.*

/**
 * The teacher's home: the admin home, whose screens adapt to the signed-in User_Type, with group
 * chat opening the sub-admin and teacher lists.
 */
class HomeTeacherActivity : HomeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set after super.onCreate, so it replaces any listener the admin home gave
        // group_chat_rel.
        group_chat_rel.setOnClickListener {
            startActivity(Intent(this, SubadminTeacherActivity::class.java))
        }
    }
}
