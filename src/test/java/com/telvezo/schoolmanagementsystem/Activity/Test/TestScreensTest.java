/*
 * Walks the test screens from the test list through the instructions, the questions, the results
 * and the answer review, plus the staff views of all questions and of each student's results.
 * Before each test, Links.selected_batch_id is set to "1" and the server's testResults table is
 * emptied, so attempt counts, ranks and scores start from no submissions. The screens load through
 * asynchronous server calls, so assertions wait for list counts or texts. The row helper binds a
 * list row by hand so its views can be read, and submit records a student's answers directly
 * through ServiceCall so results exist without going through the screens.
 */
package com.telvezo.schoolmanagementsystem.Activity.Test;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvezo.schoolmanagementsystem.AppTest;
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TestScreensTest extends AppTest {

    @Before
    public void batch() {
        // The screens read the batch from this static field, and one test sets it to "99", so it
        // is reset before each test.
        Links.selected_batch_id = "1";
        // Submissions left by earlier tests would change the attempt counts, ranks and scores
        // checked below.
        server.table("testResults").clear();
    }

    /** Binds row pos of a list as the screen would and returns its view. */
    public static View row(Activity activity, int list, int pos) {
        // Creates a holder for the item's view type and binds it straight from the adapter, so the
        // row exists whether or not the RecyclerView has laid it out; a list whose adapter is
        // still null makes this throw.
        RecyclerView rv = activity.findViewById(list);
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs create, start, postCreate, resume and visible in one step.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A student's own submission, sent through the app's call. */
    static void submit(String contactNumber, String testId, String ids, String answers) throws Exception {
        // Signing in first gives the user fresh authId and authToken values, which are then read
        // back from the server's users table.
        signIn(contactNumber);
        String auth = (String) server.find("users", "userContactNumber", contactNumber).get("authId");
        String token = (String) server.find("users", "userContactNumber", contactNumber).get("authToken");
        // The fixed arguments "4", "98" and "1" go with comma-separated ids and answers in
        // question order; the reply is not checked.
        ServiceCall.callGetTestResult(null, auth, token, "4", "98", "1", testId, ids, answers).execute();
    }

    @Test
    public void testListsByTypeAndAttemptOpensTheInstructions() throws Exception {
        signIn(STUDENT);
        TestListActivity list = start(TestListActivity.class, new Intent());
        // The three lists fill separately, so the wait covers every count: two mock tests, one
        // quiz and one paper.
        waitUntil(() -> count(list, R.id.mock_test_rv_list) == 2 && count(list, R.id.quizzes_rv_list) == 1
                && count(list, R.id.paper_rv_list) == 1);
        View first = row(list, R.id.mock_test_rv_list, 0);
        assertEquals("Algebra mock test", text(first, R.id.test_title_txt));
        assertEquals("Attempts Left: 2", text(first, R.id.test_attempts_txt));
        assertEquals(View.GONE, first.findViewById(R.id.students_img).getVisibility());
        assertEquals("Attempts Left: Unlimited", text(row(list, R.id.quizzes_rv_list, 0), R.id.test_attempts_txt));
        // For a test with attempts left, the attempt icon starts the instructions screen for test
        // "1".
        first.findViewById(R.id.attempt_img).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(StartTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("Test_id"));
    }

    @Test
    public void takeATestSubmitItAndSeeTheResult() throws Exception {
        signIn(STUDENT);
        StartTestActivity startTest = start(StartTestActivity.class, new Intent().putExtra("Test_id", "1"));
        waitUntil(() -> text(startTest.getWindow().getDecorView(), R.id.test_title_txt).equals("Algebra mock test"));
        assertEquals("Questions 3", text(startTest.getWindow().getDecorView(), R.id.qusetions_txt));
        startTest.findViewById(R.id.btn_submit).performClick();
        // The intent the instructions screen started is reused to build the question screen, so
        // its extras carry over.
        QuestionAnswerActivity test = start(QuestionAnswerActivity.class, shadowOf(startTest).getNextStartedActivity());
        waitUntil(() -> ((TextView) test.findViewById(R.id.question_no_txt)).getText().toString().equals("1/3"));
        // Answers B to question 1 and A to question 2, then leaves question 3 unanswered, which
        // the stored answers record as "0".
        test.findViewById(R.id.answer_b_txt).performClick();
        test.findViewById(R.id.next_txt).performClick();
        test.findViewById(R.id.answer_a_txt).performClick();
        test.findViewById(R.id.next_txt).performClick();
        assertEquals("3/3", ((TextView) test.findViewById(R.id.question_no_txt)).getText().toString());
        assertEquals(View.GONE, test.findViewById(R.id.choice_1_li).getVisibility());
        test.findViewById(R.id.done_txt).performClick();
        // Submission is asynchronous: the test waits for the server row, then checks what the app
        // sent and what the server scored.
        waitUntil(() -> server.table("testResults").size() == 1);
        Map<String, Object> stored = server.table("testResults").get(0);
        assertEquals("q11,q12,q13", stored.get("questionIds"));
        assertEquals("B,A,0", stored.get("answers"));
        assertEquals("3", stored.get("totalScored"));
        assertEquals("12", stored.get("totalMarks"));
        waitUntil(() -> test.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        // Runs main-looper work posted up to 1500 ms ahead, so the delayed start of the result
        // screen has happened before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent resultIntent = shadowOf(test).getNextStartedActivity();
        assertEquals(TestResultActivity.class.getName(), resultIntent.getComponent().getClassName());

        TestResultActivity result = start(TestResultActivity.class, resultIntent);
        waitUntil(() -> count(result, R.id.your_result_rv) == 1);
        // One attempt made and one remaining for test "1", which showed Attempts Left: 2 before
        // this submission.
        assertEquals("1", ((TextView) result.findViewById(R.id.your_attempts_value_txt)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.attempts_remaining_value_txt)).getText().toString());
        View attempt = row(result, R.id.your_result_rv, 0);
        // 25 is 3 scored out of 12 total marks as a percentage: 3 / 12 = 0.25.
        assertEquals("25", text(attempt, R.id.percentage_txt));
        attempt.findViewById(R.id.driver_detail_item_rel).performClick();

        ResultAnswerActivity answers = start(ResultAnswerActivity.class, shadowOf(result).getNextStartedActivity());
        waitUntil(() -> count(answers, R.id.display_question_rv) == 3);
        assertEquals("3/12", ((TextView) answers.findViewById(R.id.marks_value_txt)).getText().toString());
        assertEquals("1", ((TextView) answers.findViewById(R.id.rank_value_txt)).getText().toString());
        assertEquals("50%", ((TextView) answers.findViewById(R.id.accuracy_value_txt)).getText().toString());
        // Rows 1 and 2 show the answers A and Skipped, matching the "B,A,0" sent, where "0" is
        // shown as Skipped.
        assertEquals("Your answer A", text(row(answers, R.id.display_question_rv, 1), R.id.correct_answer_txt));
        assertEquals("Your answer Skipped", text(row(answers, R.id.display_question_rv, 2), R.id.correct_answer_txt));
    }

    @Test
    public void aOneQuestionTestOffersNoNextQuestion() throws Exception {
        signIn(STUDENT);
        // Test "3" has a single question, so the screen shows 1/1 and hides the next button.
        QuestionAnswerActivity test = start(QuestionAnswerActivity.class, new Intent().putExtra("Test_id", "3"));
        waitUntil(() -> ((TextView) test.findViewById(R.id.question_no_txt)).getText().toString().equals("1/1"));
        assertEquals(View.GONE, test.findViewById(R.id.next_txt).getVisibility());
    }

    @Test
    public void staffSeeAllQuestionsWithTheAnswerKey() throws Exception {
        signIn(TEACHER);
        DisplayAllQuestionsActivity all = start(DisplayAllQuestionsActivity.class, new Intent().putExtra("Test_id", "2"));
        waitUntil(() -> count(all, R.id.display_question_rv) == 2);
        View second = row(all, R.id.display_question_rv, 1);
        assertTrue(text(second, R.id.question_detail_txt).contains("Speed of light"));
        assertEquals("4", text(second, R.id.marks_txt));
    }

    @Test
    public void staffSeeResultsByStudent() throws Exception {
        // One submission of B to test "3"'s only question gives the student a result before the
        // teacher signs in.
        submit(STUDENT, "3", "q31", "B");
        signIn(TEACHER);
        TestStudentListActivity students = start(TestStudentListActivity.class, new Intent().putExtra("Test_id", "3"));
        waitUntil(() -> count(students, R.id.studentList_rv_list) == 1);
        View sita = row(students, R.id.studentList_rv_list, 0);
        assertEquals("Sita Student", text(sita, R.id.name_txt));
        sita.findViewById(R.id.driver_detail_item_rel).performClick();
        Intent next = shadowOf(students).getNextStartedActivity();
        // The student row passes student id "3" on, and the result screen started with that intent
        // shows that student's results.
        assertEquals("3", next.getStringExtra("student_id"));
        TestResultActivity result = start(TestResultActivity.class, next);
        waitUntil(() -> count(result, R.id.your_result_rv) == 1);
        assertEquals("2023 maths paper", ((TextView) result.findViewById(R.id.tvTitle_header)).getText().toString());
        // Test "3" allows one attempt, so none remain after one submission; answer B scored in
        // full, giving a highest score of 100.
        assertEquals("0", ((TextView) result.findViewById(R.id.attempts_remaining_value_txt)).getText().toString());
        assertEquals("100", ((TextView) result.findViewById(R.id.your_highest_score_value_txt)).getText().toString());
    }

    @Test
    public void noAttemptsLeftIsRefusedByTheServerAndTheList() throws Exception {
        // A is a wrong answer, stored as -1 scored; because the single attempt is used up, the
        // second submission is refused and the table keeps one row.
        submit(STUDENT, "3", "q31", "A");
        assertEquals("-1", server.table("testResults").get(0).get("totalScored"));
        submit(STUDENT, "3", "q31", "B");
        assertEquals(1, server.table("testResults").size());
        // submit left the student signed in, so the list is loaded as that student.
        TestListActivity list = start(TestListActivity.class, new Intent());
        waitUntil(() -> count(list, R.id.paper_rv_list) == 1);
        View paper = row(list, R.id.paper_rv_list, 0);
        assertEquals("Attempts Left: 0", text(paper, R.id.test_attempts_txt));
        // With no attempts left, the view results icon is shown and the attempt icon starts
        // nothing.
        assertEquals(View.VISIBLE, paper.findViewById(R.id.view_results_img).getVisibility());
        paper.findViewById(R.id.attempt_img).performClick();
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aTestWithoutQuestionsOrAnUnknownBatchShowsTheServersMessage() throws Exception {
        signIn(STUDENT);
        // Batch "99" has no tests, so the lists stay empty and the server's message appears in a
        // snackbar.
        Links.selected_batch_id = "99";
        TestListActivity list = start(TestListActivity.class, new Intent());
        waitUntil(() -> count(list, R.id.mock_test_rv_list) == 0 && "No tests yet".equals(snackbar(list)));
        DisplayAllQuestionsActivity none = start(DisplayAllQuestionsActivity.class, new Intent().putExtra("Test_id", "77"));
        waitUntil(() -> "This test has no questions".equals(snackbar(none)));
        // With no questions the adapter is never set.
        assertEquals(null, ((RecyclerView) none.findViewById(R.id.display_question_rv)).getAdapter());
    }

    @Test
    public void aReloadTheServerFailsTakesTheShownTestsAway() throws Exception {
        signIn(STUDENT);
        // Built step by step rather than with setup, so the first load from create and start can
        // be waited for before resume asks again.
        ActivityController<TestListActivity> controller = Robolectric.buildActivity(TestListActivity.class, new Intent()).create().start();
        TestListActivity list = controller.get();
        RecyclerView mock = list.findViewById(R.id.mock_test_rv_list);
        waitUntil(() -> count(list, R.id.mock_test_rv_list) == 2);
        // The lists are asked for again on resume: wait for that mock tests list too.
        RecyclerView.Adapter<?> first = mock.getAdapter();
        controller.postCreate(null).resume().visible();
        // getChildCount counts attached views, so this waits until the new adapter's rows are
        // actually laid out, not just present in the adapter.
        waitUntil(() -> mock.getAdapter() != first && mock.getChildCount() == 2);
        // The uploads path holds no such file: each list call gets HTTP 404.
        System.setProperty("server.url", server.url().replace("/app/API/", "/uploads/"));
        try {
            // Pause and resume trigger the list calls again; each fails, and the mock list must
            // end with no rows.
            controller.pause().resume();
            waitUntil(() -> mock.getChildCount() == 0);
        } finally {
            // Restored in finally, so a failed wait does not leave later tests pointed at the
            // uploads path.
            System.setProperty("server.url", server.url());
        }
    }

    @Test
    public void theWebTestOpensTheAttemptPageForThisStudentAndBatch() throws Exception {
        signIn(STUDENT);
        TestWebViewActivity web = start(TestWebViewActivity.class,
                new Intent().putExtra("Test_id", "4").putExtra("Test_name", "Geometry mock test"));
        assertEquals("Geometry mock test", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        // Only the end of the loaded URL is checked, so the base address does not matter.
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        String auth = (String) server.find("users", "userContactNumber", STUDENT).get("authId");
        // The query carries test id 4, batch "1" from Links.selected_batch_id, the signed-in
        // student's authId and institute 98.
        assertTrue(url.endsWith("attempt_test.php?id=4&batchId=1&authId=" + auth + "&instituteId=98"));
    }
}
