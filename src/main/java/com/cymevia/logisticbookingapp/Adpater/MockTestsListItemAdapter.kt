/*
 * Binds a list of TestListDatum entries into mock-test rows, each showing the title, test type, an
 * availability deadline and an attempts-left label. The value of user_type decides which action
 * icons are visible in each row. Each icon's click listener builds an Intent with the test id,
 * plus the title or auth_id where needed, and starts the matching test screen with
 * FLAG_ACTIVITY_NEW_TASK, so the launch also works when context is not an Activity. When a test
 * has no attempts left, the click is handed back to TestListActivity.mes() and no screen opens.
 * auth_id and user_type are public vars, read both at bind time and at click time.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.annotation.SuppressLint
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
import kotlinx.android.synthetic.main.mock_test_item_layout.view.*

class MockTestsListItemAdapter(
    var auth_id: String,
    var user_type: String,
    private var arrayList: List<TestListDatum>,
    private val context: Context
) : RecyclerView.Adapter<MockTestsListItemAdapter.ViewHolder>() {
    // Holds no fields of its own; rows reach their child views through the synthetic accessors on
    // itemView.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Inflates with the parent so the layout params apply, but with attachToRoot false, because
    // RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.mock_test_item_layout, parent, false)
    )

    override fun getItemCount(): Int {
        return arrayList.size
    }

    // The "" prefix turns a null field into the text "null" instead of failing; the string
    // concatenation is what the lint suppression covers.
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.test_title_txt.text = "" + arrayList.get(position).testTitle
        holder.itemView.test_type_txt.text = "" + arrayList.get(position).khcType
        // Shows the raw khcUnPublishAt value after "Available till ", with no date formatting.
        holder.itemView.test_time_date_txt.text = "Available till " + arrayList.get(position).khcUnPublishAt

        // User type "4" attempts tests; the others view questions and students
        if (user_type.equals("4")){
            // Every icon's visibility is set in both branches because a recycled holder keeps the
            // visibility left by the row it showed before.
            holder.itemView.view_results_img.visibility = View.GONE
            holder.itemView.attempt_img.visibility = View.VISIBLE
            holder.itemView.view_img.visibility = View.GONE
            holder.itemView.students_img.visibility = View.GONE

            // The results icon is shown again only when the attempted flag equals "1"; any other
            // value, such as "0", leaves it hidden.
            if (arrayList.get(position).getmTest_attempted().equals("1")){
                holder.itemView.view_results_img.visibility = View.VISIBLE
            }


        }else {
            holder.itemView.view_results_img.visibility = View.GONE
            holder.itemView.attempt_img.visibility = View.GONE
            holder.itemView.view_img.visibility = View.VISIBLE
            holder.itemView.students_img.visibility = View.VISIBLE
        }

        // A stored attempts limit of "0" is shown as Unlimited; otherwise the label shows the
        // value from getmAttempts_left(), so "2" gives "Attempts Left: 2".
        if (arrayList.get(position).khcAttempts.equals("0")){
            holder.itemView.test_attempts_txt.text = "Attempts Left: Unlimited"
        }else{
            holder.itemView.test_attempts_txt.text = "Attempts Left: " +  arrayList.get(position).getmAttempts_left()
        }


        // Listeners are reattached on every bind, replacing the previous row's, and read arrayList
        // at the position captured when the row was bound.
        holder.itemView.view_img.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                // User type "4" opens the question-and-answer screen and every other type opens
                // the full question list; both screens receive the id under the key "Test_id".
                if (user_type.equals("4")) {
                    val intent = Intent(context, QuestionAnswerActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("Test_id", "" + arrayList.get(position).testId)
                    context.startActivity(intent)
                }else {
                    val intent = Intent(context, DisplayAllQuestionsActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("Test_id", "" + arrayList.get(position).testId)
                    context.startActivity(intent)
                }
            }
        })

        holder.itemView.attempt_img.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                // The literal "Unlimited" skips the numeric check; any other value is parsed as an
                // Int and must be above zero, so "2" starts the test and "0" falls through.
                if (arrayList.get(position).getmAttempts_left().equals("Unlimited")) {
                    val intent = Intent(context, StartTestActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("Test_id", "" + arrayList.get(position).testId)
                    intent.putExtra("Test_name", "" + arrayList.get(position).testTitle)
                    context.startActivity(intent)
                }
                else{
                    var atmpt = arrayList.get(position).getmAttempts_left()
                    if (atmpt.toInt() > 0) {
                        val intent = Intent(context, StartTestActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("Test_id", "" + arrayList.get(position).testId)
                        intent.putExtra("Test_name", "" + arrayList.get(position).testTitle)
                        context.startActivity(intent)
                    }else {
                        // With no attempts left, nothing is started, and mes() is called only when
                        // the host is a TestListActivity; in any other context the click does
                        // nothing.
                        if (context is TestListActivity) {
                            (context as TestListActivity).mes()
                        }
                    }
                }



            }
        })

        holder.itemView.students_img.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                // Opens the student list for this test, passing only its id.
                val intent = Intent(context, TestStudentListActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("Test_id", "" + arrayList.get(position).testId)
                context.startActivity(intent)
            }
        })

        holder.itemView.view_results_img.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                    // Results are requested for the current auth_id as the student, using the
                    // lowercase keys "student_id" and "test_id" instead of the "Test_id" used by
                    // the other screens.
                    val intent = Intent(context, TestResultActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("student_id", "" + auth_id)
                    intent.putExtra("test_id", "" + arrayList.get(position).testId)
                    context.startActivity(intent)

            }
        })
    }


}
