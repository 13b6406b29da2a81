/*
 * Pairs two decoded Strings, the subject id and name, with a boolean that the accessors read and
 * write for selection.
 */
package com.telvezo.schoolmanagementsystem.Network.model.GetSubject;

import com.google.gson.annotations.SerializedName;

/**
 * One subject entry. The is_selected flag is local UI state, not part of the reply.
 */
public class SubjectListDatum {

    @SerializedName("subjectId")
    private String mSubjectId;
    @SerializedName("subjectName")
    private String mSubjectName;
    /**
     * Without an annotation Gson would bind this field only from a key literally named
     * "mIsSelected". Otherwise it stays false, the primitive default, until setIs_selected changes
     * it.
     */
    private boolean mIsSelected;

    public String getSubjectId() {
        return mSubjectId;
    }

    public void setSubjectId(String subjectId) {
        mSubjectId = subjectId;
    }

    public String getSubjectName() {
        return mSubjectName;
    }

    public void setSubjectName(String subjectName) {
        mSubjectName = subjectName;
    }

    public boolean isIs_selected() {
        return mIsSelected;
    }

    public void setIs_selected(boolean is_selected) {
        mIsSelected = is_selected;
    }

}
