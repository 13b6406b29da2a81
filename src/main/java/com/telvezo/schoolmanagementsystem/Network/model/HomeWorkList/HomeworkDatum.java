/*
 * Holds one homework entry as seven Strings bound by Gson to "khc"-prefixed keys: an id, a title,
 * a description, start and end dates, a file type and a file reference. No field is parsed or
 * checked. Each getter returns what the reply held, or null for a missing key, and each setter
 * overwrites the value.
 */
package com.telvezo.schoolmanagementsystem.Network.model.HomeWorkList;

import com.google.gson.annotations.SerializedName;

/**
 * One homework entry. Keys carry the server's "khc" prefix; the id key is spelled
 * "khcHomewWorkId" to match the accessor name.
 */
public class HomeworkDatum {

    /**
     * Gson matches this key letter for letter. Any change to its spelling has to be made on the
     * server as well, or the id decodes as null.
     */
    @SerializedName("khcHomewWorkId")
    private String mKhcHomewWorkId;
    @SerializedName("khcHomeworkTitle")
    private String mKhcHomeworkTitle;
    @SerializedName("khcDescription")
    private String mKhcDescription;
    /**
     * Both dates stay as text and are never parsed, so comparing them as strings gives date order
     * only if the server's format allows it.
     */
    @SerializedName("khcStartdate")
    private String mKhcStartdate;
    @SerializedName("khcEnddate")
    private String mKhcEnddate;
    /**
     * The file type is kept apart from the file reference, and either can be null on its own when
     * its key is absent.
     */
    @SerializedName("khcFileType")
    private String mKhcFileType;
    @SerializedName("khcHomeWorkFile")
    private String mKhcHomeWorkFile;

    public String getKhcHomewWorkId() {
        return mKhcHomewWorkId;
    }

    public void setKhcHomewWorkId(String khcHomewWorkId) {
        mKhcHomewWorkId = khcHomewWorkId;
    }

    public String getKhcHomeworkTitle() {
        return mKhcHomeworkTitle;
    }

    public void setKhcHomeworkTitle(String khcHomeworkTitle) {
        mKhcHomeworkTitle = khcHomeworkTitle;
    }

    public String getKhcDescription() {
        return mKhcDescription;
    }

    public void setKhcDescription(String khcDescription) {
        mKhcDescription = khcDescription;
    }

    public String getKhcStartdate() {
        return mKhcStartdate;
    }

    public void setKhcStartdate(String khcStartdate) {
        mKhcStartdate = khcStartdate;
    }

    public String getKhcEnddate() {
        return mKhcEnddate;
    }

    public void setKhcEnddate(String khcEnddate) {
        mKhcEnddate = khcEnddate;
    }

    public String getKhcFileType() {
        return mKhcFileType;
    }

    public void setKhcFileType(String khcFileType) {
        mKhcFileType = khcFileType;
    }

    public String getKhcHomeWorkFile() {
        return mKhcHomeWorkFile;
    }

    public void setKhcHomeWorkFile(String khcHomeWorkFile) {
        mKhcHomeWorkFile = khcHomeWorkFile;
    }

}
