package com.telvezo.schoolmanagementsystem.Network.servicecall;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.AnnouncementList.GetAnnouncementListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BookList.GetBookListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.CheckNoBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.DoubtList.DoubtListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.DoubtStudentList.DoubtStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.DoubtsConversation.DoubtsConversationBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.EditTeacher.EditTeacherBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GalleryListBaseResponse.GalleryListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.InstituteCode.GetInstituteListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;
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

    @Multipart
    @POST(Links.Add_Teacher)
    Call<BaseResponse> addTeacher(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Part(Links.AddTeacherDetail.t_name) RequestBody name,
            @Part(Links.AddTeacherDetail.t_contact_no) RequestBody contactNumber,
            @Part(Links.AddTeacherDetail.t_Password) RequestBody password,
            @Part MultipartBody.Part profilePhoto);

    @POST(Links.Get_Teacher_List)
    Call<TeacherListBaseResponse> getTeacherList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    @Multipart
    @POST(Links.Edit_Teacher)
    Call<EditTeacherBaseResponse> editTeacher(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Part(Links.AddTeacherDetail.t_name) RequestBody name,
            @Part(Links.AddTeacherDetail.t_contact_no) RequestBody contactNumber,
            @Part(Links.AddTeacherDetail.t_Password) RequestBody password,
            @Part MultipartBody.Part profilePhoto,
            @Part(Links.AddTeacherDetail.t_BankName) RequestBody bankName,
            @Part(Links.AddTeacherDetail.t_IfscCode) RequestBody ifscCode,
            @Part(Links.AddTeacherDetail.t_AccountName) RequestBody accountName);

    @FormUrlEncoded
    @POST(Links.Gallery_List)
    Call<GalleryListBaseResponse> getGalleryList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Gallery_List_Detail.Batch_Id) String batchId);

    @Multipart
    @POST(Links.Add_Gallery)
    Call<BaseResponse> addGallery(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Part(Links.Add_Gallery_Detail.Batch_Id) RequestBody batchId,
            @Part(Links.Add_Gallery_Detail.Gallery_Name) RequestBody name,
            @Part(Links.Add_Gallery_Detail.Edit_galleryId) RequestBody editGalleryId,
            @Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST(Links.Delete_Gallery)
    Call<BaseResponse> deleteGallery(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Delete_Gallery_Detail.Batch_Id) String batchId,
            @Field(Links.Delete_Gallery_Detail.DeletegalleryId) String galleryId);

    @FormUrlEncoded
    @POST(Links.Book_List)
    Call<GetBookListBaseResponse> getBookList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Get_Book_List.Batch_Id) String batchId);

    @Multipart
    @POST(Links.Add_Book)
    Call<BaseResponse> addBook(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Part(Links.Add_Book_Detail.Batch_Id) RequestBody batchId,
            @Part(Links.Add_Book_Detail.Book_Name) RequestBody name,
            @Part(Links.Add_Book_Detail.Edit_bookId) RequestBody editBookId,
            @Part MultipartBody.Part thumbnail,
            @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST(Links.Delete_Book)
    Call<BaseResponse> deleteBook(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Delete_Book_Detail.Batch_Id) String batchId,
            @Field(Links.Delete_Book_Detail.delete_BookId) String bookId);

    @FormUrlEncoded
    @POST(Links.Announcement_List)
    Call<GetAnnouncementListBaseResponse> getAnnouncementList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Get_Announcement_List.Batch_Id) String batchId);

    @FormUrlEncoded
    @POST(Links.Add_Announcement)
    Call<BaseResponse> addAnnouncement(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Add_Announcement_Detail.Batch_Id) String batchId,
            @Field(Links.Add_Announcement_Detail.Title) String title,
            @Field(Links.Add_Announcement_Detail.Description) String description,
            @Field(Links.Add_Announcement_Detail.Edit_announcementkId) String editAnnouncementId);

    @FormUrlEncoded
    @POST(Links.Delete_Announcement)
    Call<BaseResponse> deleteAnnouncement(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Delete_Announcement_Detail.Batch_Id) String batchId,
            @Field(Links.Delete_Announcement_Detail.Deleteannouncement_kId) String announcementId);

    @Multipart
    @POST(Links.Add_Doubts)
    Call<BaseResponse> addDoubts(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId, @Header(Links.Header.BatchId) String batchId,
            @Part(Links.Add_Doubts_Detail.Remarks) RequestBody remarks,
            @Part(Links.Add_Doubts_Detail.Student_id) RequestBody studentId,
            @Part(Links.Add_Doubts_Detail.Replay_id) RequestBody replyForDoubtId,
            @Part(Links.Add_Doubts_Detail.Edit_doubtId) RequestBody editDoubtId,
            @Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST(Links.Delete_Doubts)
    Call<BaseResponse> deleteDoubts(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId, @Header(Links.Header.BatchId) String batchId,
            @Field(Links.Delete_Doubts_Detail.Doubt_Id) String doubtId);

    @FormUrlEncoded
    @POST(Links.Check_DoubtsStatusWise)
    Call<DoubtListBaseResponse> doubtsList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId, @Header(Links.Header.BatchId) String batchId,
            @Field(Links.Doubt_List_Detail.Doubt_Type) String doubtType);

    @POST(Links.Doubts_StudentList)
    Call<DoubtStudentListBaseResponse> doubtStudentList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId, @Header(Links.Header.BatchId) String batchId);

    @FormUrlEncoded
    @POST(Links.Doubts_Conversion)
    Call<DoubtsConversationBaseResponse> doubtsConversation(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId, @Header(Links.Header.BatchId) String batchId,
            @Field(Links.Doubt_Conversion_Detail.Student_Id) String studentId,
            @Field(Links.Doubt_Conversion_Detail.Doubt_Id) String doubtId);

    // Store

    // Chat, group chat and students

    // Live classes

    // Batches
}
