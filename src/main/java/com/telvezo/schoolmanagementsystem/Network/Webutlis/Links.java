/*
 * Acts as the app's shared network vocabulary and helper box: a base server address, relative
 * endpoint script names, nested classes of request parameter keys, and public static lists and
 * fields through which screens pass fetched data and selections to one another. Every list is
 * created once at class load and shared by all callers for the life of the process, so refilling
 * one affects every reader. The helpers resolve document Uris to file paths, extract YouTube ids,
 * download YouTube videos through DownloadManager and list them back, copy, move and AES-encrypt
 * files, and fetch images and books with PRDownloader, reporting through asynchronous callbacks
 * and static fields.
 */
package com.telvezo.schoolmanagementsystem.Network.Webutlis;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.widget.RelativeLayout;

import at.huber.youtubeExtractor.YouTubeUriExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.google.android.material.snackbar.Snackbar;
import com.naveed.ytextractor.ExtractorException;
import com.naveed.ytextractor.YoutubeStreamExtractor;
import com.naveed.ytextractor.model.YTMedia;
import com.naveed.ytextractor.model.YTSubtitles;
import com.naveed.ytextractor.model.YoutubeMeta;
import com.telvezo.schoolmanagementsystem.Model.Checked;
import com.telvezo.schoolmanagementsystem.Model.CreateQuestion;
import com.telvezo.schoolmanagementsystem.Model.FormatData;
import com.telvezo.schoolmanagementsystem.Model.QuizData;
import com.telvezo.schoolmanagementsystem.Model.VideoModel;
import com.telvezo.schoolmanagementsystem.Network.model.AdminSideTestResultPreview.SectionalSummary;
import com.telvezo.schoolmanagementsystem.Network.model.AnnouncementList.AnnouncementDatum;
import com.telvezo.schoolmanagementsystem.Network.model.Banner.BannerListDatum;
import com.telvezo.schoolmanagementsystem.Network.model.BatchList.BatchListDatum;
import com.telvezo.schoolmanagementsystem.Network.model.ChapterList.ChapterListDatum;
import com.telvezo.schoolmanagementsystem.Network.model.Chat.ChatDatum;
import com.telvezo.schoolmanagementsystem.Network.model.CheckTestResult.TestQuestionListDatum;
import com.telvezo.schoolmanagementsystem.Network.model.DailyQuizResult.QuizListDatum;
import com.telvezo.schoolmanagementsystem.Network.model.DoubtList.DoubsDatum;
import com.telvezo.schoolmanagementsystem.Network.model.DoubtStudentList.DoubtsDatum;
import com.telvezo.schoolmanagementsystem.Network.model.Fees.FeesDatum;
import com.telvezo.schoolmanagementsystem.Network.model.FolderList.FolderListDatum;
import com.telvezo.schoolmanagementsystem.Network.model.GetLiveClassChat.LiveClassChat;
import com.telvezo.schoolmanagementsystem.Network.model.GetSubject.SubjectListDatum;
import com.telvezo.schoolmanagementsystem.Network.model.HomeWorkList.HomeworkDatum;
import com.telvezo.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.SubmittedDatum;
import com.telvezo.schoolmanagementsystem.Network.model.Inquirylist.InquiryDatum;
import com.telvezo.schoolmanagementsystem.Network.model.InstituteCode.InstituteListDatum;
import com.telvezo.schoolmanagementsystem.Network.model.LiveClass.LiveClassListDatum;
import com.telvezo.schoolmanagementsystem.Network.model.LiveClassStudent.LiveClassStudentList;
import com.telvezo.schoolmanagementsystem.Network.model.Notification.Notification;
import com.telvezo.schoolmanagementsystem.Network.model.Quiz.QuizDatum;
import com.telvezo.schoolmanagementsystem.Network.model.RequestPermisionList.RequestStudList;
import com.telvezo.schoolmanagementsystem.Network.model.StoreContent.CourseContentDatum;
import com.telvezo.schoolmanagementsystem.Network.model.StoreList.CourseDatum;
import com.telvezo.schoolmanagementsystem.Network.model.StoreSubscriptionList.StoreSubscriptionList;
import com.telvezo.schoolmanagementsystem.Network.model.StudentAttemptTest.StudentsDatum;
import com.telvezo.schoolmanagementsystem.Network.model.StudentList.StudentListDatum;
import com.telvezo.schoolmanagementsystem.Network.model.StudyMaterial.StudyMaterialList;
import com.telvezo.schoolmanagementsystem.Network.model.SubAdmin.SubadminDatum;
import com.telvezo.schoolmanagementsystem.Network.model.SubFolder.SubFolderListDatum;
import com.telvezo.schoolmanagementsystem.Network.model.SubSubFolder.SubSubFolderListDatum;
import com.telvezo.schoolmanagementsystem.Network.model.Subscirption.SubscriptionListDatum;
import com.telvezo.schoolmanagementsystem.Network.model.TeacherList.TeacherListDatum;
import com.telvezo.schoolmanagementsystem.Network.model.TestAttemptsStudentList.TestStudentsDatum;
import com.telvezo.schoolmanagementsystem.Network.model.TestList.TestListDatum;
import com.vincent.filepicker.filter.entity.AudioFile;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.jsoup.Jsoup;

/**
 * Every member is static, so the class is used by name and never needs an instance; the nested
 * classes below group key constants, plus one AsyncTask.
 */
public class Links {


    /**
     * Store listing address of the app; VersionChecker fetches the same address written out
     * inline, so changing this constant does not change what VersionChecker reads.
     */
    public static final String App_Link="https://play.google.com/store/apps/details?id=com.example.schoolapp";

    /**
     * Base address for every request; it ends in a slash and none of the endpoint names below
     * starts with one, so a name is joined to it directly, e.g. SERVER_URL + Sign_In.
     */
    public static final String SERVER_URL = "https://web.school.example/app/API/";

    public static final String Institute_Code ="98";

    /**
     * These lists are plain ArrayLists created once at class load and never replaced within this
     * class, so every screen shares the same instance; a screen that refills one must clear it
     * first, as findVideos does, or older entries stay and appear twice.
     */
    public static List<TeacherListDatum> teacher_list = new ArrayList<>();
    public static List<StudentListDatum> student_list = new ArrayList<>();
    public static List<BannerListDatum> banner_list = new ArrayList<>();
    public static List<SubjectListDatum> subject_list = new ArrayList<>();
    public static List<ChapterListDatum> chapter_list = new ArrayList<>();
    public static List<String> subject_sp_list = new ArrayList<>();

    public static List<BatchListDatum> batch_list = new ArrayList<>();
    /**
     * Three lists of the same element type are kept apart, so refilling one batch list for one
     * screen leaves the other two unchanged.
     */
    public static List<BatchListDatum> new_batch_list = new ArrayList<>();
    public static List<BatchListDatum> dashboard_batch_list = new ArrayList<>();
    public static List<InstituteListDatum> Institute_list = new ArrayList<>();
    public static List<FolderListDatum> Folder_list = new ArrayList<>();
    public static List<SubFolderListDatum> Sub_Folder_list = new ArrayList<>();
    public static List<SubSubFolderListDatum> Sub_Sub_Folder_list = new ArrayList<>();
    public static List<SubscriptionListDatum> Subscription_list = new ArrayList<>();
    public static List<StoreSubscriptionList> Store_Subscription_list = new ArrayList<>();
    /**
     * The model package is written out in full because the simple name StudentListDatum is already
     * imported from the StudentList package; these two lists use the BatchStudent class of that
     * name instead.
     */
    public static List<com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.StudentListDatum> BatchEntrolled_StudentList = new ArrayList<>();
    public static List<com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.StudentListDatum> UnBatchEntrolled_StudentList = new ArrayList<>();
    public static List<StudyMaterialList> Study_Material_list = new ArrayList<>();
    public static List<LiveClassListDatum> Live_schudle_class_list = new ArrayList<>();
    public static List<LiveClassListDatum> Live_past_class_list = new ArrayList<>();
    public static List<LiveClassChat> Live_chat_list = new ArrayList<>();
    /**
     * A separate list instance from Live_chat_list; clearing or filling one never changes the
     * other.
     */
    public static List<LiveClassChat> Temp_Live_chat_list = new ArrayList<>();
    public static List<String> Live_class_method_list = new ArrayList<>();
    public static List<LiveClassStudentList> Student_Live_class_list = new ArrayList<>();
    public static List<String> batch_type = new ArrayList<>();
    public static List<String> validity_select = new ArrayList<>();
    public static List<String> File_Type_list = new ArrayList<>();
    public static List<String> Attemate_list = new ArrayList<>();
    /**
     * Selected student ids are held as Strings, one per entry; adding the same id twice keeps both
     * copies, since a List does not reject duplicates.
     */
    public static List<String> selected_student_ids_list = new ArrayList<>();
    public static List<String> selected_student_ids_list_unenrolled = new ArrayList<>();
    /**
     * Declared as ArrayList rather than List, so it can be passed where an ArrayList is required
     * without a cast.
     */
    public static ArrayList<String> selected_image_array_list = new ArrayList<>();

    public static List<StudentListDatum> Temp_list = new ArrayList<>();

    /**
     * Fully qualified because StudyMaterialList is already imported from the StudyMaterial
     * package; these three lists use the DemoStudyMaterial class of the same simple name.
     */
    public static List<com.telvezo.schoolmanagementsystem.Network.model.DemoStudyMaterial.StudyMaterialList> Batch_Material_list = new ArrayList<>();
    public static List<com.telvezo.schoolmanagementsystem.Network.model.DemoStudyMaterial.StudyMaterialList> Batch_Video_Material_list = new ArrayList<>();
    public static List<com.telvezo.schoolmanagementsystem.Network.model.DemoStudyMaterial.StudyMaterialList> Batch_Pdf_Material_list = new ArrayList<>();

    /**
     * Three lists of the same TestListDatum type; the digit suffix is the only thing telling them
     * apart, so callers must pick the one matching the test type they loaded.
     */
    public static List<TestListDatum> Test_Tyep_0 = new ArrayList<>();
    public static List<TestListDatum> Test_Tyep_1 = new ArrayList<>();
    public static List<TestListDatum> Test_Tyep_2 = new ArrayList<>();

    public static List<String> Correct_student_ans = new ArrayList<>();
    /**
     * Selection fields start as empty strings rather than null, so calling equals or isEmpty on
     * them, or joining them into text, works before any selection is made.
     */
    public static String selected_subject_id = "";
    public static String selected_batch_id = "";
    public static boolean selected_batch_is_purchase = false;
    public static String payment_amount = "";
    public static String selected_students = "";

    /**
     * Filled only by findVideos in this class, which clears it and adds one VideoModel per entry
     * found in the download folder.
     */
    public static ArrayList<VideoModel> download_material_list = new ArrayList<>();
    public static List<HomeworkDatum> pervious_hw_list = new ArrayList<>();
    public static List<HomeworkDatum> running_hw_list = new ArrayList<>();
    public static List<TestStudentsDatum> test_student_list = new ArrayList<>();
    public static List<SubmittedDatum> mSubmittedData_list = new ArrayList<>();
    public static List<Checked> checked_status_list = new ArrayList<>();
    /**
     * Fully qualified to tell the HomeworkSubmittedStudList TestListDatum apart from the imported
     * TestList one.
     */
    public static List<com.telvezo.schoolmanagementsystem.Network.model.HomeworkSubmittedStudList.TestListDatum> submited_hw_student_list = new ArrayList<>();
    public static List<StudentsDatum> no_test_student_attempt = new ArrayList<>();

    public static List<SectionalSummary> sectional_summary_student = new ArrayList<>();

    public static List<TestQuestionListDatum> student_answer_list = new ArrayList<>();
    public static List<AnnouncementDatum> Announcement_list = new ArrayList<>();
    /**
     * Fully qualified: AnnouncementDatum is imported from AnnouncementList, while the book and
     * gallery lists use the BookList and GalleryListBaseResponse classes of the same simple name.
     */
    public static List<com.telvezo.schoolmanagementsystem.Network.model.BookList.AnnouncementDatum> book_list = new ArrayList<>();
    public static List<com.telvezo.schoolmanagementsystem.Network.model.GalleryListBaseResponse.AnnouncementDatum> gallery_list = new ArrayList<>();
    public static List<DoubtsDatum> doubtStudentList_list = new ArrayList<>();
    /**
     * Uses the DoubtsConversation DoubtsDatum, not the imported DoubtStudentList one that
     * doubtStudentList_list holds.
     */
    public static List<com.telvezo.schoolmanagementsystem.Network.model.DoubtsConversation.DoubtsDatum> doubtConversion_list = new ArrayList<>();
    public static List<DoubsDatum> doubt_open_list = new ArrayList<>();
    public static List<DoubsDatum> doubt_close_list = new ArrayList<>();
    /**
     * Two question lists of different model packages: test_question_list uses TestQuestion and
     * test_question_list2 uses TestDemo, while the imported CheckTestResult class of that name is
     * the element type of student_answer_list.
     */
    public static List<com.telvezo.schoolmanagementsystem.Network.model.TestQuestion.TestQuestionListDatum> test_question_list = new ArrayList<>();
    public static List<com.telvezo.schoolmanagementsystem.Network.model.TestDemo.TestQuestionListDatum> test_question_list2 = new ArrayList<>();

    public static List<String> fees_type_list = new ArrayList<>();
    public static List<String> fees_duration_list = new ArrayList<>();
    public static List<String> batch_list_sp = new ArrayList<>();
    public static List<FeesDatum> Fees_list = new ArrayList<>();

    public static List<CreateQuestion> create_question_list = new ArrayList<>();
    /**
     * A single QuizData object made at class load; unless a caller assigns a new one, every reader
     * sees whatever fields the last writer left in it.
     */
    public static QuizData create_quiz = new QuizData();


    public static List<QuizDatum> quiz_particular_list = new ArrayList<>();
    /**
     * MainQuizList QuizDatum, distinct from the imported Quiz package QuizDatum used by
     * quiz_particular_list.
     */
    public static List<com.telvezo.schoolmanagementsystem.Network.model.MainQuizList.QuizDatum> quiz_main_daily_list = new ArrayList<>();
    public static List<com.telvezo.schoolmanagementsystem.Network.model.MainQuizList.QuizDatum> quiz_main_past_list = new ArrayList<>();
    public static List<com.telvezo.schoolmanagementsystem.Network.model.QuizStudentList.TestListDatum> daily_quiz_student_list = new ArrayList<>();
    public static List<String> Correct_quiz_student_ans = new ArrayList<>();
    public static List<QuizListDatum> Daily_Quiz_Result = new ArrayList<>();

    /**
     * Attendence StudentsDatum, not the imported StudentAttemptTest class used by
     * no_test_student_attempt.
     */
    public static List<com.telvezo.schoolmanagementsystem.Network.model.Attendence.StudentsDatum> present_student_list = new ArrayList<>();
    public static List<com.telvezo.schoolmanagementsystem.Network.model.Attendence.StudentsDatum> absent_student_list = new ArrayList<>();
    public static List<InquiryDatum> today_list = new ArrayList<>();
    public static List<InquiryDatum> all_list = new ArrayList<>();
    /**
     * Read by set_screenshot_data; while it is false that method leaves the window flags
     * untouched.
     */
    public static boolean screeshot_permission = false;

    public static List<Notification> Notification_list = new ArrayList<>();
    public static List<SubadminDatum> Subadmin_list = new ArrayList<>();
    public static List<ChatDatum> Chat_list = new ArrayList<>();
    /**
     * GroupChat ChatDatum, separate from the imported Chat ChatDatum held in Chat_list.
     */
    public static List<com.telvezo.schoolmanagementsystem.Network.model.GroupChat.ChatDatum> Group_Chat_list = new ArrayList<>();
    public static List<com.telvezo.schoolmanagementsystem.Network.model.BatchStudent.StudentListDatum> batch_student_list = new ArrayList<>();
    public static List<String> dummy_list = new ArrayList<>();
    public static List<CourseDatum> Store_list = new ArrayList<>();
    public static List<CourseContentDatum> Store_Content_list = new ArrayList<>();
    /**
     * Store lists span three model packages: StoreTest for tests, StoreDetail for course detail
     * and StoreStudentList for the in and out student lists.
     */
    public static List<com.telvezo.schoolmanagementsystem.Network.model.StoreTest.TestListDatum> Store_Test_list = new ArrayList<>();
    public static List<CourseContentDatum> Store_pdf_Content_list = new ArrayList<>();
    public static List<com.telvezo.schoolmanagementsystem.Network.model.StoreDetail.CourseDatum> Store_Detail_list = new ArrayList<>();
    public static List<com.telvezo.schoolmanagementsystem.Network.model.StoreStudentList.StudentListDatum> Store_in_student_list = new ArrayList<>();
    public static List<com.telvezo.schoolmanagementsystem.Network.model.StoreStudentList.StudentListDatum> Store_out_student_list = new ArrayList<>();
    /**
     * Holds file-picker AudioFile entries; the generic field name list is kept as it stands.
     */
    public static ArrayList<AudioFile> list = new ArrayList<>();
    public static List<String> no_request_student = new ArrayList<>();
    public static List<RequestStudList> Request_Stud_List = new ArrayList<>();

    public static List<FormatData> format_list = new ArrayList<>();



    /**
     * Written only by create_pdf_folder: reset to an empty path and false when a book download
     * starts, then set to the saved file's path and true inside the download-complete callback, so
     * readers should check is_download_completed before using the path.
     */
    public static String download_absoulte_path = "";
    public static boolean is_download_completed = false;

    /**
     * Endpoint script names follow; each is relative to SERVER_URL.
     */
    public static final String Sign_In = "userSignIn.php";
    public static final String AboutUs_Detail = "getAboutUsDetail.php";
    public static final String Add_Student = "studentSignUp.php";
    public static final String Add_Teacher = "addTeacher.php";
    public static final String Mobile_Verification = "mobileVerify.php";
    public static final String Change_PWD = "changePassword.php";
    public static final String GrantPermission = "GrantPermission.php";

    public static final String getSubadmin_Listing = "getSubadminListing.php";
    public static final String Edit_Subadmin = "editSubAdmin.php";

    public static final String create_folder = "createFolder.php";
    public static final String Edit_Folder = "editFolder.php";
    public static final String create_sub_folder = "createSubFolder.php";
    public static final String Edit_Sub_Folder = "editSubFolder.php";
    public static final String Get_folder_list = "getFolderList.php";
    public static final String Get_sub_folder_list = "getSubFolderList.php";
    public static final String create_sub_sub_folder = "createSubSubFolder.php";
    public static final String Get_sub_sub_folder_list = "getSubSubFolderList.php";

    public static final String Get_Chapter_List = "getChapterList.php";
    public static final String Get_Subject_List = "getSubjectList.php";
    public static final String Get_Student_List = "getStudentList.php";
    public static final String Get_Teacher_List = "getTeacherList.php";

    public static final String Edit_Subject = "editSubject.php";
    public static final String Edit_Chapter = "editChapter.php";
    public static final String Edit_Study_Material = "editStudyMaterial.php";
    public static final String Delete_Study_Material = "deleteStudyMaterial.php";
    public static final String Edit_Sub_Sub_Folder = "editSubSubFolder.php";

    public static final String Add_Subject = "addSubject.php";
    public static final String Add_Chapter_List = "addChapter.php";
    public static final String Add_Study_Material = "addStudyMaterial.php";

    public static final String Delete_Chapter = "deleteChapter.php";
    public static final String Delete_Subject = "deleteSubject.php";
    public static final String Add_Batch = "addBatch.php";
    public static final String Edit_Batch = "editBatch.php";
    public static final String Delete_Batch = "deleteBatch.php";
    public static final String Edit_student = "editStudent.php";
    public static final String Get_Batch_List = "getBatchList.php";
    public static final String Get_Institute_List = "getInstituteList.php";
    public static final String Get_Store_Subscription_List = "getStoreSubscriptionList.php";
    public static final String Get_BatchEntrolled_StudentList = "getBatchEntrolledStudentList.php";
    public static final String Student_Subscription = "addStudentSubscription.php";
    public static final String Student_Manual_Subscription = "studentManualSubscription.php";
    public static final String Store_Manual_Subscription = "StoreManualSubscription.php";
    public static final String Get_Study_Material_List = "getStudyMaterialList.php";
    public static final String Get_Live_Class = "getLiveClassList.php";
    public static final String Add_Live_Class = "addLiveClass.php";
    public static final String Complete_Live_Class = "completeLiveClass.php";
    public static final String Join_Live_Class = "joinLiveClass.php";
    public static final String Get_Live_Class_Student = "getLiveClassStudentList.php";
    public static final String Get_Live_class_chat = "getLiveClassChat.php";
    public static final String Add_Live_class_chat = "addLiveClassChat.php";
    public static final String Delete_Live_Class = "deleteLiveClass.php";
    public static final String Edit_Live_Class = "editLiveClass.php";
    public static final String Add_Demo_StudyMaterial = "addDemoStudyMaterial.php";
    public static final String Edit_Demo_StudyMaterial = "editDemoStudyMaterial.php";
    public static final String Get_Demo_StudyMaterial = "getDemoStudyMaterialList.php";
    public static final String Delete_Demo_StudyMaterial = "deleteDemoStudyMaterial.php";
    /**
     * Holds the same script name as Delete_Study_Material, so either constant reaches the same
     * endpoint.
     */
    public static final String Delete_Study_Material_List = "deleteStudyMaterial.php";
    public static final String Announcement_List = "getAnnouncementList.php";
    public static final String Book_List = "getBookList.php";
    public static final String Doubts_StudentList = "doubtsStudentList.php";
    public static final String Delete_Announcement = "deleteAnnouncement.php";
    public static final String Delete_Book = "deleteBook.php";
    public static final String Add_Announcement = "addAnnouncement.php";
    public static final String Add_Book = "addBook.php";
    public static final String Add_Doubts = "addDoublts.php";
    public static final String Delete_Doubts = "deleteDoubts.php";
    public static final String Get_OneToOne_Chat = "getOneToOneChat.php";
    public static final String AddOneToOneChat = "addOneToOneChat.php";
    public static final String Get_Group_Chat = "getGroupChat.php";
    public static final String Add_Group_Chat = "addGroupChat.php";
    public static final String Doubts_Conversion = "doubtConversion.php";
    public static final String Add_Banner = "addBanner.php";
    public static final String Check_DoubtsStatusWise = "checkDoubtsStatusWise.php";
    public static final String Tests_List = "getTestsList.php";
    public static final String Tests_Detail = "getParticularTestDetails.php";
    public static final String Perticular_Tests_Question = "getParticularTestQuestions.php";
    /**
     * The value is attemptTest.php, so this constant's name differs from the script it names;
     * search by value when tracing a request.
     */
    public static final String Get_Test_Result = "attemptTest.php";
    public static final String Check_Result = "check_result.php";
    public static final String Delete_Banner = "deleteBanner.php";
    public static final String Get_Banner_List = "getBannerList.php";

    public static final String Add_Fees = "addFees.php";
    public static final String Delete_Fees = "deleteFees.php";
    public static final String Get_Fees = "getFeesList.php";
    public static final String Add_Course = "addCourse.php";
    public static final String Delete_Course = "deleteCourse.php";
    public static final String Add_Inquiry = "addInquiry.php";
    public static final String Delete_Inquiry = "deleteInquiry.php";
    public static final String Get_Particular_InquiryDetail = "getParticularInquiryDetail.php";
    public static final String Get_Particular_Inquiry = "getParticularInquiry.php";
    public static final String Edit_Teacher = "editTeacher.php";

    public static final String CheckStudent_AttemptForTest = "checkStudentAttemptForTest.php";

    /**
     * Same value as CheckStudent_AttemptForTest just above; the two names are interchangeable.
     */
    public static final String Check_Student_Attempt_ForTest = "checkStudentAttemptForTest.php";
    public static final String Get_Student_Subscription = "getSubscriptionList.php";
    public static final String Student_List_Test_Attempts = "getStudentListToCheckTestAttempted.php";
    public static final String Admin_Side_TestResult_Preview = "AdminsideTestResultPreview.php";

    public static final String Request_Device_Permission = "RequestDevicePermission.php";
    public static final String Request_Device_PermissionList = "RequestDevicePermissionList.php";

    public static final String Add_Course_Subscription = "addCourseSubscription.php";

    public static final String Get_Home_Work = "getHomeWork.php";
    public static final String GetParticular_DateAttendence = "getParticularDateAttendence.php";
    public static final String Fill_Attendence = "FillAttendence.php";
    public static final String Delete_Daily_Quiz = "deleteDailyQuiz.php";
    public static final String Add_Daily_Quiz = "addDailyQuiz.php";
    public static final String Quiz_Main_List = "getMainQuizList.php";
    public static final String Quiz_List = "quizList.php";
    public static final String Compare_QuizResult = "compareQuizResult.php";
    public static final String GetStudent_SubmittedQuizList = "getStudentSubmittedQuizList.php";
    public static final String Update_Daily_Quiz = "updateDailyQuiz.php";
    public static final String Quiz_Result = "quizResult.php";
    public static final String Gallery_List = "getGalleryList.php";
    public static final String Add_Gallery = "addGallery.php";
    public static final String Delete_Gallery = "deleteGallery.php";
    public static final String NotificationList = "getNotificationList.php";
    public static final String Submit_Home_Work = "submitHomework.php";
    public static final String Add_Home_Work = "addHomeWork.php";
    public static final String Delete_Homework = "deleteHomework.php";
    public static final String StudyMaterial_Attempt_lIST = "studyMaterialAttempt.php";
    public static final String Homework_Checked = "homeworkChecked.php";
    public static final String HomeworkS_ubmittedStudentList = "homeworkSubmittedStudentList.php";

    public static final String Particular_CourseDetail = "particularCourseDetail.php";
    public static final String AddCourse_Content = "addCourseContent.php";
    public static final String GetCourse_Content = "getCourseContent.php";
    public static final String DeleteCourse_Content = "deleteCourseContent.php";

    public static final String GetSecurity_Settings = "getSecuritySettings.php";
    public static final String Update_Security_Settings = "UpdateSecuritySettings.php";

    public static final String GetStore_Subscribed_StudentList = "getStoreSubscribedStudentList.php";
    public static final String GetStore_TestList = "getStoreTestList.php";
    public static final String Get_Course = "getCourse.php";
    public static final String Check_User = "checkUser.php";


    /**
     * Turns a Storage Access Framework document Uri into a file-system path by asking its
     * provider. It maps three authorities, tested by the helpers below: external storage
     * documents, downloads and media. Any other authority, any Uri that is not a document and any
     * device before API 19 gives an empty string, while a provider query that finds no row gives
     * null, so callers have to handle both an empty string and null.
     */
    public static String get_real_path_of_video(Context context, Uri uri) {
        String path;
        // isDocumentUri only exists from API 19; the SDK test comes first and && stops evaluation
        // when it fails, so the call never runs on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // Document ids here have the form volume:relative-path; for
                // "primary:Movies/clip.mp4" split gives ["primary", "Movies/clip.mp4"].
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    // Only the primary volume is mapped: the example above becomes the external
                    // storage root followed by "/Movies/clip.mp4".
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                } else {
                    // Any other volume name returns an empty string because no root path is worked
                    // out for it.
                    path = "";
                }
            } else {
                // contentUri stays null unless the media branch assigns it.
                boolean downloadsDocument = isDownloadsDocument(uri);
                Uri contentUri = null;
                if (downloadsDocument) {
                    // Download document ids are parsed as a number and appended to the public
                    // downloads content Uri, so id "57" adds "/57"; an id that is not a plain
                    // number makes Long.valueOf throw NumberFormatException.
                    String documentId = DocumentsContract.getDocumentId(uri);
                    path = getDataColumn(context,
                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                    Long.valueOf(documentId)), null, null);
                } else if (isMediaDocument(uri)) {
                    // Media ids look like type:row, e.g. "video:42"; the type picks the MediaStore
                    // collection and the row number is bound to the _id=? selection below.
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    String type = split[0];
                    // Only image, video and audio are mapped; any other type reaches getDataColumn
                    // with contentUri still null.
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    // For "video:42" this queries the external video table for the row whose _id
                    // is 42 and returns its _data value.
                    path = getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                } else {
                    path = "";
                }
            }
        } else {
            // Plain content or file Uris that are not documents land here too, so they also return
            // an empty string.
            path = "";
        }
        // A null path from getDataColumn prints as the text null here because of the string
        // concatenation.
        Log.e("selectedImagePath", "" + path);
        return path;
    }

    /**
     * Reads the _data column of the first matching row, returning null when the provider gives no
     * cursor or no rows. getColumnIndexOrThrow throws IllegalArgumentException if the result lacks
     * that column. selection and selectionArgs pass straight to the query, so null for both asks
     * for every row of the Uri, and only the first is read.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Putting the constant first in equals means a Uri with no authority gives false instead of
     * throwing; the two checks below work the same way.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Shows a short-duration Snackbar; Snackbar.make looks up the view tree from the given layout
     * for a parent to attach the bar to.
     */
    public static void Snackbar_Short(RelativeLayout layout, String message) {
        Snackbar.make(layout, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Finds the first run of characters that follows youtu.be/, watch?v=, /videos/ or embed/ and
     * stops at the first #, & or ?. For a link ending in "watch?v=abc123&t=5" it returns "abc123";
     * for one ending in "embed/xyz?rel=0" it returns "xyz". When nothing matches it returns the
     * literal string "error", not null, so callers must compare against that text.
     */
    public static String getYouTubeId(String url) {
        // The lookbehind only checks the prefix, so the prefix is not part of the match; because
        // the character class can match zero characters, "watch?v=" followed directly by & gives
        // an empty string rather than "error".
        Matcher matcher = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*").matcher(url);
        if (matcher.find()) {
            return matcher.group();
        }
        return "error";
    }

    /**
     * Returns the absolute form of the folder path whether or not the directory exists afterwards,
     * since the result of mkdir is not checked; mkdir creates only the last path element, so a
     * missing parent leaves it uncreated.
     */
    public static String create_folder(Context context) {
        File folder = new File(Environment.DIRECTORY_DOWNLOADS + "/.School System/Videos");
        if (!folder.exists()) {
            folder.mkdir();
            Log.e("create_folder", " success");
        }
        return folder.getAbsolutePath();
    }

    /**
     * Context.getDir returns the app's private directory for the given name, creating it when
     * needed, so mkdirs only runs if it is still missing afterwards.
     */
    public static void setCreate_folder(Context context) {
        File dir = context.getDir("DirName", Context.MODE_PRIVATE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Starts a two-step download and returns at once: YoutubeStreamExtractor lists the video's
     * streams, then the first muxed stream's itag is handed to YTDownload, which resolves the link
     * again with YouTubeUriExtractor and queues the file with DownloadManager. No result or error
     * is reported back to the caller.
     */
    public static void download_video(Context context, String video_url) {
        new YoutubeStreamExtractor(new YoutubeStreamExtractor.ExtractorListner() {
            @Override
            public void onExtractionDone(List<YTMedia> adaptiveStreams, List<YTMedia> muxedStreams,
                                         List<YTSubtitles> subtitles, YoutubeMeta meta) {
                // Muxed streams carry audio and video in one file; with none, or a null list,
                // nothing is downloaded and the callback ends silently.
                if (muxedStreams == null || muxedStreams.isEmpty()) {
                    return;
                }
                Log.e("url ", "" + muxedStreams.get(0).getUrl());
                // Only the itag, the format number of the first muxed stream, is passed on;
                // YTDownload looks that itag up in its own result, so a format missing there ends
                // with no download.
                Links.YTDownload(context, video_url, muxedStreams.get(0).getItag());
            }

            // Extraction failures end here with nothing logged and nothing queued.
            @Override
            public void onExtractionGoesWrong(ExtractorException e) {
            }
        }).useDefaultLogin().Extract(video_url);
    }

    /**
     * YouTubeUriExtractor is subclassed inline and started with execute, so link resolution runs
     * in the background and onUrisAvailable receives the available files keyed by itag. If the
     * wanted itag is absent its URL is null and no request is queued; otherwise the file is queued
     * with DownloadManager into the public Downloads directory under School System/Videos, named
     * after the video title with .mp4 added.
     */
    public static void YTDownload(Context context, String youtubeLink, int itag) {
        new YouTubeUriExtractor(context) {
            @Override
            public void onUrisAvailable(String videoId, String videoTitle, SparseArray<YtFile> ytFiles) {
                // A null array means the link could not be resolved; that case only logs an error.
                if (ytFiles != null) {
                    YtFile ytFile = ytFiles.get(itag);
                    String downloadUrl = ytFile != null ? ytFile.getUrl() : null;
                    Log.e("Download URL: ", "" + downloadUrl);
                    String folderPath = Links.create_folder(context);
                    if (downloadUrl != null) {
                        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        new DownloadManager.Query();
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                        request.setTitle(videoTitle);
                        // The title goes into the path unchanged, so a title containing a slash
                        // becomes an extra directory level; a title "Lesson 1" gives School
                        // System/Videos/Lesson 1.mp4 under Downloads.
                        String fileName = "School System/Videos" + File.separator + videoTitle;
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName + ".mp4");
                        // getSystemService can return null, so the request is only queued when the
                        // service exists.
                        if (downloadManager != null) {
                            // enqueue returns the download id, which is not kept, so completion is
                            // not tracked here; the finished file appears in the folder findVideos
                            // scans.
                            downloadManager.enqueue(request);
                        }
                    }
                } else {
                    Log.e("Video", "Error");
                }
            }
        }.execute(youtubeLink);
    }

    /**
     * Rebuilds download_material_list from the entries in the public Downloads/School
     * System/Videos folder, the same place YTDownload saves to.
     */
    public static void findVideos() {
        // Clearing first keeps repeated calls from adding the same files twice.
        download_material_list.clear();
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
                + "/School System/Videos";
        Log.e("Files", "Path: " + path);
        File[] files = new File(path).listFiles();
        // listFiles returns null when the folder is missing, is not a directory or cannot be read;
        // the list is then left empty.
        if (files == null) {
            return;
        }
        Log.e("Files", "Size: " + files.length);
        for (int i = 0; i < files.length; i++) {
            Log.e("Files", "FileName:" + files[i].getName());
            Log.e("Files", " " + files[i].getAbsolutePath());
            // Every entry becomes a VideoModel of name and absolute path, subdirectories included,
            // in the order listFiles gives, which java.io.File does not define.
            download_material_list.add(new VideoModel(files[i].getName(), "" + files[i].getAbsolutePath()));
        }
    }

    /**
     * Copies a file or a whole directory tree. A file is copied through a 1024-byte buffer; a
     * directory is created at the target if missing and each child is copied by a recursive call,
     * so a tree a/{x.mp4, sub/y.pdf} ends up as target/x.mp4 and target/sub/y.pdf. An existing
     * target file is overwritten because FileOutputStream truncates it.
     */
    public static void copyDirectoryOneLocationToAnotherLocation(File sourceLocation, File targetLocation) throws IOException {
        boolean isDirectory = sourceLocation.isDirectory();
        int i = 0;
        if (!isDirectory) {
            InputStream in = new FileInputStream(sourceLocation);
            OutputStream out = new FileOutputStream(targetLocation);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = in.read(buffer);
                // read returns -1 at end of stream; for a 2500-byte file the loop writes 1024,
                // 1024 and 452 bytes and then stops.
                if (read <= 0) {
                    break;
                }
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();
            return;
        }
        // mkdir creates one level only; during recursion the parent was made by the previous call,
        // but the top-level target's parent must already exist.
        if (!targetLocation.exists()) {
            targetLocation.mkdir();
        }
        String[] children = sourceLocation.list();
        for (; i < sourceLocation.listFiles().length; i++) {
            // Each child name is joined to both the source and the target directory, so the copy
            // keeps the same layout and names.
            copyDirectoryOneLocationToAnotherLocation(new File(sourceLocation, children[i]), new File(targetLocation, children[i]));
        }
    }

    /**
     * Moves a file into dir under the same name by copying its bytes with FileChannel.transferTo
     * and then deleting the original. A file of that name already in dir is truncated and
     * replaced, and because the delete result is not checked, the original can remain if the
     * delete fails.
     */
    private static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
            // The input channel is closed before the delete; the second close in finally has no
            // effect on an already closed channel.
            inputChannel.close();
            file.delete();
        } finally {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * Encrypts a stored video in place: convert reads the whole file into memory, encodeFile
     * encrypts it in one pass with a key from generateKey, and the result is written back over the
     * same file. Memory must hold the plain bytes and the encrypted bytes at the same time,
     * roughly twice the file size.
     */
    public static void encryption(String fileName) {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "School System/Videos", fileName);
        // If convert throws, fileData stays this empty array; the file is still reopened for
        // writing, which truncates it, and then receives only the cipher output for zero bytes of
        // input.
        byte[] fileData = new byte[0];
        try {
            fileData = convert(file.getPath().toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            // Decrypting later needs the same key, which generateKey rebuilds from the same
            // string, and the same cipher transformation encodeFile uses.
            out.write(encodeFile(generateKey("password"), fileData));
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a whole file into a byte array in 1024-byte chunks and returns when read reports -1; a
     * missing file makes the FileInputStream constructor throw FileNotFoundException, which
     * reaches the caller as an IOException.
     */
    public static byte[] convert(String path) throws IOException {
        FileInputStream in = new FileInputStream(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int read = in.read(buffer);
            if (read == -1) {
                return out.toByteArray();
            }
            out.write(buffer, 0, read);
        }
    }

    // The key is derived from the password, so the same password always gives the same key.
    public static byte[] generateKey(String password) throws Exception {
        // SHA-256 always yields 32 bytes, which encodeFile passes to SecretKeySpec as a 256-bit
        // AES key; getBytes with a charset name can throw UnsupportedEncodingException, covered by
        // throws Exception.
        return MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"));
    }

    /**
     * Encrypts all of fileData in one doFinal call. Cipher.getInstance("AES") names no mode or
     * padding, so the provider's default for AES applies and decryption must use that same
     * default. init rejects keys that are not 16, 24 or 32 bytes long; generateKey always gives
     * 32.
     */
    public static byte[] encodeFile(byte[] key, byte[] fileData) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        return cipher.doFinal(fileData);
    }

    /**
     * Downloads an image from the study-material address into the app's cache images folder on
     * external storage, using the part of the URL after the base address as the file name.
     * PRDownloader runs the download asynchronously and the method returns false right away in
     * every case, so the return value never reports the outcome; completion and errors are only
     * logged.
     */
    public static boolean create_image_folder(String url, Context context) {
        // The part after the base address is used as the file name
        String[] parts = url.split("http://web.school.example/study-material/");
        // String.split takes a regular expression, so the dots in the base address match any
        // character. A URL that starts with the base gives an empty parts[0] and the rest in
        // parts[1], e.g. "pic.jpg"; a URL without the base, including one using https instead of
        // http, splits into one part and parts[1] throws ArrayIndexOutOfBoundsException.
        String prefix = parts[0];
        // A remainder that contains slashes, such as "set1/pic.jpg", keeps them in fileName.
        String fileName = parts[1];
        Log.e("Progress", " " + prefix + " " + fileName);
        // File normalises the doubled slash in the child path, so the folder resolves to
        // cache/images under the app's external data directory.
        File folder = new File(Environment.getExternalStorageDirectory(),
                "/Android/data/com.telvezo.schoolmanagementsystem/cache//images/");
        try {
            if (!folder.exists()) {
                folder.mkdirs();
                Log.e("Progress", " success");
            }
        } catch (Exception e) {
            Log.e("Progress", " " + e.toString());
        }
        // build and start queue the request and return immediately; the listeners run later. The
        // start, pause and cancel listeners do nothing and progress is only logged.
        PRDownloader.download(url, folder.getAbsolutePath(), fileName).build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                }).setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                    }
                }).setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }).setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(com.downloader.Progress progress) {
                        Log.e("Progress", " " + progress);
                    }
                }).start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("Progress", " Completed");
                        PRDownloader.initialize(context);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.e("Progress", " " + error.toString());
                    }
                });
        return false;
    }

    /**
     * Downloads a book into the app's cache Book folder on external storage, always under the file
     * name Booklet, so each new book lands at the same path as the previous one. The outcome is
     * reported through download_absoulte_path and is_download_completed, which the completion
     * callback sets, rather than through the return value.
     */
    public static boolean create_pdf_folder(String url, Context context) {
        // split again takes a regular expression; the parts are only logged, but a URL without the
        // base still throws ArrayIndexOutOfBoundsException when parts[1] is read.
        String[] parts = url.split("https://books.example/Book-Files/");
        Log.e("Progress", " " + parts[0] + " " + parts[1]);
        // Both statics are reset before the new download starts, so a path left by an earlier call
        // is cleared.
        download_absoulte_path = "";
        is_download_completed = false;
        File folder = new File(Environment.getExternalStorageDirectory(),
                "/Android/data/com.telvezo.schoolmanagementsystem/cache//Book/");
        try {
            if (!folder.exists()) {
                folder.mkdirs();
                Log.e("Progress", " success");
            }
        } catch (Exception e) {
            Log.e("Progress", " " + e.toString());
        }
        String absolutePath = folder.getAbsolutePath();
        PRDownloader.download(url, absolutePath, "Booklet").build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                }).setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                    }
                }).setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }).setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(com.downloader.Progress progress) {
                        Log.e("Progress", " " + progress);
                    }
                }).start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("Progress", " Completed");
                        PRDownloader.initialize(context);
                        // Sets the path first and the flag second, giving the Book folder path
                        // followed by /Booklet; absolutePath is captured from the enclosing
                        // method, so the callback builds the same path the download used.
                        Links.download_absoulte_path = absolutePath + File.separator + "Booklet";
                        Links.is_download_completed = true;
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.e("Progress", " " + error.toString());
                    }
                });
        // The flag was set to false above and only the completion callback makes it true, so this
        // returns true only if that callback has already run by the time execution gets here;
        // otherwise the caller must read the statics later.
        if (is_download_completed) {
            download_absoulte_path = absolutePath + File.separator + "Booklet";
        }
        return is_download_completed;
    }

    /**
     * Applies FLAG_SECURE to the activity's window when screeshot_permission is true, which keeps
     * that window out of screenshots and screen recordings. When the field is false nothing
     * changes, so a flag set earlier on the same window is not cleared.
     */
    public static void set_screenshot_data(Activity activity) {
        Log.e("permission", " " + screeshot_permission);
        if (screeshot_permission) {
            // 8192 is WindowManager.LayoutParams.FLAG_SECURE
            activity.getWindow().setFlags(8192, 8192);
        }
    }

    /**
     * Fetches the app's store page with Jsoup on the AsyncTask background thread and returns the
     * text of one element picked by class name and fixed position. It does not override
     * onPostExecute, so callers subclass it or call get() to receive the result, which is null
     * when any step fails.
     */
    public static class VersionChecker extends AsyncTask<String, String, String> {
        /**
         * Stays null until the fetch succeeds; as an instance field, each VersionChecker object
         * carries its own result.
         */
        private String newVersion;

        @Override
        protected String doInBackground(String... params) {
            try {
                try {
                    // The blocking network call must run in doInBackground, since Android throws
                    // NetworkOnMainThreadException for network access on the main thread.
                    newVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=com.example.schoolapp")
                            .userAgent("Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:25.0) Gecko/20100101 Firefox/25.0")
                            .referrer("http://www.google.com").get().getElementsByClass("htlgb").get(6).text();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.e("Version", " " + newVersion + " ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return newVersion;
        }
    }


    /**
     * Parameter key names follow, grouped by request. Keys are case-sensitive strings that differ
     * between groups: Course_Id here is "courseId" while Content_Detail.Course_Id is "CourseId",
     * so the constant must come from the group made for the request being sent.
     */
    public static class CourseDetail {
        public static final String Course_Id = "courseId";
    }
    /**
     * Course fields use capitalised keys such as "CourseTitle", unlike the lower-case "courseId"
     * of CourseDetail and DeleteCourse's "deleteCourseId".
     */
    public static class AddCourse {
        public static final String Course_Title = "CourseTitle";
        public static final String Course_Price = "CoursePrice";
        public static final String Course_Offer_Price = "CourseOfferPrice";
        public static final String Course_Validity = "CourseValidity";
        public static final String Course_Thumbnail = "CourseThumbnail";
        public static final String Course_Description = "CourseDescription";
        public static final String Edit_CourseId = "editCourseId";
    }

    public static class DeleteCourse {
        public static final String Delete_CourseId = "deleteCourseId";
    }

    public static class GetContentDetail {
        public static final String CourseId = "courseId";
        public static final String Status = "status";

    }

    public static class DeleteContentDetail {
        public static final String DeleteContentId = "deleteContentId";
    }

    /**
     * Content keys are capitalised, and VideoLink maps to the short key "VLink" rather than to a
     * value matching the constant's name.
     */
    public static class Content_Detail {
        public static final String Course_Id = "CourseId";
        public static final String ContentFileType = "ContentFileType";
        public static final String Content_File = "ContentFile";
        public static final String Thumb_Nail = "ThumbNail";
        public static final String Content_Title= "ContentTitle";
        public static final String VideoLink = "VLink";
        public static final String Content_Detail = "ContentDetail";
        public static final String Content_Availability= "ContentAvailability";
        public static final String Edit_ContentId = "editContentId";

    }

    public static class Store_Test_Detail {
        public static final String Course_Id = "courseId";
    }

    public static class Add_Course_Subsription_Detail {
        public static final String Course_Id = "courseId";
        public static final String Subscription_Key = "subscriptionKey";
        public static final String Subscription_Amount = "subscriptionAmount";
    }

    /**
     * Course_Id and courseId hold the same string, so either constant sends the same key.
     */
    public static class Store_Manual_Subsription_Detail {
        public static final String Course_Id = "courseId";
        public static final String Student_Ids = "studentIds";
        public static final String Subscription_Type = "subscriptionType";
        public static final String Subscription_Amount = "subscriptionAmount";
        public static final String ListType = "ListType";
        public static final String courseId = "courseId";
    }

    public static class AddDemoStudyMaterial {
        public static final String study_material_thumb = "studyMaterialThumb";
        public static final String Study_MaterialName = "studyMaterialName";
        public static final String Batch_Id = "batchId";
        public static final String Type = "type";
        public static final String study_material_file = "studyMaterialFile";
        public static final String Study_MaterialFileType = "studyMaterialFileType";
        public static final String Study_MaterialVideoLink = "studyMaterialVideoLink";
        public static final String Edit_Study_MaterialId = "editStudyMaterialId";
        public static final String Delete_Study_MaterialId = "deleteStudyMaterialId";
    }

    public static class Update_Security_Detail {
        public static final String Security_Key = "securityKey";
        public static final String Security_Value = "securityValue";
    }

    public static class Grant_Permission_Detail {
        public static final String Student_Ids = "studentIds";
        public static final String Permission_Data = "permissionData";
    }


    /**
     * The status key mixes camel case and an underscore, "homeworkSubmission_status", and is sent
     * exactly as written.
     */
    public static class HomeworkChecked_Detail {
        public static final String Homework_Submissionid = "homeworkSubmissionId";
        public static final String Homework_Submission_status = "homeworkSubmission_status";
    }

    public static class Homework_Student_Detail {
        public static final String Homework_Submissionid = "homeworkSubmissionId";
    }

    /**
     * The edit and delete keys are spelled differently, "edit_announcementkId" with an underscore
     * and "deleteannouncementkId" without, so each must be taken from its own group.
     */
    public static class Add_Announcement_Detail {
        public static final String Title = "title";
        public static final String Description = "description";
        public static final String Batch_Id = "batchId";
        public static final String Edit_announcementkId = "edit_announcementkId";
    }

    public static class Get_Announcement_List {
        public static final String Batch_Id = "batchId";
    }

    public static class Delete_Announcement_Detail {
        public static final String Batch_Id = "batchId";
        public static final String Deleteannouncement_kId = "deleteannouncementkId";
    }

    /**
     * The book name key starts with a capital, "BookName", while the thumb and file keys are all
     * lower case.
     */
    public static class Add_Book_Detail {
        public static final String Book_Name = "BookName";
        public static final String Book_thumb = "bookthumb";
        public static final String Book_file = "bookfile";
        public static final String Batch_Id = "batchId";
        public static final String Edit_bookId = "edit_bookId";
    }

    public static class Get_Book_List {
        public static final String Batch_Id = "batchId";
    }

    public static class Delete_Book_Detail {
        public static final String Batch_Id = "batchId";
        public static final String delete_BookId = "deleteBookId";
    }

    public static class Add_Gallery_Detail {
        public static final String Gallery_Name = "GalleryName";
        public static final String Gallery_Img = "GalleryImg";
        public static final String Edit_galleryId = "edit_galleryId";
        public static final String Batch_Id = "batchId";
    }


    public static class Gallery_List_Detail {
        public static final String Batch_Id = "batchId" ;
    }

    public static class Delete_Gallery_Detail {
        public static final String Batch_Id = "batchId" ;
        public static final String DeletegalleryId = "deletegalleryId";
    }

    /**
     * Replay_id maps to "replyForDoubtId"; go by the value when matching server fields.
     */
    public static class Add_Doubts_Detail {
        public static final String Replay_id = "replyForDoubtId" ;
        public static final String Remarks = "Remarks";
        public static final String DoubtImg = "DoubtImg";
        public static final String Student_id = "studentId";
        public static final String Edit_doubtId = "edit_doubtId";
    }

    public static class Delete_Doubts_Detail {
        public static final String Doubt_Id= "doubtId";
    }

    public static class Doubt_Conversion_Detail {
        public static final String Doubt_Id = "doubtId" ;
        public static final String Student_Id = "studentId";
    }

    public static class Doubt_List_Detail {
        public static final String Doubt_Type = "doubtType";
    }

    public static class Daily_Quiz_Detail {
        public static final String MainQuizId = "mainQuizId";
        public static final String QuizType = "quizType" ;   ;
    }

    public static class Delete_Daily_Quiz_Detail {
        public static final String Quiz_id = "quizId";
    }

    public static class Fill_Attendence_Detail {
        public static final String Attendence_type = "attendence_type";
    }

    /**
     * Both attendance groups share the snake-case key "attendence_type"; the date key is
     * "attendence_date".
     */
    public static class GetParticular_DateAttendence_Detail {
        public static final String Attendence_type = "attendence_type";
        public static final String Attendence_Date = "attendence_date";
    }

    public static class FeesListDetail {
        public static final String For_BatchId = "forBatchId";
        public static final String For_SubjectId = "forSubjectId";
        public static final String Status = "status";
    }

    /**
     * Duration is the only capitalised fees key; the batch and subject keys match those of
     * FeesListDetail.
     */
    public static class AddFeesDetail {
        public static final String Fees_Cost = "feesCost";
        public static final String Fees_Type = "feesType";
        public static final String Duration = "Duration";
        public static final String For_BatchId = "forBatchId";
        public static final String For_SubjectId = "forSubjectId";
        public static final String Edit_feesId = "edit_feesId";
    }

    public static class DeleteFeesDetail {
        public static final String Delete_feesId = "deletefeesId";
    }

    public static class AddInquiryDetail {
        public static final String Name = "name";
        public static final String Phone = "phone";
        public static final String Address = "address";
        public static final String Queiry = "queiry";
    }

    public static class GetParticularInquiryDetail {
        public static final String InquiryId = "inquiryId";
    }

    public static class GetParticularInquiry {
        public static final String Status = "status";
    }

    public static class DeleteInquiryDetail {
        public static final String Delete_inquiryId = "deleteinquiryId";
    }

    /**
     * The key here is "MainquizId", while QuizResultDetail and Daily_Quiz_Detail send
     * "mainQuizId"; the two spellings are different keys.
     */
    public static class GetParticularStudentDetail {
        public static final String Main_quizId = "MainquizId";
    }

    public static class QuizResultDetail {
        public static final String Main_quizId = "mainQuizId";
        public static final String Quiz_Ids = "quizIds";
        public static final String Answers = "answers";
        public static final String Quiz_ResultId = "quizResultId";
    }


    /**
     * Add_Chat_Detail and AddGroupChat hold the same three keys, receiverUserId, message and
     * receiverUserType, declared in a different order.
     */
    public static class Add_Chat_Detail {
        public static final String Receiver_UserId = "receiverUserId";
        public static final String Message = "message";
        public static final String Receiver_UserType = "receiverUserType";

    }

    public static class AddGroupChat {
        public static final String Message = "message";
        public static final String Receiver_UserId = "receiverUserId";
        public static final String Receiver_UserType = "receiverUserType";
    }

    public static class GetOneToOneChat {
        public static final String ChatFor_UserId = "chatForUserId";
        public static final String ChatFor_UserType = "chatForUserType";
    }

    public static class Banner_Detail {
       public static final String Banner_id = "bannerId";
       public static final String Banner_Image = "bannerImage";
    }

    public static class GetSubjectDetail {
        public static final String batch_id = "batchId";
    }

    public static class AddSubjectDetail {
        public static final String batch_id = "batchId";
        public static final String subject_name = "subjectName";
    }

    public static class GetChapterDetail {
        public static final String batch_id = "batchId";
        public static final String subject_id = "subjectId";
    }

    public static class AddChapterDetail {
        public static final String batch_id = "batchId";
        public static final String chapter_name = "chapterName";
        public static final String subject_id = "subjectId";
    }

    /**
     * Student sign-up keys; institute_Id is "instituteId", the same key Header.Institute_Id holds.
     */
    public static class AddStudentDetail {
        public static final String student_name = "studentName";
        public static final String student_photo = "studentProfilePhoto";
        public static final String student_MotherName = "studentMotherName";
        public static final String student_FatherName = "studentFatherName";
        public static final String student_Address = "studentAddress";
        public static final String student_Pincode = "studentPincode";
        public static final String student_email = "studentEmail";
        public static final String student_psw = "studentPassword";
        public static final String student_BirthDate = "studentBirthDate";
        public static final String student_contact_number = "studentContactNumber";
        public static final String student_10Marks = "student10Marks";
        public static final String student_12Marks = "student12Marks";
        public static final String student_Stream = "studentStream";
        public static final String student_School = "studentSchool";
        public static final String student_College = "studentCollege";
        public static final String institute_Id = "instituteId";
    }

    public static class AddTeacherDetail {
        public static final String t_name = "teacherName";
        public static final String t_profile_photo = "teacherProfilePhoto";
        public static final String t_Password = "teacherPassword";
        public static final String t_contact_no = "teacherContactNumber";
        public static final String t_AccountName = "teacherAccountName";
        public static final String t_BankName = "teacherBankName";
        public static final String instituteId = "instituteId";
        public static final String t_IfscCode = "teacherIfscCode";
    }

    /**
     * Batch fields for adding; EditBatchDetail below holds only the extra edit id key.
     */
    public static class AddBatchDetail {
        public static final String batch_name = "batchName";
        public static final String batch_Description = "batchDescription";
        public static final String batch_expired_time = "batchExpiredTime";
        public static final String batch_type = "batchType";
        public static final String batch_image = "batchImage";
        public static final String batch_price = "batchPrice";
        public static final String batch_offer_price = "batchOfferPrice";
    }

    public static class EditBatchDetail {
        public static final String edit_batch_id = "editBatchId";
    }

    public static class CreateFolderDetail {
        public static final String folder_name = "folderName";
        public static final String batch_id = "batchId";
        public static final String chapter_id = "chapterId";
    }

    public static class CreateSubFolderDetail {
        public static final String sub_folder_name = "subFolderName";
        public static final String folder_id = "folderId";
        public static final String chapter_id = "chapterId";
        public static final String batch_id = "batchId";
    }

    public static class EditSubAdminDetail {
        public static final String sub_admin_pwd = "subAdminPassword";
        public static final String sub_admin_no = "subAdminContactNumber";
        public static final String sub_admin_photo = "subAdminProfilePhoto";
        public static final String sub_admin_name = "subAdminName";
        public static final String sub_admin_bank_name = "subAdminBankName";
        public static final String sub_admin_ifsc_code = "subAdminIfscCode";
        public static final String sub_admin_account_name = "subAdminAccountName";
    }

    /**
     * Sign-in keys; Change_pwd_detail and Mobile_Verification_detail use "contactNumber", not
     * "userContactNumber".
     */
    public static class LoginUserDetail {
        public static final String User_Contact_No = "userContactNumber";
        public static final String User_Password = "userPassword";
    }

    /**
     * Identity keys shared across requests: institute, user type, authId, regId, device, authToken
     * and batch. Device_Id is the only snake-case one, "device_id".
     */
    public static class Header{
        public static final String Institute_Id = "instituteId";
        public static final String User_Type = "userType";
        public static final String Auth_ID = "authId";
        public static final String Reg_Id = "regId";
        public static final String Device_Id = "device_id";
        public static final String Auth_Token = "authToken";
        public static final String BatchId = "batchId";
    }

    public static class CreateSubSubFolderDetail {
        public static final String  folder_id = "folderId";
        public static final String  subfolder_id = "subFolderId";
        public static final String  batch_id = "batchId";
        public static final String  chapter_id = "chapterId";
        public static final String  sub_sub_folder_name = "subSubFolderName";
    }

    public static class Add_Student_Subscription_detail {
        public static final String Student_id = "studentId";
        public static final String batch_id = "batchId";
        public static final String subscription_Amount = "subscriptionAmount";
        public static final String subscription_Key = "subscriptionKey";
    }

    /**
     * editStudyMaterialId here is the same key as AddDemoStudyMaterial.Edit_Study_MaterialId and
     * EditStudyMaterialDetail.Edit_Study_Material_Id.
     */
    public static class add_study_material_detail {
        public static final String batch_id = "batchId";
        public static final String folder_id = "folderId";
        public static final String sub_folder_id = "subFolderId";
        public static final String sub_sub_folder_id = "subSubFolderId";
        public static final String chapter_id = "chapterId";
        public static final String  study_material_name = "studyMaterialName";
        public static final String  editStudyMaterialId = "editStudyMaterialId";
        public static final String  study_material_file = "studyMaterialFile";
        public static final String  study_material_file_type = "studyMaterialFileType";
        public static final String  study_material_VideoLink = "studyMaterialVideoLink";
        public static final String  study_material_Thumbnail = "studyMaterialThumbnail";
        public static final String  study_material_attempts = "studyMaterialAttempts";
    }

    /**
     * The same five location keys as add_study_material_detail: batch, folder, subfolder,
     * sub-subfolder and chapter.
     */
    public static class Get_StudyMaterial_detail {
        public static final String batch_id = "batchId";
        public static final String folder_id = "folderId";
        public static final String sub_folder_id = "subFolderId";
        public static final String sub_sub_folder_id = "subSubFolderId";
        public static final String chapter_id = "chapterId";
    }

    public static class Change_pwd_detail {
        public static final String ContactNumber = "contactNumber";
        public static final String New_pwd = "newPassword";
    }

    public static class Mobile_Verification_detail {
        public static final String  ContactNumber = "contactNumber";
    }

    /**
     * List_Type here is "listType", while Store_Manual_Subsription_Detail.ListType is "ListType";
     * the two differ only by case and are different keys.
     */
    public static class BatchEntrolled_StudentList_detail {
        public static final String  Batch_id = "batchId";
        public static final String List_Type = "listType";
    }

    public static class Student_Manual_Subscription_Detail {
        public static final String Batch_id = "batchId";
        public static final String Student_Ids = "studentIds" ;
        public static final String Subcription_Type = "subscriptionType" ;
        public static final String Subscription_Amount = "subscriptionAmount" ;
    }

    /**
     * The edit groups for sub-subfolder, folder and subfolder also carry instituteId and userType,
     * the same strings as Header.Institute_Id and Header.User_Type.
     */
    public static class EditSubSubFolder {
         public static final String  Edit_Sub_Sub_Folder_Id = "editSubSubFolderId" ;
         public static final String Sub_Sub_Folder_Name = "subSubFolderName" ;
        public static final String Folder_Id = "folderId";
        public static final String Sub_Folder_Id = "subFolderId";
        public static final String Batch_Id = "batchId";
        public static final String Chapter_Id = "chapterId";
        public static final String Institute_Id = "instituteId" ;
        public static final String User_Type = "userType" ;
    }

    public static class EditFolder {
         public static final String  Edit_Folder_Id = "editFolderId" ;
         public static final String Folder_Name = "folderName" ;
        public static final String Institute_Id = "instituteId";
        public static final String Batch_Id = "batchId";
        public static final String Chapter_Id = "chapterId";
        public static final String User_Type = "userType" ;
    }

    public static class EditSubFolder {
        public static final String  Edit_Sub_Folder_Id = "editSubFolderId";
          public static final String Sub_Folder_Name = "subFolderName" ;
        public static final String Folder_Id = "folderId";
        public static final String Batch_Id = "batchId";
        public static final String Chapter_Id = "chapterId";
        public static final String Institute_Id = "instituteId" ;
          public static final String User_Type = "userType" ;
    }

    public static class EditStudyMaterialDetail {
        public static final String  Edit_Study_Material_Id = "editStudyMaterialId";
        public static final String Study_Material_Name = "studyMaterialName" ;
        public static final String Study_Material_File_Type = "studyMaterialFileType" ;
        public static final String Study_Material_Video_Link = "studyMaterialVideoLink" ;
        public static final String Study_Material_Attempts = "studyMaterialAttempts" ;
        public static final String Folder_Id = "folderId";
        public static final String Sub_Folder_Id = "subFolderId";
        public static final String Sub_Sub_Folder_Id = "subSubFolderId";
        public static final String Batch_Id = "batchId";
        public static final String Chapter_Id = "chapterId";
        public static final String Institute_Id = "instituteId" ;
        public static final String User_Type = "userType";
    }

    /**
     * DeleteStudyMaterialDetail, DeleteStudyMaterial and
     * AddDemoStudyMaterial.Delete_Study_MaterialId all hold "deleteStudyMaterialId".
     */
    public static class DeleteStudyMaterialDetail {
        public static final String deleteStudyMaterial_Id = "deleteStudyMaterialId";
    }


    /**
     * Unlike the delete groups, this key is the plain "studyMaterialId".
     */
    public static class ViewDeleteStudyMaterialDetail {
        public static final String studyMaterialId = "studyMaterialId";
    }

    public static class EditChapterDetail {
        public static final String   Edit_Chapter_Id= "editChapterId";
        public static final String   Chapter_Name = "chapterName";
        public static final String   Subject_Id= "subjectId";
        public static final String   Batch_Id= "batchId";
        public static final String   Institute_Id = "instituteId" ;
        public static final String   User_Type = "userType" ;
    }


    public static class EditSubjectDetail {
        public static final String   Edit_Subject_Id= "editSubjectId";
        public static final String   Subject_Name = "subjectName";
        public static final String   Batch_Id= "batchId";
        public static final String   Institute_Id = "instituteId" ;
        public static final String   User_Type = "userType" ;
    }

    public static class DeleteStudyMaterial {
        public static final String Delete_Study_Material_Id = "deleteStudyMaterialId";
        public static final String Institute_Id = "instituteId";
        public static final String User_Type = "userType";
    }

     public static class DeleteBatchDetail {
        public static final String Delete_Batch_Id = "deleteBatchId";
        public static final String Institute_Id = "instituteId";
        public static final String User_Type = "userType";
    }

    public static class DeleteChapterDetail {
        public static final String Delete_Chapter_Id = "deleteChapterId";
        public static final String Institute_Id = "instituteId";
        public static final String User_Type = "userType";
    }

    public static class DeleteSubjectDetail {
        public static final String Delete_Subject_Id = "deleteSubjectId";
        public static final String Institute_Id = "instituteId";
        public static final String User_Type = "userType";
    }



    public static class LiveClassDetail {
        public static final String Live_ClassTitle = "liveClassTitle";
        public static final String Live_ClassStartDate = "liveClassStartDate";
        public static final String Live_ClassStartTime = "liveClassStartTime";
        public static final String live_Class_URL = "liveClassUrl";
        public static final String live_ClassMethod = "liveClassMethod";
        public static final String Go_LiveClassStatus = "goLiveClassStatus";
        public static final String Batch_ID = "batchId";
        public static final String Edit_Live_class_id = "editLiveClassId";
    }

    public static class GetLiveClassDetail {
        public static final String Batch_ID = "batchId";
        public static final String  List_Type = "listType";
    }

    public static class DeleteLiveClassDetail {
        public static final String Delete_Id = "deleteLiveClassId";
    }

    public static class JoinLiveClassDetail {
        public static final String LiveClassId= "liveClassId";
    }

    /**
     * Despite the shared prefix with LiveClassDetail, these are message keys (message,
     * messageType, mediaFile, teacherId) tied to a liveClassId.
     */
    public static class AddLiveClassDetail {
        public static final String LiveClassId = "liveClassId";
        public static final String Msg = "message";
        public static final String Msg_type = "messageType";
        public static final String MediaFile = "mediaFile";
        public static final String Teacher_id = "teacherId";

    }

    /**
     * The test groups send "TestId" and "TestType" with a capital T, while
     * Check_Student_Attempt_ForTest_Detail and the admin groups send "testId".
     */
    public static class GetTestsList {
        public static final String InstituteId = "instituteId" ;
        public static final String TestType = "TestType" ;
        public static final String BatchId = "batchId";
    }

    public static class GetParticularTestDetail {
        public static final String InstituteId = "instituteId";
        public static final String TestId = "TestId";
        public static final String BatchId = "batchId";
    }

    public static class GetParticularTestQuestions {
        public static final String InstituteId = "instituteId" ;
        public static final String TestId = "TestId";
        public static final String BatchId = "batchId";
    }

    public static class GetTestResultDetail {
        public static final String InstituteId = "instituteId" ;
        public static final String TestId = "TestId";
        public static final String BatchId = "batchId" ;
        public static final String Question_Ids = "questionIds" ;
        public static final String Answers = "answers" ;
    }

    /**
     * Result_Ids maps to the singular key "resultId".
     */
    public static class CheckResultDetail {
        public static final String InstituteId = "instituteId" ;
        public static final String TestId = "TestId";
        public static final String Batch_Id = "batchId" ;
        public static final String Result_Ids = "resultId" ;
    }

    public static class Check_Student_Attempt_ForTest_Detail {
        public static final String  Test_Id = "testId" ;
        public static final String  Student_Id = "studentId" ;
    }

    public static class Admin_Side_TestResult_Preview_Detail {
        public static final String Test_Id = "testId";
        public static final String Result_Id = "resultId";
    }

    public static class Get_Student_List_Test_Attempts {
        public static final String Test_Id = "testId";
    }

    /**
     * The extra file keys are numbered one lower than their constants: Homework_Submissionfile_2
     * sends "homeworksubmissionfile1", _3 sends "homeworksubmissionfile2" and _4 sends
     * "homeworksubmissionfile3".
     */
    public static class Submit_HomeWork_Detail {
        public static final String Home_workId = "homeworkId";
        public static final String Homework_Submissionfile = "homeworksubmissionfile";
        public static final String Homework_Submissionfile_2 = "homeworksubmissionfile1";
        public static final String Homework_Submissionfile_3= "homeworksubmissionfile2";
        public static final String Homework_Submissionfile_4 = "homeworksubmissionfile3";
        public static final String batchId = "batchId";
    }

    public static class Delete_HomeWork_Detail{
         public static final String Delete_HomeworkId = "deleteHomeworkId";
    }

    /**
     * Homework_status keeps its capital H and underscore as the key itself.
     */
    public static class Get_HomeWork_Detail{
        public static final String batchId = "batchId";
        public static final String InstituteId = "instituteId";
        public static final String Homework_status = "Homework_status";
    }

    /**
     * Most homework keys start with capitals, such as "Title" and "StartDate", unlike
     * Add_Announcement_Detail's lower-case "title"; homeworkfile and edit_homeworkId are the
     * exceptions, along with instituteId and batchId.
     */
    public static class Add_HomeWork_Detail{
        public static final String Title = "Title";
        public static final String Description = "Description";
        public static final String StartDate = "StartDate";
        public static final String EndDate = "EndDate";
        public static final String InstituteId = "instituteId";
        public static final String BatchId = "batchId";
        public static final String Subject = "Subject";
        public static final String HFileType = "HFileType";
        public static final String Edit_homeworkId = "edit_homeworkId";
        public static final String homeworkfile = "homeworkfile";

    }
}
