/*
 * Lists locally created quiz questions as cards, one per CreateQuestion in the list given to the
 * constructor. For each row, onBindViewHolder fills in the number, marks, question text and a
 * four-line option summary. It then resets all four answer badges and highlights the one named by
 * correctAnswer. Each card's edit label opens AddQuestionActivity and passes the row's position,
 * so that screen is expected to find the same question by index.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.schoolmanagementsystem.Activity.DailyQuiz.AddQuestionActivity
import com.telvezo.schoolmanagementsystem.Model.CreateQuestion
import com.telvezo.schoolmanagementsystem.R

class QuestionListDBItemAdapter(
    private var arrayList: List<CreateQuestion>,
    private val context: Context
) : RecyclerView.Adapter<QuestionListDBItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.quiz_question_test_item_layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {

        // Numbering starts at one, so the item at position 0 shows "1".
        holder.itemView.findViewById<TextView>(R.id.question_no_txt).text = "" + (position + 1)
        holder.itemView.findViewById<TextView>(R.id.marks_txt).text = "" + arrayList[position].positiveMarks
        holder.itemView.findViewById<TextView>(R.id.negative_marks_txt).text = "" + arrayList[position].negativeMarks
        holder.itemView.findViewById<TextView>(R.id.question_detail_txt).text = "" + arrayList[position].question

        // Builds one block with an option on each line, e.g. option1 "Paris" and option2 "Rome"
        // give "A - Paris" then "B - Rome" on the next line; a null option appears as "null".
        val options = "A - ${arrayList[position].option1}" + "\n" +
                "B - ${arrayList[position].option2}" + "\n" +
                "C - ${arrayList[position].option3}" + "\n" +
                "D - ${arrayList[position].option4}"

        // The option summary goes into the view named explanation_detail_txt.
        holder.itemView.findViewById<TextView>(R.id.explanation_detail_txt).text = options

        // All four badges go back to the plain border and header colour first because row views
        // are recycled; without this reset, a highlight from a previously bound question would
        // remain on this card.
        holder.itemView.findViewById<TextView>(R.id.answer_a_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_a_txt).setTextColor(context.resources.getColor(R.color.textHeader))

        holder.itemView.findViewById<TextView>(R.id.answer_b_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_b_txt).setTextColor(context.resources.getColor(R.color.textHeader))

        holder.itemView.findViewById<TextView>(R.id.answer_c_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_c_txt).setTextColor(context.resources.getColor(R.color.textHeader))

        holder.itemView.findViewById<TextView>(R.id.answer_d_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_d_txt).setTextColor(context.resources.getColor(R.color.textHeader))


        // equals is exact and case-sensitive, so only the strings "A", "B" and "C" pick their own
        // badge.
        if (arrayList[position].correctAnswer.equals("A"))
        {
            holder.itemView.findViewById<TextView>(R.id.answer_a_txt).background = context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.findViewById<TextView>(R.id.answer_a_txt).setTextColor(context.resources.getColor(R.color.white))
        }
        else if (arrayList[position].correctAnswer.equals("B"))
        {
            holder.itemView.findViewById<TextView>(R.id.answer_b_txt).background = context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.findViewById<TextView>(R.id.answer_b_txt).setTextColor(context.resources.getColor(R.color.white))
        }
        else if (arrayList[position].correctAnswer.equals("C"))
        {
            holder.itemView.findViewById<TextView>(R.id.answer_c_txt).background = context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.findViewById<TextView>(R.id.answer_c_txt).setTextColor(context.resources.getColor(R.color.white))
        }
        else
        {
            // Any other value, including "D", lowercase letters, an empty string or null, falls
            // through to here and highlights D.
            holder.itemView.findViewById<TextView>(R.id.answer_d_txt).background = context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.findViewById<TextView>(R.id.answer_d_txt).setTextColor(context.resources.getColor(R.color.white))
        }

        // The listener captures the position at the time of binding and sends it as a string extra
        // along with Edit set to "yes".
        holder.itemView.findViewById<TextView>(R.id.question_edit_txt).setOnClickListener {
            val intent = Intent(context, AddQuestionActivity::class.java)
            // NEW_TASK is needed because the adapter's context may not be an Activity, and
            // starting an activity from a non-Activity context requires this flag.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("Edit", "yes")
            intent.putExtra("position", position.toString())
            context.startActivity(intent)
        }

    }
}
