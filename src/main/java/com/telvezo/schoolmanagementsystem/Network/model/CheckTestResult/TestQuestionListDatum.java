/*
 * Gson fills one question of a test result from its element. The correct answer, the submitted
 * answer and the marks all stay strings, and nothing in this class compares the answers or parses
 * the marks.
 */
package com.telvezo.schoolmanagementsystem.Network.model.CheckTestResult;

import com.google.gson.annotations.SerializedName;

/**
 * One answered test question; the HTML fields hold question and explanation markup.
 */
public class TestQuestionListDatum {

    @SerializedName("khcAnswer")
    private String mKhcAnswer;
    /**
     * Both mark fields hold text, so totalling them needs parsing. Parsing null or blank text with
     * Integer.parseInt throws NumberFormatException.
     */
    @SerializedName("khcCorrectMarks")
    private String mKhcCorrectMarks;
    /**
     * The two HTML fields hold markup as sent; nothing here escapes or strips it.
     */
    @SerializedName("khcExplanationHtml")
    private String mKhcExplanationHtml;
    @SerializedName("khcIncorrectMarks")
    private String mKhcIncorrectMarks;
    @SerializedName("khcMainHtml")
    private String mKhcMainHtml;
    @SerializedName("submittedAnswer")
    private String mSubmittedAnswer;

    public String getKhcAnswer() {
        return mKhcAnswer;
    }

    public void setKhcAnswer(String khcAnswer) {
        mKhcAnswer = khcAnswer;
    }

    public String getKhcCorrectMarks() {
        return mKhcCorrectMarks;
    }

    public void setKhcCorrectMarks(String khcCorrectMarks) {
        mKhcCorrectMarks = khcCorrectMarks;
    }

    public String getKhcExplanationHtml() {
        return mKhcExplanationHtml;
    }

    public void setKhcExplanationHtml(String khcExplanationHtml) {
        mKhcExplanationHtml = khcExplanationHtml;
    }

    public String getKhcIncorrectMarks() {
        return mKhcIncorrectMarks;
    }

    public void setKhcIncorrectMarks(String khcIncorrectMarks) {
        mKhcIncorrectMarks = khcIncorrectMarks;
    }

    public String getKhcMainHtml() {
        return mKhcMainHtml;
    }

    public void setKhcMainHtml(String khcMainHtml) {
        mKhcMainHtml = khcMainHtml;
    }

    public String getSubmittedAnswer() {
        return mSubmittedAnswer;
    }

    public void setSubmittedAnswer(String submittedAnswer) {
        mSubmittedAnswer = submittedAnswer;
    }
}
