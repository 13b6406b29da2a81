/*
 * Draws the numbered navigator for a quiz, with one cell per question styled by that question's
 * flags. The row count comes from arrayList, but each bind and each click works on
 * Links.quiz_particular_list at the same position, so the two lists must match in order and
 * length. Clicking a cell makes it the only selected entry in that shared list, reports the index
 * to a hosting QuizQuestionAnswerActivity, and rebinds every cell.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Activity.DailyQuiz.QuizQuestionAnswerActivity
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links
import com.telvezo.schoolmanagementsystem.Network.model.Quiz.QuizDatum
import com.telvezo.schoolmanagementsystem.R

/**
 * Requires that arrayList not be longer than Links.quiz_particular_list, or indexing during bind
 * fails.
 */
public class NoofQuestionQuizListItemAdapter(private var arrayList: List<QuizDatum>, private val context: Context) : RecyclerView.Adapter<NoofQuestionQuizListItemAdapter.ViewHolder>() {

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val v = LayoutInflater.from(context).inflate(R.layout.no_if_question_item_layout, parent, false)
        return ViewHolder(v)

    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        return arrayList.size
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Log.e("answered", " " + Links.quiz_particular_list.get(position).isIs_answed)

        // The shown number is position plus one, so the first question reads "1".
        var quesno = (position + 1).toString()

        Log.e("position", " " + quesno)

        holder.itemView.findViewById<TextView>(R.id.question_no_txt).text = quesno.toString()

        // Precedence is selected, then answered, then review, then plain. For example, an answered
        // question that is also marked for review shows the answered style.
        if (Links.quiz_particular_list.get(position).isIs_selected == true) {

            holder.itemView.findViewById<TextView>(R.id.question_no_txt).background = context.getResources().getDrawable(R.drawable.selected_q_border)
            holder.itemView.findViewById<TextView>(R.id.question_no_txt).setTextColor(context.getResources().getColor(R.color.white))

        } else if (Links.quiz_particular_list.get(position).isIs_answed == true) {


            holder.itemView.findViewById<TextView>(R.id.question_no_txt).background = context.getResources().getDrawable(R.drawable.selected_ans_border)
            holder.itemView.findViewById<TextView>(R.id.question_no_txt).setTextColor(context.getResources().getColor(R.color.white))
        } else {

            if (Links.quiz_particular_list.get(position).isIs_review == true) {


                holder.itemView.findViewById<TextView>(R.id.question_no_txt).background = context.getResources().getDrawable(R.drawable.selected_review_border)
                holder.itemView.findViewById<TextView>(R.id.question_no_txt).setTextColor(context.getResources().getColor(R.color.white))
            } else {
                // This default style applies only when the selected, answered and review flags are
                // all not true.
                holder.itemView.findViewById<TextView>(R.id.question_no_txt).background = context.getResources().getDrawable(R.drawable.answer_border)
                holder.itemView.findViewById<TextView>(R.id.question_no_txt).setTextColor(context.getResources().getColor(R.color.textHeader))
            }
        }


        // The listener captures this bind's position. Rebinding through notifyDataSetChanged
        // replaces it, so it never refers to a stale row.
        holder.itemView.findViewById<LinearLayout>(R.id.question_no_rel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clearing every other entry keeps the selection unique across the shared list.
                for (i in 0..Links.quiz_particular_list.size - 1) {
                    if (i == position) {
                        Links.quiz_particular_list.get(i).isIs_selected = true

                    } else {
                        Links.quiz_particular_list.get(i).isIs_selected = false
                    }

                }
                // Only a QuizQuestionAnswerActivity host receives the clicked index.
                if (context is QuizQuestionAnswerActivity){
                    (context as QuizQuestionAnswerActivity).set_cout(position)
                }
                // Redraws all cells so the old selection loses its highlight and the new one gains
                // it.
                notifyDataSetChanged()
            }
        })
    }

}
