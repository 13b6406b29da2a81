/*
 * Gson fills this single string from the "quizResultId" key of the nested result object; an absent
 * key leaves it null.
 */
package com.telvezo.schoolmanagementsystem.Network.model.DailyQuizSubmited;

import com.google.gson.annotations.SerializedName;

/**
 * Id of the stored quiz result.
 */
public class DailyquizResultData {

    @SerializedName("quizResultId")
    private String mQuizResultId;

    public String getQuizResultId() {
        return mQuizResultId;
    }

    public void setQuizResultId(String quizResultId) {
        mQuizResultId = quizResultId;
    }
}
