package com.telvezo.schoolmanagementsystem.Network.servicecall;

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

    // Study material

    // Tests and daily quizzes

    // Homework, attendance, enquiries, fees and notifications

    // Teachers, gallery, books, announcements and doubts

    // Store

    @POST(Links.Get_Course)
    Call<StoreListBaseResponse> storeList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    @Multipart
    @POST(Links.Add_Course)
    Call<BaseResponse> addCourse(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                 @Part(Links.AddCourse.Course_Title) RequestBody title,
                                 @Part(Links.AddCourse.Course_Description) RequestBody description,
                                 @Part(Links.AddCourse.Course_Validity) RequestBody validity,
                                 @Part(Links.AddCourse.Course_Offer_Price) RequestBody offerPrice,
                                 @Part(Links.AddCourse.Course_Price) RequestBody price,
                                 @Part(Links.AddCourse.Edit_CourseId) RequestBody editCourseId,
                                 @Part MultipartBody.Part thumbnail);

    @FormUrlEncoded
    @POST(Links.Delete_Course)
    Call<BaseResponse> deleteCourse(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                    @Field(Links.DeleteCourse.Delete_CourseId) String courseId);

    @FormUrlEncoded
    @POST(Links.Particular_CourseDetail)
    Call<StoreDetailBaseResponse> storeDetail(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                              @Field(Links.CourseDetail.Course_Id) String courseId);

    @FormUrlEncoded
    @POST(Links.GetCourse_Content)
    Call<StoreContentBaseResponse> courseContent(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                                 @Field(Links.GetContentDetail.Status) String status,
                                                 @Field(Links.GetContentDetail.CourseId) String courseId);

    @FormUrlEncoded
    @POST(Links.GetStore_TestList)
    Call<StoreTestBaseResponse> storeTests(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                           @Field(Links.Store_Test_Detail.Course_Id) String courseId);

    @Multipart
    @POST(Links.AddCourse_Content)
    Call<BaseResponse> addContent(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                  @Part(Links.Content_Detail.Course_Id) RequestBody courseId,
                                  @Part(Links.Content_Detail.ContentFileType) RequestBody fileType,
                                  @Part(Links.Content_Detail.Content_Title) RequestBody title,
                                  @Part(Links.Content_Detail.Content_Detail) RequestBody detail,
                                  @Part(Links.Content_Detail.Content_Availability) RequestBody availability,
                                  @Part(Links.Content_Detail.VideoLink) RequestBody videoLink,
                                  @Part(Links.Content_Detail.Edit_ContentId) RequestBody editContentId,
                                  @Part MultipartBody.Part contentFile,
                                  @Part MultipartBody.Part thumbnail);

    @FormUrlEncoded
    @POST(Links.DeleteCourse_Content)
    Call<BaseResponse> deleteContent(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                     @Field(Links.GetContentDetail.CourseId) String courseId,
                                     @Field(Links.DeleteContentDetail.DeleteContentId) String contentId);

    @FormUrlEncoded
    @POST(Links.Add_Course_Subscription)
    Call<BaseResponse> addCourseSubscription(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                             @Field(Links.Add_Course_Subsription_Detail.Course_Id) String courseId,
                                             @Field(Links.Add_Course_Subsription_Detail.Subscription_Amount) String amount,
                                             @Field(Links.Add_Course_Subsription_Detail.Subscription_Key) String transactionId);

    @FormUrlEncoded
    @POST(Links.Store_Manual_Subscription)
    Call<BaseResponse> storeManualSubscription(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                               @Field(Links.Store_Manual_Subsription_Detail.Course_Id) String courseId,
                                               @Field(Links.Store_Manual_Subsription_Detail.Subscription_Amount) String amount,
                                               @Field(Links.Store_Manual_Subsription_Detail.Student_Ids) String studentIds,
                                               @Field(Links.Store_Manual_Subsription_Detail.Subscription_Type) String subscriptionType);

    @FormUrlEncoded
    @POST(Links.GetStore_Subscribed_StudentList)
    Call<StoreStudentListBaseResponse> storeStudentList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                                        @Field(Links.Store_Manual_Subsription_Detail.courseId) String courseId,
                                                        @Field(Links.Store_Manual_Subsription_Detail.ListType) String listType);

    // Chat, group chat and students

    // Live classes

    // Batches
}
