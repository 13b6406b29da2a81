/*
 * Gson maps one student's entry in a homework's submission list onto these fields, using the JSON
 * keys in the annotations. It reads the identifiers, name, contact, date and checked flag as
 * strings, and the nested file array into SubmittedDatum objects. Gson sets the fields directly by
 * reflection, so the setters serve only code that builds or edits entries itself. Any key absent
 * from the reply leaves its field null.
 */
package com.telvezo.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One student's submission for a homework. homeWorkChecked is "0" while unchecked.
 */
public class TestListDatum {

    @SerializedName("homeworkId")
    private String mHomeworkId;
    @SerializedName("studentId")
    private String mStudentId;
    @SerializedName("studentName")
    private String mStudentName;
    @SerializedName("studentContact")
    private String mStudentContact;
    @SerializedName("submissionId")
    private String mSubmissionId;
    /**
     * The date stays as the server's text and nothing here parses it, so any date arithmetic must
     * first parse it with a format that matches the reply.
     */
    @SerializedName("homeworkSubmissionDate")
    private String mHomeworkSubmissionDate;
    @SerializedName("homeWorkChecked")
    private String mHomeWorkChecked;
    /**
     * Null when the key is missing and empty when the reply sends an empty array, so code that
     * loops over it has to handle both cases.
     */
    @SerializedName("submittedData")
    private List<SubmittedDatum> mSubmittedData;

    public String getHomeworkId() {
        return mHomeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        mHomeworkId = homeworkId;
    }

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

    public String getStudentContact() {
        return mStudentContact;
    }

    public void setStudentContact(String studentContact) {
        mStudentContact = studentContact;
    }

    public String getSubmissionId() {
        return mSubmissionId;
    }

    public void setSubmissionId(String submissionId) {
        mSubmissionId = submissionId;
    }

    public String getHomeworkSubmissionDate() {
        return mHomeworkSubmissionDate;
    }

    public void setHomeworkSubmissionDate(String homeworkSubmissionDate) {
        mHomeworkSubmissionDate = homeworkSubmissionDate;
    }

    public String getHomeWorkChecked() {
        return mHomeWorkChecked;
    }

    public void setHomeWorkChecked(String homeWorkChecked) {
        mHomeWorkChecked = homeWorkChecked;
    }

    public List<SubmittedDatum> getSubmittedData() {
        return mSubmittedData;
    }

    public void setSubmittedData(List<SubmittedDatum> submittedData) {
        mSubmittedData = submittedData;
    }

}
