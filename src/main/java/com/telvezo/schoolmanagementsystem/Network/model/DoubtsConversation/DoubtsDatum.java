/*
 * Holds one decoded message of a doubts conversation. Gson fills each field from the JSON key
 * named in its @SerializedName, and the plain getters and setters read it back. All six fields are
 * Strings, so the date, the ids and the picture reference arrive as text with no parsing. A key
 * absent from the reply leaves its field null.
 */
package com.telvezo.schoolmanagementsystem.Network.model.DoubtsConversation;

import com.google.gson.annotations.SerializedName;

/**
 * One message of a doubt conversation.
 */
public class DoubtsDatum {

    /**
     * The date is kept exactly as the server sends it, so any ordering or display format is up to
     * the caller.
     */
    @SerializedName("addedDate")
    private String mAddedDate;
    @SerializedName("doubtPic")
    private String mDoubtPic;
    @SerializedName("doubtRemarks")
    private String mDoubtRemarks;
    @SerializedName("doubtsid")
    private String mDoubtsid;
    @SerializedName("studentId")
    private String mStudentId;
    @SerializedName("studentName")
    private String mStudentName;

    public String getAddedDate() {
        return mAddedDate;
    }

    public void setAddedDate(String addedDate) {
        mAddedDate = addedDate;
    }

    public String getDoubtPic() {
        return mDoubtPic;
    }

    public void setDoubtPic(String doubtPic) {
        mDoubtPic = doubtPic;
    }

    public String getDoubtRemarks() {
        return mDoubtRemarks;
    }

    public void setDoubtRemarks(String doubtRemarks) {
        mDoubtRemarks = doubtRemarks;
    }

    public String getDoubtsid() {
        return mDoubtsid;
    }

    public void setDoubtsid(String doubtsid) {
        mDoubtsid = doubtsid;
    }

    public String getStudentId() {
        return mStudentId;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }

    /**
     * These accessors keep an extra "m" in their names. Gson binds the "studentName" key through
     * the annotated field, so renaming the accessors would not change decoding.
     */
    public String getmStudentName() {
        return mStudentName;
    }

    public void setmStudentName(String studentName) {
        mStudentName = studentName;
    }
}
