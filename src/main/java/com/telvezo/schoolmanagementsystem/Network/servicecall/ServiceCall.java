package com.telvezo.schoolmanagementsystem.Network.servicecall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.CheckNoBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GetLiveClassChat.GetLiveClassChatBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.InstituteCode.GetInstituteListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.LiveClass.GetLiveClassBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.LiveClassStudent.GetLiveClassStudent;
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.telvezo.schoolmanagementsystem.Network.model.AdminSideTestResultPreview.AdminSideTestResultPreviewBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.CheckTestResult.CheckResultDetailBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StudentAttemptTest.CheckStudentAttemptForTestBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.TestAttemptsStudentList.TestAttemptStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.TestDetail.GetTestDetailBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.TestList.GetTestListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.TestQuestion.TestQuestionBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.TestResult.GetTestResultBaseResponse;
import com.telvezo.schoolmanagementsystem.Model.QuizData;
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.DailyQuizResult.DailyQuizResultBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.DailyQuizSubmited.DailyQuizSubmitedBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.MainQuizList.MainQuizListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Quiz.QuizListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.QuizStudentList.DailyQuizStudentListBaseResponse;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client every screen calls as ServiceCall.callX(...): Retrofit with Gson on Links.SERVER_URL,
 * or on the Java system property server.url when it is set. Callbacks run on the main looper, as
 * they do on Android itself.
 */
public class ServiceCall {

    private static String baseUrl;
    private static ApiInterface api;

    static synchronized ApiInterface api() {
        String url = System.getProperty("server.url", Links.SERVER_URL);
        if (api == null || !url.equals(baseUrl)) {
            Handler main = new Handler(Looper.getMainLooper());
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build()
                    .create(ApiInterface.class);
            baseUrl = url;
        }
        return api;
    }

    /** A text field of a multipart call; null leaves the field out. */
    static RequestBody text(String value) {
        return value == null ? null : RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** A file field of a multipart call; null leaves the field out. */
    static MultipartBody.Part file(String name, File file) {
        return file == null ? null : MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    // Start, sign-in and account

    public static Call<GetInstituteListBaseResponse> callInstituteList() {
        return api().instituteList();
    }

    public static Call<CheckNoBaseResponse> callCheckUser(Context context, String instituteId, String contactNumber) {
        return api().checkUser(instituteId, contactNumber);
    }

    public static Call<SignInBaseResponse> callLoginUser(Context context, String deviceId, String regId, String userType,
                                                         String instituteId, String contactNumber, String password) {
        return api().loginUser(deviceId, regId, userType, instituteId, contactNumber, password);
    }

    // Study material

    // Tests and daily quizzes

    public static Call<GetTestListBaseResponse> callGetTestList(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String testType) {
        return api().getTestList(authId, authToken, userType, instituteId, batchId, testType);
    }

    public static Call<GetTestDetailBaseResponse> callGetTestDetail(Context context, String authId, String authToken, String userType,
            String instituteId, String testId, String batchId) {
        return api().getTestDetail(authId, authToken, userType, instituteId, testId, batchId);
    }

    public static Call<TestQuestionBaseResponse> callGetTestQuestion(Context context, String authId, String authToken, String userType,
            String instituteId, String testId, String batchId) {
        return api().getTestQuestion(authId, authToken, userType, instituteId, testId, batchId);
    }

    public static Call<GetTestResultBaseResponse> callGetTestResult(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String testId, String questionIds, String answers) {
        return api().getTestResult(authId, authToken, userType, instituteId, batchId, testId, questionIds, answers);
    }

    public static Call<CheckStudentAttemptForTestBaseResponse> callCheckStudentAttemptForTest(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String testId, String studentId) {
        return api().checkStudentAttemptForTest(authId, authToken, userType, instituteId, batchId, testId, studentId);
    }

    public static Call<TestAttemptStudentListBaseResponse> callStudentListTestAttempts(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String testId) {
        return api().studentListTestAttempts(authId, authToken, userType, instituteId, batchId, testId);
    }

    public static Call<AdminSideTestResultPreviewBaseResponse> callAdminSideTestResultPreview(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String testId, String resultId) {
        return api().adminSideTestResultPreview(authId, authToken, userType, instituteId, batchId, testId, resultId);
    }

    public static Call<CheckResultDetailBaseResponse> callCheckResultDetail(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String testId, String resultId) {
        return api().checkResultDetail(authId, authToken, userType, instituteId, batchId, testId, resultId);
    }

    public static Call<MainQuizListBaseResponse> callGetMainQuizList(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String quizType) {
        return api().getMainQuizList(authId, authToken, userType, instituteId, batchId, quizType);
    }

    public static Call<QuizListBaseResponse> callGetDailyQuizList(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String mainQuizId) {
        return api().getDailyQuizList(authId, authToken, userType, instituteId, batchId, mainQuizId);
    }

    public static Call<BaseResponse> callDeleteDailyQuiz(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String quizId) {
        return api().deleteDailyQuiz(authId, authToken, userType, instituteId, batchId, quizId);
    }

    public static Call<DailyQuizSubmitedBaseResponse> callAddStudentResult(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String quizIds, String answers, String mainQuizId) {
        return api().addStudentResult(authId, authToken, userType, instituteId, batchId, quizIds, answers, mainQuizId);
    }

    public static Call<DailyQuizResultBaseResponse> callComparQuizResult(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String quizResultId) {
        return api().comparQuizResult(authId, authToken, userType, instituteId, batchId, quizResultId);
    }

    public static Call<DailyQuizStudentListBaseResponse> callCheckStudentAttemptForQuiz(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String mainQuizId) {
        return api().checkStudentAttemptForQuiz(authId, authToken, userType, instituteId, batchId, mainQuizId);
    }

    /** The quiz with its questions goes as a JSON body; its auth fields also go as the headers. */
    public static Call<BaseResponse> callAddDailyQuiz(Context context, QuizData quizData) {
        return api().addDailyQuiz(quizData.getAuthId(), quizData.getAuthToken(), quizData.getUserType(),
                quizData.getInstituteId(), quizData);
    }

    /** The quiz with its questions goes as a JSON body; its auth fields also go as the headers. */
    public static Call<BaseResponse> callUpdateDailyQuiz(Context context, QuizData quizData) {
        return api().updateDailyQuiz(quizData.getAuthId(), quizData.getAuthToken(), quizData.getUserType(),
                quizData.getInstituteId(), quizData);
    }

    // Homework, attendance, enquiries, fees and notifications

    // Teachers, gallery, books, announcements and doubts

    // Store

    // Chat, group chat and students

    // Live classes

    public static Call<BaseResponse> callAddLiveclass(Context context, String authId, String authToken, String userType,
                                                      String instituteId, String batchId, String title, String startDate,
                                                      String startTime) {
        return api().addLiveClass(authId, authToken, userType, instituteId, batchId, title, startDate, startTime);
    }

    public static Call<BaseResponse> callEditLiveclass(Context context, String authId, String authToken, String userType,
                                                       String instituteId, String editId, String title, String startDate,
                                                       String startTime, String method, String url, String isEditTitle) {
        return api().editLiveClass(authId, authToken, userType, instituteId, editId, title, startDate, startTime, method,
                url, isEditTitle);
    }

    public static Call<BaseResponse> callDeleteLiveclass(Context context, String authId, String authToken, String userType,
                                                         String instituteId, String deleteId) {
        return api().deleteLiveClass(authId, authToken, userType, instituteId, deleteId);
    }

    public static Call<GetLiveClassBaseResponse> callGetLiveclass(Context context, String authId, String authToken,
                                                                  String userType, String instituteId, String batchId,
                                                                  String listType) {
        return api().getLiveClassList(authId, authToken, userType, instituteId, batchId, listType);
    }

    public static Call<BaseResponse> callJoinLiveclass(Context context, String authId, String authToken, String userType,
                                                       String instituteId, String liveClassId) {
        return api().joinLiveClass(authId, authToken, userType, instituteId, liveClassId);
    }

    public static Call<BaseResponse> callCompleteLiveClass(Context context, String authId, String authToken, String userType,
                                                           String instituteId, String liveClassId) {
        return api().completeLiveClass(authId, authToken, userType, instituteId, liveClassId);
    }

    public static Call<GetLiveClassStudent> callGetLiveClassStudent(Context context, String authId, String authToken,
                                                                    String userType, String instituteId, String liveClassId) {
        return api().getLiveClassStudentList(authId, authToken, userType, instituteId, liveClassId);
    }

    public static Call<GetLiveClassChatBaseResponse> callGetLiveClassChat(Context context, String authId, String authToken,
                                                                          String userType, String instituteId,
                                                                          String liveClassId) {
        return api().getLiveClassChat(authId, authToken, userType, instituteId, liveClassId);
    }

    public static Call<BaseResponse> callAddLiveclassMes(Context context, String authId, String authToken, String userType,
                                                         String instituteId, String liveClassId, String teacherId,
                                                         String messageType, String message, File mediaFile) {
        return api().addLiveClassChat(authId, authToken, userType, instituteId, text(liveClassId), text(teacherId),
                text(messageType), text(message), file(Links.AddLiveClassDetail.MediaFile, mediaFile));
    }

    // Batches
}
