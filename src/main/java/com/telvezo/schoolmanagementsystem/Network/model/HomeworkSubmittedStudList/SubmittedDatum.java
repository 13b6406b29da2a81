/*
 * Gson fills one element of a submission's file list, mapping each annotated field from its JSON
 * key; the getters and setters pass both values through as raw strings.
 */
package com.telvezo.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList;

import com.google.gson.annotations.SerializedName;

/**
 * One uploaded file of a submission. checkedStatus is "1" when checked.
 */
public class SubmittedDatum {

    @SerializedName("khcHomeworkSubmissionData")
    private String mKhcHomeworkSubmissionData;
    @SerializedName("checkedStatus")
    private String mCheckedStatus;

    public String getKhcHomeworkSubmissionData() {
        return mKhcHomeworkSubmissionData;
    }

    public void setKhcHomeworkSubmissionData(String khcHomeworkSubmissionData) {
        mKhcHomeworkSubmissionData = khcHomeworkSubmissionData;
    }

    /**
     * Null when the key is absent, so a literal-first test such as "1".equals(getCheckedStatus())
     * returns false instead of throwing a NullPointerException.
     */
    public String getCheckedStatus() {
        return mCheckedStatus;
    }

    public void setCheckedStatus(String checkedStatus) {
        mCheckedStatus = checkedStatus;
    }

}
