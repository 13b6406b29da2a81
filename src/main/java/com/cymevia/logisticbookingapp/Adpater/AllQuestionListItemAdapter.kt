/*
 * Shows quiz questions in a RecyclerView, one row per QuizDatum. Each row holds the question
 * number, the question text, four options, and the positive and negative marks, and the option
 * named by correctAnswer is highlighted. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills it each time RecyclerView binds a position. Binding first resets all four
 * answer boxes to the plain style and then restyles only the correct one. The holder keeps no view
 * references, so every field is looked up with findViewById on each bind.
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
 * Row order and numbering follow this list's order, and positions index straight into it, so the
 * count reported by getItemCount must match its size.
 */
class AllQuestionListItemAdapter(private  var arrayList: List<QuizDatum>, private val context: Context) :
    RecyclerView.Adapter<AllQuestionListItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * The row is inflated against parent with attachToRoot false, so it takes the parent's layout
     * params while RecyclerView adds the view itself.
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
        // Converts the zero-based adapter position into the displayed question number: position 0
        // shows 1, and position 4 shows 5.
        val int :Int = position+1
        // Prefixing an empty string turns each field into text of any type; a null field would
        // appear as the word "null".
        holder.itemView.findViewById<TextView>(R.id.question_no_txt).text =
            "" + int.toString()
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
        // All four answer boxes go back to the plain border and header colour before the correct
        // one is marked. A recycled row can still carry the highlight from the question it showed
        // before, and this reset clears it.
        holder.itemView.findViewById<TextView>(R.id.answer_a_quiz_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_a_quiz_txt).setTextColor(context.resources.getColor(R.color.textHeader))
        holder.itemView.findViewById<TextView>(R.id.answer_b_quiz_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_b_quiz_txt).setTextColor(context.resources.getColor(R.color.textHeader))
        holder.itemView.findViewById<TextView>(R.id.answer_c_quiz_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_c_quiz_txt).setTextColor(context.resources.getColor(R.color.textHeader))
        holder.itemView.findViewById<TextView>(R.id.answer_d_quiz_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_d_quiz_txt).setTextColor(context.resources.getColor(R.color.textHeader))

        // The match is exact and case-sensitive. "A", "B" and "C" select the first three boxes,
        // and any other value, such as "D", "d" or null, falls through to the else branch and
        // marks D.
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
