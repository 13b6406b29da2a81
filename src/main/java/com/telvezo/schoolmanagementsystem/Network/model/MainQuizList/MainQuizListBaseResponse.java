/*
 * Gson binds the main quiz list reply to a message, a success code and a quiz list, one field per
 * annotated JSON key.
 */
package com.telvezo.schoolmanagementsystem.Network.model.MainQuizList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Main quiz list reply. A missing "quizData" key leaves the list null.
 */
public class MainQuizListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;
    /**
     * This QuizDatum is the one in MainQuizList, not the question type with the same simple name
     * in the Quiz package.
     */
    @SerializedName("quizData")
    private List<QuizDatum> mQuizData;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

    public List<QuizDatum> getQuizData() {
        return mQuizData;
    }

    public void setQuizData(List<QuizDatum> quizData) {
        mQuizData = quizData;
    }

}
