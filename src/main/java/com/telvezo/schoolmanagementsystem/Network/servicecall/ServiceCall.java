package com.telvezo.schoolmanagementsystem.Network.servicecall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.Attendence.AttedanceBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.ChapterList.GetChapterListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.CheckNoBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Fees.FeesListBaseReponse;
import com.telvezo.schoolmanagementsystem.Network.model.FolderList.GetFolderListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GetInquiryDetail.GetInquiryDetailBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GetSubject.GetSubjectBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.HomeWorkList.GetHomeWorkListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.HWSubmitStudListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.InstituteCode.GetInstituteListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Inquirylist.GetInquiryListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Notification.NotificationBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.RequestPermisionList.RequestPermissionListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StudyMaterial.GetStudyMaterilBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SubFolder.GetSubFolderListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SubSubFolder.GetSubSubSubListBaseResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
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

    // Homework, attendance, enquiries, fees and notifications

    public static Call<GetHomeWorkListBaseResponse> callGetHomeWorkList(Context context, String authId, String authToken, String userType,
                                                                        String instituteId, String batchId, String status) {
        return api().getHomeWorkList(authId, authToken, userType, instituteId, batchId, instituteId, status);
    }

    public static Call<BaseResponse> callAddHomeWork(Context context, String authId, String authToken, String userType, String instituteId,
                                                     String batchId, String title, String description, String startDate, String endDate,
                                                     String subject, String fileType, File file) {
        return api().addHomeWork(authId, authToken, userType, instituteId, text(title), text(description), text(startDate),
                text(endDate), text(instituteId), text(batchId), text(subject), text(fileType), null,
                file(Links.Add_HomeWork_Detail.homeworkfile, file));
    }

    public static Call<BaseResponse> callEditHomeWork(Context context, String authId, String authToken, String userType, String instituteId,
                                                      String batchId, String homeworkId, String title, String description, String startDate,
                                                      String endDate, String subject, String fileType, File file) {
        return api().addHomeWork(authId, authToken, userType, instituteId, text(title), text(description), text(startDate),
                text(endDate), text(instituteId), text(batchId), text(subject), file == null ? null : text(fileType),
                text(homeworkId), file(Links.Add_HomeWork_Detail.homeworkfile, file));
    }

    public static Call<BaseResponse> callDeleteHomeWork(Context context, String authId, String authToken, String userType,
                                                        String instituteId, String batchId, String homeworkId) {
        return api().deleteHomeWork(authId, authToken, userType, instituteId, batchId, homeworkId);
    }

    public static Call<BaseResponse> callSubmitHomeWork(Context context, String authId, String authToken, String userType, String instituteId,
                                                        String batchId, String homeworkId, File file1, File file2, File file3, File file4) {
        return api().submitHomeWork(authId, authToken, userType, instituteId, text(batchId), text(homeworkId),
                file(Links.Submit_HomeWork_Detail.Homework_Submissionfile, file1),
                file(Links.Submit_HomeWork_Detail.Homework_Submissionfile_2, file2),
                file(Links.Submit_HomeWork_Detail.Homework_Submissionfile_3, file3),
                file(Links.Submit_HomeWork_Detail.Homework_Submissionfile_4, file4));
    }

    public static Call<HWSubmitStudListBaseResponse> callGetStudentSubmitedHWList(Context context, String authId, String authToken,
                                                                                 String userType, String instituteId, String batchId,
                                                                                 String homeworkId) {
        return api().homeworkSubmittedStudentList(authId, authToken, userType, instituteId, batchId, homeworkId);
    }

    public static Call<BaseResponse> callHomeWorkChecked(Context context, String authId, String authToken, String userType,
                                                         String instituteId, String batchId, String submissionId, String checkedStatus) {
        return api().homeworkChecked(authId, authToken, userType, instituteId, batchId, submissionId, checkedStatus);
    }

    public static Call<BaseResponse> callFillAttendenceDetail(Context context, String authId, String authToken, String userType,
                                                              String instituteId, String batchId, String attendenceType) {
        return api().fillAttendence(authId, authToken, userType, instituteId, batchId, attendenceType);
    }

    public static Call<AttedanceBaseResponse> callGetParticularAttendenceList(Context context, String authId, String authToken,
                                                                             String userType, String instituteId, String batchId,
                                                                             String date, String attendenceType) {
        return api().particularDateAttendence(authId, authToken, userType, instituteId, batchId, date, attendenceType);
    }

    public static Call<BaseResponse> callAddInquiry(Context context, String authId, String authToken, String userType, String instituteId,
                                                    String batchId, String name, String phone, String address, String query) {
        return api().addInquiry(authId, authToken, userType, instituteId, batchId, name, phone, address, query);
    }

    public static Call<GetInquiryListBaseResponse> callGetInquiryList(Context context, String authId, String authToken, String userType,
                                                                      String instituteId, String status) {
        return api().inquiryList(authId, authToken, userType, instituteId, status);
    }

    public static Call<GetInquiryDetailBaseResponse> callGetPerticularInquiryDetail(Context context, String authId, String authToken,
                                                                                   String userType, String instituteId, String inquiryId) {
        return api().inquiryDetail(authId, authToken, userType, instituteId, inquiryId);
    }

    public static Call<BaseResponse> callDeleteInquiryDetail(Context context, String authId, String authToken, String userType,
                                                             String instituteId, String inquiryId) {
        return api().deleteInquiry(authId, authToken, userType, instituteId, inquiryId);
    }

    public static Call<FeesListBaseReponse> callFeesListDetail(Context context, String authId, String authToken, String userType,
                                                               String instituteId, String batchId, String status, String forBatchId,
                                                               String forSubjectId) {
        return api().feesList(authId, authToken, userType, instituteId, batchId, status, forBatchId, forSubjectId);
    }

    public static Call<BaseResponse> callAddFeesDetail(Context context, String authId, String authToken, String userType, String instituteId,
                                                       String batchId, String feesType, String forSubjectId, String forBatchId,
                                                       String feesCost, String duration) {
        return api().addFees(authId, authToken, userType, instituteId, batchId, feesType, forSubjectId, forBatchId, feesCost,
                duration, null);
    }

    public static Call<BaseResponse> callEditFeesDetail(Context context, String authId, String authToken, String userType, String instituteId,
                                                        String batchId, String feesType, String forSubjectId, String forBatchId,
                                                        String feesCost, String duration, String feesId) {
        return api().addFees(authId, authToken, userType, instituteId, batchId, feesType, forSubjectId, forBatchId, feesCost,
                duration, feesId);
    }

    public static Call<BaseResponse> callDeleteFeesDetail(Context context, String authId, String authToken, String userType,
                                                          String instituteId, String batchId, String feesId) {
        return api().deleteFees(authId, authToken, userType, instituteId, batchId, feesId);
    }

    public static Call<BatchListBaseResponse> callGetBatchList(Context context, String authId, String authToken, String userType,
                                                               String instituteId) {
        return api().batchList(authId, authToken, userType, instituteId);
    }

    public static Call<NotificationBaseResponse> callNotificationDetail(Context context, String authId, String authToken, String userType,
                                                                        String instituteId) {
        return api().notificationList(authId, authToken, userType, instituteId);
    }

    public static Call<RequestPermissionListBaseResponse> callRequestDevicePermissionList(Context context, String authId, String authToken,
                                                                                         String userType, String instituteId) {
        return api().requestDevicePermissionList(authId, authToken, userType, instituteId);
    }

    public static Call<BaseResponse> callGrantPermission(Context context, String authId, String authToken, String userType,
                                                         String instituteId, String studentIds, String permissionData) {
        return api().grantPermission(authId, authToken, userType, instituteId, studentIds, permissionData);
    }

    // Teachers, gallery, books, announcements and doubts

    // Store

    // Chat, group chat and students

    // Live classes

    // Batches
}
