// Part of the stand-in server (see StandInServer): tests (from the data file) and daily quizzes,
// scored against the stored correct answers.
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.reply;

class TestEndpoints {

    static void register(StandInServer s) {
        // Tests

        s.on("getTestsList.php", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> test : s.where("tests", r, "batchId", "TestType")) {
                Map<String, Object> row = new LinkedHashMap<>(test);
                int done = results(s, test.get("testId"), r.user.get("userId")).size();
                row.put("attempts_left", "0".equals(test.get("khcAttempts")) ? "Unlimited"
                        : String.valueOf(Integer.parseInt((String) test.get("khcAttempts")) - done));
                row.put("test_attempted", done > 0 ? "1" : "0");
                list.add(row);
            }
            Map<String, Object> reply = reply(list.isEmpty() ? 0 : 1, list.isEmpty() ? "No tests yet" : "Test list");
            reply.put("testListData", list);
            return reply;
        });

        s.on("getParticularTestDetails.php", r -> {
            Map<String, Object> test = s.find("tests", "testId", r.param("TestId"));
            if (test == null) {
                return reply(0, "No such test");
            }
            Map<String, Object> row = new LinkedHashMap<>(test);
            row.put("totalQuestions", String.valueOf(questions(s, test.get("testId")).size()));
            return reply("Test detail", "testListData", List.of(row));
        });

        s.on("getParticularTestQuestions.php", r -> {
            Map<String, Object> test = s.find("tests", "testId", r.param("TestId"));
            if (test == null || questions(s, test.get("testId")).isEmpty()) {
                return reply(0, "This test has no questions");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> q : questions(s, test.get("testId"))) {
                Map<String, Object> row = new LinkedHashMap<>(q);
                row.put("testTitle", test.get("testTitle"));
                list.add(row);
            }
            return reply("Test questions", "testQuestionListData", list);
        });

        s.on("attemptTest.php", r -> {
            Map<String, Object> test = s.find("tests", "testId", r.param("TestId"));
            if (test == null) {
                return reply(0, "No such test");
            }
            Object studentId = r.user.get("userId");
            if (!"0".equals(test.get("khcAttempts"))
                    && results(s, test.get("testId"), studentId).size() >= Integer.parseInt((String) test.get("khcAttempts"))) {
                return reply(0, "You are not allowed more attempts");
            }
            String[] ids = r.param("questionIds").split(",");
            String[] answers = r.param("answers").split(",");
            double scored = 0;
            double total = 0;
            int correct = 0;
            int incorrect = 0;
            int skipped = 0;
            for (int i = 0; i < ids.length; i++) {
                Map<String, Object> q = s.find("testQuestions", "khcQuestionId", ids[i]);
                if (q == null || !test.get("testId").equals(q.get("testId"))) {
                    continue;
                }
                total += num(q.get("khcCorrectMarks"));
                String answer = i < answers.length ? answers[i] : "0";
                if (answer.equals("0") || answer.isEmpty()) {
                    skipped++;
                } else if (answer.equals(q.get("khcAnswer"))) {
                    correct++;
                    scored += num(q.get("khcCorrectMarks"));
                } else {
                    incorrect++;
                    scored -= num(q.get("khcIncorrectMarks"));
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("resultId", s.newId());
            result.put("testId", test.get("testId"));
            result.put("studentId", studentId);
            result.put("questionIds", r.param("questionIds"));
            result.put("answers", r.param("answers"));
            result.put("totalScored", fmt(scored));
            result.put("totalMarks", fmt(total));
            result.put("correct", correct);
            result.put("incorrect", incorrect);
            result.put("skipped", skipped);
            result.put("percentage", fmt(total == 0 ? 0 : scored * 100 / total));
            result.put("testDate", LocalDate.now().toString());
            result.put("testTime", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
            s.table("testResults").add(result);
            return reply(1, "Test submitted: " + fmt(scored) + "/" + fmt(total));
        });

        s.on("checkStudentAttemptForTest.php", r -> {
            Map<String, Object> test = s.find("tests", "testId", r.param("testId"));
            Map<String, Object> student = user(s, r.param("studentId"));
            if (test == null || student == null) {
                return reply(0, "No such test or student");
            }
            List<Map<String, Object>> mine = results(s, test.get("testId"), student.get("userId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            Map<String, Object> best = null;
            for (Map<String, Object> result : mine) {
                rows.add(attemptRow(result, student));
                if (best == null || num(result.get("totalScored")) > num(best.get("totalScored"))) {
                    best = result;
                }
            }
            Map<String, Object> overview = new LinkedHashMap<>();
            overview.put("testName", test.get("testTitle"));
            overview.put("totalAttempts", String.valueOf(mine.size()));
            overview.put("attemptsLeft", "0".equals(test.get("khcAttempts")) ? "Unlimited"
                    : String.valueOf(Integer.parseInt((String) test.get("khcAttempts")) - mine.size()));
            overview.put("highestScore", best == null ? "0" : best.get("totalScored"));
            overview.put("highestScoreInPercentage", best == null ? "0" : best.get("percentage"));
            overview.put("highestRank", best == null ? "-" : String.valueOf(rank(s, best)));
            Map<String, Object> reply = reply(1, "Attempts");
            reply.put("overview", overview);
            reply.put("studentsData", rows);
            return reply;
        });

        s.on("getStudentListToCheckTestAttempted.php", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Object> seen = new ArrayList<>();
            for (Map<String, Object> result : s.table("testResults")) {
                if (r.param("testId").equals(result.get("testId")) && !seen.contains(result.get("studentId"))) {
                    seen.add(result.get("studentId"));
                    Map<String, Object> student = s.find("users", "userId", String.valueOf(result.get("studentId")));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("StudentId", student.get("userId"));
                    row.put("StudentName", student.get("userFullName"));
                    row.put("StudentContactNumber", student.get("userContactNumber"));
                    row.put("Studentemail", student.get("useremail"));
                    row.put("testDate", result.get("testDate"));
                    row.put("testTime", result.get("testTime"));
                    rows.add(row);
                }
            }
            Map<String, Object> reply = reply(rows.isEmpty() ? 0 : 1, rows.isEmpty() ? "No student has attempted this test" : "Students");
            reply.put("TestStudentsData", rows);
            return reply;
        });

        s.on("AdminsideTestResultPreview.php", r -> {
            Map<String, Object> result = s.find("testResults", "resultId", r.param("resultId"));
            if (result == null) {
                return reply(0, "No such result");
            }
            int attempted = (int) result.get("correct") + (int) result.get("incorrect");
            double top = 0;
            double sum = 0;
            List<Map<String, Object>> all = results(s, result.get("testId"), null);
            for (Map<String, Object> other : all) {
                top = Math.max(top, num(other.get("totalScored")));
                sum += num(other.get("totalScored"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalScored", result.get("totalScored"));
            data.put("totalMarks", result.get("totalMarks"));
            data.put("rank", String.valueOf(rank(s, result)));
            data.put("percentage", result.get("percentage"));
            data.put("accuracy", fmt(attempted == 0 ? 0 : (int) result.get("correct") * 100.0 / attempted));
            data.put("attempted", String.valueOf(attempted));
            data.put("skipped", String.valueOf(result.get("skipped")));
            data.put("topMarks", fmt(top));
            data.put("averageMarks", fmt(sum / all.size()));
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("sectionAttempted", String.valueOf(attempted));
            section.put("sectionCorrect", String.valueOf(result.get("correct")));
            section.put("sectionIncorrect", String.valueOf(result.get("incorrect")));
            section.put("sectionSkipped", String.valueOf(result.get("skipped")));
            Map<String, Object> reply = reply("Result", "testResultData", data);
            reply.put("sectionalSummary", List.of(section));
            return reply;
        });

        s.on("check_result.php", r -> {
            Map<String, Object> result = s.find("testResults", "resultId", r.param("resultId"));
            if (result == null) {
                return reply(0, "No such result");
            }
            return reply("Answers", "testQuestionListData", answered(s, "testQuestions", "khcQuestionId", result));
        });

        // Daily quizzes

        s.on("addDailyQuiz.php", r -> {
            Map<String, Object> sent = json(r);
            Map<String, Object> quiz = new LinkedHashMap<>();
            quiz.put("mainQuizId", s.newId());
            quiz.put("batchId", sent.get("batchId"));
            quiz.put("quizTitle", sent.get("quizTitle"));
            quiz.put("quizDescription", sent.get("quizDescription"));
            quiz.put("quizTime", LocalDate.now().toString());
            s.table("quizzes").add(quiz);
            storeQuestions(s, quiz.get("mainQuizId"), sent);
            return reply(1, "Quiz added");
        });

        s.on("updateDailyQuiz.php", r -> {
            Map<String, Object> sent = json(r);
            Map<String, Object> quiz = s.find("quizzes", "mainQuizId", String.valueOf(sent.get("mainQuizId")));
            if (quiz == null) {
                return reply(0, "No such quiz");
            }
            quiz.put("quizTitle", sent.get("quizTitle"));
            quiz.put("quizDescription", sent.get("quizDescription"));
            s.table("quizQuestions").removeIf(q -> quiz.get("mainQuizId").equals(q.get("mainQuizId")));
            storeQuestions(s, quiz.get("mainQuizId"), sent);
            return reply(1, "Quiz updated");
        });

        s.on("deleteDailyQuiz.php", r -> {
            if (!s.delete("quizzes", "mainQuizId", "quizId", r)) {
                return reply(0, "No such quiz");
            }
            s.table("quizQuestions").removeIf(q -> r.param("quizId").equals(q.get("mainQuizId")));
            s.table("quizResults").removeIf(q -> r.param("quizId").equals(q.get("mainQuizId")));
            return reply(1, "Quiz deleted");
        });

        s.on("getMainQuizList.php", r -> {
            String today = LocalDate.now().toString();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> quiz : s.where("quizzes", r, "batchId")) {
                boolean running = today.equals(quiz.get("quizTime"));
                if (running == "running".equals(r.param("quizType"))) {
                    Map<String, Object> row = new LinkedHashMap<>(quiz);
                    String resultId = "";
                    int attempts = 0;
                    for (Map<String, Object> result : s.table("quizResults")) {
                        if (quiz.get("mainQuizId").equals(result.get("mainQuizId"))
                                && r.user.get("userId").equals(result.get("studentId"))) {
                            attempts++;
                            resultId = (String) result.get("quizResultId");
                        }
                    }
                    row.put("quizAttempted", String.valueOf(attempts));
                    row.put("quizResultId", resultId);
                    list.add(row);
                }
            }
            return reply("Quizzes", "quizData", list);
        });

        s.on("quizList.php", r -> {
            List<Map<String, Object>> list = s.where("quizQuestions", r, "mainQuizId");
            return list.isEmpty() ? reply(0, "This quiz has no questions") : reply("Quiz questions", "quizData", list);
        });

        s.on("quizResult.php", r -> {
            String[] ids = r.param("quizIds").split(",");
            String[] answers = r.param("answers").split(",");
            double marks = 0;
            double total = 0;
            int attempted = 0;
            for (int i = 0; i < ids.length; i++) {
                Map<String, Object> q = s.find("quizQuestions", "quizId", ids[i]);
                if (q == null || !r.param("mainQuizId").equals(q.get("mainQuizId"))) {
                    continue;
                }
                total += num(q.get("positiveMarks"));
                String answer = i < answers.length ? answers[i] : "0";
                if (!answer.equals("0") && !answer.isEmpty()) {
                    attempted++;
                    marks += answer.equals(q.get("correctAnswer")) ? num(q.get("positiveMarks")) : -num(q.get("negativeMarks"));
                }
            }
            if (total == 0) {
                return reply(0, "No such quiz");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("quizResultId", s.newId());
            result.put("mainQuizId", r.param("mainQuizId"));
            result.put("studentId", r.user.get("userId"));
            result.put("questionIds", r.param("quizIds"));
            result.put("answers", r.param("answers"));
            result.put("yourMaarks", fmt(marks));
            result.put("totalMarks", fmt(total));
            result.put("yourAttempt", String.valueOf(attempted));
            s.table("quizResults").add(result);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("quizResultId", result.get("quizResultId"));
            return reply("Quiz submitted", "dailyquizResultData", data);
        });

        s.on("compareQuizResult.php", r -> {
            Map<String, Object> result = s.find("quizResults", "quizResultId", r.param("quizResultId"));
            if (result == null) {
                return reply(0, "No such result");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalMarks", result.get("totalMarks"));
            data.put("yourAttempt", result.get("yourAttempt"));
            data.put("yourMaarks", result.get("yourMaarks"));
            Map<String, Object> reply = reply("Quiz result", "resultData", data);
            reply.put("quizListData", answered(s, "quizQuestions", "quizId", result));
            return reply;
        });

        s.on("getStudentSubmittedQuizList.php", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> result : s.table("quizResults")) {
                if (r.param("MainquizId").equals(result.get("mainQuizId"))) {
                    Map<String, Object> student = s.find("users", "userId", String.valueOf(result.get("studentId")));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("studentId", student.get("userId"));
                    row.put("studentName", student.get("userFullName"));
                    row.put("quizResultId", result.get("quizResultId"));
                    rows.add(row);
                }
            }
            Map<String, Object> reply = reply(rows.isEmpty() ? 0 : 1, rows.isEmpty() ? "No student has attempted this quiz" : "Students");
            reply.put("testListData", rows);
            return reply;
        });
    }

    /** A user by user id, or by the auth id that sign-in issued (the app sends either as a student id). */
    static Map<String, Object> user(StandInServer s, String id) {
        Map<String, Object> user = s.find("users", "userId", id);
        return user != null ? user : s.find("users", "authId", id);
    }

    static List<Map<String, Object>> questions(StandInServer s, Object testId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> q : s.table("testQuestions")) {
            if (testId.equals(q.get("testId"))) {
                list.add(q);
            }
        }
        return list;
    }

    /** The results of a test, of one student or (null) of all. */
    static List<Map<String, Object>> results(StandInServer s, Object testId, Object studentId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> result : s.table("testResults")) {
            if (testId.equals(result.get("testId")) && (studentId == null || studentId.equals(result.get("studentId")))) {
                list.add(result);
            }
        }
        return list;
    }

    /** 1 plus the number of results of the same test that scored higher. */
    static int rank(StandInServer s, Map<String, Object> result) {
        int rank = 1;
        for (Map<String, Object> other : results(s, result.get("testId"), null)) {
            if (num(other.get("totalScored")) > num(result.get("totalScored"))) {
                rank++;
            }
        }
        return rank;
    }

    static Map<String, Object> attemptRow(Map<String, Object> result, Map<String, Object> student) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("resultId", result.get("resultId"));
        row.put("precentage", result.get("percentage"));
        row.put("studentName", student.get("userFullName"));
        row.put("studentContactNumber", student.get("userContactNumber"));
        row.put("studentEmail", student.get("useremail"));
        row.put("testDate", result.get("testDate"));
        row.put("testTime", result.get("testTime"));
        return row;
    }

    /** The questions of a stored result, each with the answer that was submitted for it. */
    static List<Map<String, Object>> answered(StandInServer s, String table, String idKey, Map<String, Object> result) {
        String[] ids = String.valueOf(result.get("questionIds")).split(",");
        String[] answers = String.valueOf(result.get("answers")).split(",");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            Map<String, Object> q = s.find(table, idKey, ids[i]);
            if (q != null) {
                Map<String, Object> row = new LinkedHashMap<>(q);
                row.put("submittedAnswer", i < answers.length ? answers[i] : "0");
                list.add(row);
            }
        }
        return list;
    }

    static Map<String, Object> json(StandInServer.Request r) {
        Map<String, Object> sent = new Gson().fromJson(r.body, new TypeToken<Map<String, Object>>() { }.getType());
        return sent == null ? new LinkedHashMap<>() : sent;
    }

    @SuppressWarnings("unchecked")
    static void storeQuestions(StandInServer s, Object mainQuizId, Map<String, Object> sent) {
        Object list = sent.get("quizData");
        if (list instanceof List) {
            for (Object o : (List<Object>) list) {
                Map<String, Object> q = new LinkedHashMap<>((Map<String, Object>) o);
                q.put("quizId", s.newId());
                q.put("mainQuizId", mainQuizId);
                s.table("quizQuestions").add(q);
            }
        }
    }

    static double num(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String fmt(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }
}
