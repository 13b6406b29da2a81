/*
 * Shows a list of tests as RecyclerView rows and sends each row's action icons to the matching
 * test screens. onBindViewHolder first fills the title, type, availability and attempts text from
 * the TestListDatum at the position. It then picks which icons are visible from user_type and
 * wires click listeners that start activities with the test id as an extra. The auth_id and
 * user_type given at construction are shared by every row, and auth_id is sent only when opening
 * results. Each activity is started from the adapter's context with FLAG_ACTIVITY_NEW_TASK, which
 * Android requires when that context is not an Activity.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.Test.DisplayAllQuestionsActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.QuestionAnswerActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.TestListActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.TestResultActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.TestStudentListActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.StartTestActivity
import com.telvezo.schoolmanagementsystem.Network.model.TestList.TestListDatum
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.quiz_test_item_layout.view.*

class QuizzesListItemAdapter(
    var auth_id: String,
    var user_type: String,
    private var arrayList: List<TestListDatum>,
    private val context: Context
) : RecyclerView.Adapter<QuizzesListItemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.quiz_test_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.test_title_txt.text = "${arrayList[position].testTitle}"
        holder.itemView.test_type_txt.text = "${arrayList[position].khcType}"
        holder.itemView.test_time_date_txt.text =
            "Available till " + "${arrayList[position].khcUnPublishAt}"

        // For user_type "4" only the attempt icon shows, plus the results icon once the test has
        // been attempted. Any other user_type sees the view and students icons instead. Both
        // branches set all four visibilities, so a recycled row never keeps icons from its
        // previous item.
        if (user_type.equals("4")) {
            holder.itemView.view_results_img.visibility = View.GONE
            holder.itemView.attempt_img.visibility = View.VISIBLE
            holder.itemView.view_img.visibility = View.GONE
            holder.itemView.students_img.visibility = View.GONE
            // view_results_img was hidden a few lines above, so it reappears only when
            // mTest_attempted is exactly "1".
            if(arrayList[position].mTest_attempted.equals("1")){
                holder.itemView.view_results_img.visibility = View.VISIBLE
            }
        } else {
            holder.itemView.view_results_img.visibility = View.GONE
            holder.itemView.attempt_img.visibility = View.GONE
            holder.itemView.view_img.visibility = View.VISIBLE
            holder.itemView.students_img.visibility = View.VISIBLE
        }

        // A khcAttempts of "0" is displayed as Unlimited. Otherwise the mAttempts_left text is
        // shown as it is.
        if(arrayList[position].khcAttempts.equals("0")){
            holder.itemView.test_attempts_txt.text = "Attempts Left: " + "Unlimited"
        }else{
            holder.itemView.test_attempts_txt.text =
                "Attempts Left: " + "${arrayList[position].mAttempts_left}"
        }



        // Listeners are reassigned on every bind and capture that bind's position. A click
        // therefore acts on the item currently shown in this row.
        holder.itemView.view_img.setOnClickListener {
            if (user_type.equals("4")) {
                val intent = Intent(context, QuestionAnswerActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("Test_id", "${arrayList[position].testId}")
                context.startActivity(intent)
            } else {
                val intent = Intent(context, DisplayAllQuestionsActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("Test_id", "${arrayList[position].testId}")
                context.startActivity(intent)
            }
        }

        // Starting a test is allowed when mAttempts_left is the literal "Unlimited" or parses to a
        // number above zero. Both launch paths send the same Test_id and Test_name extras.
        holder.itemView.attempt_img.setOnClickListener {
            if(arrayList[position].mAttempts_left.equals("Unlimited")) {
                val intent = Intent(context, StartTestActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("Test_id", "${arrayList[position].testId}")
                intent.putExtra("Test_name", "${arrayList[position].testTitle}")
                context.startActivity(intent)
            }else{
                // mAttempts_left must be an integer string here, because toInt() throws
                // NumberFormatException for any other text. For example, "2" starts the test and
                // "0" does not.
                if(arrayList[position].mAttempts_left.toInt()>0) {
                    val intent = Intent(context, StartTestActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("Test_id", "${arrayList[position].testId}")
                    intent.putExtra("Test_name", "${arrayList[position].testTitle}")
                    context.startActivity(intent)
                }else{
                    // With no attempts left, no activity starts. The adapter calls mes() only when
                    // its context is a TestListActivity; otherwise the click does nothing.
                    if (context is TestListActivity) {
                        (context as TestListActivity).mes()
                    }
                }
            }
        }

        holder.itemView.students_img.setOnClickListener {
            val intent = Intent(context, TestStudentListActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("Test_id", "${arrayList[position].testId}")
            context.startActivity(intent)
        }

        // The results screen gets lowercase keys, test_id and student_id, unlike the Test_id key
        // sent to the other screens. The adapter's auth_id is passed as the student id.
        holder.itemView.view_results_img.setOnClickListener {
            val intent = Intent(context, TestResultActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("student_id", "" + auth_id)
            intent.putExtra("test_id", "${arrayList[position].testId}")
            context.startActivity(intent)
        }

    }

}
