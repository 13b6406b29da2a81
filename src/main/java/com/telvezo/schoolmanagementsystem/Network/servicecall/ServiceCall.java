package com.telvezo.schoolmanagementsystem.Network.servicecall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.BatchStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Chat.GetOneToOneChatBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.CheckNoBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.DemoStudyMaterial.MaterialListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.EditStudentProfile.EditStudentProfileBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GroupChat.GetGroupChatBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.InstituteCode.GetInstituteListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreSubscriptionList.StoreSubscriptionListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StudentList.GetStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SubAdmin.SubAdminListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Subscirption.GetSubscriptionBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.TeacherList.TeacherListBaseResponse;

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

    // Tests and daily quizzes

    // Homework, attendance, enquiries, fees and notifications

    // Teachers, gallery, books, announcements and doubts

    // Store

    // Chat, group chat and students

    public static Call<GetOneToOneChatBaseResponse> callGetOneToOneChat(Context context, String authId, String authToken, String userType,
                                                                        String instituteId, String chatForUserId, String chatForUserType) {
        return api().getOneToOneChat(authId, authToken, userType, instituteId, chatForUserId, chatForUserType);
    }

    public static Call<BaseResponse> callAddOneToOneChat(Context context, String authId, String authToken, String userType, String instituteId,
                                                         String message, String receiverUserId, String receiverUserType) {
        return api().addOneToOneChat(authId, authToken, userType, instituteId, message, receiverUserId, receiverUserType);
    }

    public static Call<GetGroupChatBaseResponse> callGetGroupChat(Context context, String authId, String authToken, String userType,
                                                                  String instituteId, String batchId) {
        return api().getGroupChat(authId, authToken, userType, instituteId, batchId);
    }

    public static Call<BaseResponse> callAddGroupChat(Context context, String authId, String authToken, String userType, String instituteId,
                                                      String batchId, String message, String receiverUserId, String receiverUserType) {
        return api().addGroupChat(authId, authToken, userType, instituteId, batchId, message, receiverUserId, receiverUserType);
    }

    public static Call<GetStudentListBaseResponse> callGetStudentList(Context context, String authId, String authToken, String userType,
                                                                      String instituteId) {
        return api().getStudentList(authId, authToken, userType, instituteId);
    }

    public static Call<SubAdminListBaseResponse> callSubAdminList(Context context, String authId, String authToken, String userType,
                                                                  String instituteId, String batchId) {
        return api().subAdminList(authId, authToken, userType, instituteId, batchId);
    }

    public static Call<TeacherListBaseResponse> callGetTeacherList(Context context, String authId, String authToken, String userType,
                                                                   String instituteId) {
        return api().getTeacherList(authId, authToken, userType, instituteId);
    }

    public static Call<EditStudentProfileBaseResponse> callEditStudent(Context context, String authId, String authToken, String userType,
                                                                       String instituteId, String name, String email, String contactNumber,
                                                                       String password, File photo, String fatherName, String motherName,
                                                                       String birthDate, String address, String pincode, String college,
                                                                       String stream, String school, String marks10, String marks12) {
        return api().editStudent(authId, authToken, userType, instituteId, text(name), text(email), text(contactNumber), text(password),
                file(Links.AddStudentDetail.student_photo, photo), text(fatherName), text(motherName), text(birthDate), text(address),
                text(pincode), text(college), text(stream), text(school), text(marks10), text(marks12));
    }

    public static Call<GetSubscriptionBaseResponse> callGetStudentSubscriptionList(Context context, String authId, String authToken,
                                                                                   String userType, String instituteId, String studentId) {
        return api().getStudentSubscriptionList(authId, authToken, userType, instituteId, studentId);
    }

    public static Call<StoreSubscriptionListBaseResponse> callGetStoreSubscriptionList(Context context, String authId, String authToken,
                                                                                       String userType, String instituteId,
                                                                                       String fromDate, String toDate) {
        return api().getStoreSubscriptionList(authId, authToken, userType, instituteId, fromDate, toDate);
    }

    // Live classes

    // Batches

    public static Call<BatchListBaseResponse> callGetBatchList(Context context, String authId, String authToken,
                                                               String userType, String instituteId) {
        return api().getBatchList(authId, authToken, userType, instituteId);
    }

    public static Call<BaseResponse> callAddBatch(Context context, String authId, String authToken, String userType,
                                                  String instituteId, String batchName, String batchType, String batchPrice,
                                                  String batchOfferPrice, String batchExpiredTime, File batchImage,
                                                  String batchDescription) {
        return api().addBatch(authId, authToken, userType, instituteId, text(batchName), text(batchType), text(batchPrice),
                text(batchOfferPrice), text(batchExpiredTime), text(batchDescription),
                file(Links.AddBatchDetail.batch_image, batchImage));
    }

    public static Call<BaseResponse> callEditBatch(Context context, String authId, String authToken, String userType,
                                                   String instituteId, String batchName, String batchType, String batchPrice,
                                                   String batchOfferPrice, String batchExpiredTime, String batchId,
                                                   File batchImage, String batchDescription) {
        return api().editBatch(authId, authToken, userType, instituteId, text(batchId), text(batchName), text(batchType),
                text(batchPrice), text(batchOfferPrice), text(batchExpiredTime), text(batchDescription),
                file(Links.AddBatchDetail.batch_image, batchImage));
    }

    public static Call<BaseResponse> callDeleteBatch(Context context, String authId, String authToken, String instituteId,
                                                     String userType, String batchId) {
        return api().deleteBatch(authId, authToken, userType, instituteId, batchId);
    }

    public static Call<BaseResponse> callStudentSubscription(Context context, String authId, String authToken,
                                                             String userType, String instituteId, String batchId,
                                                             String subscriptionAmount, String subscriptionKey) {
        return api().studentSubscription(authId, authToken, userType, instituteId, batchId, subscriptionAmount,
                subscriptionKey);
    }

    public static Call<BatchStudentListBaseResponse> callGetBatchEntrolled_StudentList(Context context, String authId,
                                                                                        String authToken, String userType,
                                                                                        String instituteId, String batchId,
                                                                                        String listType) {
        return api().getBatchEntrolledStudentList(authId, authToken, userType, instituteId, batchId, listType);
    }

    public static Call<BaseResponse> callStudentManualSubscription(Context context, String authId, String authToken,
                                                                   String userType, String instituteId, String batchId,
                                                                   String studentIds, String subscriptionType,
                                                                   String subscriptionAmount) {
        return api().studentManualSubscription(authId, authToken, userType, instituteId, batchId, studentIds,
                subscriptionType, subscriptionAmount);
    }

    public static Call<MaterialListBaseResponse> callGetDemoStudyMaterial(Context context, String authId, String authToken,
                                                                          String userType, String instituteId,
                                                                          String batchId, String type) {
        return api().getDemoStudyMaterial(authId, authToken, userType, instituteId, batchId, type);
    }

    public static Call<BaseResponse> callAddDemoStudyMaterial(Context context, String authId, String authToken,
                                                              String userType, String instituteId, String batchId,
                                                              String name, String fileType, String videoLink,
                                                              File materialFile, File thumbnail) {
        return api().addDemoStudyMaterial(authId, authToken, userType, instituteId, text(batchId), text(name),
                text(fileType), text(videoLink), file(Links.AddDemoStudyMaterial.study_material_file, materialFile),
                file(Links.AddDemoStudyMaterial.study_material_thumb, thumbnail));
    }

    public static Call<BaseResponse> callEditDemoStudyMaterial(Context context, String authId, String authToken,
                                                               String userType, String instituteId, String batchId,
                                                               String materialId, String name, String fileType,
                                                               String videoLink, File materialFile, File thumbnail) {
        return api().editDemoStudyMaterial(authId, authToken, userType, instituteId, text(batchId), text(materialId),
                text(name), text(fileType), text(videoLink),
                file(Links.AddDemoStudyMaterial.study_material_file, materialFile),
                file(Links.AddDemoStudyMaterial.study_material_thumb, thumbnail));
    }

    public static Call<BaseResponse> callDeleteDemoStudyMaterial(Context context, String authId, String authToken,
                                                                 String userType, String instituteId, String batchId,
                                                                 String materialId) {
        return api().deleteDemoStudyMaterial(authId, authToken, userType, instituteId, batchId, materialId);
    }
}
