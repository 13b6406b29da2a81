/*
 * Gson maps one submitter row onto a student id, a name and a quiz result id, all strings from the
 * annotated keys and null where a key is missing.
 */
package com.telvezo.schoolmanagementsystem.Network.model.QuizStudentList;

import com.google.gson.annotations.SerializedName;

/**
 * One student's quiz submission.
 */
public class TestListDatum {

    @SerializedName("studentId")
    private String mStudentId;
    @SerializedName("studentName")
    private String mStudentName;
    /**
     * Kept as a string, so Gson reads a numeric id such as 42 in the reply as "42".
     */
    @SerializedName("quizResultId")
    private String mQuizResultId;

    public String getStudentId() {
        return mStudentId;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setStudentName(String studentName) {
        mStudentName = studentName;
    }

    public String getQuizResultId() {
        return mQuizResultId;
    }

    public void setQuizResultId(String quizResultId) {
        mQuizResultId = quizResultId;
    }

}
