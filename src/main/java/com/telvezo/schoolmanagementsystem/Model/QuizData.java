/*
 * Carries a whole daily quiz, the caller's credentials and its list of CreateQuestion entries, for
 * Gson to turn into one JSON body keyed by the @SerializedName values. The eight-argument
 * constructor leaves mainQuizId null and the nine-argument one sets it first. The empty
 * constructor plus setters lets a body be filled step by step. Nothing is validated or copied:
 * each value goes out as it was given.
 */
package com.telvezo.schoolmanagementsystem.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A daily quiz sent to the server as JSON when it is added or updated. mainQuizId is set only when
 * updating.
 */
public class QuizData {

    /**
     * Null when built with the eight-argument constructor; under Gson's default settings such a
     * null key is not written at all.
     */
    @SerializedName("mainQuizId")
    private String mMainQuizId;
    /**
     * Sent as ordinary body fields alongside the quiz content.
     */
    @SerializedName("authId")
    private String mAuthId;
    @SerializedName("authToken")
    private String mAuthToken;
    @SerializedName("userType")
    private String mUserType;
    @SerializedName("instituteId")
    private String mInstituteId;
    @SerializedName("batchId")
    private String mBatchId;
    @SerializedName("quizTitle")
    private String mQuizTitle;
    @SerializedName("quizDescription")
    private String mQuizDescription;
    /**
     * Holds the caller's list itself, so entries added or changed after construction are what get
     * serialized.
     */
    @SerializedName("quizData")
    private List<CreateQuestion> mQuizData;

    /**
     * Leaves every field null until setters run.
     */
    public QuizData() {
    }

    public QuizData(String authId, String authToken, String userType,
            String instituteId, String batchId, String quizTitle,
            String quizDescription, List<CreateQuestion> quizData) {
        mAuthId = authId;
        mAuthToken = authToken;
        mUserType = userType;
        mInstituteId = instituteId;
        mBatchId = batchId;
        mQuizTitle = quizTitle;
        mQuizDescription = quizDescription;
        mQuizData = quizData;
    }

    /**
     * mainQuizId comes first, then the same eight values in the same order as the constructor
     * above.
     */
    public QuizData(String mainQuizId, String authId, String authToken,
            String userType, String instituteId, String batchId,
            String quizTitle, String quizDescription, List<CreateQuestion> quizData) {
        mMainQuizId = mainQuizId;
        mAuthId = authId;
        mAuthToken = authToken;
        mUserType = userType;
        mInstituteId = instituteId;
        mBatchId = batchId;
        mQuizTitle = quizTitle;
        mQuizDescription = quizDescription;
        mQuizData = quizData;
    }

    public String getMainQuizId() {
        return mMainQuizId;
    }

    public void setMainQuizId(String mainQuizId) {
        mMainQuizId = mainQuizId;
    }

    public String getAuthId() {
        return mAuthId;
    }

    public void setAuthId(String authId) {
        mAuthId = authId;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public void setAuthToken(String authToken) {
        mAuthToken = authToken;
    }

    public String getUserType() {
        return mUserType;
    }

    public void setUserType(String userType) {
        mUserType = userType;
    }

    public String getInstituteId() {
        return mInstituteId;
    }

    public void setInstituteId(String instituteId) {
        mInstituteId = instituteId;
    }

    public String getBatchId() {
        return mBatchId;
    }

    public void setBatchId(String batchId) {
        mBatchId = batchId;
    }

    public String getQuizTitle() {
        return mQuizTitle;
    }

    public void setQuizTitle(String quizTitle) {
        mQuizTitle = quizTitle;
    }

    public String getQuizDescription() {
        return mQuizDescription;
    }

    public void setQuizDescription(String quizDescription) {
        mQuizDescription = quizDescription;
    }

    public List<CreateQuestion> getQuizData() {
        return mQuizData;
    }

    public void setQuizData(List<CreateQuestion> quizData) {
        mQuizData = quizData;
    }

}
