package com.telvezo.schoolmanagementsystem.Network.servicecall;

import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.model.CheckNoBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.InstituteCode.GetInstituteListBaseResponse;
import com.telvezo.schoolmanagementsystem.Network.model.SignIn.SignInBaseResponse;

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
import retrofit2.http.POST;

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

    // Batches
}
