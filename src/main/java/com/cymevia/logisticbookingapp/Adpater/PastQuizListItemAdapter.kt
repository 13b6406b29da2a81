/*
 * Shows QuizDatum entries as rows of daily_quiz_item_layout with their title and description, and
 * routes icon taps to quiz screens depending on user_type. When user_type equals "4", the edit and
 * student-list icons are hidden, and the view icon opens QuizResultActivity only for quizzes whose
 * attempted count is above zero. For any other user_type, the view icon opens
 * AllQuizQuestionActivity. The edit and student-list icons pass the row position as a string
 * extra, so the receiving screens depend on the same list order the adapter was given. auth_id is
 * used only as the student_id extra when opening a result.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.DailyQuiz.AddQuizQuestionActivity
import com.telvezo.schoolmanagementsystem.Activity.DailyQuiz.AllQuizQuestionActivity
import com.telvezo.schoolmanagementsystem.Activity.DailyQuiz.QuizResultActivity
import com.telvezo.schoolmanagementsystem.Activity.DailyQuiz.QuizStudentListActivity
import com.telvezo.schoolmanagementsystem.Network.model.MainQuizList.QuizDatum
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.daily_quiz_item_layout.view.*

class PastQuizListItemAdapter(var auth_id : String,var user_type : String,private var arrayList : List<QuizDatum>, private val context: Context) : RecyclerView.Adapter<PastQuizListItemAdapter.ViewHolder>()
{
    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PastQuizListItemAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.daily_quiz_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.test_title_txt.text=""+arrayList[position].getQuizTitle()
        holder.itemView.test_desc_txt.text=""+arrayList[position].getQuizDescription()
        // Both branches set visibility so that recycled rows never keep the icon state from a
        // previous binding.
        if(user_type.equals("4"))
        {
            holder.itemView.edit_img.visibility=View.GONE
            holder.itemView.students_quiz_img.visibility=View.GONE
        }
        else
        {
            holder.itemView.edit_img.visibility=View.VISIBLE
            holder.itemView.students_quiz_img.visibility=View.VISIBLE
        }
        holder.itemView.view_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if(user_type.equals("4"))
                {
                    // The attempted value is parsed with toInt, so it must be numeric text. For
                    // example, "2" opens the result screen, "0" leaves the tap without effect, and
                    // a non-numeric value throws NumberFormatException.
                    if(arrayList.get(position).getmQuizAttempted().toInt()>0)
                    {
                        val intent = Intent(context, QuizResultActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // Three extras identify the result: the result id, the current auth_id as
                        // the student, and the quiz id; the "" + prefix stores each one as a
                        // String.
                        intent.putExtra("quiz_result_id", ""+arrayList.get(position).getmQuizResultId())
                        intent.putExtra("student_id", ""+auth_id)
                        intent.putExtra("quiz_id", ""+arrayList.get(position).getMainQuizId())
                        context.startActivity(intent)
                    }
                }
                else
                {
                    val intent = Intent(context, AllQuizQuestionActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The keys here start with a capital letter ("Quiz_id", "Quiz_name"), unlike
                    // the lowercase "quiz_id" key in the result branch above.
                    intent.putExtra("Quiz_id", ""+arrayList.get(position).getMainQuizId())
                    intent.putExtra("Quiz_name", ""+arrayList.get(position).getQuizTitle())
                    context.startActivity(intent)
                }
            }
        })

        holder.itemView.edit_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(context, AddQuizQuestionActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // No quiz id is sent to the editor; it receives "Edit", "past" and the row index
                // as text, so position 3 arrives as "3".
                intent.putExtra("Edit", "yes")
                intent.putExtra("test_type", "past")
                intent.putExtra("position", position.toString())
                context.startActivity(intent)
            }
        })

        holder.itemView.students_quiz_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(context, QuizStudentListActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("test_type", "running")
                intent.putExtra("position", position.toString())
                intent.putExtra("Quiz_id", ""+arrayList.get(position).getMainQuizId())
                context.startActivity(intent)
            }
        })
    }
}
