package com.telvezo.schoolmanagementsystem.Network.servicecall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.CheckNoBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.InstituteCode.GetInstituteListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreContent.StoreContentBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreDetail.StoreDetailBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreList.StoreListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreStudentList.StoreStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreTest.StoreTestBaseResponse;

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
