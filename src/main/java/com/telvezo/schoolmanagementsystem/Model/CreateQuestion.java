/*
 * Holds one multiple-choice question with four options, its correct answer and its marks, all as
 * strings, for Gson to write into the quizData list of a QuizData. The two constructors differ
 * only in quizId: the eight-argument one leaves it null for a new question, and the nine-argument
 * one sets it for an existing one. Setters let any field change after construction.
 */
package com.telvezo.schoolmanagementsystem.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A daily-quiz question being created or edited; sent inside QuizData. quizId is set only for
 * questions that already exist.
 */
public class CreateQuestion {

    /**
     * Null for questions built with the first constructor; under Gson's default settings a null
     * field is left out of the JSON rather than sent as null.
     */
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
    /**
     * Stored exactly as given; nothing here checks it against the four options.
     */
    @SerializedName("correctAnswer")
    private String mCorrectAnswer;
    /**
     * Marks are kept as text and are not parsed or range-checked here.
     */
    @SerializedName("positiveMarks")
    private String mPositiveMarks;
    @SerializedName("negativeMarks")
    private String mNegativeMarks;

    public CreateQuestion(String question, String option1, String option2,
            String option3, String option4, String correctAnswer,
            String positiveMarks, String negativeMarks) {
        mQuestion = question;
        mOption1 = option1;
        mOption2 = option2;
        mOption3 = option3;
        mOption4 = option4;
        mCorrectAnswer = correctAnswer;
        mPositiveMarks = positiveMarks;
        mNegativeMarks = negativeMarks;
    }

    /**
     * quizId comes first, then the same eight values in the same order as the other constructor.
     */
    public CreateQuestion(String quizId, String question, String option1,
            String option2, String option3, String option4,
            String correctAnswer, String positiveMarks, String negativeMarks) {
        mQuizId = quizId;
        mQuestion = question;
        mOption1 = option1;
        mOption2 = option2;
        mOption3 = option3;
        mOption4 = option4;
        mCorrectAnswer = correctAnswer;
        mPositiveMarks = positiveMarks;
        mNegativeMarks = negativeMarks;
    }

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

}
