package com.telvezo.schoolmanagementsystem.Network.servicecall;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.ChapterList.GetChapterListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.CheckNoBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.FolderList.GetFolderListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GetSubject.GetSubjectBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.InstituteCode.GetInstituteListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreContent.StoreContentBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreDetail.StoreDetailBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreList.StoreListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreStudentList.StoreStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreTest.StoreTestBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StudyMaterial.GetStudyMaterilBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SubFolder.GetSubFolderListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SubSubFolder.GetSubSubSubListBaseResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.telvezo.schoolmanagementsystem.Network.model.AdminSideTestResultPreview.AdminSideTestResultPreviewBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.CheckTestResult.CheckResultDetailBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StudentAttemptTest.CheckStudentAttemptForTestBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.TestAttemptsStudentList.TestAttemptStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.TestDetail.GetTestDetailBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.TestList.GetTestListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.TestQuestion.TestQuestionBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.TestResult.GetTestResultBaseResponse;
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

    @FormUrlEncoded
    @POST(Links.Tests_List)
    Call<GetTestListBaseResponse> getTestList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.GetTestsList.BatchId) String batchId,
                     @Field(Links.GetTestsList.TestType) String testType);

    @FormUrlEncoded
    @POST(Links.Tests_Detail)
    Call<GetTestDetailBaseResponse> getTestDetail(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.GetParticularTestDetail.TestId) String testId,
                     @Field(Links.GetParticularTestDetail.BatchId) String batchId);

    @FormUrlEncoded
    @POST(Links.Perticular_Tests_Question)
    Call<TestQuestionBaseResponse> getTestQuestion(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.GetParticularTestQuestions.TestId) String testId,
                     @Field(Links.GetParticularTestQuestions.BatchId) String batchId);

    @FormUrlEncoded
    @POST(Links.Get_Test_Result)
    Call<GetTestResultBaseResponse> getTestResult(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.GetTestResultDetail.BatchId) String batchId,
                     @Field(Links.GetTestResultDetail.TestId) String testId,
                     @Field(Links.GetTestResultDetail.Question_Ids) String questionIds,
                     @Field(Links.GetTestResultDetail.Answers) String answers);

    @FormUrlEncoded
    @POST(Links.Check_Student_Attempt_ForTest)
    Call<CheckStudentAttemptForTestBaseResponse> checkStudentAttemptForTest(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Header(Links.Header.BatchId) String batchId,
                     @Field(Links.Check_Student_Attempt_ForTest_Detail.Test_Id) String testId,
                     @Field(Links.Check_Student_Attempt_ForTest_Detail.Student_Id) String studentId);

    @FormUrlEncoded
    @POST(Links.Student_List_Test_Attempts)
    Call<TestAttemptStudentListBaseResponse> studentListTestAttempts(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Header(Links.Header.BatchId) String batchId,
                     @Field(Links.Get_Student_List_Test_Attempts.Test_Id) String testId);

    @FormUrlEncoded
    @POST(Links.Admin_Side_TestResult_Preview)
    Call<AdminSideTestResultPreviewBaseResponse> adminSideTestResultPreview(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Header(Links.Header.BatchId) String batchId,
                     @Field(Links.Admin_Side_TestResult_Preview_Detail.Test_Id) String testId,
                     @Field(Links.Admin_Side_TestResult_Preview_Detail.Result_Id) String resultId);

    @FormUrlEncoded
    @POST(Links.Check_Result)
    Call<CheckResultDetailBaseResponse> checkResultDetail(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.CheckResultDetail.Batch_Id) String batchId,
                     @Field(Links.CheckResultDetail.TestId) String testId,
                     @Field(Links.CheckResultDetail.Result_Ids) String resultId);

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
