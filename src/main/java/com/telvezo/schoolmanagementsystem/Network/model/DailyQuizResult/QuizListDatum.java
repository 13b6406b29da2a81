/*
 * Gson fills one quiz question from a "quizListData" element: the question text, four fixed option
 * slots, the correct and submitted answers, and the positive and negative marks, all as strings.
 * The options are separate fields rather than a list. A question with fewer options leaves the
 * unused ones null, and Gson ignores any further option key in a reply because no field matches
 * it.
 */
package com.telvezo.schoolmanagementsystem.Network.model.DailyQuizResult;

import com.google.gson.annotations.SerializedName;

/**
 * One answered daily-quiz question.
 */
public class QuizListDatum {

    /**
     * The correct and submitted answers are plain strings; this class does not check that either
     * one matches an option's text or number.
     */
    @SerializedName("correctAnswer")
    private String mCorrectAnswer;
    /**
     * Negative and positive marks are text too, so scoring code must parse them, and parsing null
     * or blank text throws NumberFormatException.
     */
    @SerializedName("negativeMarks")
    private String mNegativeMarks;
    @SerializedName("option1")
    private String mOption1;
    @SerializedName("option2")
    private String mOption2;
    @SerializedName("option3")
    private String mOption3;
    @SerializedName("option4")
    private String mOption4;
    @SerializedName("positiveMarks")
    private String mPositiveMarks;
    @SerializedName("question")
    private String mQuestion;
    @SerializedName("submittedAnswer")
    private String mSubmittedAnswer;

    public String getCorrectAnswer() {
        return mCorrectAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        mCorrectAnswer = correctAnswer;
    }

    public String getNegativeMarks() {
        return mNegativeMarks;
    }

    public void setNegativeMarks(String negativeMarks) {
        mNegativeMarks = negativeMarks;
    }

    public String getOption1() {
        return mOption1;
    }

    public void setOption1(String option1) {
        mOption1 = option1;
    }

    public String getOption2() {
        return mOption2;
    }

    public void setOption2(String option2) {
        mOption2 = option2;
    }

    public String getOption3() {
        return mOption3;
    }

    public void setOption3(String option3) {
        mOption3 = option3;
    }

    public String getOption4() {
        return mOption4;
    }

    public void setOption4(String option4) {
        mOption4 = option4;
    }

    public String getPositiveMarks() {
        return mPositiveMarks;
    }

    public void setPositiveMarks(String positiveMarks) {
        mPositiveMarks = positiveMarks;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public void setQuestion(String question) {
        mQuestion = question;
    }

    public String getSubmittedAnswer() {
        return mSubmittedAnswer;
    }

    public void setSubmittedAnswer(String submittedAnswer) {
        mSubmittedAnswer = submittedAnswer;
    }
}
