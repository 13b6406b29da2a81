/*
 * Gson maps a daily quiz result reply onto one object. It carries the per-question list under
 * "quizListData", the totals under "resultData", and message and success.
 */
package com.telvezo.schoolmanagementsystem.Network.model.DailyQuizResult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of one submitted daily quiz.
 */
public class DailyQuizResultBaseResponse {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("quizListData")
    private List<QuizListDatum> mQuizListData;
    /**
     * This is a nested object, not an array, so Gson builds a single ResultData. The field stays
     * null if the reply omits it, whether or not the list is present.
     */
    @SerializedName("resultData")
    private ResultData mResultData;
    @SerializedName("success")
    private Long mSuccess;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<QuizListDatum> getQuizListData() {
        return mQuizListData;
    }

    public void setQuizListData(List<QuizListDatum> quizListData) {
        mQuizListData = quizListData;
    }

    public ResultData getResultData() {
        return mResultData;
    }

    public void setResultData(ResultData resultData) {
        mResultData = resultData;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }
}
