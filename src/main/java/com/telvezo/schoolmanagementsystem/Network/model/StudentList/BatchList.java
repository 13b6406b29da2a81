/*
 * Holds one batch name, filled by Gson from the batchName key of each element in a student's
 * batchList array.
 */
package com.telvezo.schoolmanagementsystem.Network.model.StudentList;

import com.google.gson.annotations.SerializedName;

/**
 * A batch the student is enrolled in.
 */
public class BatchList {

    @SerializedName("batchName")
    private String mBatchName;

    public String getBatchName() {
        return mBatchName;
    }

    public void setBatchName(String batchName) {
        mBatchName = batchName;
    }

}
