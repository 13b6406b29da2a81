// Part of the stand-in server (see StandInServer): the course store, its contents, tests and subscriptions.
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.reply;

class StoreEndpoints {

    static void register(StandInServer s) {
        // Courses of the caller's institute; is_subscribed tells whether the caller bought each one.
        s.on("getCourse.php", r -> {
            List<Map<String, Object>> courses = new ArrayList<>();
            for (Map<String, Object> course : s.table("courses")) {
                if (r.header("instituteId").equals(course.get("instituteId"))) {
                    Map<String, Object> row = new LinkedHashMap<>(course);
                    row.put("is_subscribed", subscription(s, course.get("courseId"), r.user.get("userId")) != null ? "1" : "0");
                    courses.add(row);
                }
            }
            return reply("Course list", "courseData", courses);
        });

        // Adds a course, or edits the one named by editCourseId.
        s.on("addCourse.php", r -> {
            if (!r.param("editCourseId").isEmpty()) {
                return s.edit("courses", "courseId", "editCourseId", r) == null
                        ? reply(0, "No such course") : reply(1, "Course updated");
            }
            s.add("courses", "courseId", r).put("instituteId", r.header("instituteId"));
            return reply(1, "Course added");
        });

        s.on("deleteCourse.php", r -> s.delete("courses", "courseId", "deleteCourseId", r,
                "courseContents", "CourseId", "courseSubscriptions", "courseId") ? reply(1, "Course deleted") : reply(0, "No such course"));

        s.on("particularCourseDetail.php", r -> {
            Map<String, Object> course = s.find("courses", "courseId", r.param("courseId"));
            return course == null ? reply(0, "No such course") : reply("Course detail", "courseData", List.of(course));
        });

        // Adds a content item (a file, or a video link kept as its file), or edits the one named by
        // editContentId; an edit keeps the item in its course.
        s.on("addCourseContent.php", r -> {
            if (!r.param("editContentId").isEmpty()) {
                Map<String, Object> content = s.find("courseContents", "contentId", r.param("editContentId"));
                if (content == null) {
                    return reply(0, "No such content");
                }
                r.params.forEach((k, v) -> {
                    if (!k.equals("editContentId") && !k.equals("CourseId")) {
                        content.put(k, v);
                    }
                });
                if (!r.params.containsKey("ContentFile") && r.params.containsKey("VLink")) {
                    content.put("ContentFile", r.param("VLink"));
                }
                return reply(1, "Content updated");
            }
            if (s.find("courses", "courseId", r.param("CourseId")) == null) {
                return reply(0, "No such course");
            }
            Map<String, Object> content = s.add("courseContents", "contentId", r);
            if (!r.params.containsKey("ContentFile")) {
                content.put("ContentFile", r.param("VLink"));
            }
            content.put("contentAddedDate", LocalDate.now().toString());
            return reply(1, "Content added");
        });

        // The contents of a course of one file type (status "PDF" or "Video Link").
        s.on("getCourseContent.php", r -> {
            List<Map<String, Object>> contents = new ArrayList<>();
            for (Map<String, Object> content : s.table("courseContents")) {
                if (r.param("courseId").equals(content.get("CourseId")) && r.param("status").equals(content.get("ContentFileType"))) {
                    contents.add(content);
                }
            }
            return reply("Course content", "courseContentData", contents);
        });

        s.on("deleteCourseContent.php", r -> s.delete("courseContents", "contentId", "deleteContentId", r)
                ? reply(1, "Content deleted") : reply(0, "No such content"));

        s.on("getStoreTestList.php", r -> reply("Course tests", "testListData", s.where("courseTests", r, "courseId")));

        // A student's purchase after a payment went through.
        s.on("addCourseSubscription.php", r -> {
            if (s.find("courses", "courseId", r.param("courseId")) == null) {
                return reply(0, "No such course");
            }
            subscribe(s, r.param("courseId"), r.user.get("userId"), r.param("subscriptionAmount"), r.param("subscriptionKey"));
            return reply(1, "Course purchased");
        });

        // Staff subscribe (subscriptionType "1") or unsubscribe ("0") the comma-separated studentIds.
        s.on("StoreManualSubscription.php", r -> {
            if (r.param("studentIds").isEmpty()) {
                return reply(0, "Select students first");
            }
            for (String studentId : Arrays.asList(r.param("studentIds").split(","))) {
                Map<String, Object> existing = subscription(s, r.param("courseId"), studentId);
                if (r.param("subscriptionType").equals("1") && existing == null) {
                    subscribe(s, r.param("courseId"), studentId, r.param("subscriptionAmount"), "manual");
                } else if (r.param("subscriptionType").equals("0") && existing != null) {
                    s.table("courseSubscriptions").remove(existing);
                }
            }
            return reply(1, r.param("subscriptionType").equals("1") ? "Students subscribed" : "Students removed");
        });

        // The institute's students who bought the course (ListType "1") or who did not ("0").
        s.on("getStoreSubscribedStudentList.php", r -> {
            List<Map<String, Object>> students = new ArrayList<>();
            for (Map<String, Object> user : s.table("users")) {
                boolean subscribed = subscription(s, r.param("courseId"), user.get("userId")) != null;
                if ("4".equals(user.get("userType")) && r.header("instituteId").equals(user.get("instituteId"))
                        && subscribed == r.param("ListType").equals("1")) {
                    students.add(BatchEndpoints.student(user));
                }
            }
            return reply("Student list", "studentListData", students);
        });
    }

    private static Map<String, Object> subscription(StandInServer s, Object courseId, Object studentId) {
        for (Map<String, Object> sub : s.table("courseSubscriptions")) {
            if (String.valueOf(courseId).equals(sub.get("courseId")) && String.valueOf(studentId).equals(sub.get("studentId"))) {
                return sub;
            }
        }
        return null;
    }

    private static void subscribe(StandInServer s, String courseId, Object studentId, String amount, String key) {
        Map<String, Object> sub = new LinkedHashMap<>();
        sub.put("subscriptionId", s.newId());
        sub.put("courseId", courseId);
        sub.put("studentId", String.valueOf(studentId));
        sub.put("subscriptionAmount", amount);
        sub.put("subscriptionKey", key);
        sub.put("subscriptionDate", LocalDate.now().toString());
        s.table("courseSubscriptions").add(sub);
    }
}
