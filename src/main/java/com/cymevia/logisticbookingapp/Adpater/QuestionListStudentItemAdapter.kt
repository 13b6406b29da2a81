/*
 * Binds a student's checked test questions into RecyclerView rows, one question per row.
 * onCreateViewHolder inflates question_test_item_layout. onBindViewHolder then reads the
 * TestQuestionListDatum at each visible position and fills in the question number, the marks, the
 * student's answer, the HTML question and explanation, and the highlight on one of four options.
 * Rows are recycled, so every bind rewrites each field it touches rather than relying on earlier
 * state.
 */
package com.cymevia.logisticbookingapp.Adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvezo.schoolmanagementsystem.Network.model.CheckTestResult.TestQuestionListDatum
import com.telvezo.schoolmanagementsystem.R

import kotlinx.android.synthetic.main.question_test_item_layout.view.*

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

class QuestionListStudentItemAdapter(
    private var arrayList: List<TestQuestionListDatum>,
    private val context: Context
) : RecyclerView.Adapter<QuestionListStudentItemAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.question_test_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Every value comes straight from arrayList[position] and nothing is cached on the holder, so
     * a rebind fully overwrites the row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Question numbers are 1-based display values: position 0 shows "1".
        holder.itemView.question_no_txt.text="${position+1}"
        holder.itemView.marks_txt.text="${arrayList[position].khcCorrectMarks}"
        holder.itemView.negative_marks_txt.text="${arrayList[position].khcIncorrectMarks}"
        // A submitted answer of "0" is shown as Skipped. Any other value, including empty text, is
        // appended after the localized your_answer label with a single space.
        if (arrayList[position].submittedAnswer.equals("0")) {
            holder.itemView.correct_answer_txt.text=context.resources.getString(R.string.your_answer)+" Skipped"
        }else{
            holder.itemView.correct_answer_txt.text=context.resources.getString(R.string.your_answer)+" "+arrayList[position].submittedAnswer
        }
        // Each HtmlHttpImageGetter is built on the same view it renders into, so images referenced
        // in the HTML load into that TextView.
        val htmlText = arrayList[position].khcMainHtml
        holder.itemView.question_detail_txt.setHtml(
            htmlText,
            HtmlHttpImageGetter(holder.itemView.question_detail_txt)
        );

        val htmlText1 = arrayList[position].khcExplanationHtml
        holder.itemView.explanation_detail_txt.setHtml(
            htmlText1,
            HtmlHttpImageGetter(holder.itemView.explanation_detail_txt)
        );

        // Reset every option before highlighting the correct one, since views are recycled
        holder.itemView.answer_a_txt.setBackground(context.resources.getDrawable(R.drawable.answer_border));
        holder.itemView.answer_a_txt.setTextColor(context.resources.getColor(R.color.textHeader))
        holder.itemView.answer_b_txt.setBackground(context.resources.getDrawable(R.drawable.answer_border));
        holder.itemView.answer_b_txt.setTextColor(context.resources.getColor(R.color.textHeader))
        holder.itemView.answer_c_txt.setBackground(context.resources.getDrawable(R.drawable.answer_border));
        holder.itemView.answer_c_txt.setTextColor(context.resources.getColor(R.color.textHeader))
        holder.itemView.answer_d_txt.setBackground(context.resources.getDrawable(R.drawable.answer_border));
        holder.itemView.answer_d_txt.setTextColor(context.resources.getColor(R.color.textHeader))


        // Exactly one option ends up highlighted. The comparisons are case-sensitive, so "a", an
        // empty string or any value other than "A", "B" or "C" falls through to the final branch
        // and highlights D.
        if (arrayList[position].khcAnswer.equals("A")) {
            holder.itemView.answer_a_txt.setBackground(context.resources.getDrawable(R.drawable.correct_answer_border));
            holder.itemView.answer_a_txt.setTextColor(context.resources.getColor(R.color.white))
        } else if (arrayList[position].khcAnswer.equals("B")) {
            holder.itemView.answer_b_txt.setBackground(context.resources.getDrawable(R.drawable.correct_answer_border));
            holder.itemView.answer_b_txt.setTextColor(context.resources.getColor(R.color.white))

        } else if (arrayList[position].khcAnswer.equals("C")) {
            holder.itemView.answer_c_txt.setBackground(context.resources.getDrawable(R.drawable.correct_answer_border));
            holder.itemView.answer_c_txt.setTextColor(context.resources.getColor(R.color.white))

        } else {
            holder.itemView.answer_d_txt.setBackground(context.resources.getDrawable(R.drawable.correct_answer_border));
            holder.itemView.answer_d_txt.setTextColor(context.resources.getColor(R.color.white))

        }

    }

}
