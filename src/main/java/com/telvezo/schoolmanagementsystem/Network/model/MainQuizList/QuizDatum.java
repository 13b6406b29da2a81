/*
 * Gson fills one quiz summary from the reply: id, title, description, time, attempt value and
 * result id, all stored as strings under the annotated keys. The attempt and result fields each
 * have two getters that return the same field, plus one setter, so either getter sees the latest
 * value set.
 */
package com.telvezo.schoolmanagementsystem.Network.model.MainQuizList;

import com.google.gson.annotations.SerializedName;

/**
 * One quiz. quizAttempted is a numeric string. Attempt count and result id have both getm...
 * and getM... getters, the latter giving Kotlin the mQuizAttempted/mQuizResultId properties.
 */
public class QuizDatum {

    @SerializedName("mainQuizId")
    private String mMainQuizId;
    @SerializedName("quizTitle")
    private String mQuizTitle;
    @SerializedName("quizDescription")
    private String mQuizDescription;
    /**
     * The time is text and nothing here parses it, so code that counts it down must convert it and
     * handle a null or non-numeric value.
     */
    @SerializedName("quizTime")
    private String mQuizTime;
    /**
     * Parsing it with Integer.parseInt throws on null or on text that is not digits, so guard the
     * value before converting it.
     */
    @SerializedName("quizAttempted")
    private String mQuizAttempted;
    @SerializedName("quizResultId")
    private String mQuizResultId;

    public String getMainQuizId() {
        return mMainQuizId;
    }

    public void setMainQuizId(String mainQuizId) {
        mMainQuizId = mainQuizId;
    }

    public String getQuizTitle() {
        return mQuizTitle;
    }

    public void setQuizTitle(String quizTitle) {
        mQuizTitle = quizTitle;
    }

    public String getQuizDescription() {
        return mQuizDescription;
    }

    public void setQuizDescription(String quizDescription) {
        mQuizDescription = quizDescription;
    }

    public String getQuizTime() {
        return mQuizTime;
    }

    public void setQuizTime(String quizTime) {
        mQuizTime = quizTime;
    }

    public String getmQuizAttempted() {
        return mQuizAttempted;
    }

    public String getMQuizAttempted() {
        return mQuizAttempted;
    }

    public void setmQuizAttempted(String mQuizAttempted) {
        this.mQuizAttempted = mQuizAttempted;
    }

    public String getmQuizResultId() {
        return mQuizResultId;
    }

    public String getMQuizResultId() {
        return mQuizResultId;
    }

    public void setmQuizResultId(String mQuizResultId) {
        this.mQuizResultId = mQuizResultId;
    }

}
