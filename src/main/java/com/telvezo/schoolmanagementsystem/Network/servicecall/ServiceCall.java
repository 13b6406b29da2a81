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
