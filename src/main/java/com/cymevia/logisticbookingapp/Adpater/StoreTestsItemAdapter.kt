/*
 * Binds a list of TestListDatum entries into mock_test_item_layout rows and turns each row's image
 * buttons into navigation. The constructor strings purchase, Amount, course_id, auth_id and
 * user_type are vars read on every bind and every click, so changing them affects rows bound or
 * tapped afterwards. onBindViewHolder fills the text fields, picks which buttons are visible from
 * user_type, and attaches listeners that start test, question, student-list or result screens with
 * the row's testId as an extra. For user_type "4" with purchase "0", the attempt button calls
 * StoreDetailActivity.startPayment instead of opening the test.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.Store.StoreDetailActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.DisplayAllQuestionsActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.QuestionAnswerActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.TestResultActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.TestStudentListActivity
import com.telvezo.schoolmanagementsystem.Activity.Test.TestWebViewActivity
import com.telvezo.schoolmanagementsystem.Network.model.StoreTest.TestListDatum
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.mock_test_item_layout.view.*

class StoreTestsItemAdapter(
    var purchase: String,
    var Amount: String,
    var course_id: String,
    var auth_id: String,
    var user_type: String,
    private var arrayList: List<TestListDatum>,
    private val context: Context
) :
    RecyclerView.Adapter<StoreTestsItemAdapter.ViewHolder>() {
    // Inflates one row without attaching it to parent, since RecyclerView attaches the returned
    // holder itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreTestsItemAdapter.ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.mock_test_item_layout, parent, false)
        return ViewHolder(view)
    }

    // One row per TestListDatum; an empty list shows no rows.
    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: StoreTestsItemAdapter.ViewHolder, position: Int) {

        // Prefixing with an empty string turns each value into text, so a null field is shown as
        // the word null rather than failing.
        holder.itemView.test_title_txt.text = "" + arrayList.get(position).testTitle
        holder.itemView.test_type_txt.text = "" + arrayList.get(position).khcType
        holder.itemView.test_time_date_txt.text =
            "Available till " + arrayList.get(position).khcUnPublishAt



        // Both branches set all four buttons, so a recycled row never keeps visibility left over
        // from a previous binding; view_results_img is hidden either way.
        if (user_type.equals("4")) {
            holder.itemView.view_results_img.visibility = View.GONE
            holder.itemView.attempt_img.visibility = View.VISIBLE
            holder.itemView.view_img.visibility = View.GONE
            holder.itemView.students_img.visibility = View.GONE
        } else {
            holder.itemView.view_results_img.visibility = View.GONE
            holder.itemView.attempt_img.visibility = View.GONE
            holder.itemView.view_img.visibility = View.VISIBLE
            holder.itemView.students_img.visibility = View.VISIBLE
        }

        // An attempts value of "0" is shown as Unlimited; any other string, for example "3", is
        // shown as Attempts Left: 3.
        if (arrayList.get(position).khcAttempts.equals("0")) {
            holder.itemView.test_attempts_txt.text = "Attempts Left: Unlimited"
        } else {
            holder.itemView.test_attempts_txt.text =
                "Attempts Left: " + arrayList.get(position).khcAttempts
        }

        // The target screen depends on user_type as it is when tapped, not when the row was bound.
        holder.itemView.view_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (user_type.equals("4")) {
                    var i = Intent(context, QuestionAnswerActivity::class.java)
                    // NEW_TASK is set because the adapter's context may not be an Activity, and
                    // starting an activity from a non-Activity context requires this flag.
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    i.putExtra("Test_id", "" + arrayList[position].testId)
                    context.startActivity(i)
                } else {
                    var i = Intent(context, DisplayAllQuestionsActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    i.putExtra("Test_id", "" + arrayList[position].testId)
                    context.startActivity(i)
                }

            }
        })

        // For user_type "4", purchase "0" starts payment of Amount, parsed as Int, for course_id,
        // but only when the context is a StoreDetailActivity; with any other context the tap does
        // nothing. Any other purchase value, or any other user_type, opens TestWebViewActivity
        // with the test id and title.
        holder.itemView.attempt_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (user_type.equals("4")) {
                    if (purchase.equals("0")) {
                        if (context is StoreDetailActivity){
                            (context as StoreDetailActivity).startPayment(Amount.toInt(),course_id)

                        }

                    } else {
                        var i = Intent(context, TestWebViewActivity::class.java)
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        i.putExtra("Test_id", "" + arrayList[position].testId)
                        i.putExtra("Test_name", "" + arrayList[position].testTitle)
                        context.startActivity(i)
                    }
                } else {
                    var i = Intent(context, TestWebViewActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    i.putExtra("Test_id", "" + arrayList[position].testId)
                    i.putExtra("Test_name", "" + arrayList[position].testTitle)
                    context.startActivity(i)
                }

            }
        })

        // Opens the list of students for this test, passing the test id under the key Test_id.
        holder.itemView.students_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                var i = Intent(context, TestStudentListActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                i.putExtra("Test_id", "" + arrayList[position].testId)
                context.startActivity(i)

            }
        })

        // The result screen gets auth_id as the student id and uses the lowercase keys student_id
        // and test_id, unlike the Test_id key used by the other screens.
        holder.itemView.view_results_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                var i = Intent(context, TestResultActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                i.putExtra("student_id", "" + auth_id)
                i.putExtra("test_id", "" + arrayList[position].testId)
                context.startActivity(i)

            }
        })


    }

    // Holds only the row view; its child views are reached through synthetic properties on
    // itemView.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
