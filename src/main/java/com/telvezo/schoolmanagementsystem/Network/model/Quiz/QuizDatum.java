/*
 * Gson fills one quiz question from the reply, storing each value as a string under its annotated
 * key: the id, the question text, four option texts, the correct answer, and the positive and
 * negative marks. Three boolean fields without annotations track the quiz taker's progress on the
 * question. Every flag has two readers, isIs_... and getIs_..., that return the same field, plus
 * one setter.
 */
package com.telvezo.schoolmanagementsystem.Network.model.Quiz;

import com.google.gson.annotations.SerializedName;

/**
 * One quiz question. correctAnswer is a letter A-D. The selected, answered and review flags are
 * local state while taking the quiz, not part of the reply.
 */
public class QuizDatum {

    @SerializedName("quizId")
    private String mQuizId;
    @SerializedName("question")
    private String mQuestion;
    @SerializedName("option1")
    private String mOption1;
    @SerializedName("option2")
    private String mOption2;
    @SerializedName("option3")
    private String mOption3;
    @SerializedName("option4")
    private String mOption4;
    @SerializedName("correctAnswer")
    private String mCorrectAnswer;
    /**
     * Marks are text, so scoring code must parse them; for example, Double.parseDouble("0.25")
     * gives 0.25. That code must also guard against null when a key is missing.
     */
    @SerializedName("positiveMarks")
    private String mPositiveMarks;
    @SerializedName("negativeMarks")
    private String mNegativeMarks;
    /**
     * Not annotated, but Gson still reads and writes non-transient fields under their Java names,
     * such as "mIsSelected". A reply without that key leaves the flag false, as it is on a freshly
     * built object.
     */
    private boolean mIsSelected;
    private boolean mIsAnswed;
    private boolean mIsReview;

    public String getQuizId() {
        return mQuizId;
    }

    public void setQuizId(String quizId) {
        mQuizId = quizId;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public void setQuestion(String question) {
        mQuestion = question;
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

    public String getCorrectAnswer() {
        return mCorrectAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        mCorrectAnswer = correctAnswer;
    }

    public String getPositiveMarks() {
        return mPositiveMarks;
    }

    public void setPositiveMarks(String positiveMarks) {
        mPositiveMarks = positiveMarks;
    }

    public String getNegativeMarks() {
        return mNegativeMarks;
    }

    public void setNegativeMarks(String negativeMarks) {
        mNegativeMarks = negativeMarks;
    }

    /**
     * The is form and the get form both read mIsSelected, so any change to how a flag is stored
     * must keep each pair returning the same value.
     */
    public boolean isIs_selected() {
        return mIsSelected;
    }

    public boolean getIs_selected() {
        return mIsSelected;
    }

    public void setIs_selected(boolean is_selected) {
        mIsSelected = is_selected;
    }

    public boolean isIs_answed() {
        return mIsAnswed;
    }

    public boolean getIs_answed() {
        return mIsAnswed;
    }

    public void setIs_answed(boolean is_answed) {
        mIsAnswed = is_answed;
    }

    public boolean isIs_review() {
        return mIsReview;
    }

    public boolean getIs_review() {
        return mIsReview;
    }

    public void setIs_review(boolean is_review) {
        mIsReview = is_review;
    }

}
