/*
 * Lists quizzes in a RecyclerView and sends each tap to a screen chosen by user_type. For user
 * type "4" the edit and student-list icons are hidden, and the view icon opens either the quiz
 * result or the quiz start screen depending on the attempt count. For any other type the view icon
 * opens the question list, the edit icon the question editor and the students icon the student
 * list. auth_id is used only as the student id for the result screen, and every launch adds
 * FLAG_ACTIVITY_NEW_TASK and passes its values as strings.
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
import com.telvezo.schoolmanagementsystem.Activity.DailyQuiz.StartQuizActivity
import com.telvezo.schoolmanagementsystem.Network.model.MainQuizList.QuizDatum
import com.telvezo.schoolmanagementsystem.R
import kotlinx.android.synthetic.main.daily_quiz_item_layout.view.*

class DailyQuizListItemAdapter (
    var auth_id:String,
    var user_type:String,
    private var arrayList: List<QuizDatum>,
    private val context: Context
    ) :
    RecyclerView.Adapter<DailyQuizListItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.daily_quiz_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.test_title_txt.text = "" + arrayList.get(position).quizTitle
        holder.itemView.test_desc_txt.text = "" + arrayList.get(position).quizDescription

        // Both branches set visibility because recycled rows keep whatever the previous bind left.
        if(user_type.equals("4")){
            holder.itemView.edit_img.visibility = View.GONE
            holder.itemView.students_quiz_img.visibility = View.GONE
        }else{
            holder.itemView.edit_img.visibility = View.VISIBLE
            holder.itemView.students_quiz_img.visibility = View.VISIBLE
        }

        holder.itemView.view_img.setOnClickListener {

            if(user_type.equals("4")){
                // mQuizAttempted is text; parseInt throws NumberFormatException if it is not a
                // whole number.
                val total_attem = arrayList.get(position).mQuizAttempted

                // Already attempted quizzes open the result, otherwise the quiz starts
                if(Integer.parseInt(total_attem) > 0){
                    // For example, an attempt count of "2" gives 2 > 0 and opens the result with
                    // auth_id as student_id, while "0" falls through to StartQuizActivity.
                    context.startActivity(Intent(context, QuizResultActivity::class.java).
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                    putExtra("student_id",""+auth_id).
                    putExtra("quiz_id",""+arrayList.get(position).mainQuizId).
                    putExtra("quiz_result_id",""+arrayList.get(position).mQuizResultId))
                }else{
                    // Extra keys are case-sensitive: this screen gets Quiz_id, while the result
                    // screen above gets quiz_id; the position is sent as a string.
                    context.startActivity(Intent(context, StartQuizActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("test_type","running")
                        .putExtra("position",""+position)
                        .putExtra("Quiz_id",""+arrayList.get(position).mainQuizId))
                }

            }else{

                // Users of any type other than "4" get the question list, keyed by quiz id and
                // titled with the quiz name.
                context.startActivity(Intent(context, AllQuizQuestionActivity::class.java).
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("Quiz_id",""+arrayList.get(position).mainQuizId)
                    .putExtra("Quiz_name",""+arrayList.get(position).quizTitle))
            }
        }

        holder.itemView.edit_img.setOnClickListener {
            // Unlike the other screens, the editor receives no quiz id, only Edit, test_type and
            // the row position.
            context.startActivity(Intent(context, AddQuizQuestionActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("Edit","yes").putExtra("test_type","running")
                .putExtra("position",""+position))
        }


        holder.itemView.students_quiz_img.setOnClickListener {
            // The student list receives the same test_type, position and Quiz_id extras as
            // StartQuizActivity.
            context.startActivity(Intent(context, QuizStudentListActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("test_type","running")
                .putExtra("position",""+position).putExtra("Quiz_id",""+arrayList.get(position).mainQuizId))
        }


    }



    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


    }


}
