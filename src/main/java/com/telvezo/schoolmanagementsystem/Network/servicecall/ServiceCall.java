package com.telvezo.schoolmanagementsystem.Network.servicecall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.ChapterList.GetChapterListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.CheckNoBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.FolderList.GetFolderListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GetSubject.GetSubjectBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.InstituteCode.GetInstituteListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreContent.StoreContentBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreDetail.StoreDetailBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreList.StoreListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreStudentList.StoreStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreTest.StoreTestBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StudyMaterial.GetStudyMaterilBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SubFolder.GetSubFolderListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SubSubFolder.GetSubSubSubListBaseResponse;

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

    public static Call<GetSubjectBaseResponse> callGetSubject(Context context, String authId, String authToken, String userType, String instituteId, String batchId) {
        return api().getSubjectList(authId, authToken, userType, instituteId, batchId);
    }

    public static Call<BaseResponse> callAddSubject(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String subjectName) {
        return api().addSubject(authId, authToken, userType, instituteId, batchId, subjectName);
    }

    public static Call<BaseResponse> callEditSubject(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String subjectId, String subjectName) {
        return api().editSubject(authId, authToken, userType, instituteId, batchId, subjectId, subjectName);
    }

    public static Call<GetChapterListBaseResponse> callGetChapter(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String subjectId) {
        return api().getChapterList(authId, authToken, userType, instituteId, batchId, subjectId);
    }

    public static Call<BaseResponse> callAddChapter(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String subjectId, String chapterName) {
        return api().addChapter(authId, authToken, userType, instituteId, batchId, subjectId, chapterName);
    }

    public static Call<BaseResponse> callEditChapter(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String subjectId, String chapterId,
                                                     String chapterName) {
        return api().editChapter(authId, authToken, userType, instituteId, batchId, subjectId, chapterId, chapterName);
    }

    public static Call<GetFolderListBaseResponse> callGetFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId) {
        return api().getFolderList(authId, authToken, userType, instituteId, batchId, chapterId);
    }

    public static Call<BaseResponse> callAddFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId, String folderName) {
        return api().addFolder(authId, authToken, userType, instituteId, batchId, chapterId, folderName);
    }

    public static Call<BaseResponse> callEditFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String folderId, String chapterId,
                                                    String folderName) {
        return api().editFolder(authId, authToken, userType, instituteId, batchId, folderId, chapterId, folderName);
    }

    public static Call<GetSubFolderListBaseResponse> callGetSubFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId,
                                                                      String folderId) {
        return api().getSubFolderList(authId, authToken, userType, instituteId, batchId, chapterId, folderId);
    }

    public static Call<BaseResponse> callAddSubFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId, String folderId,
                                                      String subFolderName) {
        return api().addSubFolder(authId, authToken, userType, instituteId, batchId, chapterId, folderId, subFolderName);
    }

    public static Call<BaseResponse> callEditSubFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String subFolderId, String folderId,
                                                       String chapterId, String subFolderName) {
        return api().editSubFolder(authId, authToken, userType, instituteId, batchId, subFolderId, folderId, chapterId, subFolderName);
    }

    public static Call<GetSubSubSubListBaseResponse> callGetSubSubFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId,
                                                                         String folderId, String subFolderId) {
        return api().getSubSubFolderList(authId, authToken, userType, instituteId, batchId, chapterId, folderId, subFolderId);
    }

    public static Call<BaseResponse> callAddSubSubFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId, String folderId,
                                                         String subFolderId, String subSubFolderName) {
        return api().addSubSubFolder(authId, authToken, userType, instituteId, batchId, chapterId, folderId, subFolderId, subSubFolderName);
    }

    public static Call<BaseResponse> callEditSubSubFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId, String folderId,
                                                          String subFolderId, String subSubFolderId, String subSubFolderName) {
        return api().editSubSubFolder(authId, authToken, userType, instituteId, batchId, chapterId, folderId, subFolderId, subSubFolderId, subSubFolderName);
    }

    public static Call<GetStudyMaterilBaseResponse> callStudyMaterilList(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId,
                                                                         String folderId, String subFolderId, String subSubFolderId) {
        return api().getStudyMaterialList(authId, authToken, userType, instituteId, batchId, chapterId, folderId, subFolderId, subSubFolderId);
    }

    public static Call<BaseResponse> callAddStudyMaterial(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId, String folderId,
                                                          String subFolderId, String subSubFolderId, String name,
                                                          String fileType, String attempts, String videoLink,
                                                          File file, File thumbnail) {
        return api().addStudyMaterial(authId, authToken, userType, instituteId, text(batchId), text(chapterId), text(folderId),
                text(subFolderId), text(subSubFolderId), text(name), text(fileType), text(attempts), text(videoLink),
                file(Links.add_study_material_detail.study_material_file, file),
                file(Links.add_study_material_detail.study_material_Thumbnail, thumbnail));
    }

    public static Call<BaseResponse> callEditStudyMaterial(Context context, String authId, String authToken, String userType, String instituteId, String materialId, String batchId, String chapterId,
                                                           String folderId, String subFolderId, String subSubFolderId,
                                                           String name, String fileType, String attempts, String videoLink,
                                                           File file, File thumbnail) {
        return api().editStudyMaterial(authId, authToken, userType, instituteId, text(materialId), text(batchId), text(chapterId),
                text(folderId), text(subFolderId), text(subSubFolderId), text(name), text(fileType), text(attempts),
                text(videoLink), file(Links.add_study_material_detail.study_material_file, file),
                file(Links.add_study_material_detail.study_material_Thumbnail, thumbnail));
    }

    public static Call<BaseResponse> callDelete_StudyMaterial(Context context, String authId, String authToken, String userType, String instituteId, String materialId) {
        return api().deleteStudyMaterial(authId, authToken, userType, instituteId, materialId);
    }

    public static Call<BaseResponse> callStudyMaterialAttempt(Context context, String authId, String authToken, String userType, String instituteId, String materialId) {
        return api().studyMaterialAttempt(authId, authToken, userType, instituteId, materialId);
    }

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

    // Homework, attendance, enquiries, fees and notifications

    // Teachers, gallery, books, announcements and doubts

    // Store

    public static Call<StoreListBaseResponse> callStoreList(Context context, String authId, String authToken,
                                                            String userType, String instituteId) {
        return api().storeList(authId, authToken, userType, instituteId);
    }

    public static Call<BaseResponse> callAddCourse(Context context, String authId, String authToken, String userType,
                                                   String instituteId, String title, String description, String validity,
                                                   String offerPrice, String price, File thumbnail) {
        return api().addCourse(authId, authToken, userType, instituteId, text(title), text(description), text(validity),
                text(offerPrice), text(price), null, file(Links.AddCourse.Course_Thumbnail, thumbnail));
    }

    public static Call<BaseResponse> callEditCourse(Context context, String authId, String authToken, String userType,
                                                    String instituteId, String title, String description, String validity,
                                                    String offerPrice, String price, String courseId, File thumbnail) {
        return api().addCourse(authId, authToken, userType, instituteId, text(title), text(description), text(validity),
                text(offerPrice), text(price), text(courseId), file(Links.AddCourse.Course_Thumbnail, thumbnail));
    }

    public static Call<BaseResponse> callDeleteCourse(Context context, String authId, String authToken, String userType,
                                                      String instituteId, String courseId) {
        return api().deleteCourse(authId, authToken, userType, instituteId, courseId);
    }

    public static Call<StoreDetailBaseResponse> callStoreDetail(Context context, String authId, String authToken,
                                                                String userType, String instituteId, String courseId) {
        return api().storeDetail(authId, authToken, userType, instituteId, courseId);
    }

    public static Call<StoreContentBaseResponse> callGetCourseContent(Context context, String authId, String authToken,
                                                                      String userType, String instituteId, String status,
                                                                      String courseId) {
        return api().courseContent(authId, authToken, userType, instituteId, status, courseId);
    }

    public static Call<StoreTestBaseResponse> callGetStoreTest(Context context, String authId, String authToken,
                                                               String userType, String instituteId, String courseId) {
        return api().storeTests(authId, authToken, userType, instituteId, courseId);
    }

    public static Call<BaseResponse> callAddContent(Context context, String authId, String authToken, String userType,
                                                    String instituteId, String courseId, String fileType, String title,
                                                    String detail, String availability, String videoLink,
                                                    File contentFile, File thumbnail) {
        return api().addContent(authId, authToken, userType, instituteId, text(courseId), text(fileType), text(title),
                text(detail), text(availability), text(videoLink), null,
                file(Links.Content_Detail.Content_File, contentFile), file(Links.Content_Detail.Thumb_Nail, thumbnail));
    }

    public static Call<BaseResponse> callEditContent(Context context, String authId, String authToken, String userType,
                                                     String instituteId, String courseId, String fileType, String title,
                                                     String detail, String availability, File contentFile,
                                                     String contentId) {
        return api().addContent(authId, authToken, userType, instituteId, text(courseId), text(fileType), text(title),
                text(detail), text(availability), null, text(contentId),
                file(Links.Content_Detail.Content_File, contentFile), null);
    }

    public static Call<BaseResponse> callDeleteContent(Context context, String authId, String authToken, String userType,
                                                       String instituteId, String courseId, String contentId) {
        return api().deleteContent(authId, authToken, userType, instituteId, courseId, contentId);
    }

    public static Call<BaseResponse> callAddStoreSubscription(Context context, String authId, String authToken,
                                                              String userType, String instituteId, String courseId,
                                                              String amount, String transactionId) {
        return api().addCourseSubscription(authId, authToken, userType, instituteId, courseId, amount, transactionId);
    }

    public static Call<BaseResponse> callStoreManualSubscription(Context context, String authId, String authToken,
                                                                 String userType, String instituteId, String courseId,
                                                                 String amount, String studentIds, String subscriptionType) {
        return api().storeManualSubscription(authId, authToken, userType, instituteId, courseId, amount, studentIds,
                subscriptionType);
    }

    public static Call<StoreStudentListBaseResponse> callStoreSubscribedStudentList(Context context, String authId,
                                                                                    String authToken, String userType,
                                                                                    String instituteId, String courseId,
                                                                                    String listType) {
        return api().storeStudentList(authId, authToken, userType, instituteId, courseId, listType);
    }

    // Chat, group chat and students

    // Live classes

    // Batches
}
