/*
 * Gson fills one demo-test question from JSON: the question and explanation as HTML text, the
 * choices, the answer, the marks for a right and a wrong reply, the question id and the test
 * title, all as strings. It reads the same eight keys as the TestQuestion package's question class
 * but has none of that class's local boolean flags.
 */
package com.telvezo.schoolmanagementsystem.Network.model.TestDemo;

import com.google.gson.annotations.SerializedName;

/**
 * One question of a demo test.
 */
public class TestQuestionListDatum {

    /**
     * Kept as received; nothing here parses the choices or compares the answer with a chosen
     * option, so that matching is the caller's job.
     */
    @SerializedName("khcAnswer")
    private String mKhcAnswer;
    @SerializedName("khcChoices")
    private String mKhcChoices;
    /**
     * Correct and incorrect marks are strings, so scoring needs a numeric parse, which throws on
     * null or non-numeric text.
     */
    @SerializedName("khcCorrectMarks")
    private String mKhcCorrectMarks;
    /**
     * HTML markup held as plain text; this class only stores it, and displaying it needs an
     * HTML-aware view.
     */
    @SerializedName("khcExplanationHtml")
    private String mKhcExplanationHtml;
    @SerializedName("khcIncorrectMarks")
    private String mKhcIncorrectMarks;
    @SerializedName("khcMainHtml")
    private String mKhcMainHtml;
    @SerializedName("khcQuestionId")
    private String mKhcQuestionId;
    @SerializedName("testTitle")
    private String mTestTitle;

    public String getKhcAnswer() {
        return mKhcAnswer;
    }

    public void setKhcAnswer(String khcAnswer) {
        mKhcAnswer = khcAnswer;
    }

    public String getKhcChoices() {
        return mKhcChoices;
    }

    public void setKhcChoices(String khcChoices) {
        mKhcChoices = khcChoices;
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

    public String getKhcQuestionId() {
        return mKhcQuestionId;
    }

    public void setKhcQuestionId(String khcQuestionId) {
        mKhcQuestionId = khcQuestionId;
    }

    public String getTestTitle() {
        return mTestTitle;
    }

    public void setTestTitle(String testTitle) {
        mTestTitle = testTitle;
    }

}
