/*
 * Gson maps one book entry of the book list reply onto these four string fields by JSON key.
 */
package com.telvezo.schoolmanagementsystem.Network.model.BookList;

import com.google.gson.annotations.SerializedName;

/**
 * One book of the book list.
 */
public class AnnouncementDatum {

    @SerializedName("bookFile")
    private String mBookFile;
    @SerializedName("bookId")
    private String mBookId;
    /**
     * Gson matches keys exactly, so this field is filled only from "BookName" with a capital B. A
     * reply sending "bookName" would leave it null.
     */
    @SerializedName("BookName")
    private String mBookName;
    @SerializedName("bookThumbnail")
    private String mBookThumbnail;

    public String getBookFile() {
        return mBookFile;
    }

    public void setBookFile(String bookFile) {
        mBookFile = bookFile;
    }

    public String getBookId() {
        return mBookId;
    }

    public void setBookId(String bookId) {
        mBookId = bookId;
    }

    public String getBookName() {
        return mBookName;
    }

    public void setBookName(String bookName) {
        mBookName = bookName;
    }

    public String getBookThumbnail() {
        return mBookThumbnail;
    }

    public void setBookThumbnail(String bookThumbnail) {
        mBookThumbnail = bookThumbnail;
    }
}
