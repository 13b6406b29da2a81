/*
 * Shows a test's questions as cards, one per TestQuestionListDatum in the list given to the
 * constructor. onBindViewHolder fills the question number and the marks for correct and incorrect
 * answers. It renders the question and its explanation from HTML, then marks the correct answer
 * among four badges. Unlike the local quiz list, these cards have no edit action.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvezo.schoolmanagementsystem.Network.model.TestQuestion.TestQuestionListDatum
import com.telvezo.schoolmanagementsystem.R
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView

class QuestionListItemAdapter(
    private var arrayList: List<TestQuestionListDatum>,
    private val context: Context
) : RecyclerView.Adapter<QuestionListItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.question_test_item_layout,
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

        // The displayed number is the position plus one, so the first card reads "1".
        holder.itemView.findViewById<TextView>(R.id.question_no_txt).text = "" + (position + 1)
        // The marks fields are prefixed with "", so numbers become text and a null value shows as
        // "null".
        holder.itemView.findViewById<TextView>(R.id.marks_txt).text = "" + arrayList[position].khcCorrectMarks
        holder.itemView.findViewById<TextView>(R.id.negative_marks_txt).text = "" + arrayList[position].khcIncorrectMarks


        // The question body is rendered as HTML; the image getter is bound to this same view, so
        // images referenced by http or https URLs in the markup load into the question text.
        holder.itemView.findViewById<HtmlTextView>(R.id.question_detail_txt).setHtml(arrayList[position].khcMainHtml,
            HtmlHttpImageGetter(holder.itemView.findViewById<HtmlTextView>(R.id.question_detail_txt)))

        // The explanation gets its own image getter for its own view, so its images load into the
        // explanation rather than the question.
        holder.itemView.findViewById<HtmlTextView>(R.id.explanation_detail_txt).setHtml(arrayList[position].khcExplanationHtml,
            HtmlHttpImageGetter(holder.itemView.findViewById<HtmlTextView>(R.id.explanation_detail_txt)))

        // The four badges are set back to the plain border and header text colour on every bind.
        // Recycled rows would otherwise keep the highlight from the question they showed before.
        holder.itemView.findViewById<TextView>(R.id.answer_a_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_a_txt).setTextColor(context.resources.getColor(R.color.textHeader))

        holder.itemView.findViewById<TextView>(R.id.answer_b_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_b_txt).setTextColor(context.resources.getColor(R.color.textHeader))

        holder.itemView.findViewById<TextView>(R.id.answer_c_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_c_txt).setTextColor(context.resources.getColor(R.color.textHeader))

        holder.itemView.findViewById<TextView>(R.id.answer_d_txt).background = context.resources.getDrawable(R.drawable.answer_border)
        holder.itemView.findViewById<TextView>(R.id.answer_d_txt).setTextColor(context.resources.getColor(R.color.textHeader))


        // The answer is compared exactly, so "A", "B" or "C" select those badges; "a" or " A"
        // would not match.
        if (arrayList[position].khcAnswer.equals("A"))
        {
            holder.itemView.findViewById<TextView>(R.id.answer_a_txt).background = context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.findViewById<TextView>(R.id.answer_a_txt).setTextColor(context.resources.getColor(R.color.white))
        }
        else if (arrayList[position].khcAnswer.equals("B"))
        {
            holder.itemView.findViewById<TextView>(R.id.answer_b_txt).background = context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.findViewById<TextView>(R.id.answer_b_txt).setTextColor(context.resources.getColor(R.color.white))
        }
        else if (arrayList[position].khcAnswer.equals("C"))
        {
            holder.itemView.findViewById<TextView>(R.id.answer_c_txt).background = context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.findViewById<TextView>(R.id.answer_c_txt).setTextColor(context.resources.getColor(R.color.white))
        }
        else
        {
            // D is the fallback: an answer of "D", any unmatched string or null all highlight this
            // badge.
            holder.itemView.findViewById<TextView>(R.id.answer_d_txt).background = context.resources.getDrawable(R.drawable.correct_answer_border)
            holder.itemView.findViewById<TextView>(R.id.answer_d_txt).setTextColor(context.resources.getColor(R.color.white))
        }

    }
}
