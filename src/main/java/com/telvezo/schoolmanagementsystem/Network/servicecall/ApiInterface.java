package com.telvezo.schoolmanagementsystem.Network.servicecall;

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

    // Chat, group chat and students

    @FormUrlEncoded
    @POST(Links.Get_OneToOne_Chat)
    Call<GetOneToOneChatBaseResponse> getOneToOneChat(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.GetOneToOneChat.ChatFor_UserId) String chatForUserId,
            @Field(Links.GetOneToOneChat.ChatFor_UserType) String chatForUserType);

    @FormUrlEncoded
    @POST(Links.AddOneToOneChat)
    Call<BaseResponse> addOneToOneChat(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Add_Chat_Detail.Message) String message,
            @Field(Links.Add_Chat_Detail.Receiver_UserId) String receiverUserId,
            @Field(Links.Add_Chat_Detail.Receiver_UserType) String receiverUserType);

    @POST(Links.Get_Group_Chat)
    Call<GetGroupChatBaseResponse> getGroupChat(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Header(Links.Header.BatchId) String batchId);

    @FormUrlEncoded
    @POST(Links.Add_Group_Chat)
    Call<BaseResponse> addGroupChat(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Header(Links.Header.BatchId) String batchId,
            @Field(Links.AddGroupChat.Message) String message,
            @Field(Links.AddGroupChat.Receiver_UserId) String receiverUserId,
            @Field(Links.AddGroupChat.Receiver_UserType) String receiverUserType);

    @POST(Links.Get_Student_List)
    Call<GetStudentListBaseResponse> getStudentList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    @POST(Links.getSubadmin_Listing)
    Call<SubAdminListBaseResponse> subAdminList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Header(Links.Header.BatchId) String batchId);

    @POST(Links.Get_Teacher_List)
    Call<TeacherListBaseResponse> getTeacherList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    @Multipart
    @POST(Links.Edit_student)
    Call<EditStudentProfileBaseResponse> editStudent(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Part(Links.AddStudentDetail.student_name) RequestBody name,
            @Part(Links.AddStudentDetail.student_email) RequestBody email,
            @Part(Links.AddStudentDetail.student_contact_number) RequestBody contactNumber,
            @Part(Links.AddStudentDetail.student_psw) RequestBody password,
            @Part MultipartBody.Part photo,
            @Part(Links.AddStudentDetail.student_FatherName) RequestBody fatherName,
            @Part(Links.AddStudentDetail.student_MotherName) RequestBody motherName,
            @Part(Links.AddStudentDetail.student_BirthDate) RequestBody birthDate,
            @Part(Links.AddStudentDetail.student_Address) RequestBody address,
            @Part(Links.AddStudentDetail.student_Pincode) RequestBody pincode,
            @Part(Links.AddStudentDetail.student_College) RequestBody college,
            @Part(Links.AddStudentDetail.student_Stream) RequestBody stream,
            @Part(Links.AddStudentDetail.student_School) RequestBody school,
            @Part(Links.AddStudentDetail.student_10Marks) RequestBody marks10,
            @Part(Links.AddStudentDetail.student_12Marks) RequestBody marks12);

    @FormUrlEncoded
    @POST(Links.Get_Student_Subscription)
    Call<GetSubscriptionBaseResponse> getStudentSubscriptionList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Add_Student_Subscription_detail.Student_id) String studentId);

    // Links names no fields for the date filters.
    @FormUrlEncoded
    @POST(Links.Get_Store_Subscription_List)
    Call<StoreSubscriptionListBaseResponse> getStoreSubscriptionList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field("fromDate") String fromDate, @Field("toDate") String toDate);

    // Live classes

    // Batches

    @POST(Links.Get_Batch_List)
    Call<BatchListBaseResponse> getBatchList(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId);

    @Multipart
    @POST(Links.Add_Batch)
    Call<BaseResponse> addBatch(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId,
                                @Part(Links.AddBatchDetail.batch_name) RequestBody batchName,
                                @Part(Links.AddBatchDetail.batch_type) RequestBody batchType,
                                @Part(Links.AddBatchDetail.batch_price) RequestBody batchPrice,
                                @Part(Links.AddBatchDetail.batch_offer_price) RequestBody batchOfferPrice,
                                @Part(Links.AddBatchDetail.batch_expired_time) RequestBody batchExpiredTime,
                                @Part(Links.AddBatchDetail.batch_Description) RequestBody batchDescription,
                                @Part MultipartBody.Part batchImage);

    @Multipart
    @POST(Links.Edit_Batch)
    Call<BaseResponse> editBatch(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId,
                                 @Part(Links.EditBatchDetail.edit_batch_id) RequestBody batchId,
                                 @Part(Links.AddBatchDetail.batch_name) RequestBody batchName,
                                 @Part(Links.AddBatchDetail.batch_type) RequestBody batchType,
                                 @Part(Links.AddBatchDetail.batch_price) RequestBody batchPrice,
                                 @Part(Links.AddBatchDetail.batch_offer_price) RequestBody batchOfferPrice,
                                 @Part(Links.AddBatchDetail.batch_expired_time) RequestBody batchExpiredTime,
                                 @Part(Links.AddBatchDetail.batch_Description) RequestBody batchDescription,
                                 @Part MultipartBody.Part batchImage);

    @FormUrlEncoded
    @POST(Links.Delete_Batch)
    Call<BaseResponse> deleteBatch(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId,
                                   @Field(Links.DeleteBatchDetail.Delete_Batch_Id) String batchId);

    @FormUrlEncoded
    @POST(Links.Student_Subscription)
    Call<BaseResponse> studentSubscription(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId,
                                           @Field(Links.Add_Student_Subscription_detail.batch_id) String batchId,
                                           @Field(Links.Add_Student_Subscription_detail.subscription_Amount) String subscriptionAmount,
                                           @Field(Links.Add_Student_Subscription_detail.subscription_Key) String subscriptionKey);

    @FormUrlEncoded
    @POST(Links.Get_BatchEntrolled_StudentList)
    Call<BatchStudentListBaseResponse> getBatchEntrolledStudentList(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId,
                                                                    @Field(Links.BatchEntrolled_StudentList_detail.Batch_id) String batchId,
                                                                    @Field(Links.BatchEntrolled_StudentList_detail.List_Type) String listType);

    @FormUrlEncoded
    @POST(Links.Student_Manual_Subscription)
    Call<BaseResponse> studentManualSubscription(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId,
                                                 @Field(Links.Student_Manual_Subscription_Detail.Batch_id) String batchId,
                                                 @Field(Links.Student_Manual_Subscription_Detail.Student_Ids) String studentIds,
                                                 @Field(Links.Student_Manual_Subscription_Detail.Subcription_Type) String subscriptionType,
                                                 @Field(Links.Student_Manual_Subscription_Detail.Subscription_Amount) String subscriptionAmount);

    @FormUrlEncoded
    @POST(Links.Get_Demo_StudyMaterial)
    Call<MaterialListBaseResponse> getDemoStudyMaterial(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId,
                                                        @Field(Links.AddDemoStudyMaterial.Batch_Id) String batchId,
                                                        @Field(Links.AddDemoStudyMaterial.Type) String type);

    @Multipart
    @POST(Links.Add_Demo_StudyMaterial)
    Call<BaseResponse> addDemoStudyMaterial(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId,
                                            @Part(Links.AddDemoStudyMaterial.Batch_Id) RequestBody batchId,
                                            @Part(Links.AddDemoStudyMaterial.Study_MaterialName) RequestBody name,
                                            @Part(Links.AddDemoStudyMaterial.Study_MaterialFileType) RequestBody fileType,
                                            @Part(Links.AddDemoStudyMaterial.Study_MaterialVideoLink) RequestBody videoLink,
                                            @Part MultipartBody.Part materialFile,
                                            @Part MultipartBody.Part thumbnail);

    @Multipart
    @POST(Links.Edit_Demo_StudyMaterial)
    Call<BaseResponse> editDemoStudyMaterial(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId,
                                             @Part(Links.AddDemoStudyMaterial.Batch_Id) RequestBody batchId,
                                             @Part(Links.AddDemoStudyMaterial.Edit_Study_MaterialId) RequestBody materialId,
                                             @Part(Links.AddDemoStudyMaterial.Study_MaterialName) RequestBody name,
                                             @Part(Links.AddDemoStudyMaterial.Study_MaterialFileType) RequestBody fileType,
                                             @Part(Links.AddDemoStudyMaterial.Study_MaterialVideoLink) RequestBody videoLink,
                                             @Part MultipartBody.Part materialFile,
                                             @Part MultipartBody.Part thumbnail);

    @FormUrlEncoded
    @POST(Links.Delete_Demo_StudyMaterial)
    Call<BaseResponse> deleteDemoStudyMaterial(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId,
                                               @Field(Links.AddDemoStudyMaterial.Batch_Id) String batchId,
                                               @Field(Links.AddDemoStudyMaterial.Delete_Study_MaterialId) String materialId);
}
