package com.telvezo.schoolmanagementsystem.Network.servicecall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.CheckNoBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.AboutUs.AboutUsBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Banner.GetBannerBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.EditSubadmin.EditSubadminBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.MobileVerification.MobileVerificationBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.RequestSecurity.RequestSecurityBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.InstituteCode.GetInstituteListBaseResponse;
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

    public static Call<MobileVerificationBaseResponse> callMobileVerification(Context context, String contactNumber) {
        return api().mobileVerification(contactNumber);
    }

    public static Call<BaseResponse> callAddStudnet(Context context, String userType, String instituteId, String name, String email,
                                                    String contactNumber, String password, File photo) {
        return api().addStudent(userType, instituteId, text(name), text(email), text(contactNumber), text(password),
                file(Links.AddStudentDetail.student_photo, photo));
    }

    public static Call<BaseResponse> callChangePWD(Context context, String authId, String authToken, String userType, String instituteId,
                                                   String contactNumber, String newPassword) {
        return api().changePassword(authId, authToken, userType, instituteId, contactNumber, newPassword);
    }

    public static Call<BaseResponse> callResetPWD(Context context, String userType, String contactNumber, String newPassword) {
        return api().changePassword(null, null, userType, null, contactNumber, newPassword);
    }

    public static Call<RequestSecurityBaseResponse> callRequestDevicePermission(Context context, String authId, String authToken,
                                                                                String userType, String instituteId, String deviceId) {
        return api().requestDevicePermission(authId, authToken, userType, instituteId, deviceId);
    }

    public static Call<GetBannerBaseResponse> callGetBannerList(Context context, String authId, String authToken, String userType,
                                                                String instituteId) {
        return api().bannerList(authId, authToken, userType, instituteId);
    }

    public static Call<BaseResponse> callAddBanner(Context context, String authId, String authToken, String userType, String instituteId,
                                                   File image) {
        return api().addBanner(authId, authToken, userType, instituteId, file(Links.Banner_Detail.Banner_Image, image));
    }

    public static Call<BaseResponse> callDeleteBanner(Context context, String authId, String authToken, String userType, String instituteId,
                                                      String bannerId) {
        return api().deleteBanner(authId, authToken, userType, instituteId, bannerId);
    }

    public static Call<AboutUsBaseResponse> callAboutUsDetail(Context context, String authId, String authToken, String userType,
                                                              String instituteId) {
        return api().aboutUs(authId, authToken, userType, instituteId);
    }

    public static Call<EditSubadminBaseResponse> callEditSubAdmin(Context context, String authId, String authToken, String userType,
                                                                  String instituteId, String name, String contactNumber, String password,
                                                                  String bankName, String ifscCode, String accountName, File photo) {
        return api().editSubAdmin(authId, authToken, userType, instituteId, text(name), text(contactNumber), text(password),
                text(bankName), text(ifscCode), text(accountName), file(Links.EditSubAdminDetail.sub_admin_photo, photo));
    }

    public static Call<BaseResponse> callUpdateSecurity(Context context, String authId, String authToken, String userType,
                                                        String instituteId, String keys, String values) {
        return api().updateSecurity(authId, authToken, userType, instituteId, keys, values);
    }

    public static Call<BaseResponse> callFillAttendenceDetail(Context context, String authId, String authToken, String userType,
                                                              String instituteId, String batchId, String attendenceType) {
        return api().fillAttendence(authId, authToken, userType, instituteId, batchId, attendenceType);
    }

    // Study material

    // Tests and daily quizzes

    // Homework, attendance, enquiries, fees and notifications

    // Teachers, gallery, books, announcements and doubts

    // Store

    // Chat, group chat and students

    // Live classes

    // Batches
}
