/*
 * Lists the questions of a quiz, each drawn from a QuizDatum, in the same row layout used for quiz
 * questions. Each row shows the question's number, text, options A to D, and positive and negative
 * marks, and the option whose letter equals correctAnswer is highlighted. RecyclerView calls
 * onCreateViewHolder to inflate rows and onBindViewHolder to fill them for a position. Binding
 * always restores the neutral style on all four answer boxes before applying the correct-answer
 * style, and each view is found by id on every bind because the holder stores none.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Network.model.Quiz.QuizDatum
import com.telvezo.schoolmanagementsystem.R

/**
 * Positions map one-to-one onto this list, which supplies both the item count and the contents of
 * every row.
 */
class AllQuestionResultListItemAdapter(private var arrayList: List<QuizDatum>, private val context: Context) :
    RecyclerView.Adapter<AllQuestionResultListItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Inflation passes parent with attachToRoot false: layout params come from the RecyclerView,
     * and RecyclerView decides when to attach the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.all_quiz_question_item_layout, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Adds one to the zero-based position, so the first item is labelled 1.
        holder.itemView.findViewById<TextView>(R.id.question_no_txt).text =
            "" + (position + 1)
        // String concatenation converts each field to text, and a null value would be shown as
        // "null".
        holder.itemView.findViewById<TextView>(R.id.question_detail_txt).text =
            "" + arrayList[position].question
        holder.itemView.findViewById<TextView>(R.id.ans_a_detail_txt).text =
            "" + arrayList[position].option1
        holder.itemView.findViewById<TextView>(R.id.ans_b_detail_txt).text =
            "" + arrayList[position].option2
        holder.itemView.findViewById<TextView>(R.id.ans_c_detail_txt).text =
            "" + arrayList[position].option3
        holder.itemView.findViewById<TextView>(R.id.ans_d_detail_txt).text =
            "" + arrayList[position].option4
        holder.itemView.findViewById<TextView>(R.id.marks_quiz_txt).text =
            "" + arrayList[position].positiveMarks
        holder.itemView.findViewById<TextView>(R.id.negative_quiz_marks_txt).text =
            "" + arrayList[position].negativeMarks
        // The neutral border and text colour are put back on every answer box first, because
        // recycled rows keep whatever styling the previous binding applied.
        holder.itemView.findViewById<TextView>(R.id.answer_a_quiz_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_a_quiz_txt).setTextColor(context.resources.getColor(R.color.textHeader))
        holder.itemView.findViewById<TextView>(R.id.answer_b_quiz_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_b_quiz_txt).setTextColor(context.resources.getColor(R.color.textHeader))
        holder.itemView.findViewById<TextView>(R.id.answer_c_quiz_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_c_quiz_txt).setTextColor(context.resources.getColor(R.color.textHeader))
        holder.itemView.findViewById<TextView>(R.id.answer_d_quiz_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_d_quiz_txt).setTextColor(context.resources.getColor(R.color.textHeader))

        // Letters are compared with exact string equality. Anything other than "A", "B" or "C",
        // including lowercase letters or null, lands in the else branch, so box D is highlighted.
        if(arrayList[position].correctAnswer == "A")
        {
            holder.itemView.findViewById<TextView>(R.id.answer_a_quiz_txt).background = context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.findViewById<TextView>(R.id.answer_a_quiz_txt).setTextColor(context.resources.getColor(R.color.white))
        }
        else if(arrayList[position].correctAnswer == "B")
        {
            holder.itemView.findViewById<TextView>(R.id.answer_b_quiz_txt).background = context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.findViewById<TextView>(R.id.answer_b_quiz_txt).setTextColor(context.resources.getColor(R.color.white))
        }
        else if(arrayList[position].correctAnswer == "C")
        {
            holder.itemView.findViewById<TextView>(R.id.answer_c_quiz_txt).background = context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.findViewById<TextView>(R.id.answer_c_quiz_txt).setTextColor(context.resources.getColor(R.color.white))
        }
        else
        {
            holder.itemView.findViewById<TextView>(R.id.answer_d_quiz_txt).background = context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.findViewById<TextView>(R.id.answer_d_quiz_txt).setTextColor(context.resources.getColor(R.color.white))
        }


    }
}
