package com.telvezo.schoolmanagementsystem.Network.model.InstituteCode;

import com.google.gson.annotations.SerializedName;

/**
 * One institute entry; the code is compared exactly with what the user types.
 */
public class InstituteListDatum {

    /**
     * Null when the key is missing, so call equals on the typed text, not on this value.
     */
    @SerializedName("instituteCode")
    private String mInstituteCode;

    public String getInstituteCode() {
        return mInstituteCode;
    }

    public void setInstituteCode(String instituteCode) {
        mInstituteCode = instituteCode;
    }

}
