package com.telvezo.schoolmanagementsystem.Network.servicecall;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.CheckNoBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.GetLiveClassChat.GetLiveClassChatBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.InstituteCode.GetInstituteListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.LiveClass.GetLiveClassBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.LiveClassStudent.GetLiveClassStudent;
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;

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
import com.telvezo.schoolmanagementsystem.Network.model.BaseResponse;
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

    @FormUrlEncoded
    @POST(Links.Quiz_Main_List)
    Call<MainQuizListBaseResponse> getMainQuizList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.Header.BatchId) String batchId,
                     @Field(Links.Daily_Quiz_Detail.QuizType) String quizType);

    @FormUrlEncoded
    @POST(Links.Quiz_List)
    Call<QuizListBaseResponse> getDailyQuizList(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.Header.BatchId) String batchId,
                     @Field(Links.Daily_Quiz_Detail.MainQuizId) String mainQuizId);

    @FormUrlEncoded
    @POST(Links.Delete_Daily_Quiz)
    Call<BaseResponse> deleteDailyQuiz(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.Header.BatchId) String batchId,
                     @Field(Links.Delete_Daily_Quiz_Detail.Quiz_id) String quizId);

    @FormUrlEncoded
    @POST(Links.Quiz_Result)
    Call<DailyQuizSubmitedBaseResponse> addStudentResult(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.Header.BatchId) String batchId,
                     @Field(Links.QuizResultDetail.Quiz_Ids) String quizIds,
                     @Field(Links.QuizResultDetail.Answers) String answers,
                     @Field(Links.QuizResultDetail.Main_quizId) String mainQuizId);

    @FormUrlEncoded
    @POST(Links.Compare_QuizResult)
    Call<DailyQuizResultBaseResponse> comparQuizResult(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.Header.BatchId) String batchId,
                     @Field(Links.QuizResultDetail.Quiz_ResultId) String quizResultId);

    @FormUrlEncoded
    @POST(Links.GetStudent_SubmittedQuizList)
    Call<DailyQuizStudentListBaseResponse> checkStudentAttemptForQuiz(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Field(Links.Header.BatchId) String batchId,
                     @Field(Links.GetParticularStudentDetail.Main_quizId) String mainQuizId);

    @POST(Links.Add_Daily_Quiz)
    Call<BaseResponse> addDailyQuiz(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Body QuizData quizData);

    @POST(Links.Update_Daily_Quiz)
    Call<BaseResponse> updateDailyQuiz(@Header(Links.Header.Auth_ID) String authId, @Header(Links.Header.Auth_Token) String authToken,
                     @Header(Links.Header.User_Type) String userType, @Header(Links.Header.Institute_Id) String instituteId,
                     @Body QuizData quizData);

    // Homework, attendance, enquiries, fees and notifications

    // Teachers, gallery, books, announcements and doubts

    // Store

    // Chat, group chat and students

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

    @FormUrlEncoded
    @POST(Links.Delete_Live_Class)
    Call<BaseResponse> deleteLiveClass(@Header(Links.Header.Auth_ID) String authId,
                                       @Header(Links.Header.Auth_Token) String authToken,
                                       @Header(Links.Header.User_Type) String userType,
                                       @Header(Links.Header.Institute_Id) String instituteId,
                                       @Field(Links.DeleteLiveClassDetail.Delete_Id) String deleteId);

    @FormUrlEncoded
    @POST(Links.Get_Live_Class)
    Call<GetLiveClassBaseResponse> getLiveClassList(@Header(Links.Header.Auth_ID) String authId,
                                                    @Header(Links.Header.Auth_Token) String authToken,
                                                    @Header(Links.Header.User_Type) String userType,
                                                    @Header(Links.Header.Institute_Id) String instituteId,
                                                    @Field(Links.GetLiveClassDetail.Batch_ID) String batchId,
                                                    @Field(Links.GetLiveClassDetail.List_Type) String listType);

    @FormUrlEncoded
    @POST(Links.Join_Live_Class)
    Call<BaseResponse> joinLiveClass(@Header(Links.Header.Auth_ID) String authId,
                                     @Header(Links.Header.Auth_Token) String authToken,
                                     @Header(Links.Header.User_Type) String userType,
                                     @Header(Links.Header.Institute_Id) String instituteId,
                                     @Field(Links.JoinLiveClassDetail.LiveClassId) String liveClassId);

    @FormUrlEncoded
    @POST(Links.Complete_Live_Class)
    Call<BaseResponse> completeLiveClass(@Header(Links.Header.Auth_ID) String authId,
                                         @Header(Links.Header.Auth_Token) String authToken,
                                         @Header(Links.Header.User_Type) String userType,
                                         @Header(Links.Header.Institute_Id) String instituteId,
                                         @Field(Links.JoinLiveClassDetail.LiveClassId) String liveClassId);

    @FormUrlEncoded
    @POST(Links.Get_Live_Class_Student)
    Call<GetLiveClassStudent> getLiveClassStudentList(@Header(Links.Header.Auth_ID) String authId,
                                                      @Header(Links.Header.Auth_Token) String authToken,
                                                      @Header(Links.Header.User_Type) String userType,
                                                      @Header(Links.Header.Institute_Id) String instituteId,
                                                      @Field(Links.JoinLiveClassDetail.LiveClassId) String liveClassId);

    @FormUrlEncoded
    @POST(Links.Get_Live_class_chat)
    Call<GetLiveClassChatBaseResponse> getLiveClassChat(@Header(Links.Header.Auth_ID) String authId,
                                                        @Header(Links.Header.Auth_Token) String authToken,
                                                        @Header(Links.Header.User_Type) String userType,
                                                        @Header(Links.Header.Institute_Id) String instituteId,
                                                        @Field(Links.AddLiveClassDetail.LiveClassId) String liveClassId);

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
}
