/*
 * Declares, for Retrofit, every HTTP call the app makes to its server. Each method maps one
 * endpoint path from Links to a request built from its arguments as headers, form fields,
 * multipart parts or a body. It returns an unexecuted Call, which the caller runs once with
 * execute or enqueue, or clones to run again. Apart from the institute list, user check, sign-in,
 * mobile verification and student registration, every method starts with the auth id, auth token,
 * user type and institute id headers, in that order, and some add a batch id header. Retrofit
 * leaves out any null header, field or part. The interface is package-private, so only classes in
 * this package can create it.
 */
package com.telvezo.schoolmanagementsystem.Network.servicecall;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.AnnouncementList.GetAnnouncementListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.BatchStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Chat.GetOneToOneChatBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.CheckNoBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.AboutUs.AboutUsBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Banner.GetBannerBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.EditSubadmin.EditSubadminBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.MobileVerification.MobileVerificationBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.RequestSecurity.RequestSecurityBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.DemoStudyMaterial.MaterialListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.EditStudentProfile.EditStudentProfileBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GroupChat.GetGroupChatBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.ChapterList.GetChapterListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.BookList.GetBookListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.DoubtList.DoubtListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.DoubtStudentList.DoubtStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.DoubtsConversation.DoubtsConversationBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.EditTeacher.EditTeacherBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.FolderList.GetFolderListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GalleryListBaseResponse.GalleryListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GetSubject.GetSubjectBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GetLiveClassChat.GetLiveClassChatBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.InstituteCode.GetInstituteListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.LiveClass.GetLiveClassBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.LiveClassStudent.GetLiveClassStudent;
import com.telvezo.schoolmanagementsystem.Network.model.Attendence.AttedanceBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Fees.FeesListBaseReponse;
import com.telvezo.schoolmanagementsystem.Network.model.GetInquiryDetail.GetInquiryDetailBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.HomeWorkList.GetHomeWorkListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.HWSubmitStudListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Inquirylist.GetInquiryListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Notification.NotificationBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.RequestPermisionList.RequestPermissionListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreSubscriptionList.StoreSubscriptionListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StudentList.GetStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SubAdmin.SubAdminListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Subscirption.GetSubscriptionBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreContent.StoreContentBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreDetail.StoreDetailBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreList.StoreListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreStudentList.StoreStudentListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StoreTest.StoreTestBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.StudyMaterial.GetStudyMaterilBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SubFolder.GetSubFolderListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SubSubFolder.GetSubSubSubListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.TeacherList.TeacherListBaseResponse;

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
import com.telvezo.schoolmanagementsystem.Model.QuizData;
import com.telvezo.schoolmanagementsystem.Network.model.DailyQuizResult.DailyQuizResultBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.DailyQuizSubmited.DailyQuizSubmitedBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.MainQuizList.MainQuizListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.Quiz.QuizListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.QuizStudentList.DailyQuizStudentListBaseResponse;
import retrofit2.http.Body;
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

    /**
     * A form-encoded POST whose only header is the institute id. The contact number goes under the
     * same Links.LoginUserDetail name that loginUser uses for it, so renaming that constant
     * changes both requests at once.
     */
    @FormUrlEncoded
    @POST(Links.Check_User)
    Call<CheckNoBaseResponse> checkUser(@Header(Links.Header.Institute_Id) String instituteId,
                                        @Field(Links.LoginUserDetail.User_Contact_No) String contactNumber);

    /**
     * Sends no auth id or token, unlike nearly every other call here. Device id, registration id,
     * user type and institute id travel as headers. The contact number and password travel as form
     * fields in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST(Links.Sign_In)
    Call<SignInBaseResponse> loginUser(@Header(Links.Header.Device_Id) String deviceId,
                                       @Header(Links.Header.Reg_Id) String regId,
                                       @Header(Links.Header.User_Type) String userType,
                                       @Header(Links.Header.Institute_Id) String instituteId,
                                       @Field(Links.LoginUserDetail.User_Contact_No) String contactNumber,
                                       @Field(Links.LoginUserDetail.User_Password) String password);

    /**
     * Besides instituteList, the only call with no headers at all. Its single form field carries
     * the contact number; if that argument is null, Retrofit drops the field and the form goes out
     * empty.
     */
    @FormUrlEncoded
    @POST(Links.Mobile_Verification)
    Call<MobileVerificationBaseResponse> mobileVerification(@Field(Links.Mobile_Verification_detail.ContactNumber) String contactNumber);

    /**
     * A multipart POST carrying only the user type and institute id headers. The caller must wrap
     * each text value in a RequestBody. The photo part has no name here, so it must carry its own
     * form-data name, such as the one MultipartBody.Part.createFormData sets.
     */
    @Multipart
    @POST(Links.Add_Student)
    Call<BaseResponse> addStudent(@Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Part(Links.AddStudentDetail.student_name) RequestBody name, @Part(Links.AddStudentDetail.student_email) RequestBody email,
            @Part(Links.AddStudentDetail.student_contact_number) RequestBody contactNumber,
            @Part(Links.AddStudentDetail.student_psw) RequestBody password, @Part MultipartBody.Part photo);

    /**
     * Takes the contact number as a form field on top of the four auth headers, so a caller must
     * supply both. The new password travels in the form body under its own Links.Change_pwd_detail
     * name.
     */
    @FormUrlEncoded
    @POST(Links.Change_PWD)
    Call<BaseResponse> changePassword(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Change_pwd_detail.ContactNumber) String contactNumber, @Field(Links.Change_pwd_detail.New_pwd) String newPassword);

    /**
     * The device id goes as a form field here, under the same Links.Header.Device_Id constant that
     * loginUser sends as a header name. A change to that constant therefore affects a header in
     * one request and a field in the other.
     */
    @FormUrlEncoded
    @POST(Links.Request_Device_Permission)
    Call<RequestSecurityBaseResponse> requestDevicePermission(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Header.Device_Id) String deviceId);

    /**
     * A GET with only the four standard headers and no query or body, so two requests differ only
     * in those header values.
     */
    @GET(Links.Get_Banner_List)
    Call<GetBannerBaseResponse> bannerList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    /**
     * Multipart upload of one unnamed image part and a banner id part. If bannerId is null,
     * Retrofit leaves that part out entirely instead of sending it empty. The image part goes
     * first because parts follow parameter order.
     */
    @Multipart
    @POST(Links.Add_Banner)
    Call<BaseResponse> addBanner(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId, @Part MultipartBody.Part image,
            @Part(Links.Banner_Detail.Banner_id) RequestBody bannerId);

    /**
     * Names the banner to delete by its id, sent as a form field under
     * Links.Banner_Detail.Banner_id, the same constant that addBanner uses as a multipart part
     * name.
     */
    @FormUrlEncoded
    @POST(Links.Delete_Banner)
    Call<BaseResponse> deleteBanner(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId, @Field(Links.Banner_Detail.Banner_id) String bannerId);

    /**
     * A plain GET like bannerList: the four headers and nothing else.
     */
    @GET(Links.AboutUs_Detail)
    Call<AboutUsBaseResponse> aboutUs(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    /**
     * Sent as multipart although only the photo is a file, so every text value must be a
     * RequestBody, bank name, IFSC code and account name included. The unnamed photo part goes
     * last in the body, since parts follow parameter order.
     */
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

    /**
     * Sends the security keys and values as two single string fields. If several settings change
     * at once, the caller must encode them into these two strings in matching order.
     */
    @FormUrlEncoded
    @POST(Links.Update_Security_Settings)
    Call<BaseResponse> updateSecurity(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Update_Security_Detail.Security_Key) String keys, @Field(Links.Update_Security_Detail.Security_Value) String values);

    // Study material

    @FormUrlEncoded
    @POST(Links.Get_Subject_List)
    Call<GetSubjectBaseResponse> getSubjectList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.GetSubjectDetail.batch_id) String batchId);

    /**
     * Places the subject under a batch: batch id and subject name are the form fields. The reply
     * is a plain BaseResponse, so this call does not return a typed subject record.
     */
    @FormUrlEncoded
    @POST(Links.Add_Subject)
    Call<BaseResponse> addSubject(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.AddSubjectDetail.batch_id) String batchId,
            @Field(Links.AddSubjectDetail.subject_name) String subjectName);

    /**
     * Takes its field names from Links.EditSubjectDetail rather than AddSubjectDetail. Arguments
     * are batch id, subject id, then name. Because all three are Strings, a swapped pair still
     * compiles and sends the wrong values.
     */
    @FormUrlEncoded
    @POST(Links.Edit_Subject)
    Call<BaseResponse> editSubject(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.EditSubjectDetail.Batch_Id) String batchId,
            @Field(Links.EditSubjectDetail.Edit_Subject_Id) String subjectId,
            @Field(Links.EditSubjectDetail.Subject_Name) String subjectName);

    /**
     * Looks up chapters by batch id and subject id together. This is the level below
     * getSubjectList in the chain of ids that the folder and material calls extend.
     */
    @FormUrlEncoded
    @POST(Links.Get_Chapter_List)
    Call<GetChapterListBaseResponse> getChapterList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.GetChapterDetail.batch_id) String batchId,
            @Field(Links.GetChapterDetail.subject_id) String subjectId);

    /**
     * Sends the same two scoping fields as getChapterList plus the chapter name, but under the
     * Links.AddChapterDetail names.
     */
    @FormUrlEncoded
    @POST(Links.Add_Chapter_List)
    Call<BaseResponse> addChapter(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.AddChapterDetail.batch_id) String batchId,
            @Field(Links.AddChapterDetail.subject_id) String subjectId,
            @Field(Links.AddChapterDetail.chapter_name) String chapterName);

    /**
     * Identifies the chapter by batch, subject and chapter id together, in that argument order,
     * followed by the new name. All four arguments are Strings, so the order is not checked at
     * compile time.
     */
    @FormUrlEncoded
    @POST(Links.Edit_Chapter)
    Call<BaseResponse> editChapter(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.EditChapterDetail.Batch_Id) String batchId,
            @Field(Links.EditChapterDetail.Subject_Id) String subjectId,
            @Field(Links.EditChapterDetail.Edit_Chapter_Id) String chapterId,
            @Field(Links.EditChapterDetail.Chapter_Name) String chapterName);

    /**
     * Lists folders by batch and chapter only; no subject id is sent. The field names come from
     * Links.CreateFolderDetail, the same constants addFolder posts, so both requests change
     * together.
     */
    @FormUrlEncoded
    @POST(Links.Get_folder_list)
    Call<GetFolderListBaseResponse> getFolderList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.CreateFolderDetail.batch_id) String batchId,
            @Field(Links.CreateFolderDetail.chapter_id) String chapterId);

    /**
     * Creates a folder under a chapter. It shares every field name with getFolderList and adds
     * folder_name.
     */
    @FormUrlEncoded
    @POST(Links.create_folder)
    Call<BaseResponse> addFolder(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.CreateFolderDetail.batch_id) String batchId,
            @Field(Links.CreateFolderDetail.chapter_id) String chapterId,
            @Field(Links.CreateFolderDetail.folder_name) String folderName);

    /**
     * Takes batch id, folder id, then chapter id, which differs from addFolder's
     * batch-then-chapter order. A caller that copies addFolder's order still compiles and sends
     * the two ids swapped.
     */
    @FormUrlEncoded
    @POST(Links.Edit_Folder)
    Call<BaseResponse> editFolder(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.EditFolder.Batch_Id) String batchId,
            @Field(Links.EditFolder.Edit_Folder_Id) String folderId,
            @Field(Links.EditFolder.Chapter_Id) String chapterId,
            @Field(Links.EditFolder.Folder_Name) String folderName);

    /**
     * Scopes sub-folders by batch, chapter and folder, one level deeper than getFolderList, using
     * the Links.CreateSubFolderDetail names that addSubFolder also posts.
     */
    @FormUrlEncoded
    @POST(Links.Get_sub_folder_list)
    Call<GetSubFolderListBaseResponse> getSubFolderList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.CreateSubFolderDetail.batch_id) String batchId,
            @Field(Links.CreateSubFolderDetail.chapter_id) String chapterId,
            @Field(Links.CreateSubFolderDetail.folder_id) String folderId);

    /**
     * Sends the same three scoping fields as getSubFolderList plus the new sub-folder name.
     */
    @FormUrlEncoded
    @POST(Links.create_sub_folder)
    Call<BaseResponse> addSubFolder(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.CreateSubFolderDetail.batch_id) String batchId,
            @Field(Links.CreateSubFolderDetail.chapter_id) String chapterId,
            @Field(Links.CreateSubFolderDetail.folder_id) String folderId,
            @Field(Links.CreateSubFolderDetail.sub_folder_name) String subFolderName);

    /**
     * Takes batch, sub-folder id, folder id, then chapter id. The edited id comes second and its
     * parents follow from the innermost outward; this order must match at every call site, because
     * all five arguments are Strings.
     */
    @FormUrlEncoded
    @POST(Links.Edit_Sub_Folder)
    Call<BaseResponse> editSubFolder(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.EditSubFolder.Batch_Id) String batchId,
            @Field(Links.EditSubFolder.Edit_Sub_Folder_Id) String subFolderId,
            @Field(Links.EditSubFolder.Folder_Id) String folderId,
            @Field(Links.EditSubFolder.Chapter_Id) String chapterId,
            @Field(Links.EditSubFolder.Sub_Folder_Name) String subFolderName);

    /**
     * The third folder level. It needs the batch, chapter, folder and sub-folder ids together,
     * under the Links.CreateSubSubFolderDetail names.
     */
    @FormUrlEncoded
    @POST(Links.Get_sub_sub_folder_list)
    Call<GetSubSubSubListBaseResponse> getSubSubFolderList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.CreateSubSubFolderDetail.batch_id) String batchId,
            @Field(Links.CreateSubSubFolderDetail.chapter_id) String chapterId,
            @Field(Links.CreateSubSubFolderDetail.folder_id) String folderId,
            @Field(Links.CreateSubSubFolderDetail.subfolder_id) String subFolderId);

    /**
     * Adds the deepest folder level. It sends all four parent ids plus the new name, under the
     * same names getSubSubFolderList uses.
     */
    @FormUrlEncoded
    @POST(Links.create_sub_sub_folder)
    Call<BaseResponse> addSubSubFolder(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.CreateSubSubFolderDetail.batch_id) String batchId,
            @Field(Links.CreateSubSubFolderDetail.chapter_id) String chapterId,
            @Field(Links.CreateSubSubFolderDetail.folder_id) String folderId,
            @Field(Links.CreateSubSubFolderDetail.subfolder_id) String subFolderId,
            @Field(Links.CreateSubSubFolderDetail.sub_sub_folder_name) String subSubFolderName);

    /**
     * Unlike editFolder and editSubFolder, this takes the parent ids first, top down, and puts the
     * edited id after them, just before the new name. Each folder-level edit therefore has its own
     * argument order.
     */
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

    /**
     * Addresses materials by the whole path down to the sub-sub-folder. If a level's argument is
     * null, that field is left out of the form instead of being sent as an empty value.
     */
    @FormUrlEncoded
    @POST(Links.Get_Study_Material_List)
    Call<GetStudyMaterilBaseResponse> getStudyMaterialList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Get_StudyMaterial_detail.batch_id) String batchId,
            @Field(Links.Get_StudyMaterial_detail.chapter_id) String chapterId,
            @Field(Links.Get_StudyMaterial_detail.folder_id) String folderId,
            @Field(Links.Get_StudyMaterial_detail.sub_folder_id) String subFolderId,
            @Field(Links.Get_StudyMaterial_detail.sub_sub_folder_id) String subSubFolderId);

    /**
     * Multipart: the folder path, name, file type, attempts and video link are text parts,
     * followed by two unnamed parts, the file and then its thumbnail. Either file part may be
     * null, and Retrofit then leaves it out of the body.
     */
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

    /**
     * Has the same shape as addStudyMaterial, but the names come from
     * Links.EditStudyMaterialDetail and the material id comes first. The two unnamed parts are
     * told apart only by the names the caller gave them when building them.
     */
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

    /**
     * Deletes by material id alone; no batch or folder path is sent.
     */
    @FormUrlEncoded
    @POST(Links.Delete_Study_Material)
    Call<BaseResponse> deleteStudyMaterial(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.DeleteStudyMaterial.Delete_Study_Material_Id) String materialId);

    /**
     * Posts one material id under the Links.ViewDeleteStudyMaterialDetail name and gets back only
     * a plain BaseResponse, with no typed list of attempts.
     */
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

    /**
     * Takes the test id before the batch id, the reverse of getTestList's batch-first order. A
     * swap still compiles because both are Strings.
     */
    @FormUrlEncoded
    @POST(Links.Tests_Detail)
    Call<GetTestDetailBaseResponse> getTestDetail(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.GetParticularTestDetail.TestId) String testId,
                     @Field(Links.GetParticularTestDetail.BatchId) String batchId);

    /**
     * Takes the same two fields as getTestDetail, in the same test-then-batch order, and replies
     * with the question set type.
     */
    @FormUrlEncoded
    @POST(Links.Perticular_Tests_Question)
    Call<TestQuestionBaseResponse> getTestQuestion(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.GetParticularTestQuestions.TestId) String testId,
                     @Field(Links.GetParticularTestQuestions.BatchId) String batchId);

    /**
     * Question ids and answers are each one string field, so the caller must join any list into
     * them. If the two are meant to line up, both must be joined in the same order with the same
     * separator.
     */
    @FormUrlEncoded
    @POST(Links.Get_Test_Result)
    Call<GetTestResultBaseResponse> getTestResult(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.GetTestResultDetail.BatchId) String batchId,
                     @Field(Links.GetTestResultDetail.TestId) String testId,
                     @Field(Links.GetTestResultDetail.Question_Ids) String questionIds,
                     @Field(Links.GetTestResultDetail.Answers) String answers);

    /**
     * The batch id moves into a header here, while the test id and student id are form fields.
     */
    @FormUrlEncoded
    @POST(Links.Check_Student_Attempt_ForTest)
    Call<CheckStudentAttemptForTestBaseResponse> checkStudentAttemptForTest(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Header(Links.Header.BatchId) String batchId,
                     @Field(Links.Check_Student_Attempt_ForTest_Detail.Test_Id) String testId,
                     @Field(Links.Check_Student_Attempt_ForTest_Detail.Student_Id) String studentId);

    /**
     * Sends the batch id as a header and the test id as the single form field.
     */
    @FormUrlEncoded
    @POST(Links.Student_List_Test_Attempts)
    Call<TestAttemptStudentListBaseResponse> studentListTestAttempts(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Header(Links.Header.BatchId) String batchId,
                     @Field(Links.Get_Student_List_Test_Attempts.Test_Id) String testId);

    /**
     * Needs both the test id and a result id as fields, with the batch id in a header, to fetch
     * one result's preview.
     */
    @FormUrlEncoded
    @POST(Links.Admin_Side_TestResult_Preview)
    Call<AdminSideTestResultPreviewBaseResponse> adminSideTestResultPreview(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Header(Links.Header.BatchId) String batchId,
                     @Field(Links.Admin_Side_TestResult_Preview_Detail.Test_Id) String testId,
                     @Field(Links.Admin_Side_TestResult_Preview_Detail.Result_Id) String resultId);

    /**
     * Sends the batch id as a form field again, not a header. The result id travels under the
     * Result_Ids name.
     */
    @FormUrlEncoded
    @POST(Links.Check_Result)
    Call<CheckResultDetailBaseResponse> checkResultDetail(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.CheckResultDetail.Batch_Id) String batchId,
                     @Field(Links.CheckResultDetail.TestId) String testId,
                     @Field(Links.CheckResultDetail.Result_Ids) String resultId);

    /**
     * The quiz calls send the batch id as a form field named by Links.Header.BatchId, the same
     * name that other calls use for a header. The quiz type is the second field.
     */
    @FormUrlEncoded
    @POST(Links.Quiz_Main_List)
    Call<MainQuizListBaseResponse> getMainQuizList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.Header.BatchId) String batchId,
                     @Field(Links.Daily_Quiz_Detail.QuizType) String quizType);

    /**
     * Lists the quizzes inside one main quiz, keyed by the batch id and the main quiz id.
     */
    @FormUrlEncoded
    @POST(Links.Quiz_List)
    Call<QuizListBaseResponse> getDailyQuizList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.Header.BatchId) String batchId,
                     @Field(Links.Daily_Quiz_Detail.MainQuizId) String mainQuizId);

    /**
     * Deletes one quiz by its id, with the batch id again as a form field rather than a header.
     */
    @FormUrlEncoded
    @POST(Links.Delete_Daily_Quiz)
    Call<BaseResponse> deleteDailyQuiz(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.Header.BatchId) String batchId,
                     @Field(Links.Delete_Daily_Quiz_Detail.Quiz_id) String quizId);

    /**
     * Quiz ids and answers are joined strings, as in getTestResult, plus the main quiz id. The
     * reply type is DailyQuizSubmitedBaseResponse, not BaseResponse.
     */
    @FormUrlEncoded
    @POST(Links.Quiz_Result)
    Call<DailyQuizSubmitedBaseResponse> addStudentResult(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.Header.BatchId) String batchId,
                     @Field(Links.QuizResultDetail.Quiz_Ids) String quizIds,
                     @Field(Links.QuizResultDetail.Answers) String answers,
                     @Field(Links.QuizResultDetail.Main_quizId) String mainQuizId);

    /**
     * Fetches one stored quiz result by its result id, with the batch id as a form field.
     */
    @FormUrlEncoded
    @POST(Links.Compare_QuizResult)
    Call<DailyQuizResultBaseResponse> comparQuizResult(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.Header.BatchId) String batchId,
                     @Field(Links.QuizResultDetail.Quiz_ResultId) String quizResultId);

    /**
     * Sends only the batch id and the main quiz id as fields. Unlike checkStudentAttemptForTest,
     * no student id goes in the request.
     */
    @FormUrlEncoded
    @POST(Links.GetStudent_SubmittedQuizList)
    Call<DailyQuizStudentListBaseResponse> checkStudentAttemptForQuiz(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.Header.BatchId) String batchId,
                     @Field(Links.GetParticularStudentDetail.Main_quizId) String mainQuizId);

    /**
     * Not form-encoded: Retrofit's configured converter turns the whole QuizData object into the
     * request body. QuizData's own serialized form, not Links constants, decides the body's keys.
     */
    @POST(Links.Add_Daily_Quiz)
    Call<BaseResponse> addDailyQuiz(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Body QuizData quizData);

    /**
     * Has the same body-based shape as addDailyQuiz, sent to a different path. Any id that marks
     * which quiz to update has to be inside QuizData, since no other parameter carries one.
     */
    @POST(Links.Update_Daily_Quiz)
    Call<BaseResponse> updateDailyQuiz(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Body QuizData quizData);

    // Homework, attendance, enquiries, fees and notifications

    @FormUrlEncoded
    @POST(Links.Get_Home_Work)
    Call<GetHomeWorkListBaseResponse> getHomeWorkList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Field(Links.Get_HomeWork_Detail.batchId) String batchId,
                      @Field(Links.Get_HomeWork_Detail.InstituteId) String instituteIdField,
                      @Field(Links.Get_HomeWork_Detail.Homework_status) String status);

    /**
     * Sends the institute id twice, once as a header and once as a part. It also carries an edit
     * homework id part: null leaves that part out, while a value sends it alongside the title,
     * dates, subject and file type.
     */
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

    /**
     * Puts the batch id in a header and only the homework id in the form.
     */
    @FormUrlEncoded
    @POST(Links.Delete_Homework)
    Call<BaseResponse> deleteHomeWork(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.Delete_HomeWork_Detail.Delete_HomeworkId) String homeworkId);

    /**
     * Takes up to four unnamed file parts, and Retrofit skips each null one, so a submission
     * carries zero to four files. The server sees the names set on each part when it was built.
     */
    @Multipart
    @POST(Links.Submit_Home_Work)
    Call<BaseResponse> submitHomeWork(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Part(Links.Submit_HomeWork_Detail.batchId) RequestBody batchId,
                      @Part(Links.Submit_HomeWork_Detail.Home_workId) RequestBody homeworkId,
                      @Part MultipartBody.Part file1, @Part MultipartBody.Part file2,
                      @Part MultipartBody.Part file3, @Part MultipartBody.Part file4);

    /**
     * Reuses the Submit_HomeWork_Detail.Home_workId field name from submitHomeWork, with the batch
     * id in a header.
     */
    @FormUrlEncoded
    @POST(Links.HomeworkS_ubmittedStudentList)
    Call<HWSubmitStudListBaseResponse> homeworkSubmittedStudentList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.Submit_HomeWork_Detail.Home_workId) String homeworkId);

    /**
     * Updates one submission by its submission id with a status string, sent as form fields, with
     * the batch id in a header.
     */
    @FormUrlEncoded
    @POST(Links.Homework_Checked)
    Call<BaseResponse> homeworkChecked(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.HomeworkChecked_Detail.Homework_Submissionid) String submissionId,
                      @Field(Links.HomeworkChecked_Detail.Homework_Submission_status) String checkedStatus);

    /**
     * Posts only an attendance type as a field, with the batch id as a header. No date or student
     * list is sent in this request.
     */
    @FormUrlEncoded
    @POST(Links.Fill_Attendence)
    Call<BaseResponse> fillAttendence(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.Fill_Attendence_Detail.Attendence_type) String attendenceType);

    /**
     * Sends the date and the attendance type as form fields. The date is a plain string, so its
     * format is whatever the caller builds.
     */
    @FormUrlEncoded
    @POST(Links.GetParticular_DateAttendence)
    Call<AttedanceBaseResponse> particularDateAttendence(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.GetParticular_DateAttendence_Detail.Attendence_Date) String date,
                      @Field(Links.GetParticular_DateAttendence_Detail.Attendence_type) String attendenceType);

    /**
     * Sends name, phone, address and query as form fields, with the batch id in a header.
     */
    @FormUrlEncoded
    @POST(Links.Add_Inquiry)
    Call<BaseResponse> addInquiry(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.AddInquiryDetail.Name) String name,
                      @Field(Links.AddInquiryDetail.Phone) String phone,
                      @Field(Links.AddInquiryDetail.Address) String address,
                      @Field(Links.AddInquiryDetail.Queiry) String query);

    /**
     * Lists inquiries filtered by one status field. The reply type comes from the Inquirylist
     * package, where InquiryDatum also lives.
     */
    @FormUrlEncoded
    @POST(Links.Get_Particular_Inquiry)
    Call<GetInquiryListBaseResponse> inquiryList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Field(Links.GetParticularInquiry.Status) String status);

    /**
     * Fetches one inquiry by its id into a GetInquiryDetailBaseResponse.
     */
    @FormUrlEncoded
    @POST(Links.Get_Particular_InquiryDetail)
    Call<GetInquiryDetailBaseResponse> inquiryDetail(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Field(Links.GetParticularInquiryDetail.InquiryId) String inquiryId);

    /**
     * Deletes an inquiry by its id only.
     */
    @FormUrlEncoded
    @POST(Links.Delete_Inquiry)
    Call<BaseResponse> deleteInquiry(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Field(Links.DeleteInquiryDetail.Delete_inquiryId) String inquiryId);

    /**
     * Sends a status plus a target batch id and subject id as fields, on top of the batch id
     * header. Two batch ids therefore go out, and nothing here requires them to match.
     */
    @FormUrlEncoded
    @POST(Links.Get_Fees)
    Call<FeesListBaseReponse> feesList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.FeesListDetail.Status) String status,
                      @Field(Links.FeesListDetail.For_BatchId) String forBatchId,
                      @Field(Links.FeesListDetail.For_SubjectId) String forSubjectId);

    /**
     * Sends fee type, subject, batch, cost and duration as strings, so nothing here checks that
     * the cost is a number. The edit fees id field is dropped when it is null.
     */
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

    /**
     * Deletes by fees id, with the batch id in a header.
     */
    @FormUrlEncoded
    @POST(Links.Delete_Fees)
    Call<BaseResponse> deleteFees(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Header(Links.Header.BatchId) String batchId,
                      @Field(Links.DeleteFeesDetail.Delete_feesId) String feesId);

    /**
     * A GET with just the four standard headers.
     */
    @GET(Links.NotificationList)
    Call<NotificationBaseResponse> notificationList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    /**
     * A GET that lists device permission requests, using the headers only.
     */
    @GET(Links.Request_Device_PermissionList)
    Call<RequestPermissionListBaseResponse> requestDevicePermissionList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    /**
     * Student ids and permission data are single strings, so the caller must join several students
     * into one value.
     */
    @FormUrlEncoded
    @POST(Links.GrantPermission)
    Call<BaseResponse> grantPermission(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                      @Field(Links.Grant_Permission_Detail.Student_Ids) String studentIds,
                      @Field(Links.Grant_Permission_Detail.Permission_Data) String permissionData);

    // Teachers, gallery, books, announcements and doubts

    @Multipart
    @POST(Links.Add_Teacher)
    Call<BaseResponse> addTeacher(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Part(Links.AddTeacherDetail.t_name) RequestBody name,
            @Part(Links.AddTeacherDetail.t_contact_no) RequestBody contactNumber,
            @Part(Links.AddTeacherDetail.t_Password) RequestBody password,
            @Part MultipartBody.Part profilePhoto);

    /**
     * A POST with only headers and no body parameters, so Retrofit sends an empty request body.
     */
    @POST(Links.Get_Teacher_List)
    Call<TeacherListBaseResponse> getTeacherList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    /**
     * Reuses the Links.AddTeacherDetail names. The unnamed photo part sits between the password
     * and the bank details, and multipart parts go out in parameter order.
     */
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

    /**
     * Lists gallery items for one batch id.
     */
    @FormUrlEncoded
    @POST(Links.Gallery_List)
    Call<GalleryListBaseResponse> getGalleryList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Gallery_List_Detail.Batch_Id) String batchId);

    /**
     * A multipart add with an edit gallery id part, which is dropped when null. The image part
     * comes last.
     */
    @Multipart
    @POST(Links.Add_Gallery)
    Call<BaseResponse> addGallery(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Part(Links.Add_Gallery_Detail.Batch_Id) RequestBody batchId,
            @Part(Links.Add_Gallery_Detail.Gallery_Name) RequestBody name,
            @Part(Links.Add_Gallery_Detail.Edit_galleryId) RequestBody editGalleryId,
            @Part MultipartBody.Part image);

    /**
     * Needs both the batch id and the gallery id as form fields.
     */
    @FormUrlEncoded
    @POST(Links.Delete_Gallery)
    Call<BaseResponse> deleteGallery(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Delete_Gallery_Detail.Batch_Id) String batchId,
            @Field(Links.Delete_Gallery_Detail.DeletegalleryId) String galleryId);

    /**
     * Lists books for one batch id.
     */
    @FormUrlEncoded
    @POST(Links.Book_List)
    Call<GetBookListBaseResponse> getBookList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Get_Book_List.Batch_Id) String batchId);

    /**
     * The thumbnail part comes before the file part here, the reverse of addStudyMaterial, which
     * puts the file first. The edit book id part is left out when null.
     */
    @Multipart
    @POST(Links.Add_Book)
    Call<BaseResponse> addBook(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Part(Links.Add_Book_Detail.Batch_Id) RequestBody batchId,
            @Part(Links.Add_Book_Detail.Book_Name) RequestBody name,
            @Part(Links.Add_Book_Detail.Edit_bookId) RequestBody editBookId,
            @Part MultipartBody.Part thumbnail,
            @Part MultipartBody.Part file);

    /**
     * Sends the batch id and the book id as form fields.
     */
    @FormUrlEncoded
    @POST(Links.Delete_Book)
    Call<BaseResponse> deleteBook(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Delete_Book_Detail.Batch_Id) String batchId,
            @Field(Links.Delete_Book_Detail.delete_BookId) String bookId);

    /**
     * Lists announcements for one batch id.
     */
    @FormUrlEncoded
    @POST(Links.Announcement_List)
    Call<GetAnnouncementListBaseResponse> getAnnouncementList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Get_Announcement_List.Batch_Id) String batchId);

    /**
     * Form-encoded, not multipart, because no file is involved. The edit announcement id field is
     * dropped when null.
     */
    @FormUrlEncoded
    @POST(Links.Add_Announcement)
    Call<BaseResponse> addAnnouncement(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Add_Announcement_Detail.Batch_Id) String batchId,
            @Field(Links.Add_Announcement_Detail.Title) String title,
            @Field(Links.Add_Announcement_Detail.Description) String description,
            @Field(Links.Add_Announcement_Detail.Edit_announcementkId) String editAnnouncementId);

    /**
     * Sends the batch id plus the announcement id.
     */
    @FormUrlEncoded
    @POST(Links.Delete_Announcement)
    Call<BaseResponse> deleteAnnouncement(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Delete_Announcement_Detail.Batch_Id) String batchId,
            @Field(Links.Delete_Announcement_Detail.Deleteannouncement_kId) String announcementId);

    /**
     * Carries remarks, a student id, a reply-to doubt id and an edit id as text parts, plus one
     * image. Each null part is left out of the body.
     */
    @Multipart
    @POST(Links.Add_Doubts)
    Call<BaseResponse> addDoubts(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId, @Header(Links.Header.BatchId) String batchId,
            @Part(Links.Add_Doubts_Detail.Remarks) RequestBody remarks,
            @Part(Links.Add_Doubts_Detail.Student_id) RequestBody studentId,
            @Part(Links.Add_Doubts_Detail.Replay_id) RequestBody replyForDoubtId,
            @Part(Links.Add_Doubts_Detail.Edit_doubtId) RequestBody editDoubtId,
            @Part MultipartBody.Part image);

    /**
     * Deletes by doubt id, with the batch id in a header.
     */
    @FormUrlEncoded
    @POST(Links.Delete_Doubts)
    Call<BaseResponse> deleteDoubts(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId, @Header(Links.Header.BatchId) String batchId,
            @Field(Links.Delete_Doubts_Detail.Doubt_Id) String doubtId);

    /**
     * Filters doubts by one type string, with the batch id in a header.
     */
    @FormUrlEncoded
    @POST(Links.Check_DoubtsStatusWise)
    Call<DoubtListBaseResponse> doubtsList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId, @Header(Links.Header.BatchId) String batchId,
            @Field(Links.Doubt_List_Detail.Doubt_Type) String doubtType);

    /**
     * A POST with headers only, the batch id among them, so the body is empty.
     */
    @POST(Links.Doubts_StudentList)
    Call<DoubtStudentListBaseResponse> doubtStudentList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId, @Header(Links.Header.BatchId) String batchId);

    /**
     * Needs the student id and the doubt id together to fetch one conversation.
     */
    @FormUrlEncoded
    @POST(Links.Doubts_Conversion)
    Call<DoubtsConversationBaseResponse> doubtsConversation(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId, @Header(Links.Header.BatchId) String batchId,
            @Field(Links.Doubt_Conversion_Detail.Student_Id) String studentId,
            @Field(Links.Doubt_Conversion_Detail.Doubt_Id) String doubtId);

    // Store

    @POST(Links.Get_Course)
    Call<StoreListBaseResponse> storeList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    /**
     * Price, offer price and validity are text parts, not numbers. The edit course id part is
     * omitted when null, and the unnamed thumbnail part goes last.
     */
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

    /**
     * Deletes a course by its id only.
     */
    @FormUrlEncoded
    @POST(Links.Delete_Course)
    Call<BaseResponse> deleteCourse(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                    @Field(Links.DeleteCourse.Delete_CourseId) String courseId);

    /**
     * Fetches one course by its id.
     */
    @FormUrlEncoded
    @POST(Links.Particular_CourseDetail)
    Call<StoreDetailBaseResponse> storeDetail(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                              @Field(Links.CourseDetail.Course_Id) String courseId);

    /**
     * Sends the status field before the course id. Both are Strings, so the order is not checked
     * at compile time.
     */
    @FormUrlEncoded
    @POST(Links.GetCourse_Content)
    Call<StoreContentBaseResponse> courseContent(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                                 @Field(Links.GetContentDetail.Status) String status,
                                                 @Field(Links.GetContentDetail.CourseId) String courseId);

    /**
     * Lists the tests of one course.
     */
    @FormUrlEncoded
    @POST(Links.GetStore_TestList)
    Call<StoreTestBaseResponse> storeTests(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                           @Field(Links.Store_Test_Detail.Course_Id) String courseId);

    /**
     * Sends text parts for course, file type, title, detail, availability, video link and edit id,
     * then the content file and its thumbnail. Any null part is skipped.
     */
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

    /**
     * Sends the course id under the Links.GetContentDetail name and the content id under the
     * Links.DeleteContentDetail name.
     */
    @FormUrlEncoded
    @POST(Links.DeleteCourse_Content)
    Call<BaseResponse> deleteContent(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                     @Field(Links.GetContentDetail.CourseId) String courseId,
                                     @Field(Links.DeleteContentDetail.DeleteContentId) String contentId);

    /**
     * Sends the transaction id under Subscription_Key. The amount is a string, so nothing here
     * checks its value.
     */
    @FormUrlEncoded
    @POST(Links.Add_Course_Subscription)
    Call<BaseResponse> addCourseSubscription(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                             @Field(Links.Add_Course_Subsription_Detail.Course_Id) String courseId,
                                             @Field(Links.Add_Course_Subsription_Detail.Subscription_Amount) String amount,
                                             @Field(Links.Add_Course_Subsription_Detail.Subscription_Key) String transactionId);

    /**
     * Sends several students as one joined string, plus the course, the amount and the
     * subscription type, in that order.
     */
    @FormUrlEncoded
    @POST(Links.Store_Manual_Subscription)
    Call<BaseResponse> storeManualSubscription(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                               @Field(Links.Store_Manual_Subsription_Detail.Course_Id) String courseId,
                                               @Field(Links.Store_Manual_Subsription_Detail.Subscription_Amount) String amount,
                                               @Field(Links.Store_Manual_Subsription_Detail.Student_Ids) String studentIds,
                                               @Field(Links.Store_Manual_Subsription_Detail.Subscription_Type) String subscriptionType);

    /**
     * Sends the course id under the lower-case courseId constant of
     * Store_Manual_Subsription_Detail, a separate constant from the Course_Id used by
     * storeManualSubscription. The list type is the second field.
     */
    @FormUrlEncoded
    @POST(Links.GetStore_Subscribed_StudentList)
    Call<StoreStudentListBaseResponse> storeStudentList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                                                        @Field(Links.Store_Manual_Subsription_Detail.courseId) String courseId,
                                                        @Field(Links.Store_Manual_Subsription_Detail.ListType) String listType);

    // Chat, group chat and students

    @FormUrlEncoded
    @POST(Links.Get_OneToOne_Chat)
    Call<GetOneToOneChatBaseResponse> getOneToOneChat(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.GetOneToOneChat.ChatFor_UserId) String chatForUserId,
            @Field(Links.GetOneToOneChat.ChatFor_UserType) String chatForUserType);

    /**
     * Sends the message, receiver user id and receiver user type as form fields. No sender id
     * field is sent; only the headers describe the caller.
     */
    @FormUrlEncoded
    @POST(Links.AddOneToOneChat)
    Call<BaseResponse> addOneToOneChat(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Field(Links.Add_Chat_Detail.Message) String message,
            @Field(Links.Add_Chat_Detail.Receiver_UserId) String receiverUserId,
            @Field(Links.Add_Chat_Detail.Receiver_UserType) String receiverUserType);

    /**
     * A POST with headers only, the batch id among them, and an empty body.
     */
    @POST(Links.Get_Group_Chat)
    Call<GetGroupChatBaseResponse> getGroupChat(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Header(Links.Header.BatchId) String batchId);

    /**
     * Puts the batch id in a header and sends the message plus receiver id and type as fields
     * named from Links.AddGroupChat.
     */
    @FormUrlEncoded
    @POST(Links.Add_Group_Chat)
    Call<BaseResponse> addGroupChat(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Header(Links.Header.BatchId) String batchId,
            @Field(Links.AddGroupChat.Message) String message,
            @Field(Links.AddGroupChat.Receiver_UserId) String receiverUserId,
            @Field(Links.AddGroupChat.Receiver_UserType) String receiverUserType);

    /**
     * A POST with headers only and an empty body.
     */
    @POST(Links.Get_Student_List)
    Call<GetStudentListBaseResponse> getStudentList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    /**
     * A POST with headers only that adds a batch id header to the four standard ones.
     */
    @POST(Links.getSubadmin_Listing)
    Call<SubAdminListBaseResponse> subAdminList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
            @Header(Links.Header.BatchId) String batchId);

    /**
     * The largest multipart call. Name, email, contact and password come first, then the unnamed
     * photo part, then family, birth date, address, school and marks parts. Every value is a
     * RequestBody, and null parts are skipped.
     */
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

    /**
     * Lists the subscriptions of one student id.
     */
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

    @FormUrlEncoded
    @POST(Links.Add_Live_Class)
    Call<BaseResponse> addLiveClass(@Header(Links.Header.Auth_ID) String authId,
                                    @Header(Links.Header.Auth_Token) String authToken,
                                    @Header(Links.Header.User_Type) String userType,
                                    @Header(Links.Header.Institute_Id) String instituteId,
                                    @Field(Links.LiveClassDetail.Batch_ID) String batchId,
                                    @Field(Links.LiveClassDetail.Live_ClassTitle) String title,
                                    @Field(Links.LiveClassDetail.Live_ClassStartDate) String startDate,
                                    @Field(Links.LiveClassDetail.Live_ClassStartTime) String startTime);

    /** isEditTitle is "true" for an edit of title, date and time, "false" when the class goes live; Links has no name for it. */
    @FormUrlEncoded
    @POST(Links.Edit_Live_Class)
    Call<BaseResponse> editLiveClass(@Header(Links.Header.Auth_ID) String authId,
                                     @Header(Links.Header.Auth_Token) String authToken,
                                     @Header(Links.Header.User_Type) String userType,
                                     @Header(Links.Header.Institute_Id) String instituteId,
                                     @Field(Links.LiveClassDetail.Edit_Live_class_id) String editId,
                                     @Field(Links.LiveClassDetail.Live_ClassTitle) String title,
                                     @Field(Links.LiveClassDetail.Live_ClassStartDate) String startDate,
                                     @Field(Links.LiveClassDetail.Live_ClassStartTime) String startTime,
                                     @Field(Links.LiveClassDetail.live_ClassMethod) String method,
                                     @Field(Links.LiveClassDetail.live_Class_URL) String url,
                                     @Field("isEditTitle") String isEditTitle);

    /**
     * Deletes a live class by its id only.
     */
    @FormUrlEncoded
    @POST(Links.Delete_Live_Class)
    Call<BaseResponse> deleteLiveClass(@Header(Links.Header.Auth_ID) String authId,
                                       @Header(Links.Header.Auth_Token) String authToken,
                                       @Header(Links.Header.User_Type) String userType,
                                       @Header(Links.Header.Institute_Id) String instituteId,
                                       @Field(Links.DeleteLiveClassDetail.Delete_Id) String deleteId);

    /**
     * Sends the batch id and the list type as form fields.
     */
    @FormUrlEncoded
    @POST(Links.Get_Live_Class)
    Call<GetLiveClassBaseResponse> getLiveClassList(@Header(Links.Header.Auth_ID) String authId,
                                                    @Header(Links.Header.Auth_Token) String authToken,
                                                    @Header(Links.Header.User_Type) String userType,
                                                    @Header(Links.Header.Institute_Id) String instituteId,
                                                    @Field(Links.GetLiveClassDetail.Batch_ID) String batchId,
                                                    @Field(Links.GetLiveClassDetail.List_Type) String listType);

    /**
     * Posts the live class id as the only form field.
     */
    @FormUrlEncoded
    @POST(Links.Join_Live_Class)
    Call<BaseResponse> joinLiveClass(@Header(Links.Header.Auth_ID) String authId,
                                     @Header(Links.Header.Auth_Token) String authToken,
                                     @Header(Links.Header.User_Type) String userType,
                                     @Header(Links.Header.Institute_Id) String instituteId,
                                     @Field(Links.JoinLiveClassDetail.LiveClassId) String liveClassId);

    /**
     * Sends the same single field as joinLiveClass, but to a different path.
     */
    @FormUrlEncoded
    @POST(Links.Complete_Live_Class)
    Call<BaseResponse> completeLiveClass(@Header(Links.Header.Auth_ID) String authId,
                                         @Header(Links.Header.Auth_Token) String authToken,
                                         @Header(Links.Header.User_Type) String userType,
                                         @Header(Links.Header.Institute_Id) String instituteId,
                                         @Field(Links.JoinLiveClassDetail.LiveClassId) String liveClassId);

    /**
     * The reply type is GetLiveClassStudent, not a BaseResponse subtype.
     */
    @FormUrlEncoded
    @POST(Links.Get_Live_Class_Student)
    Call<GetLiveClassStudent> getLiveClassStudentList(@Header(Links.Header.Auth_ID) String authId,
                                                      @Header(Links.Header.Auth_Token) String authToken,
                                                      @Header(Links.Header.User_Type) String userType,
                                                      @Header(Links.Header.Institute_Id) String instituteId,
                                                      @Field(Links.JoinLiveClassDetail.LiveClassId) String liveClassId);

    /**
     * Sends the live class id under the Links.AddLiveClassDetail name, which addLiveClassChat uses
     * too.
     */
    @FormUrlEncoded
    @POST(Links.Get_Live_class_chat)
    Call<GetLiveClassChatBaseResponse> getLiveClassChat(@Header(Links.Header.Auth_ID) String authId,
                                                        @Header(Links.Header.Auth_Token) String authToken,
                                                        @Header(Links.Header.User_Type) String userType,
                                                        @Header(Links.Header.Institute_Id) String instituteId,
                                                        @Field(Links.AddLiveClassDetail.LiveClassId) String liveClassId);

    /**
     * Sends the message type, text and teacher id as parts, plus an optional media file that
     * Retrofit skips when null.
     */
    @Multipart
    @POST(Links.Add_Live_class_chat)
    Call<BaseResponse> addLiveClassChat(@Header(Links.Header.Auth_ID) String authId,
                                        @Header(Links.Header.Auth_Token) String authToken,
                                        @Header(Links.Header.User_Type) String userType,
                                        @Header(Links.Header.Institute_Id) String instituteId,
                                        @Part(Links.AddLiveClassDetail.LiveClassId) RequestBody liveClassId,
                                        @Part(Links.AddLiveClassDetail.Teacher_id) RequestBody teacherId,
                                        @Part(Links.AddLiveClassDetail.Msg_type) RequestBody messageType,
                                        @Part(Links.AddLiveClassDetail.Msg) RequestBody message,
                                        @Part MultipartBody.Part mediaFile);

    // Batches

    @GET(Links.Get_Batch_List)
    Call<BatchListBaseResponse> batchList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                      @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId);

    /**
     * Price, offer price and expiry time are text parts, and the unnamed image part goes last.
     */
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

    /**
     * Sends the same parts as addBatch, under the same AddBatchDetail names, with the edited batch
     * id placed first.
     */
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

    /**
     * Deletes a batch by its id.
     */
    @FormUrlEncoded
    @POST(Links.Delete_Batch)
    Call<BaseResponse> deleteBatch(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId,
                                   @Field(Links.DeleteBatchDetail.Delete_Batch_Id) String batchId);

    /**
     * Sends the batch id, amount and subscription key as form fields.
     */
    @FormUrlEncoded
    @POST(Links.Student_Subscription)
    Call<BaseResponse> studentSubscription(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId,
                                           @Field(Links.Add_Student_Subscription_detail.batch_id) String batchId,
                                           @Field(Links.Add_Student_Subscription_detail.subscription_Amount) String subscriptionAmount,
                                           @Field(Links.Add_Student_Subscription_detail.subscription_Key) String subscriptionKey);

    /**
     * Sends the batch id and the list type as form fields.
     */
    @FormUrlEncoded
    @POST(Links.Get_BatchEntrolled_StudentList)
    Call<BatchStudentListBaseResponse> getBatchEntrolledStudentList(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId,
                                                                    @Field(Links.BatchEntrolled_StudentList_detail.Batch_id) String batchId,
                                                                    @Field(Links.BatchEntrolled_StudentList_detail.List_Type) String listType);

    /**
     * Joins the student ids into one string and takes the type before the amount, whereas
     * storeManualSubscription takes the amount first and the type last.
     */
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

    /**
     * Sends the batch id plus a type field.
     */
    @FormUrlEncoded
    @POST(Links.Get_Demo_StudyMaterial)
    Call<MaterialListBaseResponse> getDemoStudyMaterial(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId,
                                                        @Field(Links.AddDemoStudyMaterial.Batch_Id) String batchId,
                                                        @Field(Links.AddDemoStudyMaterial.Type) String type);

    /**
     * Has no folder path, unlike addStudyMaterial: only the batch, name, file type, video link and
     * two optional file parts.
     */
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

    /**
     * Takes the material id right after the batch id. The other parts follow in the same order as
     * addDemoStudyMaterial.
     */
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

    /**
     * Sends the batch id and the material id as form fields.
     */
    @FormUrlEncoded
    @POST(Links.Delete_Demo_StudyMaterial)
    Call<BaseResponse> deleteDemoStudyMaterial(@Header(Links.Header.Auth_ID) String authId,
            @Header(Links.Header.Auth_Token) String authToken,
            @Header(Links.Header.User_Type) String userType,
            @Header(Links.Header.Institute_Id) String instituteId,
                                               @Field(Links.AddDemoStudyMaterial.Batch_Id) String batchId,
                                               @Field(Links.AddDemoStudyMaterial.Delete_Study_MaterialId) String materialId);
}
