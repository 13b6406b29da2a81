/*
 * Exercises the daily quiz screens: an admin creates, edits and deletes a quiz; today's and past
 * quizzes are listed apart; a student takes a quiz and sees the result; staff see who attempted
 * it. `addQuiz` creates a two-question quiz through the app's own service call, so the quiz data
 * starts from the same shape the app produces. `@Before` empties the quiz tables and selects batch
 * "1", so each test counts rows from zero. Screens are opened with `start` and `row` from the test
 * screen tests. Each next screen is built from the intent the previous tap started.
 */
package com.telvezo.schoolmanagementsystem.Activity.DailyQuiz;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvezo.schoolmanagementsystem.AppTest;
import com.telvezo.schoolmanagementsystem.Model.CreateQuestion;
import com.telvezo.schoolmanagementsystem.Model.QuizData;
import com.telvezo.schoolmanagementsystem.Network.Webutlis.Links;
import com.telvezo.schoolmanagementsystem.Network.servicecall.ServiceCall;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.telvezo.schoolmanagementsystem.Activity.Test.TestScreensTest.row;
import static com.telvezo.schoolmanagementsystem.Activity.Test.TestScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DailyQuizScreensTest extends AppTest {

    @Before
    public void batch() {
        // Quiz lists and new quizzes are scoped to the selected batch. `addQuiz` passes "1" to
        // match this selection.
        Links.selected_batch_id = "1";
        server.table("quizzes").clear();
        server.table("quizQuestions").clear();
        server.table("quizResults").clear();
    }

    /** A quiz of today with two questions (answers B and D, 2 marks, 1 off), added through the app's call as admin. */
    static String addQuiz(String title) throws Exception {
        signIn(ADMIN);
        Map<String, Object> admin = server.find("users", "userContactNumber", ADMIN);
        List<CreateQuestion> questions = new ArrayList<>();
        // The arguments are the question, options A to D, the correct letter, the marks for a
        // right answer and the marks taken off for a wrong one.
        questions.add(new CreateQuestion("Capital of India?", "Mumbai", "Delhi", "Pune", "Goa", "B", "2", "1"));
        questions.add(new CreateQuestion("3 x 3 = ?", "6", "3", "12", "9", "D", "2", "1"));
        // The fields passed are the admin's auth id and token, "2", "98", batch "1", the title, a
        // description built from the title, and the questions.
        ServiceCall.callAddDailyQuiz(null, new QuizData((String) admin.get("authId"), (String) admin.get("authToken"), "2",
                "98", "1", title, "About " + title, questions)).execute();
        List<Map<String, Object>> quizzes = server.table("quizzes");
        return (String) quizzes.get(quizzes.size() - 1).get("mainQuizId");
    }

    @Test
    public void createAQuizWithQuestions() throws Exception {
        signIn(ADMIN);
        DailyQuizActivity list = start(DailyQuizActivity.class, new Intent());
        list.findViewById(R.id.add_quiz_detail_fab).performClick();
        ActivityController<AddQuizQuestionActivity> screen =
                Robolectric.buildActivity(AddQuizQuestionActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        AddQuizQuestionActivity quiz = screen.get();
        // Each entry holds the question, option A, option B and the correct letter, which is
        // either "A" or "B".
        String[][] questions = {{"Largest planet?", "Mars", "Jupiter", "B"}, {"Water boils at?", "100 C", "50 C", "A"}};
        for (String[] q : questions) {
            quiz.findViewById(R.id.add_question_detail_fab).performClick();
            AddQuestionActivity add = start(AddQuestionActivity.class, shadowOf(quiz).getNextStartedActivity());
            // Submitting an empty form first checks that the question-required error is shown
            // before any field is filled.
            add.findViewById(R.id.btn_submit).performClick();
            assertEquals("Please enter the question", text(add.getWindow().getDecorView(), R.id.et_question_error));
            type(add, R.id.et_question, q[0]);
            type(add, R.id.et_option_a, q[1]);
            type(add, R.id.et_option_b, q[2]);
            add.findViewById(q[3].equals("A") ? R.id.answer_a_txt : R.id.answer_b_txt).performClick();
            type(add, R.id.et_postive_marks, "4");
            type(add, R.id.et_negative_marks, "1");
            add.findViewById(R.id.btn_submit).performClick();
            // A valid question closes its screen, and control returns to the quiz screen for the
            // next question.
            assertTrue(add.isFinishing());
        }
        // Pausing and resuming makes the quiz screen show the questions just added. The count of 2
        // below depends on it.
        screen.pause().resume();
        assertEquals(2, count(quiz, R.id.add_quiz_rv_list));
        // Submitting without a title shows the title error and must not store anything yet.
        quiz.findViewById(R.id.add_quiz_txt).performClick();
        assertEquals("Please enter the quiz title", text(quiz.getWindow().getDecorView(), R.id.et_quiz_title_error));
        type(quiz, R.id.et_quiz_title, "Science quiz");
        type(quiz, R.id.et_quiz_desc, "Planets and water");
        quiz.findViewById(R.id.add_quiz_txt).performClick();
        // Questions are stored after the quiz. Waiting for both questions ensures the quiz row at
        // index 0 is already present, since `@Before` emptied the table.
        waitUntil(() -> server.table("quizQuestions").size() == 2);
        assertEquals("Science quiz", server.table("quizzes").get(0).get("quizTitle"));
        assertEquals("B", server.table("quizQuestions").get(0).get("correctAnswer"));
        assertEquals("Water boils at?", server.table("quizQuestions").get(1).get("question"));
    }

    @Test
    public void editAndDeleteAQuiz() throws Exception {
        String id = addQuiz("Monday quiz");
        DailyQuizActivity list = start(DailyQuizActivity.class, new Intent());
        waitUntil(() -> count(list, R.id.runing_detail_rv) == 1);
        // The edit icon on the running quiz opens the quiz screen preloaded with that quiz's two
        // questions.
        row(list, R.id.runing_detail_rv, 0).findViewById(R.id.edit_img).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddQuizQuestionActivity quiz = start(AddQuizQuestionActivity.class, edit);
        waitUntil(() -> count(quiz, R.id.add_quiz_rv_list) == 2);
        assertEquals("Monday quiz", ((EditText) quiz.findViewById(R.id.et_quiz_title)).getText().toString());
        type(quiz, R.id.et_quiz_title, "Tuesday quiz");
        quiz.findViewById(R.id.add_quiz_txt).performClick();
        waitUntil(() -> "Tuesday quiz".equals(server.find("quizzes", "mainQuizId", id).get("quizTitle")));
        // Saving an edited title must neither duplicate nor drop the quiz's questions.
        assertEquals(2, server.table("quizQuestions").size());

        // The same edit intent is reused. Starting it again opens a fresh screen for the same
        // quiz.
        AddQuizQuestionActivity again = start(AddQuizQuestionActivity.class, edit);
        waitUntil(() -> count(again, R.id.add_quiz_rv_list) == 2);
        again.findViewById(R.id.delete_quiz_txt).performClick();
        // The delete needs confirmation in the alert. The quiz and all of its questions are
        // removed only after the positive button is tapped.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> server.table("quizzes").isEmpty());
        assertTrue(server.table("quizQuestions").isEmpty());
    }

    @Test
    public void todaysAndPastQuizzesAreListedApart() throws Exception {
        addQuiz("Today quiz");
        Map<String, Object> old = new LinkedHashMap<>();
        old.put("mainQuizId", "old-1");
        old.put("batchId", "1");
        old.put("quizTitle", "Last week quiz");
        old.put("quizDescription", "Old");
        // A date in the past puts this quiz in the past list, while `addQuiz`'s quiz counts as
        // today's.
        old.put("quizTime", "2020-01-01");
        server.table("quizzes").add(old);
        signIn(STUDENT);
        DailyQuizActivity list = start(DailyQuizActivity.class, new Intent());
        waitUntil(() -> count(list, R.id.runing_detail_rv) == 1 && count(list, R.id.past_detail_rv) == 1);
        // Students get no button for adding quizzes.
        assertEquals(View.GONE, list.findViewById(R.id.add_quiz_detail_fab).getVisibility());
        assertEquals("Today quiz", text(row(list, R.id.runing_detail_rv, 0), R.id.test_title_txt));
        assertEquals("Last week quiz", text(row(list, R.id.past_detail_rv, 0), R.id.test_title_txt));
    }

    /**
     * The student answers B, which is right and worth +2, then A where D was right, which costs 1.
     * That gives 2 − 1 = 1 mark out of 2 + 2 = 4.
     */
    @Test
    public void takeAQuizThenCompareAndSeeWhoAttempted() throws Exception {
        String id = addQuiz("Daily quiz");
        signIn(STUDENT);
        DailyQuizActivity list = start(DailyQuizActivity.class, new Intent());
        waitUntil(() -> count(list, R.id.runing_detail_rv) == 1);
        row(list, R.id.runing_detail_rv, 0).findViewById(R.id.view_img).performClick();
        StartQuizActivity startQuiz = start(StartQuizActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("Daily quiz", text(startQuiz.getWindow().getDecorView(), R.id.quiz_title_txt));
        startQuiz.findViewById(R.id.btn_submit).performClick();
        // The quiz screen loads its questions after it opens. The "1/2" counter shows the first of
        // two is on screen.
        QuizQuestionAnswerActivity quiz = start(QuizQuestionAnswerActivity.class, shadowOf(startQuiz).getNextStartedActivity());
        waitUntil(() -> text(quiz.getWindow().getDecorView(), R.id.question_no_txt).equals("1/2"));
        assertEquals("Delhi", text(quiz.getWindow().getDecorView(), R.id.quiz_ans_b_txt));
        quiz.findViewById(R.id.answer_b_quiz_txt).performClick();
        quiz.findViewById(R.id.next_quiz_txt).performClick();
        quiz.findViewById(R.id.answer_a_quiz_txt).performClick();
        quiz.findViewById(R.id.done_button_txt).performClick();
        waitUntil(() -> server.table("quizResults").size() == 1);
        Map<String, Object> stored = server.table("quizResults").get(0);
        // Answers are stored in question order, joined by commas.
        assertEquals("B,A", stored.get("answers"));
        assertEquals("1", stored.get("yourMaarks"));
        // Each check moves the main looper 500 ms ahead so a delayed start of the result screen
        // can run. `peek` leaves the intent queued for the next line to take.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent resultIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The result screen is opened with the id of the stored result row.
        assertEquals(stored.get("quizResultId"), resultIntent.getStringExtra("quiz_result_id"));

        QuizResultActivity result = start(QuizResultActivity.class, resultIntent);
        waitUntil(() -> count(result, R.id.your_result_rv_list) == 2);
        assertEquals("1", ((TextView) result.findViewById(R.id.your_your_marks_value_txt)).getText().toString());
        assertEquals("4", ((TextView) result.findViewById(R.id.your_total_marks_value_txt)).getText().toString());
        // The second question's row shows the answer the student picked, A.
        assertEquals("Your answer A", text(row(result, R.id.your_result_rv_list, 1), R.id.correct_answer_q_txt));

        signIn(TEACHER);
        // The attempt list shows each student who has a result for this quiz. Tapping a row opens
        // that result by its id.
        QuizStudentListActivity who = start(QuizStudentListActivity.class, new Intent().putExtra("Quiz_id", id));
        waitUntil(() -> count(who, R.id.studentList_rv_list) == 1);
        View sita = row(who, R.id.studentList_rv_list, 0);
        assertEquals("Sita Student", text(sita, R.id.name_txt));
        sita.findViewById(R.id.driver_detail_item_rel).performClick();
        assertEquals(stored.get("quizResultId"), shadowOf(who).getNextStartedActivity().getStringExtra("quiz_result_id"));
    }

    @Test
    public void staffSeeAQuizsQuestionsAndAnEmptyAttemptList() throws Exception {
        // `addQuiz` leaves the admin signed in, so the lists below are the staff view.
        String id = addQuiz("Friday quiz");
        AllQuizQuestionActivity all = start(AllQuizQuestionActivity.class,
                new Intent().putExtra("Quiz_id", id).putExtra("Quiz_name", "Friday quiz"));
        waitUntil(() -> count(all, R.id.all_question_rv_list) == 2);
        assertEquals("3 x 3 = ?", text(row(all, R.id.all_question_rv_list, 1), R.id.question_detail_txt));
        QuizStudentListActivity who = start(QuizStudentListActivity.class, new Intent().putExtra("Quiz_id", id));
        // No one has attempted this quiz, so the wait is for an empty list.
        waitUntil(() -> count(who, R.id.studentList_rv_list) == 0);
    }
}
