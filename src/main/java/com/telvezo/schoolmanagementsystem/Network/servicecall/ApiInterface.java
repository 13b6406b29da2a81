package com.telvezo.schoolmanagementsystem.Network.servicecall;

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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** The server's endpoints, with the names Links gives them, their fields and their headers. */
interface ApiInterface {

    // Start, sign-in and account

    @GET(Links.Get_Institute_List)
    Call<GetInstituteListBaseResponse> instituteList();

    @FormUrlEncoded
    @POST(Links.Check_User)
    Call<CheckNoBaseResponse> checkUser(@Header(Links.Header.Institute_Id) String instituteId,
                                        @Field(Links.LoginUserDetail.User_Contact_No) String contactNumber);

    @FormUrlEncoded
    @POST(Links.Sign_In)
    Call<SignInBaseResponse> loginUser(@Header(Links.Header.Device_Id) String deviceId,
                                       @Header(Links.Header.Reg_Id) String regId,
                                       @Header(Links.Header.User_Type) String userType,
                                       @Header(Links.Header.Institute_Id) String instituteId,
                                       @Field(Links.LoginUserDetail.User_Contact_No) String contactNumber,
                                       @Field(Links.LoginUserDetail.User_Password) String password);

    @FormUrlEncoded
    @POST(Links.Mobile_Verification)
    Call<MobileVerificationBaseResponse> mobileVerification(@Field(Links.Mobile_Verification_detail.ContactNumber) String contactNumber);

    @Multipart
    @POST(Links.Add_Student)
    Call<BaseResponse> addStudent(@Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Part(Links.AddStudentDetail.student_name) RequestBody name, @Part(Links.AddStudentDetail.student_email) RequestBody email,
            @Part(Links.AddStudentDetail.student_contact_number) RequestBody contactNumber,
            @Part(Links.AddStudentDetail.student_psw) RequestBody password, @Part MultipartBody.Part photo);

    @FormUrlEncoded
    @POST(Links.Change_PWD)
    Call<BaseResponse> changePassword(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Change_pwd_detail.ContactNumber) String contactNumber, @Field(Links.Change_pwd_detail.New_pwd) String newPassword);

    @FormUrlEncoded
    @POST(Links.Request_Device_Permission)
    Call<RequestSecurityBaseResponse> requestDevicePermission(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Header.Device_Id) String deviceId);

    @GET(Links.Get_Banner_List)
    Call<GetBannerBaseResponse> bannerList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    @Multipart
    @POST(Links.Add_Banner)
    Call<BaseResponse> addBanner(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId, @Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST(Links.Delete_Banner)
    Call<BaseResponse> deleteBanner(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId, @Field(Links.Banner_Detail.Banner_id) String bannerId);

    @GET(Links.AboutUs_Detail)
    Call<AboutUsBaseResponse> aboutUs(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    @Multipart
    @POST(Links.Edit_Subadmin)
    Call<EditSubadminBaseResponse> editSubAdmin(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Part(Links.EditSubAdminDetail.sub_admin_name) RequestBody name,
            @Part(Links.EditSubAdminDetail.sub_admin_no) RequestBody contactNumber,
            @Part(Links.EditSubAdminDetail.sub_admin_pwd) RequestBody password,
            @Part(Links.EditSubAdminDetail.sub_admin_bank_name) RequestBody bankName,
            @Part(Links.EditSubAdminDetail.sub_admin_ifsc_code) RequestBody ifscCode,
            @Part(Links.EditSubAdminDetail.sub_admin_account_name) RequestBody accountName, @Part MultipartBody.Part photo);

    @FormUrlEncoded
    @POST(Links.Update_Security_Settings)
    Call<BaseResponse> updateSecurity(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Update_Security_Detail.Security_Key) String keys, @Field(Links.Update_Security_Detail.Security_Value) String values);

    @FormUrlEncoded
    @POST(Links.Fill_Attendence)
    Call<BaseResponse> fillAttendence(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Header(Links.Header.BatchId) String batchId, @Field(Links.Fill_Attendence_Detail.Attendence_type) String attendenceType);

    // Study material

    // Tests and daily quizzes

    // Homework, attendance, enquiries, fees and notifications

    // Teachers, gallery, books, announcements and doubts

    // Store

    // Chat, group chat and students

    // Live classes

    // Batches
}
