/*
 * Gson maps a chapter list reply onto this holder, pairing the message and success values with a
 * list of ChapterListDatum built from the chapter array.
 */
package com.telvezo.schoolmanagementsystem.Network.model.ChapterList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Chapter list reply. A missing "chapterListData" key leaves the list null.
 */
public class GetChapterListBaseResponse {

    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed Long: an absent or null "success" yields null, so unboxing it into a long would throw
     * NullPointerException.
     */
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("chapterListData")
    private List<ChapterListDatum> mChapterListData;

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

    public List<ChapterListDatum> getChapterListData() {
        return mChapterListData;
    }

    public void setChapterListData(List<ChapterListDatum> chapterListData) {
        mChapterListData = chapterListData;
    }
}
