/*
 * Gson maps the reply to a quiz submission onto this holder, which nests one DailyquizResultData
 * under "dailyquizResultData" next to message and success.
 */
package com.telvezo.schoolmanagementsystem.Network.model.DailyQuizSubmited;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to submitting a daily quiz.
 */
public class DailyQuizSubmitedBaseResponse {

    /**
     * A single object rather than a list. It is null when the reply leaves the key out, so its id
     * cannot be read without a check.
     */
    @SerializedName("dailyquizResultData")
    private DailyquizResultData mDailyquizResultData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("success")
    private Long mSuccess;

    public DailyquizResultData getDailyquizResultData() {
        return mDailyquizResultData;
    }

    public void setDailyquizResultData(DailyquizResultData dailyquizResultData) {
        mDailyquizResultData = dailyquizResultData;
    }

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
}
