package com.telvezo.schoolmanagementsystem.Network.servicecall;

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

    @FormUrlEncoded
    @POST(Links.Get_Subject_List)
    Call<GetSubjectBaseResponse> getSubjectList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.GetSubjectDetail.batch_id) String batchId);

    @FormUrlEncoded
    @POST(Links.Add_Subject)
    Call<BaseResponse> addSubject(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.AddSubjectDetail.batch_id) String batchId,
            @Field(Links.AddSubjectDetail.subject_name) String subjectName);

    @FormUrlEncoded
    @POST(Links.Edit_Subject)
    Call<BaseResponse> editSubject(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.EditSubjectDetail.Batch_Id) String batchId,
            @Field(Links.EditSubjectDetail.Edit_Subject_Id) String subjectId,
            @Field(Links.EditSubjectDetail.Subject_Name) String subjectName);

    @FormUrlEncoded
    @POST(Links.Get_Chapter_List)
    Call<GetChapterListBaseResponse> getChapterList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.GetChapterDetail.batch_id) String batchId,
            @Field(Links.GetChapterDetail.subject_id) String subjectId);

    @FormUrlEncoded
    @POST(Links.Add_Chapter_List)
    Call<BaseResponse> addChapter(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.AddChapterDetail.batch_id) String batchId,
            @Field(Links.AddChapterDetail.subject_id) String subjectId,
            @Field(Links.AddChapterDetail.chapter_name) String chapterName);

    @FormUrlEncoded
    @POST(Links.Edit_Chapter)
    Call<BaseResponse> editChapter(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.EditChapterDetail.Batch_Id) String batchId,
            @Field(Links.EditChapterDetail.Subject_Id) String subjectId,
            @Field(Links.EditChapterDetail.Edit_Chapter_Id) String chapterId,
            @Field(Links.EditChapterDetail.Chapter_Name) String chapterName);

    @FormUrlEncoded
    @POST(Links.Get_folder_list)
    Call<GetFolderListBaseResponse> getFolderList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.CreateFolderDetail.batch_id) String batchId,
            @Field(Links.CreateFolderDetail.chapter_id) String chapterId);

    @FormUrlEncoded
    @POST(Links.create_folder)
    Call<BaseResponse> addFolder(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.CreateFolderDetail.batch_id) String batchId,
            @Field(Links.CreateFolderDetail.chapter_id) String chapterId,
            @Field(Links.CreateFolderDetail.folder_name) String folderName);

    @FormUrlEncoded
    @POST(Links.Edit_Folder)
    Call<BaseResponse> editFolder(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.EditFolder.Batch_Id) String batchId,
            @Field(Links.EditFolder.Edit_Folder_Id) String folderId,
            @Field(Links.EditFolder.Chapter_Id) String chapterId,
            @Field(Links.EditFolder.Folder_Name) String folderName);

    @FormUrlEncoded
    @POST(Links.Get_sub_folder_list)
    Call<GetSubFolderListBaseResponse> getSubFolderList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.CreateSubFolderDetail.batch_id) String batchId,
            @Field(Links.CreateSubFolderDetail.chapter_id) String chapterId,
            @Field(Links.CreateSubFolderDetail.folder_id) String folderId);

    @FormUrlEncoded
    @POST(Links.create_sub_folder)
    Call<BaseResponse> addSubFolder(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.CreateSubFolderDetail.batch_id) String batchId,
            @Field(Links.CreateSubFolderDetail.chapter_id) String chapterId,
            @Field(Links.CreateSubFolderDetail.folder_id) String folderId,
            @Field(Links.CreateSubFolderDetail.sub_folder_name) String subFolderName);

    @FormUrlEncoded
    @POST(Links.Edit_Sub_Folder)
    Call<BaseResponse> editSubFolder(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.EditSubFolder.Batch_Id) String batchId,
            @Field(Links.EditSubFolder.Edit_Sub_Folder_Id) String subFolderId,
            @Field(Links.EditSubFolder.Folder_Id) String folderId,
            @Field(Links.EditSubFolder.Chapter_Id) String chapterId,
            @Field(Links.EditSubFolder.Sub_Folder_Name) String subFolderName);

    @FormUrlEncoded
    @POST(Links.Get_sub_sub_folder_list)
    Call<GetSubSubSubListBaseResponse> getSubSubFolderList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.CreateSubSubFolderDetail.batch_id) String batchId,
            @Field(Links.CreateSubSubFolderDetail.chapter_id) String chapterId,
            @Field(Links.CreateSubSubFolderDetail.folder_id) String folderId,
            @Field(Links.CreateSubSubFolderDetail.subfolder_id) String subFolderId);

    @FormUrlEncoded
    @POST(Links.create_sub_sub_folder)
    Call<BaseResponse> addSubSubFolder(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.CreateSubSubFolderDetail.batch_id) String batchId,
            @Field(Links.CreateSubSubFolderDetail.chapter_id) String chapterId,
            @Field(Links.CreateSubSubFolderDetail.folder_id) String folderId,
            @Field(Links.CreateSubSubFolderDetail.subfolder_id) String subFolderId,
            @Field(Links.CreateSubSubFolderDetail.sub_sub_folder_name) String subSubFolderName);

    @FormUrlEncoded
    @POST(Links.Edit_Sub_Sub_Folder)
    Call<BaseResponse> editSubSubFolder(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.EditSubSubFolder.Batch_Id) String batchId,
            @Field(Links.EditSubSubFolder.Chapter_Id) String chapterId,
            @Field(Links.EditSubSubFolder.Folder_Id) String folderId,
            @Field(Links.EditSubSubFolder.Sub_Folder_Id) String subFolderId,
            @Field(Links.EditSubSubFolder.Edit_Sub_Sub_Folder_Id) String subSubFolderId,
            @Field(Links.EditSubSubFolder.Sub_Sub_Folder_Name) String subSubFolderName);

    @FormUrlEncoded
    @POST(Links.Get_Study_Material_List)
    Call<GetStudyMaterilBaseResponse> getStudyMaterialList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Get_StudyMaterial_detail.batch_id) String batchId,
            @Field(Links.Get_StudyMaterial_detail.chapter_id) String chapterId,
            @Field(Links.Get_StudyMaterial_detail.folder_id) String folderId,
            @Field(Links.Get_StudyMaterial_detail.sub_folder_id) String subFolderId,
            @Field(Links.Get_StudyMaterial_detail.sub_sub_folder_id) String subSubFolderId);

    @Multipart
    @POST(Links.Add_Study_Material)
    Call<BaseResponse> addStudyMaterial(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Part(Links.add_study_material_detail.batch_id) RequestBody batchId,
            @Part(Links.add_study_material_detail.chapter_id) RequestBody chapterId,
            @Part(Links.add_study_material_detail.folder_id) RequestBody folderId,
            @Part(Links.add_study_material_detail.sub_folder_id) RequestBody subFolderId,
            @Part(Links.add_study_material_detail.sub_sub_folder_id) RequestBody subSubFolderId,
            @Part(Links.add_study_material_detail.study_material_name) RequestBody name,
            @Part(Links.add_study_material_detail.study_material_file_type) RequestBody fileType,
            @Part(Links.add_study_material_detail.study_material_attempts) RequestBody attempts,
            @Part(Links.add_study_material_detail.study_material_VideoLink) RequestBody videoLink,
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part thumbnail);

    @Multipart
    @POST(Links.Edit_Study_Material)
    Call<BaseResponse> editStudyMaterial(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Part(Links.EditStudyMaterialDetail.Edit_Study_Material_Id) RequestBody materialId,
            @Part(Links.EditStudyMaterialDetail.Batch_Id) RequestBody batchId,
            @Part(Links.EditStudyMaterialDetail.Chapter_Id) RequestBody chapterId,
            @Part(Links.EditStudyMaterialDetail.Folder_Id) RequestBody folderId,
            @Part(Links.EditStudyMaterialDetail.Sub_Folder_Id) RequestBody subFolderId,
            @Part(Links.EditStudyMaterialDetail.Sub_Sub_Folder_Id) RequestBody subSubFolderId,
            @Part(Links.EditStudyMaterialDetail.Study_Material_Name) RequestBody name,
            @Part(Links.EditStudyMaterialDetail.Study_Material_File_Type) RequestBody fileType,
            @Part(Links.EditStudyMaterialDetail.Study_Material_Attempts) RequestBody attempts,
            @Part(Links.EditStudyMaterialDetail.Study_Material_Video_Link) RequestBody videoLink,
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part thumbnail);

    @FormUrlEncoded
    @POST(Links.Delete_Study_Material)
    Call<BaseResponse> deleteStudyMaterial(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.DeleteStudyMaterial.Delete_Study_Material_Id) String materialId);

    @FormUrlEncoded
    @POST(Links.StudyMaterial_Attempt_lIST)
    Call<BaseResponse> studyMaterialAttempt(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.ViewDeleteStudyMaterialDetail.studyMaterialId) String materialId);

    // Tests and daily quizzes

    // Homework, attendance, enquiries, fees and notifications

    @FormUrlEncoded
    @POST(Links.Get_Home_Work)
    Call<GetHomeWorkListBaseResponse> getHomeWorkList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Field(Links.Get_HomeWork_Detail.batchId) String batchId,
                      @Field(Links.Get_HomeWork_Detail.InstituteId) String instituteIdField,
                      @Field(Links.Get_HomeWork_Detail.Homework_status) String status);

    @Multipart
    @POST(Links.Add_Home_Work)
    Call<BaseResponse> addHomeWork(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Part(Links.Add_HomeWork_Detail.Title) RequestBody title,
                      @Part(Links.Add_HomeWork_Detail.Description) RequestBody description,
                      @Part(Links.Add_HomeWork_Detail.StartDate) RequestBody startDate,
                      @Part(Links.Add_HomeWork_Detail.EndDate) RequestBody endDate,
                      @Part(Links.Add_HomeWork_Detail.InstituteId) RequestBody instituteIdField,
                      @Part(Links.Add_HomeWork_Detail.BatchId) RequestBody batchId,
                      @Part(Links.Add_HomeWork_Detail.Subject) RequestBody subject,
                      @Part(Links.Add_HomeWork_Detail.HFileType) RequestBody fileType,
                      @Part(Links.Add_HomeWork_Detail.Edit_homeworkId) RequestBody editHomeworkId,
                      @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST(Links.Delete_Homework)
    Call<BaseResponse> deleteHomeWork(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.Delete_HomeWork_Detail.Delete_HomeworkId) String homeworkId);

    @Multipart
    @POST(Links.Submit_Home_Work)
    Call<BaseResponse> submitHomeWork(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Part(Links.Submit_HomeWork_Detail.batchId) RequestBody batchId,
                      @Part(Links.Submit_HomeWork_Detail.Home_workId) RequestBody homeworkId,
                      @Part MultipartBody.Part file1, @Part MultipartBody.Part file2,
                      @Part MultipartBody.Part file3, @Part MultipartBody.Part file4);

    @FormUrlEncoded
    @POST(Links.HomeworkS_ubmittedStudentList)
    Call<HWSubmitStudListBaseResponse> homeworkSubmittedStudentList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.Submit_HomeWork_Detail.Home_workId) String homeworkId);

    @FormUrlEncoded
    @POST(Links.Homework_Checked)
    Call<BaseResponse> homeworkChecked(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.HomeworkChecked_Detail.Homework_Submissionid) String submissionId,
                      @Field(Links.HomeworkChecked_Detail.Homework_Submission_status) String checkedStatus);

    @FormUrlEncoded
    @POST(Links.Fill_Attendence)
    Call<BaseResponse> fillAttendence(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.Fill_Attendence_Detail.Attendence_type) String attendenceType);

    @FormUrlEncoded
    @POST(Links.GetParticular_DateAttendence)
    Call<AttedanceBaseResponse> particularDateAttendence(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.GetParticular_DateAttendence_Detail.Attendence_Date) String date,
                      @Field(Links.GetParticular_DateAttendence_Detail.Attendence_type) String attendenceType);

    @FormUrlEncoded
    @POST(Links.Add_Inquiry)
    Call<BaseResponse> addInquiry(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.AddInquiryDetail.Name) String name,
                      @Field(Links.AddInquiryDetail.Phone) String phone,
                      @Field(Links.AddInquiryDetail.Address) String address,
                      @Field(Links.AddInquiryDetail.Queiry) String query);

    @FormUrlEncoded
    @POST(Links.Get_Particular_Inquiry)
    Call<GetInquiryListBaseResponse> inquiryList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Field(Links.GetParticularInquiry.Status) String status);

    @FormUrlEncoded
    @POST(Links.Get_Particular_InquiryDetail)
    Call<GetInquiryDetailBaseResponse> inquiryDetail(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Field(Links.GetParticularInquiryDetail.InquiryId) String inquiryId);

    @FormUrlEncoded
    @POST(Links.Delete_Inquiry)
    Call<BaseResponse> deleteInquiry(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Field(Links.DeleteInquiryDetail.Delete_inquiryId) String inquiryId);

    @FormUrlEncoded
    @POST(Links.Get_Fees)
    Call<FeesListBaseReponse> feesList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.FeesListDetail.Status) String status,
                      @Field(Links.FeesListDetail.For_BatchId) String forBatchId,
                      @Field(Links.FeesListDetail.For_SubjectId) String forSubjectId);

    @FormUrlEncoded
    @POST(Links.Add_Fees)
    Call<BaseResponse> addFees(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.AddFeesDetail.Fees_Type) String feesType,
                      @Field(Links.AddFeesDetail.For_SubjectId) String forSubjectId,
                      @Field(Links.AddFeesDetail.For_BatchId) String forBatchId,
                      @Field(Links.AddFeesDetail.Fees_Cost) String feesCost,
                      @Field(Links.AddFeesDetail.Duration) String duration,
                      @Field(Links.AddFeesDetail.Edit_feesId) String editFeesId);

    @FormUrlEncoded
    @POST(Links.Delete_Fees)
    Call<BaseResponse> deleteFees(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.DeleteFeesDetail.Delete_feesId) String feesId);

    @GET(Links.Get_Batch_List)
    Call<BatchListBaseResponse> batchList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    @GET(Links.NotificationList)
    Call<NotificationBaseResponse> notificationList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    @GET(Links.Request_Device_PermissionList)
    Call<RequestPermissionListBaseResponse> requestDevicePermissionList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    @FormUrlEncoded
    @POST(Links.GrantPermission)
    Call<BaseResponse> grantPermission(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Field(Links.Grant_Permission_Detail.Student_Ids) String studentIds,
                      @Field(Links.Grant_Permission_Detail.Permission_Data) String permissionData);

    // Teachers, gallery, books, announcements and doubts

    // Store

    // Chat, group chat and students

    // Live classes

    // Batches
}
