/*
 * Shows a list of TestListDatum entries as RecyclerView rows and turns taps on a row's action
 * views into activity launches. onCreateViewHolder inflates last_year_test_item_layout.
 * onBindViewHolder fills the title, type, availability and attempts texts, then chooses which
 * action views are visible from user_type. Each click listener reads the item at the bound
 * position and starts an activity with that test's id as an extra, and every such Intent carries
 * FLAG_ACTIVITY_NEW_TASK. arrayList is never replaced within this class, so the row count always
 * equals the size of the list given at construction.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.Test.DisplayAllQuestionsActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.QuestionAnswerActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.TestListActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.TestResultActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.TestStudentListActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.StartTestActivity
import com.telvezo.schoolmanagementsystem.Network.model.TestList.TestListDatum
import com.telvezo.schoolmanagementsystem.R

/**
 * auth_id is only used as the "student_id" extra when opening results, while user_type decides
 * which action views a row offers and which question screen view_img opens.
 */
class LastYearQPaperListItemAdapter(
    var auth_id: String,
    var user_type: String,
    private var arrayList: List<TestListDatum>,
    private val context: Context
) :
    RecyclerView.Adapter<LastYearQPaperListItemAdapter.ViewHolder>() {
    /**
     * The holder keeps no view references, so every bind looks up its TextViews on itemView
     * through findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutView =
            LayoutInflater.from(context)
                .inflate(R.layout.last_year_test_item_layout, parent, false)
        return ViewHolder(layoutView)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Prefixing with "" turns the field into a String, so a null field shows as the text
        // "null".
        holder.itemView.findViewById<TextView>(R.id.test_title_txt).text =
            "" + arrayList[position].testTitle
        holder.itemView.findViewById<TextView>(R.id.test_type_txt).text =
            "" + arrayList[position].khcType

        holder.itemView.findViewById<TextView>(R.id.test_time_date_txt).text =
            "Available till " + arrayList[position].khcUnPublishAt

        // With user_type "4", attempt_img shows, and view_results_img also shows when the item's
        // attempted flag equals "1". Any other user_type shows view_img and students_img instead.
        // Each branch sets all four views because a recycled row would otherwise keep the
        // visibility left by its previous item.
        if (user_type == "4") {
            holder.itemView.findViewById<TextView>(R.id.view_results_img).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.attempt_img).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.view_img).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.students_img).visibility = View.GONE

            if (arrayList[position].getmTest_attempted().equals("1")) {
                holder.itemView.findViewById<TextView>(R.id.view_results_img).visibility =
                    View.VISIBLE
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.view_results_img).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.attempt_img).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.view_img).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.students_img).visibility = View.VISIBLE
        }

        // A khcAttempts of "0" is shown as unlimited. Otherwise the attempts-left string is parsed
        // as an Int, and any value at or below zero prints as 0: "-2" shows "Attempts Left: 0" and
        // "3" shows "Attempts Left: 3".
        if (arrayList[position].khcAttempts.equals("0")) {
            holder.itemView.findViewById<TextView>(R.id.test_attempts_txt).text =
                "Attempts Left: Unlimited"
        } else {
            if (arrayList[position].getmAttempts_left().toInt()==0){
                holder.itemView.findViewById<TextView>(R.id.test_attempts_txt).text =
                    "Attempts Left: 0"
            }else
            if(arrayList[position].getmAttempts_left().toInt()<0){
                holder.itemView.findViewById<TextView>(R.id.test_attempts_txt).text =
                    "Attempts Left: 0"
            }else {
                holder.itemView.findViewById<TextView>(R.id.test_attempts_txt).text =
                    "Attempts Left: " + arrayList[position].getmAttempts_left()
            }
        }

        // For user_type "4" view_img opens QuestionAnswerActivity, and for any other value it
        // opens DisplayAllQuestionsActivity, both keyed by the "Test_id" extra.
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
        holder.itemView.findViewById<TextView>(R.id.view_img).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {

                if (user_type=="4") {
                    val intent = Intent(context, QuestionAnswerActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Test_id","" + arrayList[position].testId)
                    context.startActivity(intent)
                }else{
                    val intent = Intent(context, DisplayAllQuestionsActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Test_id","" + arrayList[position].testId)
                    context.startActivity(intent)
                }

            }
        })
        holder.itemView.findViewById<TextView>(R.id.attempt_img).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {

                // An attempts-left value of exactly "Unlimited" starts the test directly.
                // Otherwise the value is parsed: a positive count starts StartTestActivity with
                // the test id and title. Zero or a negative count calls mes() on the hosting
                // TestListActivity, and nothing happens if context is any other type.
                if (arrayList[position].getmAttempts_left().equals("Unlimited")) {
                    val intent = Intent(context, StartTestActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Test_id", "" + arrayList[position].testId)
                    intent.putExtra("Test_name", "" + arrayList[position].testTitle)
                    context.startActivity(intent)
                } else {
                    if (arrayList[position].getmAttempts_left().toInt() == 0) {
                        if (context is TestListActivity) {
                            context.mes()
                        }
                    } else if (arrayList[position].getmAttempts_left().toInt() > 0) {

                        val intent = Intent(context, StartTestActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("Test_id", "" + arrayList[position].testId)
                        intent.putExtra("Test_name", "" + arrayList[position].testTitle)
                        context.startActivity(intent)
                    } else {

                        if (context is TestListActivity) {
                            context.mes()
                        }
                    }
                }

            }
        })
        holder.itemView.findViewById<TextView>(R.id.students_img).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {

                // Opens TestStudentListActivity for this row's test, passing only its id.
                val intent = Intent(context, TestStudentListActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("Test_id","" + arrayList[position].testId)
                context.startActivity(intent)

            }
        })
        holder.itemView.findViewById<TextView>(R.id.view_results_img).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {

                // The results screen gets auth_id under "student_id" and the test id under the
                // lower-case key "test_id", unlike the "Test_id" key used by the other launches.
                val intent = Intent(context, TestResultActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("student_id","" + auth_id)
                intent.putExtra("test_id","" + arrayList[position].testId)
                context.startActivity(intent)

            }
        })
    }
}
