/*
 * Exposes the server's REST endpoints as static methods, each of which builds and returns an
 * unstarted Retrofit Call from one shared ApiInterface proxy. Every callX method goes through
 * api(), which builds the proxy lazily and rebuilds it only when the effective base URL changes,
 * so all calls share one cached client guarded by the class lock. Plain values are passed straight
 * through. Multipart endpoints get their form fields from text() and their uploads from file(),
 * and both helpers turn a null argument into a null part. Several add and edit pairs share one
 * endpoint and differ only in whether an id argument is null. Nothing is sent until the caller
 * enqueues or executes the returned Call, and a Retrofit Call runs once only, so a retry needs
 * clone().
 */
package com.telvezo.schoolmanagementsystem.Network.servicecall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.AnnouncementList.GetAnnouncementListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.BatchStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Chat.GetOneToOneChatBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.CheckNoBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.AboutUs.AboutUsBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Banner.GetBannerBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.EditSubadmin.EditSubadminBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.MobileVerification.MobileVerificationBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.RequestSecurity.RequestSecurityBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.DemoStudyMaterial.MaterialListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.EditStudentProfile.EditStudentProfileBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GroupChat.GetGroupChatBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.ChapterList.GetChapterListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BookList.GetBookListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.DoubtList.DoubtListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.DoubtStudentList.DoubtStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.DoubtsConversation.DoubtsConversationBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.EditTeacher.EditTeacherBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.FolderList.GetFolderListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GalleryListBaseResponse.GalleryListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GetSubject.GetSubjectBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GetLiveClassChat.GetLiveClassChatBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.InstituteCode.GetInstituteListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.LiveClass.GetLiveClassBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.LiveClassStudent.GetLiveClassStudent;
import com.telvezo.schoolmanagementsystem.Network.model.Attendence.AttedanceBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Fees.FeesListBaseReponse;
import com.telvezo.schoolmanagementsystem.Network.model.GetInquiryDetail.GetInquiryDetailBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.HomeWorkList.GetHomeWorkListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.HWSubmitStudListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Inquirylist.GetInquiryListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Notification.NotificationBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.RequestPermisionList.RequestPermissionListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreSubscriptionList.StoreSubscriptionListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StudentList.GetStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SubAdmin.SubAdminListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Subscirption.GetSubscriptionBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreContent.StoreContentBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreDetail.StoreDetailBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreList.StoreListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreStudentList.StoreStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreTest.StoreTestBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StudyMaterial.GetStudyMaterilBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SubFolder.GetSubFolderListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SubSubFolder.GetSubSubSubListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.TeacherList.TeacherListBaseResponse;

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

    /**
     * The base URL the cached proxy was built with. api() compares it with the current setting to
     * decide whether to rebuild. It is read and written only inside the synchronized api(), so it
     * always matches the proxy held in api.
     */
    private static String baseUrl;
    /**
     * The cached Retrofit proxy that every callX method uses. It stays null until the first api()
     * call builds it.
     */
    private static ApiInterface api;

    /**
     * Builds the proxy on first use, and again whenever the effective base URL differs from the
     * one it was built with. It is synchronized on the class, so two threads arriving together
     * cannot both build, and readers never see baseUrl and api out of step.
     */
    static synchronized ApiInterface api() {
        // The property is read on every call, so setting server.url at runtime redirects the next
        // request. When the property is unset, the fallback constant from Links is used.
        String url = System.getProperty("server.url", Links.SERVER_URL);
        // Rebuilds on first use or when the URL has changed. Example: with server.url set to one
        // host, the proxy is built for that host. Clearing the property makes url fall back to
        // Links.SERVER_URL, the equals test fails, and the next call builds a fresh proxy. Calls
        // created before that still target the old host.
        if (api == null || !url.equals(baseUrl)) {
            // The Handler is tied to the main looper, so the callback executor below hands each
            // enqueue() callback to the UI thread through post(). Synchronous execute() calls are
            // not affected.
            Handler main = new Handler(Looper.getMainLooper());
            // Retrofit.Builder.baseUrl throws IllegalArgumentException when the URL cannot be
            // parsed, or when it has a path that does not end in a slash. In that case the fields
            // below keep their old values and the exception reaches whichever callX method asked
            // for the proxy.
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build()
                    .create(ApiInterface.class);
            // Stored only after create() has returned, so a failed build leaves the previous proxy
            // and URL in place for the next attempt.
            baseUrl = url;
        }
        // The same instance is handed out to every caller until the URL changes.
        return api;
    }

    /** A text field of a multipart call; null leaves the field out. */
    static RequestBody text(String value) {
        // The media type names no charset, so OkHttp encodes the string as UTF-8 and adds that
        // charset to the part's content type. An empty string still produces a part; only null
        // omits one.
        return value == null ? null : RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** A file field of a multipart call; null leaves the field out. */
    static MultipartBody.Part file(String name, File file) {
        // The part carries the file's bare name without its directory. The body reads the file
        // only when the request is written, so the file must still exist when the Call runs. A
        // missing file then shows up as an IOException on the Call's failure path, not here. The
        // name argument is the form field name, taken from a Links constant.
        return file == null ? null : MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    // Start, sign-in and account

    public static Call<GetInstituteListBaseResponse> callInstituteList() {
        // Takes no auth id, token, user type or institute, unlike most methods here, so it can be
        // the first request made.
        return api().instituteList();
    }

    /**
     * The Context parameter, here and throughout the class, is not forwarded to the api method.
     * Only the institute id and contact number are sent.
     */
    public static Call<CheckNoBaseResponse> callCheckUser(Context context, String instituteId, String contactNumber) {
        return api().checkUser(instituteId, contactNumber);
    }

    public static Call<SignInBaseResponse> callLoginUser(Context context, String deviceId, String regId, String userType,
                                                         String instituteId, String contactNumber, String password) {
        // All six arguments are Strings, so the order must match ApiInterface.loginUser exactly. A
        // swap would still compile and would send the wrong value under each field. No auth id or
        // token goes with this call.
        return api().loginUser(deviceId, regId, userType, instituteId, contactNumber, password);
    }

    public static Call<MobileVerificationBaseResponse> callMobileVerification(Context context, String contactNumber) {
        // Sends only the contact number.
        return api().mobileVerification(contactNumber);
    }

    /**
     * userType and instituteId go as plain values, while name, email, number and password become
     * text parts. So a null in any of the last four drops that field, and a null photo sends no
     * upload. The photo field name comes from Links.AddStudentDetail.
     */
    public static Call<BaseResponse> callAddStudnet(Context context, String userType, String instituteId, String name, String email,
                                                    String contactNumber, String password, File photo) {
        return api().addStudent(userType, instituteId, text(name), text(email), text(contactNumber), text(password),
                file(Links.AddStudentDetail.student_photo, photo));
    }

    public static Call<BaseResponse> callChangePWD(Context context, String authId, String authToken, String userType, String instituteId,
                                                   String contactNumber, String newPassword) {
        // callResetPWD uses the same changePassword endpoint, with null in the auth id, auth token
        // and institute id positions.
        return api().changePassword(authId, authToken, userType, instituteId, contactNumber, newPassword);
    }

    public static Call<BaseResponse> callResetPWD(Context context, String userType, String contactNumber, String newPassword) {
        // Reuses the changePassword endpoint without credentials. The first, second and fourth
        // arguments are null, so only user type, number and new password carry values. Example:
        // callResetPWD(ctx, "s", "99", "pw") becomes changePassword(null, null, "s", null, "99",
        // "pw").
        return api().changePassword(null, null, userType, null, contactNumber, newPassword);
    }

    public static Call<RequestSecurityBaseResponse> callRequestDevicePermission(Context context, String authId, String authToken,
                                                                                String userType, String instituteId, String deviceId) {
        // Sends the device id alongside the four auth values. The related list and grant calls are
        // callRequestDevicePermissionList and callGrantPermission further down.
        return api().requestDevicePermission(authId, authToken, userType, instituteId, deviceId);
    }

    public static Call<GetBannerBaseResponse> callGetBannerList(Context context, String authId, String authToken, String userType,
                                                                String instituteId) {
        // Auth id, auth token, user type and institute id, in that order, are the four values most
        // methods below pass first, all as plain strings.
        return api().bannerList(authId, authToken, userType, instituteId);
    }

    public static Call<BaseResponse> callAddBanner(Context context, String authId, String authToken, String userType, String instituteId,
                                                   File image, String bannerId) {
        // The image and the banner id both go as multipart parts. A null bannerId omits the id
        // part, and a null image omits the upload, in each case through the helpers above.
        return api().addBanner(authId, authToken, userType, instituteId, file(Links.Banner_Detail.Banner_Image, image), text(bannerId));
    }

    public static Call<BaseResponse> callDeleteBanner(Context context, String authId, String authToken, String userType, String instituteId,
                                                      String bannerId) {
        // bannerId goes as a plain value here, not as a text part as in callAddBanner.
        return api().deleteBanner(authId, authToken, userType, instituteId, bannerId);
    }

    public static Call<AboutUsBaseResponse> callAboutUsDetail(Context context, String authId, String authToken, String userType,
                                                              String instituteId) {
        // Carries only the four auth values.
        return api().aboutUs(authId, authToken, userType, instituteId);
    }

    public static Call<EditSubadminBaseResponse> callEditSubAdmin(Context context, String authId, String authToken, String userType,
                                                                  String instituteId, String name, String contactNumber, String password,
                                                                  String bankName, String ifscCode, String accountName, File photo) {
        // Every profile and bank field becomes a text part, password included, so passing null for
        // any of them omits it from the form. The photo uses the field name from
        // Links.EditSubAdminDetail and comes last in the api call, though it is last in the
        // signature too.
        return api().editSubAdmin(authId, authToken, userType, instituteId, text(name), text(contactNumber), text(password),
                text(bankName), text(ifscCode), text(accountName), file(Links.EditSubAdminDetail.sub_admin_photo, photo));
    }

    public static Call<BaseResponse> callUpdateSecurity(Context context, String authId, String authToken, String userType,
                                                        String instituteId, String keys, String values) {
        // keys and values are forwarded as two strings exactly as the caller formats them. Nothing
        // here splits them or pairs them up.
        return api().updateSecurity(authId, authToken, userType, instituteId, keys, values);
    }

    // Study material

    public static Call<GetSubjectBaseResponse> callGetSubject(Context context, String authId, String authToken, String userType, String instituteId, String batchId) {
        // The study-material section walks a hierarchy. Subjects are listed per batch, chapters
        // per subject, folders per chapter, and subfolders per chapter and folder. Sub-subfolders
        // add the subfolder id, and materials add the sub-subfolder id. Each get call below takes
        // the ids of every level above it except the subject.
        return api().getSubjectList(authId, authToken, userType, instituteId, batchId);
    }

    public static Call<BaseResponse> callAddSubject(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String subjectName) {
        // subjectName follows batchId; both are plain values.
        return api().addSubject(authId, authToken, userType, instituteId, batchId, subjectName);
    }

    public static Call<BaseResponse> callEditSubject(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String subjectId, String subjectName) {
        // subjectId comes before subjectName. Both are Strings, so a swap would compile and send
        // the name as the id.
        return api().editSubject(authId, authToken, userType, instituteId, batchId, subjectId, subjectName);
    }

    public static Call<GetChapterListBaseResponse> callGetChapter(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String subjectId) {
        // Chapters are keyed by batchId and subjectId only.
        return api().getChapterList(authId, authToken, userType, instituteId, batchId, subjectId);
    }

    public static Call<BaseResponse> callAddChapter(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String subjectId, String chapterName) {
        // The new chapter name follows batchId and subjectId.
        return api().addChapter(authId, authToken, userType, instituteId, batchId, subjectId, chapterName);
    }

    public static Call<BaseResponse> callEditChapter(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String subjectId, String chapterId,
                                                     String chapterName) {
        // chapterId sits between subjectId and chapterName.
        return api().editChapter(authId, authToken, userType, instituteId, batchId, subjectId, chapterId, chapterName);
    }

    public static Call<GetFolderListBaseResponse> callGetFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId) {
        // From this level down the subject id is no longer passed; folders are keyed by batchId
        // and chapterId.
        return api().getFolderList(authId, authToken, userType, instituteId, batchId, chapterId);
    }

    public static Call<BaseResponse> callAddFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId, String folderName) {
        // folderName follows batchId and chapterId.
        return api().addFolder(authId, authToken, userType, instituteId, batchId, chapterId, folderName);
    }

    public static Call<BaseResponse> callEditFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String folderId, String chapterId,
                                                    String folderName) {
        // Takes folderId before chapterId, the reverse of callAddFolder's id order. The values are
        // forwarded in the order the api method expects.
        return api().editFolder(authId, authToken, userType, instituteId, batchId, folderId, chapterId, folderName);
    }

    public static Call<GetSubFolderListBaseResponse> callGetSubFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId,
                                                                      String folderId) {
        // Subfolders are keyed by chapterId and folderId, in that order.
        return api().getSubFolderList(authId, authToken, userType, instituteId, batchId, chapterId, folderId);
    }

    public static Call<BaseResponse> callAddSubFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId, String folderId,
                                                      String subFolderName) {
        // subFolderName follows chapterId and folderId.
        return api().addSubFolder(authId, authToken, userType, instituteId, batchId, chapterId, folderId, subFolderName);
    }

    public static Call<BaseResponse> callEditSubFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String subFolderId, String folderId,
                                                       String chapterId, String subFolderName) {
        // The ids arrive innermost first, as subFolderId, folderId, chapterId, which is the
        // reverse of callGetSubFolder. They are forwarded unchanged.
        return api().editSubFolder(authId, authToken, userType, instituteId, batchId, subFolderId, folderId, chapterId, subFolderName);
    }

    public static Call<GetSubSubSubListBaseResponse> callGetSubSubFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId,
                                                                         String folderId, String subFolderId) {
        // Adds subFolderId after chapterId and folderId to reach the sub-subfolder level.
        return api().getSubSubFolderList(authId, authToken, userType, instituteId, batchId, chapterId, folderId, subFolderId);
    }

    public static Call<BaseResponse> callAddSubSubFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId, String folderId,
                                                         String subFolderId, String subSubFolderName) {
        // The new name follows the full chain of chapter, folder and subfolder ids.
        return api().addSubSubFolder(authId, authToken, userType, instituteId, batchId, chapterId, folderId, subFolderId, subSubFolderName);
    }

    public static Call<BaseResponse> callEditSubSubFolder(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId, String folderId,
                                                          String subFolderId, String subSubFolderId, String subSubFolderName) {
        // subSubFolderId sits just before the new name, after the rest of the chain.
        return api().editSubSubFolder(authId, authToken, userType, instituteId, batchId, chapterId, folderId, subFolderId, subSubFolderId, subSubFolderName);
    }

    public static Call<GetStudyMaterilBaseResponse> callStudyMaterilList(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId,
                                                                         String folderId, String subFolderId, String subSubFolderId) {
        // Materials are keyed by the full chain of chapter, folder, subfolder and sub-subfolder
        // ids after batchId.
        return api().getStudyMaterialList(authId, authToken, userType, instituteId, batchId, chapterId, folderId, subFolderId, subSubFolderId);
    }

    public static Call<BaseResponse> callAddStudyMaterial(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String chapterId, String folderId,
                                                          String subFolderId, String subSubFolderId, String name,
                                                          String fileType, String attempts, String videoLink,
                                                          File file, File thumbnail) {
        // Unlike the get calls, the ids here go as text parts, so a null id drops out of the form
        // rather than being sent empty. The auth values stay plain. The file and thumbnail use
        // separate field names from Links.add_study_material_detail, and either may be null.
        return api().addStudyMaterial(authId, authToken, userType, instituteId, text(batchId), text(chapterId), text(folderId),
                text(subFolderId), text(subSubFolderId), text(name), text(fileType), text(attempts), text(videoLink),
                file(Links.add_study_material_detail.study_material_file, file),
                file(Links.add_study_material_detail.study_material_Thumbnail, thumbnail));
    }

    public static Call<BaseResponse> callEditStudyMaterial(Context context, String authId, String authToken, String userType, String instituteId, String materialId, String batchId, String chapterId,
                                                           String folderId, String subFolderId, String subSubFolderId,
                                                           String name, String fileType, String attempts, String videoLink,
                                                           File file, File thumbnail) {
        // Same parts as callAddStudyMaterial, with a materialId part first. A null file or
        // thumbnail omits that upload, so an edit can change text fields alone.
        return api().editStudyMaterial(authId, authToken, userType, instituteId, text(materialId), text(batchId), text(chapterId),
                text(folderId), text(subFolderId), text(subSubFolderId), text(name), text(fileType), text(attempts),
                text(videoLink), file(Links.add_study_material_detail.study_material_file, file),
                file(Links.add_study_material_detail.study_material_Thumbnail, thumbnail));
    }

    public static Call<BaseResponse> callDelete_StudyMaterial(Context context, String authId, String authToken, String userType, String instituteId, String materialId) {
        // materialId goes as a plain value, unlike the multipart add and edit.
        return api().deleteStudyMaterial(authId, authToken, userType, instituteId, materialId);
    }

    public static Call<BaseResponse> callStudyMaterialAttempt(Context context, String authId, String authToken, String userType, String instituteId, String materialId) {
        // Sends only the material id beyond the four auth values.
        return api().studyMaterialAttempt(authId, authToken, userType, instituteId, materialId);
    }

    // Tests and daily quizzes

    public static Call<GetTestListBaseResponse> callGetTestList(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String testType) {
        // testType follows batchId and is forwarded unchanged.
        return api().getTestList(authId, authToken, userType, instituteId, batchId, testType);
    }

    public static Call<GetTestDetailBaseResponse> callGetTestDetail(Context context, String authId, String authToken, String userType,
            String instituteId, String testId, String batchId) {
        // testId comes before batchId here and in callGetTestQuestion, while the result, attempt
        // and preview calls below take batchId first.
        return api().getTestDetail(authId, authToken, userType, instituteId, testId, batchId);
    }

    public static Call<TestQuestionBaseResponse> callGetTestQuestion(Context context, String authId, String authToken, String userType,
            String instituteId, String testId, String batchId) {
        // Same argument order as callGetTestDetail: testId, then batchId.
        return api().getTestQuestion(authId, authToken, userType, instituteId, testId, batchId);
    }

    public static Call<GetTestResultBaseResponse> callGetTestResult(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String testId, String questionIds, String answers) {
        // questionIds and answers are two strings forwarded as the caller formatted them. This
        // method does no joining or checking.
        return api().getTestResult(authId, authToken, userType, instituteId, batchId, testId, questionIds, answers);
    }

    public static Call<CheckStudentAttemptForTestBaseResponse> callCheckStudentAttemptForTest(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String testId, String studentId) {
        // studentId is the last argument, after batchId and testId.
        return api().checkStudentAttemptForTest(authId, authToken, userType, instituteId, batchId, testId, studentId);
    }

    public static Call<TestAttemptStudentListBaseResponse> callStudentListTestAttempts(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String testId) {
        // Keyed by batchId and testId only.
        return api().studentListTestAttempts(authId, authToken, userType, instituteId, batchId, testId);
    }

    public static Call<AdminSideTestResultPreviewBaseResponse> callAdminSideTestResultPreview(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String testId, String resultId) {
        // resultId follows testId.
        return api().adminSideTestResultPreview(authId, authToken, userType, instituteId, batchId, testId, resultId);
    }

    public static Call<CheckResultDetailBaseResponse> callCheckResultDetail(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String testId, String resultId) {
        // Same arguments as callAdminSideTestResultPreview but a different endpoint and response
        // type.
        return api().checkResultDetail(authId, authToken, userType, instituteId, batchId, testId, resultId);
    }

    public static Call<MainQuizListBaseResponse> callGetMainQuizList(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String quizType) {
        // quizType follows batchId.
        return api().getMainQuizList(authId, authToken, userType, instituteId, batchId, quizType);
    }

    public static Call<QuizListBaseResponse> callGetDailyQuizList(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String mainQuizId) {
        // Daily quizzes are listed under a main quiz, named by mainQuizId.
        return api().getDailyQuizList(authId, authToken, userType, instituteId, batchId, mainQuizId);
    }

    public static Call<BaseResponse> callDeleteDailyQuiz(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String quizId) {
        // Deletion takes quizId, not the main quiz id.
        return api().deleteDailyQuiz(authId, authToken, userType, instituteId, batchId, quizId);
    }

    public static Call<DailyQuizSubmitedBaseResponse> callAddStudentResult(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String quizIds, String answers, String mainQuizId) {
        // quizIds and answers are forwarded as the caller built them, and mainQuizId comes last.
        return api().addStudentResult(authId, authToken, userType, instituteId, batchId, quizIds, answers, mainQuizId);
    }

    public static Call<DailyQuizResultBaseResponse> callComparQuizResult(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String quizResultId) {
        // Keyed by a single quizResultId after batchId.
        return api().comparQuizResult(authId, authToken, userType, instituteId, batchId, quizResultId);
    }

    public static Call<DailyQuizStudentListBaseResponse> callCheckStudentAttemptForQuiz(Context context, String authId, String authToken, String userType,
            String instituteId, String batchId, String mainQuizId) {
        // Takes mainQuizId, not a student id, despite returning a student list.
        return api().checkStudentAttemptForQuiz(authId, authToken, userType, instituteId, batchId, mainQuizId);
    }

    /** The quiz with its questions goes as a JSON body; its auth fields also go as the headers. */
    public static Call<BaseResponse> callAddDailyQuiz(Context context, QuizData quizData) {
        // quizData must not be null, because the getters run before any Call exists and a null
        // would throw NullPointerException here.
        return api().addDailyQuiz(quizData.getAuthId(), quizData.getAuthToken(), quizData.getUserType(),
                quizData.getInstituteId(), quizData);
    }

    /** The quiz with its questions goes as a JSON body; its auth fields also go as the headers. */
    public static Call<BaseResponse> callUpdateDailyQuiz(Context context, QuizData quizData) {
        // Differs from callAddDailyQuiz only in the endpoint it calls.
        return api().updateDailyQuiz(quizData.getAuthId(), quizData.getAuthToken(), quizData.getUserType(),
                quizData.getInstituteId(), quizData);
    }

    // Homework, attendance, enquiries, fees and notifications

    public static Call<GetHomeWorkListBaseResponse> callGetHomeWorkList(Context context, String authId, String authToken, String userType,
                                                                        String instituteId, String batchId, String status) {
        // instituteId fills both the fourth and the sixth arguments of getHomeWorkList, with
        // batchId between them and status last.
        return api().getHomeWorkList(authId, authToken, userType, instituteId, batchId, instituteId, status);
    }

    public static Call<BaseResponse> callAddHomeWork(Context context, String authId, String authToken, String userType, String instituteId,
                                                     String batchId, String title, String description, String startDate, String endDate,
                                                     String subject, String fileType, File file) {
        // The null in the thirteenth position is the homework id part, which callEditHomeWork
        // fills. instituteId goes both as a plain value and as a text part. fileType is sent
        // whenever it is non-null, even if file is null.
        return api().addHomeWork(authId, authToken, userType, instituteId, text(title), text(description), text(startDate),
                text(endDate), text(instituteId), text(batchId), text(subject), text(fileType), null,
                file(Links.Add_HomeWork_Detail.homeworkfile, file));
    }

    public static Call<BaseResponse> callEditHomeWork(Context context, String authId, String authToken, String userType, String instituteId,
                                                      String batchId, String homeworkId, String title, String description, String startDate,
                                                      String endDate, String subject, String fileType, File file) {
        // Unlike the add, the file type part is left out when no new file is given. Example: with
        // file null and fileType "pdf", neither the type nor an upload is sent; with a file, both
        // go along with the homeworkId part.
        return api().addHomeWork(authId, authToken, userType, instituteId, text(title), text(description), text(startDate),
                text(endDate), text(instituteId), text(batchId), text(subject), file == null ? null : text(fileType),
                text(homeworkId), file(Links.Add_HomeWork_Detail.homeworkfile, file));
    }

    public static Call<BaseResponse> callDeleteHomeWork(Context context, String authId, String authToken, String userType,
                                                        String instituteId, String batchId, String homeworkId) {
        // homeworkId and batchId are plain values here.
        return api().deleteHomeWork(authId, authToken, userType, instituteId, batchId, homeworkId);
    }

    public static Call<BaseResponse> callSubmitHomeWork(Context context, String authId, String authToken, String userType, String instituteId,
                                                        String batchId, String homeworkId, File file1, File file2, File file3, File file4) {
        // Up to four files, each under its own field name from Links.Submit_HomeWork_Detail. Any
        // null file is left out, so a single upload can go in file1 with the other three null.
        return api().submitHomeWork(authId, authToken, userType, instituteId, text(batchId), text(homeworkId),
                file(Links.Submit_HomeWork_Detail.Homework_Submissionfile, file1),
                file(Links.Submit_HomeWork_Detail.Homework_Submissionfile_2, file2),
                file(Links.Submit_HomeWork_Detail.Homework_Submissionfile_3, file3),
                file(Links.Submit_HomeWork_Detail.Homework_Submissionfile_4, file4));
    }

    public static Call<HWSubmitStudListBaseResponse> callGetStudentSubmitedHWList(Context context, String authId, String authToken,
                                                                                 String userType, String instituteId, String batchId,
                                                                                 String homeworkId) {
        // Keyed by batchId and homeworkId.
        return api().homeworkSubmittedStudentList(authId, authToken, userType, instituteId, batchId, homeworkId);
    }

    public static Call<BaseResponse> callHomeWorkChecked(Context context, String authId, String authToken, String userType,
                                                         String instituteId, String batchId, String submissionId, String checkedStatus) {
        // submissionId, not homeworkId, names the entry, and checkedStatus is forwarded as given.
        return api().homeworkChecked(authId, authToken, userType, instituteId, batchId, submissionId, checkedStatus);
    }

    public static Call<BaseResponse> callFillAttendenceDetail(Context context, String authId, String authToken, String userType,
                                                              String instituteId, String batchId, String attendenceType) {
        // Sends only batchId and attendanceType beyond the auth values; no date or student list
        // goes with it.
        return api().fillAttendence(authId, authToken, userType, instituteId, batchId, attendenceType);
    }

    public static Call<AttedanceBaseResponse> callGetParticularAttendenceList(Context context, String authId, String authToken,
                                                                             String userType, String instituteId, String batchId,
                                                                             String date, String attendenceType) {
        // date sits before attendanceType; both are Strings and forwarded unchanged.
        return api().particularDateAttendence(authId, authToken, userType, instituteId, batchId, date, attendenceType);
    }

    public static Call<BaseResponse> callAddInquiry(Context context, String authId, String authToken, String userType, String instituteId,
                                                    String batchId, String name, String phone, String address, String query) {
        // Every inquiry field is a plain value, forwarded in the order name, phone, address,
        // query.
        return api().addInquiry(authId, authToken, userType, instituteId, batchId, name, phone, address, query);
    }

    public static Call<GetInquiryListBaseResponse> callGetInquiryList(Context context, String authId, String authToken, String userType,
                                                                      String instituteId, String status) {
        // status follows instituteId.
        return api().inquiryList(authId, authToken, userType, instituteId, status);
    }

    public static Call<GetInquiryDetailBaseResponse> callGetPerticularInquiryDetail(Context context, String authId, String authToken,
                                                                                   String userType, String instituteId, String inquiryId) {
        // Keyed by inquiryId only.
        return api().inquiryDetail(authId, authToken, userType, instituteId, inquiryId);
    }

    public static Call<BaseResponse> callDeleteInquiryDetail(Context context, String authId, String authToken, String userType,
                                                             String instituteId, String inquiryId) {
        // Keyed by inquiryId only, without a batch.
        return api().deleteInquiry(authId, authToken, userType, instituteId, inquiryId);
    }

    public static Call<FeesListBaseReponse> callFeesListDetail(Context context, String authId, String authToken, String userType,
                                                               String instituteId, String batchId, String status, String forBatchId,
                                                               String forSubjectId) {
        // batchId and forBatchId are separate arguments, followed by forSubjectId. Since all are
        // Strings, a swap would compile silently.
        return api().feesList(authId, authToken, userType, instituteId, batchId, status, forBatchId, forSubjectId);
    }

    public static Call<BaseResponse> callAddFeesDetail(Context context, String authId, String authToken, String userType, String instituteId,
                                                       String batchId, String feesType, String forSubjectId, String forBatchId,
                                                       String feesCost, String duration) {
        // The final null is the fees id slot that callEditFeesDetail fills. Here forSubjectId
        // precedes forBatchId, the reverse of callFeesListDetail.
        return api().addFees(authId, authToken, userType, instituteId, batchId, feesType, forSubjectId, forBatchId, feesCost,
                duration, null);
    }

    public static Call<BaseResponse> callEditFeesDetail(Context context, String authId, String authToken, String userType, String instituteId,
                                                        String batchId, String feesType, String forSubjectId, String forBatchId,
                                                        String feesCost, String duration, String feesId) {
        // Same addFees endpoint as the add, with feesId in the final position instead of null.
        return api().addFees(authId, authToken, userType, instituteId, batchId, feesType, forSubjectId, forBatchId, feesCost,
                duration, feesId);
    }

    public static Call<BaseResponse> callDeleteFeesDetail(Context context, String authId, String authToken, String userType,
                                                          String instituteId, String batchId, String feesId) {
        // feesId comes after batchId.
        return api().deleteFees(authId, authToken, userType, instituteId, batchId, feesId);
    }

    public static Call<NotificationBaseResponse> callNotificationDetail(Context context, String authId, String authToken, String userType,
                                                                        String instituteId) {
        // Carries only the four auth values.
        return api().notificationList(authId, authToken, userType, instituteId);
    }

    public static Call<RequestPermissionListBaseResponse> callRequestDevicePermissionList(Context context, String authId, String authToken,
                                                                                         String userType, String instituteId) {
        // Carries only the four auth values; answers are sent through callGrantPermission.
        return api().requestDevicePermissionList(authId, authToken, userType, instituteId);
    }

    public static Call<BaseResponse> callGrantPermission(Context context, String authId, String authToken, String userType,
                                                         String instituteId, String studentIds, String permissionData) {
        // studentIds and permissionData are forwarded as single strings; any list encoding is the
        // caller's job.
        return api().grantPermission(authId, authToken, userType, instituteId, studentIds, permissionData);
    }

    // Teachers, gallery, books, announcements and doubts

    public static Call<BaseResponse> callAddTeacher(Context context, String authId, String authToken, String userType, String instituteId,
                                                    String name, String contactNumber, String password, File profilePhoto) {
        // Name, number and password become text parts and the photo a file part, so nulls leave
        // those fields out.
        return api().addTeacher(authId, authToken, userType, instituteId, text(name), text(contactNumber), text(password),
                file(Links.AddTeacherDetail.t_profile_photo, profilePhoto));
    }

    public static Call<TeacherListBaseResponse> callGetTeacherList(Context context, String authId, String authToken, String userType, String instituteId) {
        // Carries only the four auth values.
        return api().getTeacherList(authId, authToken, userType, instituteId);
    }

    public static Call<EditTeacherBaseResponse> callEditTeacher(Context context, String authId, String authToken, String userType, String instituteId,
                                                                String name, String contactNumber, String password, File profilePhoto,
                                                                String bankName, String ifscCode, String accountName) {
        // The photo part sits between password and the bank fields and reuses the field name from
        // callAddTeacher.
        return api().editTeacher(authId, authToken, userType, instituteId, text(name), text(contactNumber), text(password),
                file(Links.AddTeacherDetail.t_profile_photo, profilePhoto), text(bankName), text(ifscCode), text(accountName));
    }

    public static Call<GalleryListBaseResponse> callGetGalleryList(Context context, String authId, String authToken, String userType, String instituteId, String batchId) {
        // Keyed by batchId.
        return api().getGalleryList(authId, authToken, userType, instituteId, batchId);
    }

    public static Call<BaseResponse> callAddGallery(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String name, File image) {
        // The null in the gallery id slot makes this an add on the addGallery endpoint that
        // callEditGallery shares.
        return api().addGallery(authId, authToken, userType, instituteId, text(batchId), text(name), null, file(Links.Add_Gallery_Detail.Gallery_Img, image));
    }

    public static Call<BaseResponse> callEditGallery(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String name,
                                                     String galleryId, File image) {
        // Same endpoint as callAddGallery, with galleryId as a text part. A null image keeps only
        // the text fields.
        return api().addGallery(authId, authToken, userType, instituteId, text(batchId), text(name), text(galleryId),
                file(Links.Add_Gallery_Detail.Gallery_Img, image));
    }

    public static Call<BaseResponse> callDeleteGallery(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String galleryId) {
        // galleryId goes as a plain value.
        return api().deleteGallery(authId, authToken, userType, instituteId, batchId, galleryId);
    }

    public static Call<GetBookListBaseResponse> callGetBookList(Context context, String authId, String authToken, String userType, String instituteId, String batchId) {
        // Keyed by batchId.
        return api().getBookList(authId, authToken, userType, instituteId, batchId);
    }

    public static Call<BaseResponse> callAddBook(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String name,
                                                 File thumbnail, File bookFile) {
        // The null is the book id part that callEditBook fills. The thumbnail and book file go
        // under separate field names.
        return api().addBook(authId, authToken, userType, instituteId, text(batchId), text(name), null,
                file(Links.Add_Book_Detail.Book_thumb, thumbnail), file(Links.Add_Book_Detail.Book_file, bookFile));
    }

    public static Call<BaseResponse> callEditBook(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String name,
                                                  String bookId, File thumbnail, File bookFile) {
        // Same addBook endpoint as the add, with bookId set. Either file may be null to leave that
        // upload out.
        return api().addBook(authId, authToken, userType, instituteId, text(batchId), text(name), text(bookId),
                file(Links.Add_Book_Detail.Book_thumb, thumbnail), file(Links.Add_Book_Detail.Book_file, bookFile));
    }

    public static Call<BaseResponse> callDeleteBook(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String bookId) {
        // bookId goes as a plain value.
        return api().deleteBook(authId, authToken, userType, instituteId, batchId, bookId);
    }

    public static Call<GetAnnouncementListBaseResponse> callGetAnnouncementList(Context context, String authId, String authToken, String userType, String instituteId, String batchId) {
        // Keyed by batchId.
        return api().getAnnouncementList(authId, authToken, userType, instituteId, batchId);
    }

    public static Call<BaseResponse> callAddAnnouncement(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String title,
                                                         String description) {
        // Not multipart. The trailing null is the announcement id that callEditAnnouncement passes
        // on the same endpoint.
        return api().addAnnouncement(authId, authToken, userType, instituteId, batchId, title, description, null);
    }

    public static Call<BaseResponse> callEditAnnouncement(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String title,
                                                          String description, String announcementId) {
        // Same call as callAddAnnouncement, with announcementId in the last position.
        return api().addAnnouncement(authId, authToken, userType, instituteId, batchId, title, description, announcementId);
    }

    public static Call<BaseResponse> callDeleteAnnouncement(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String announcementId) {
        // announcementId follows batchId.
        return api().deleteAnnouncement(authId, authToken, userType, instituteId, batchId, announcementId);
    }

    public static Call<BaseResponse> callAddDoubts(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String remarks, File image,
                                                   String studentId) {
        // addDoubts has two id slots after the student id. callReplayDoubts fills the first with
        // doubtId, callEditDoubts fills the second, and this add leaves both null. batchId stays
        // plain while remarks and studentId are text parts.
        return api().addDoubts(authId, authToken, userType, instituteId, batchId, text(remarks), text(studentId), null, null,
                file(Links.Add_Doubts_Detail.DoubtImg, image));
    }

    public static Call<BaseResponse> callReplayDoubts(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String remarks, File image,
                                                      String studentId, String doubtId) {
        // doubtId goes in the first of the two id slots, the one callEditDoubts leaves null.
        return api().addDoubts(authId, authToken, userType, instituteId, batchId, text(remarks), text(studentId), text(doubtId), null,
                file(Links.Add_Doubts_Detail.DoubtImg, image));
    }

    /**
     * The signature takes doubtId before image and studentId, unlike callReplayDoubts where
     * doubtId is last, so callers must order arguments per method.
     */
    public static Call<BaseResponse> callEditDoubts(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String remarks, String doubtId,
                                                    File image, String studentId) {
        // doubtId goes in the second id slot, after a null in the first.
        return api().addDoubts(authId, authToken, userType, instituteId, batchId, text(remarks), text(studentId), null, text(doubtId),
                file(Links.Add_Doubts_Detail.DoubtImg, image));
    }

    public static Call<BaseResponse> callDeleteDoubts(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String doubtId) {
        // doubtId is a plain value here.
        return api().deleteDoubts(authId, authToken, userType, instituteId, batchId, doubtId);
    }

    public static Call<DoubtListBaseResponse> callDoubtsList(Context context, String authId, String authToken, String userType, String instituteId, String batchId, String doubtType) {
        // doubtType follows batchId.
        return api().doubtsList(authId, authToken, userType, instituteId, batchId, doubtType);
    }

    public static Call<DoubtStudentListBaseResponse> callDoubtStudentList(Context context, String authId, String authToken, String userType, String instituteId, String batchId) {
        // Keyed by batchId.
        return api().doubtStudentList(authId, authToken, userType, instituteId, batchId);
    }

    public static Call<DoubtsConversationBaseResponse> callDoubtsConversation(Context context, String authId, String authToken, String userType, String instituteId, String batchId,
                                                                              String studentId, String doubtId) {
        // studentId precedes doubtId.
        return api().doubtsConversation(authId, authToken, userType, instituteId, batchId, studentId, doubtId);
    }

    // Store

    public static Call<StoreListBaseResponse> callStoreList(Context context, String authId, String authToken,
                                                            String userType, String instituteId) {
        // Carries only the four auth values.
        return api().storeList(authId, authToken, userType, instituteId);
    }

    public static Call<BaseResponse> callAddCourse(Context context, String authId, String authToken, String userType,
                                                   String instituteId, String title, String description, String validity,
                                                   String offerPrice, String price, File thumbnail) {
        // The null before the thumbnail is the course id part that callEditCourse fills. Prices
        // and validity are text parts forwarded as strings.
        return api().addCourse(authId, authToken, userType, instituteId, text(title), text(description), text(validity),
                text(offerPrice), text(price), null, file(Links.AddCourse.Course_Thumbnail, thumbnail));
    }

    public static Call<BaseResponse> callEditCourse(Context context, String authId, String authToken, String userType,
                                                    String instituteId, String title, String description, String validity,
                                                    String offerPrice, String price, String courseId, File thumbnail) {
        // Same addCourse endpoint as the add, with courseId in the slot the add leaves null.
        return api().addCourse(authId, authToken, userType, instituteId, text(title), text(description), text(validity),
                text(offerPrice), text(price), text(courseId), file(Links.AddCourse.Course_Thumbnail, thumbnail));
    }

    public static Call<BaseResponse> callDeleteCourse(Context context, String authId, String authToken, String userType,
                                                      String instituteId, String courseId) {
        // courseId is a plain value.
        return api().deleteCourse(authId, authToken, userType, instituteId, courseId);
    }

    public static Call<StoreDetailBaseResponse> callStoreDetail(Context context, String authId, String authToken,
                                                                String userType, String instituteId, String courseId) {
        // Keyed by courseId.
        return api().storeDetail(authId, authToken, userType, instituteId, courseId);
    }

    public static Call<StoreContentBaseResponse> callGetCourseContent(Context context, String authId, String authToken,
                                                                      String userType, String instituteId, String status,
                                                                      String courseId) {
        // status precedes courseId.
        return api().courseContent(authId, authToken, userType, instituteId, status, courseId);
    }

    public static Call<StoreTestBaseResponse> callGetStoreTest(Context context, String authId, String authToken,
                                                               String userType, String instituteId, String courseId) {
        // Keyed by courseId.
        return api().storeTests(authId, authToken, userType, instituteId, courseId);
    }

    public static Call<BaseResponse> callAddContent(Context context, String authId, String authToken, String userType,
                                                    String instituteId, String courseId, String fileType, String title,
                                                    String detail, String availability, String videoLink,
                                                    File contentFile, File thumbnail) {
        // The null after the video link is the content id part that callEditContent fills. The
        // content file and thumbnail use separate field names.
        return api().addContent(authId, authToken, userType, instituteId, text(courseId), text(fileType), text(title),
                text(detail), text(availability), text(videoLink), null,
                file(Links.Content_Detail.Content_File, contentFile), file(Links.Content_Detail.Thumb_Nail, thumbnail));
    }

    public static Call<BaseResponse> callEditContent(Context context, String authId, String authToken, String userType,
                                                     String instituteId, String courseId, String fileType, String title,
                                                     String detail, String availability, String videoLink, File contentFile,
                                                     File thumbnail, String contentId) {
        // Same addContent endpoint, with contentId in the slot the add leaves null. Null files
        // omit their uploads.
        return api().addContent(authId, authToken, userType, instituteId, text(courseId), text(fileType), text(title),
                text(detail), text(availability), text(videoLink), text(contentId),
                file(Links.Content_Detail.Content_File, contentFile), file(Links.Content_Detail.Thumb_Nail, thumbnail));
    }

    public static Call<BaseResponse> callDeleteContent(Context context, String authId, String authToken, String userType,
                                                       String instituteId, String courseId, String contentId) {
        // courseId precedes contentId.
        return api().deleteContent(authId, authToken, userType, instituteId, courseId, contentId);
    }

    public static Call<BaseResponse> callAddStoreSubscription(Context context, String authId, String authToken,
                                                              String userType, String instituteId, String courseId,
                                                              String amount, String transactionId) {
        // amount and transactionId are forwarded as given.
        return api().addCourseSubscription(authId, authToken, userType, instituteId, courseId, amount, transactionId);
    }

    public static Call<BaseResponse> callStoreManualSubscription(Context context, String authId, String authToken,
                                                                 String userType, String instituteId, String courseId,
                                                                 String amount, String studentIds, String subscriptionType) {
        // Here amount comes before studentIds and subscriptionType, unlike
        // callStudentManualSubscription further down, which puts the amount last.
        return api().storeManualSubscription(authId, authToken, userType, instituteId, courseId, amount, studentIds,
                subscriptionType);
    }

    public static Call<StoreStudentListBaseResponse> callStoreSubscribedStudentList(Context context, String authId,
                                                                                    String authToken, String userType,
                                                                                    String instituteId, String courseId,
                                                                                    String listType) {
        // listType follows courseId.
        return api().storeStudentList(authId, authToken, userType, instituteId, courseId, listType);
    }

    // Chat, group chat and students

    public static Call<GetOneToOneChatBaseResponse> callGetOneToOneChat(Context context, String authId, String authToken, String userType,
                                                                        String instituteId, String chatForUserId, String chatForUserType) {
        // chatForUserId precedes chatForUserType.
        return api().getOneToOneChat(authId, authToken, userType, instituteId, chatForUserId, chatForUserType);
    }

    public static Call<BaseResponse> callAddOneToOneChat(Context context, String authId, String authToken, String userType, String instituteId,
                                                         String message, String receiverUserId, String receiverUserType) {
        // message comes first, then the receiver's id and type.
        return api().addOneToOneChat(authId, authToken, userType, instituteId, message, receiverUserId, receiverUserType);
    }

    public static Call<GetGroupChatBaseResponse> callGetGroupChat(Context context, String authId, String authToken, String userType,
                                                                  String instituteId, String batchId) {
        // Keyed by batchId.
        return api().getGroupChat(authId, authToken, userType, instituteId, batchId);
    }

    public static Call<BaseResponse> callAddGroupChat(Context context, String authId, String authToken, String userType, String instituteId,
                                                      String batchId, String message, String receiverUserId, String receiverUserType) {
        // Like callAddOneToOneChat, but with batchId before the message.
        return api().addGroupChat(authId, authToken, userType, instituteId, batchId, message, receiverUserId, receiverUserType);
    }

    public static Call<GetStudentListBaseResponse> callGetStudentList(Context context, String authId, String authToken, String userType,
                                                                      String instituteId) {
        // Carries only the four auth values.
        return api().getStudentList(authId, authToken, userType, instituteId);
    }

    public static Call<SubAdminListBaseResponse> callSubAdminList(Context context, String authId, String authToken, String userType,
                                                                  String instituteId, String batchId) {
        // Keyed by batchId.
        return api().subAdminList(authId, authToken, userType, instituteId, batchId);
    }

    public static Call<EditStudentProfileBaseResponse> callEditStudent(Context context, String authId, String authToken, String userType,
                                                                       String instituteId, String name, String email, String contactNumber,
                                                                       String password, File photo, String fatherName, String motherName,
                                                                       String birthDate, String address, String pincode, String college,
                                                                       String stream, String school, String marks10, String marks12) {
        // Every profile field is a text part, so nulls omit them. The order must match
        // editStudent's parameters exactly, since all are strings; the photo sits after password
        // and reuses the student photo field name.
        return api().editStudent(authId, authToken, userType, instituteId, text(name), text(email), text(contactNumber), text(password),
                file(Links.AddStudentDetail.student_photo, photo), text(fatherName), text(motherName), text(birthDate), text(address),
                text(pincode), text(college), text(stream), text(school), text(marks10), text(marks12));
    }

    public static Call<GetSubscriptionBaseResponse> callGetStudentSubscriptionList(Context context, String authId, String authToken,
                                                                                   String userType, String instituteId, String studentId) {
        // Keyed by studentId.
        return api().getStudentSubscriptionList(authId, authToken, userType, instituteId, studentId);
    }

    public static Call<StoreSubscriptionListBaseResponse> callGetStoreSubscriptionList(Context context, String authId, String authToken,
                                                                                       String userType, String instituteId,
                                                                                       String fromDate, String toDate) {
        // fromDate and toDate are forwarded as the caller formats them.
        return api().getStoreSubscriptionList(authId, authToken, userType, instituteId, fromDate, toDate);
    }

    // Live classes

    public static Call<BaseResponse> callAddLiveclass(Context context, String authId, String authToken, String userType,
                                                      String instituteId, String batchId, String title, String startDate,
                                                      String startTime) {
        // startDate and startTime are separate strings, forwarded unchanged.
        return api().addLiveClass(authId, authToken, userType, instituteId, batchId, title, startDate, startTime);
    }

    public static Call<BaseResponse> callEditLiveclass(Context context, String authId, String authToken, String userType,
                                                       String instituteId, String editId, String title, String startDate,
                                                       String startTime, String method, String url, String isEditTitle) {
        // Takes editId rather than a batch id. method, url and isEditTitle follow the time and are
        // forwarded as given.
        return api().editLiveClass(authId, authToken, userType, instituteId, editId, title, startDate, startTime, method,
                url, isEditTitle);
    }

    public static Call<BaseResponse> callDeleteLiveclass(Context context, String authId, String authToken, String userType,
                                                         String instituteId, String deleteId) {
        // deleteId names the class to remove.
        return api().deleteLiveClass(authId, authToken, userType, instituteId, deleteId);
    }

    public static Call<GetLiveClassBaseResponse> callGetLiveclass(Context context, String authId, String authToken,
                                                                  String userType, String instituteId, String batchId,
                                                                  String listType) {
        // listType follows batchId.
        return api().getLiveClassList(authId, authToken, userType, instituteId, batchId, listType);
    }

    public static Call<BaseResponse> callJoinLiveclass(Context context, String authId, String authToken, String userType,
                                                       String instituteId, String liveClassId) {
        // Keyed by liveClassId.
        return api().joinLiveClass(authId, authToken, userType, instituteId, liveClassId);
    }

    public static Call<BaseResponse> callCompleteLiveClass(Context context, String authId, String authToken, String userType,
                                                           String instituteId, String liveClassId) {
        // Keyed by liveClassId.
        return api().completeLiveClass(authId, authToken, userType, instituteId, liveClassId);
    }

    public static Call<GetLiveClassStudent> callGetLiveClassStudent(Context context, String authId, String authToken,
                                                                    String userType, String instituteId, String liveClassId) {
        // Keyed by liveClassId.
        return api().getLiveClassStudentList(authId, authToken, userType, instituteId, liveClassId);
    }

    public static Call<GetLiveClassChatBaseResponse> callGetLiveClassChat(Context context, String authId, String authToken,
                                                                          String userType, String instituteId,
                                                                          String liveClassId) {
        // Keyed by liveClassId.
        return api().getLiveClassChat(authId, authToken, userType, instituteId, liveClassId);
    }

    public static Call<BaseResponse> callAddLiveclassMes(Context context, String authId, String authToken, String userType,
                                                         String instituteId, String liveClassId, String teacherId,
                                                         String messageType, String message, File mediaFile) {
        // Multipart: the class id, teacher id, message type and message are text parts, and the
        // media file is optional.
        return api().addLiveClassChat(authId, authToken, userType, instituteId, text(liveClassId), text(teacherId),
                text(messageType), text(message), file(Links.AddLiveClassDetail.MediaFile, mediaFile));
    }

    // Batches

    public static Call<BatchListBaseResponse> callGetBatchList(Context context, String authId, String authToken, String userType,
                                                               String instituteId) {
        // Carries only the four auth values.
        return api().batchList(authId, authToken, userType, instituteId);
    }

    public static Call<BaseResponse> callAddBatch(Context context, String authId, String authToken, String userType,
                                                  String instituteId, String batchName, String batchType, String batchPrice,
                                                  String batchOfferPrice, String batchExpiredTime, File batchImage,
                                                  String batchDescription) {
        // The description comes after the image in the signature but before it in the api call.
        // Nulls omit those parts.
        return api().addBatch(authId, authToken, userType, instituteId, text(batchName), text(batchType), text(batchPrice),
                text(batchOfferPrice), text(batchExpiredTime), text(batchDescription),
                file(Links.AddBatchDetail.batch_image, batchImage));
    }

    public static Call<BaseResponse> callEditBatch(Context context, String authId, String authToken, String userType,
                                                   String instituteId, String batchName, String batchType, String batchPrice,
                                                   String batchOfferPrice, String batchExpiredTime, String batchId,
                                                   File batchImage, String batchDescription) {
        // batchId is near the end of the signature but goes first among the parts. All text fields
        // are parts, and a null image leaves the stored image to the server side.
        return api().editBatch(authId, authToken, userType, instituteId, text(batchId), text(batchName), text(batchType),
                text(batchPrice), text(batchOfferPrice), text(batchExpiredTime), text(batchDescription),
                file(Links.AddBatchDetail.batch_image, batchImage));
    }

    /**
     * Unlike its neighbours, takes instituteId before userType. The return line reorders them into
     * the api's userType, instituteId order.
     */
    public static Call<BaseResponse> callDeleteBatch(Context context, String authId, String authToken, String instituteId,
                                                     String userType, String batchId) {
        return api().deleteBatch(authId, authToken, userType, instituteId, batchId);
    }

    public static Call<BaseResponse> callStudentSubscription(Context context, String authId, String authToken,
                                                             String userType, String instituteId, String batchId,
                                                             String subscriptionAmount, String subscriptionKey) {
        // subscriptionAmount precedes subscriptionKey.
        return api().studentSubscription(authId, authToken, userType, instituteId, batchId, subscriptionAmount,
                subscriptionKey);
    }

    public static Call<BatchStudentListBaseResponse> callGetBatchEntrolled_StudentList(Context context, String authId,
                                                                                        String authToken, String userType,
                                                                                        String instituteId, String batchId,
                                                                                        String listType) {
        // listType follows batchId.
        return api().getBatchEntrolledStudentList(authId, authToken, userType, instituteId, batchId, listType);
    }

    public static Call<BaseResponse> callStudentManualSubscription(Context context, String authId, String authToken,
                                                                   String userType, String instituteId, String batchId,
                                                                   String studentIds, String subscriptionType,
                                                                   String subscriptionAmount) {
        // subscriptionType comes before subscriptionAmount, the reverse of
        // callStoreManualSubscription.
        return api().studentManualSubscription(authId, authToken, userType, instituteId, batchId, studentIds,
                subscriptionType, subscriptionAmount);
    }

    public static Call<MaterialListBaseResponse> callGetDemoStudyMaterial(Context context, String authId, String authToken,
                                                                          String userType, String instituteId,
                                                                          String batchId, String type) {
        // type follows batchId.
        return api().getDemoStudyMaterial(authId, authToken, userType, instituteId, batchId, type);
    }

    public static Call<BaseResponse> callAddDemoStudyMaterial(Context context, String authId, String authToken,
                                                              String userType, String instituteId, String batchId,
                                                              String name, String fileType, String videoLink,
                                                              File materialFile, File thumbnail) {
        // Text and file parts as in callAddStudyMaterial, but without the folder chain or
        // attempts, and with field names from Links.AddDemoStudyMaterial.
        return api().addDemoStudyMaterial(authId, authToken, userType, instituteId, text(batchId), text(name),
                text(fileType), text(videoLink), file(Links.AddDemoStudyMaterial.study_material_file, materialFile),
                file(Links.AddDemoStudyMaterial.study_material_thumb, thumbnail));
    }

    public static Call<BaseResponse> callEditDemoStudyMaterial(Context context, String authId, String authToken,
                                                               String userType, String instituteId, String batchId,
                                                               String materialId, String name, String fileType,
                                                               String videoLink, File materialFile, File thumbnail) {
        // materialId follows batchId among the parts. Null files omit their uploads.
        return api().editDemoStudyMaterial(authId, authToken, userType, instituteId, text(batchId), text(materialId),
                text(name), text(fileType), text(videoLink),
                file(Links.AddDemoStudyMaterial.study_material_file, materialFile),
                file(Links.AddDemoStudyMaterial.study_material_thumb, thumbnail));
    }

    public static Call<BaseResponse> callDeleteDemoStudyMaterial(Context context, String authId, String authToken,
                                                                 String userType, String instituteId, String batchId,
                                                                 String materialId) {
        // materialId comes after batchId as a plain value.
        return api().deleteDemoStudyMaterial(authId, authToken, userType, instituteId, batchId, materialId);
    }
}
