/*
 * Gson fills one test question from JSON, eight string fields under the annotated keys, and the
 * same object then also holds three booleans that a screen can switch while the test runs. Because
 * these objects are kept and changed in place, one instance carries both the server's data and the
 * user's progress on that question.
 */
package com.telvezo.schoolmanagementsystem.Network.model.TestQuestion;

import com.google.gson.annotations.SerializedName;

/**
 * One question of a test. The is_selected, is_answed and is_review flags are local screen state,
 * not read from the server.
 */
public class TestQuestionListDatum {

    @SerializedName("khcAnswer")
    private String mKhcAnswer;
    @SerializedName("khcChoices")
    private String mKhcChoices;
    @SerializedName("khcCorrectMarks")
    private String mKhcCorrectMarks;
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
    /**
     * With no SerializedName, Gson binds these by field name, so a fresh parse leaves them false
     * unless the JSON has a key such as mIs_selected; after that only the setters change them.
     */
    private boolean mIs_selected;
    /**
     * Independent of the review flag: a question can be answered and marked for review at once,
     * since nothing here ties the two together.
     */
    private boolean mIs_answed;
    private boolean mIs_review;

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

    /**
     * Marks are strings, so a total needs a numeric parse for each question, which throws on null
     * or non-numeric text.
     */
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

    /**
     * Each flag has two getters, a get form and an is form, that return the same field, so either
     * can be used.
     */
    public boolean getIs_selected() {
        return mIs_selected;
    }

    public boolean isIs_selected() {
        return mIs_selected;
    }

    /**
     * Setting a flag changes only this question; nothing here clears the same flag on other
     * questions, so a caller moving the selection must reset the old one itself.
     */
    public void setIs_selected(boolean is_selected) {
        mIs_selected = is_selected;
    }

    public boolean getIs_answed() {
        return mIs_answed;
    }

    public boolean isIs_answed() {
        return mIs_answed;
    }

    public void setIs_answed(boolean is_answed) {
        mIs_answed = is_answed;
    }

    public boolean getIs_review() {
        return mIs_review;
    }

    public boolean isIs_review() {
        return mIs_review;
    }

    public void setIs_review(boolean is_review) {
        mIs_review = is_review;
    }

}
