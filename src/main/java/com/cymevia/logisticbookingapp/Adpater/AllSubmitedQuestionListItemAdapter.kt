/*
 * Binds a list of quiz results into cards, each showing the question number, the question, four
 * option texts, positive and negative marks, the answer given and a highlight on the correct
 * option. RecyclerView calls onCreateViewHolder to inflate a card, getItemCount to size the list
 * and onBindViewHolder to fill the card at one position. The holder keeps no view references, so
 * each bind looks up every TextView again. The adapter reads its list but never changes it.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Network.model.DailyQuizResult.QuizListDatum
import com.telvezo.schoolmanagementsystem.R

class AllSubmitedQuestionListItemAdapter(private var arrayList: List<QuizListDatum>,
                                         private val context: Context) :
        RecyclerView.Adapter<AllSubmitedQuestionListItemAdapter.ViewHolder>() {

    /**
     * Inflates one card without attaching it to parent, because RecyclerView attaches the returned
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.all_quiz_question_item_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * The row count equals the list size, so an empty list shows no cards.
     */
    override fun getItemCount(): Int {
        return arrayList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Numbers are one-based, so position 0 shows 1. The empty-string prefix turns each value
        // into text, and a null field would show as the word null.
        holder.itemView.findViewById<TextView>(R.id.question_no_txt).setText("" + (position + 1))
        holder.itemView.findViewById<TextView>(R.id.question_detail_txt).setText("" + arrayList.get(position)!!.question)
        holder.itemView.findViewById<TextView>(R.id.ans_a_detail_txt).setText("" + arrayList.get(position)!!.option1)
        holder.itemView.findViewById<TextView>(R.id.ans_b_detail_txt).setText("" + arrayList.get(position)!!.option2)
        holder.itemView.findViewById<TextView>(R.id.ans_c_detail_txt).setText("" + arrayList.get(position)!!.option3)
        holder.itemView.findViewById<TextView>(R.id.ans_d_detail_txt).setText("" + arrayList.get(position)!!.option4)
        holder.itemView.findViewById<TextView>(R.id.marks_quiz_txt).setText("" + arrayList.get(position)!!.positiveMarks)
        holder.itemView.findViewById<TextView>(R.id.negative_quiz_marks_txt).setText("" + arrayList.get(position)!!.negativeMarks)

        // A submitted answer of "0" marks a skipped question and prints Skipped after the
        // your_answer label. Any other value is printed as it is.
        if (arrayList.get(position)!!.submittedAnswer.equals("0")) {
            holder.itemView.findViewById<TextView>(R.id.correct_answer_q_txt).setText(context?.getResources()!!.getString(R.string.your_answer) + " Skipped")
        } else {
            holder.itemView.findViewById<TextView>(R.id.correct_answer_q_txt).setText(context?.getResources()!!.getString(R.string.your_answer) + " " + arrayList.get(position)!!.submittedAnswer)
        }
        // All four option boxes are first reset to the plain border and header colour because
        // cards are recycled. Without this, a card that earlier highlighted option B would keep
        // that highlight when rebound to a question whose answer is C.
        holder.itemView.findViewById<TextView>(R.id.answer_a_quiz_txt).setBackground(context?.getResources()!!.getDrawable(R.drawable.answer_border))
        holder.itemView.findViewById<TextView>(R.id.answer_a_quiz_txt).setTextColor(context?.getResources()!!.getColor(R.color.textHeader))
        holder.itemView.findViewById<TextView>(R.id.answer_b_quiz_txt).setBackground(context?.getResources()!!.getDrawable(R.drawable.answer_border))
        holder.itemView.findViewById<TextView>(R.id.answer_b_quiz_txt).setTextColor(context?.getResources()!!.getColor(R.color.textHeader))
        holder.itemView.findViewById<TextView>(R.id.answer_c_quiz_txt).setBackground(context?.getResources()!!.getDrawable(R.drawable.answer_border))
        holder.itemView.findViewById<TextView>(R.id.answer_c_quiz_txt).setTextColor(context?.getResources()!!.getColor(R.color.textHeader))
        holder.itemView.findViewById<TextView>(R.id.answer_d_quiz_txt).setBackground(context?.getResources()!!.getDrawable(R.drawable.answer_border))
        holder.itemView.findViewById<TextView>(R.id.answer_d_quiz_txt).setTextColor(context?.getResources()!!.getColor(R.color.textHeader))

        // Only an exact A, B or C selects that option. Every other value, including a lowercase
        // letter or an empty answer, falls to the else branch and highlights D.
        if (arrayList.get(position)!!.correctAnswer.equals("A")) {
            holder.itemView.findViewById<TextView>(R.id.answer_a_quiz_txt).setBackground(context?.getResources()!!.getDrawable(R.drawable.correct_answer_border))
            holder.itemView.findViewById<TextView>(R.id.answer_a_quiz_txt).setTextColor(context?.getResources()!!.getColor(R.color.white))
        } else if (arrayList.get(position)!!.correctAnswer.equals("B")) {
            holder.itemView.findViewById<TextView>(R.id.answer_b_quiz_txt).setBackground(context?.getResources()!!.getDrawable(R.drawable.correct_answer_border))
            holder.itemView.findViewById<TextView>(R.id.answer_b_quiz_txt).setTextColor(context?.getResources()!!.getColor(R.color.white))
        } else if (arrayList.get(position)!!.correctAnswer.equals("C")) {
            holder.itemView.findViewById<TextView>(R.id.answer_c_quiz_txt).setBackground(context?.getResources()!!.getDrawable(R.drawable.correct_answer_border))
            holder.itemView.findViewById<TextView>(R.id.answer_c_quiz_txt).setTextColor(context?.getResources()!!.getColor(R.color.white))
        } else {
            holder.itemView.findViewById<TextView>(R.id.answer_d_quiz_txt).setBackground(context?.getResources()!!.getDrawable(R.drawable.correct_answer_border))
            holder.itemView.findViewById<TextView>(R.id.answer_d_quiz_txt).setTextColor(context?.getResources()!!.getColor(R.color.white))
        }
    }

    /**
     * A plain holder with no cached views; binding calls itemView.findViewById directly.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
