/*
 * Gson fills one chapter from a list element, taking its id and name as strings from the
 * "chapterId" and "chapterName" keys; either key missing leaves that field null.
 */
package com.telvezo.schoolmanagementsystem.Network.model.ChapterList;

import com.google.gson.annotations.SerializedName;

/**
 * One chapter of a subject.
 */
public class ChapterListDatum {

    @SerializedName("chapterId")
    private String mChapterId;
    @SerializedName("chapterName")
    private String mChapterName;

    public String getChapterId() {
        return mChapterId;
    }

    public void setChapterId(String chapterId) {
        mChapterId = chapterId;
    }

    public String getChapterName() {
        return mChapterName;
    }

    public void setChapterName(String chapterName) {
        mChapterName = chapterName;
    }
}
