// Part of the stand-in server (see StandInServer): homework, attendance, enquiries, fees, notifications and device-access requests.
package server;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.reply;

class HomeworkEndpoints {

    static String today() {
        return LocalDate.now().toString();
    }

    static void register(StandInServer s) {
        // Homework: running until its end date, previous after it.
        s.on("getHomeWork.php", r -> {
            boolean running = "running".equals(r.param("Homework_status"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> h : s.where("homeworks", r, "batchId", "instituteId")) {
                if (running == (String.valueOf(h.get("khcEnddate")).compareTo(today()) >= 0)) {
                    list.add(h);
                }
            }
            return reply("Homework list", "homeworkData", list);
        });

        s.on("addHomeWork.php", r -> {
            if (r.param("Title").isEmpty()) {
                return reply(0, "Please enter a title");
            }
            Map<String, Object> h = r.param("edit_homeworkId").isEmpty() ? new LinkedHashMap<>()
                    : s.find("homeworks", "khcHomewWorkId", r.param("edit_homeworkId"));
            if (h == null) {
                return reply(0, "No such homework");
            }
            h.put("khcHomeworkTitle", r.param("Title"));
            h.put("khcDescription", r.param("Description"));
            h.put("khcStartdate", r.param("StartDate"));
            h.put("khcEnddate", r.param("EndDate"));
            h.put("Subject", r.param("Subject"));
            h.put("batchId", r.param("batchId"));
            h.put("instituteId", r.header("instituteId"));
            if (r.params.containsKey("homeworkfile")) {
                h.put("khcFileType", r.param("HFileType"));
                h.put("khcHomeWorkFile", r.param("homeworkfile"));
            }
            if (h.containsKey("khcHomewWorkId")) {
                return reply(1, "Homework updated");
            }
            h.put("khcHomewWorkId", s.newId());
            s.table("homeworks").add(h);
            notify(s, r, "Homework", "New homework: " + r.param("Title"));
            return reply(1, "Homework added");
        });

        s.on("deleteHomework.php", r -> {
            String id = r.param("deleteHomeworkId");
            if (!s.table("homeworks").removeIf(h -> id.equals(h.get("khcHomewWorkId")))) {
                return reply(0, "No such homework");
            }
            s.table("homeworkSubmissions").removeIf(h -> id.equals(h.get("homeworkId")));
            return reply(1, "Homework deleted");
        });

        // A student's submission: up to four files; a new one replaces the student's earlier one.
        s.on("submitHomework.php", r -> {
            if (s.find("homeworks", "khcHomewWorkId", r.param("homeworkId")) == null) {
                return reply(0, "No such homework");
            }
            List<Map<String, Object>> files = new ArrayList<>();
            for (String key : new String[]{"homeworksubmissionfile", "homeworksubmissionfile1", "homeworksubmissionfile2", "homeworksubmissionfile3"}) {
                if (!r.param(key).isEmpty()) {
                    Map<String, Object> file = new LinkedHashMap<>();
                    file.put("khcHomeworkSubmissionData", r.param(key));
                    file.put("checkedStatus", "0");
                    files.add(file);
                }
            }
            if (files.isEmpty()) {
                return reply(0, "Please select a file");
            }
            Object userId = r.user.get("userId");
            s.table("homeworkSubmissions").removeIf(h -> r.param("homeworkId").equals(h.get("homeworkId")) && userId.equals(h.get("userId")));
            Map<String, Object> sub = new LinkedHashMap<>();
            sub.put("submissionId", s.newId());
            sub.put("homeworkId", r.param("homeworkId"));
            sub.put("userId", userId);
            sub.put("homeworkSubmissionDate", today() + " " + LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
            sub.put("homeWorkChecked", "0");
            sub.put("submittedData", files);
            s.table("homeworkSubmissions").add(sub);
            return reply(1, "Homework submitted");
        });

        // The app knows a student by the auth id sign-in gave them, so studentId is that.
        s.on("homeworkSubmittedStudentList.php", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sub : s.where("homeworkSubmissions", r, "homeworkId")) {
                Map<String, Object> student = s.find("users", "userId", String.valueOf(sub.get("userId")));
                Map<String, Object> row = new LinkedHashMap<>(sub);
                row.put("studentId", student.get("authId"));
                row.put("studentName", student.get("userFullName"));
                row.put("studentContact", student.get("userContactNumber"));
                list.add(row);
            }
            return reply("Submitted students", "testListData", list);
        });

        s.on("homeworkChecked.php", r -> {
            if ("4".equals(r.user.get("userType"))) {
                return reply(0, "Only staff can check homework");
            }
            Map<String, Object> sub = s.find("homeworkSubmissions", "submissionId", r.param("homeworkSubmissionId"));
            if (sub == null) {
                return reply(0, "No such submission");
            }
            String[] flags = r.param("homeworkSubmission_status").split(",");
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> files = (List<Map<String, Object>>) sub.get("submittedData");
            for (int i = 0; i < files.size() && i < flags.length; i++) {
                files.get(i).put("checkedStatus", flags[i]);
            }
            sub.put("homeWorkChecked", "1");
            return reply(1, "Homework checked");
        });

        // Attendance: a student marks today's for a batch once; lists per batch, date and type (the absent are the batch's other students).
        s.on("FillAttendence.php", r -> {
            Object userId = r.user.get("userId");
            for (Map<String, Object> a : s.table("attendance")) {
                if (userId.equals(a.get("userId")) && r.header("batchId").equals(a.get("batchId")) && today().equals(a.get("attendence_date"))) {
                    return reply(0, "Today's attendance is already filled");
                }
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("userId", userId);
            a.put("batchId", r.header("batchId"));
            a.put("instituteId", r.header("instituteId"));
            a.put("attendence_date", today());
            a.put("attendence_type", r.param("attendence_type"));
            s.table("attendance").add(a);
            return reply(1, "Attendance filled");
        });

        s.on("getParticularDateAttendence.php", r -> {
            List<Object> present = new ArrayList<>();
            for (Map<String, Object> a : s.table("attendance")) {
                if (r.header("batchId").equals(a.get("batchId")) && r.param("attendence_date").equals(a.get("attendence_date"))
                        && "1".equals(a.get("attendence_type"))) {
                    present.add(a.get("userId"));
                }
            }
            boolean wantPresent = "present".equals(r.param("attendence_type"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : s.table("users")) {
                if ("4".equals(u.get("userType")) && r.header("instituteId").equals(u.get("instituteId"))
                        && wantPresent == present.contains(u.get("userId"))
                        && (wantPresent || BatchEndpoints.subscription(s, r.header("batchId"), u.get("userId")) != null)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("studentName", u.get("userFullName"));
                    row.put("studentContactNumber", u.get("userContactNumber"));
                    row.put("studentemail", u.get("useremail"));
                    row.put("studentProfilePhoto", u.get("userPhoto"));
                    list.add(row);
                }
            }
            Map<String, Object> reply = reply("Attendance list", "studentsData", list);
            reply.put("totalCount", String.valueOf(list.size()));
            return reply;
        });

        // Enquiries: students add them; staff see all of the institute, a student their own.
        s.on("addInquiry.php", r -> {
            if (r.param("name").isEmpty() || r.param("phone").isEmpty()) {
                return reply(0, "Please enter a name and a mobile number");
            }
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("inquiryId", s.newId());
            e.put("inquiryName", r.param("name"));
            e.put("studentName", r.param("name"));
            e.put("inquiryPhone", r.param("phone"));
            e.put("inquiryAddress", r.param("address"));
            e.put("query", r.param("queiry"));
            e.put("batchId", r.header("batchId"));
            e.put("instituteId", r.header("instituteId"));
            e.put("userId", r.user.get("userId"));
            e.put("addedDate", today());
            e.put("addedTime", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
            s.table("inquiries").add(e);
            notify(s, r, "Enquiry", "New enquiry from " + r.param("name"));
            return reply(1, "Enquiry sent");
        });

        s.on("getParticularInquiry.php", r -> {
            boolean student = "4".equals(r.user.get("userType"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : s.table("inquiries")) {
                if (r.header("instituteId").equals(e.get("instituteId"))
                        && (!student || r.user.get("userId").equals(e.get("userId")))
                        && (!"today".equals(r.param("status")) || today().equals(e.get("addedDate")))) {
                    list.add(e);
                }
            }
            return reply("Enquiry list", "inquiryData", list);
        });

        s.on("getParticularInquiryDetail.php", r -> {
            Map<String, Object> e = s.find("inquiries", "inquiryId", r.param("inquiryId"));
            return e == null ? reply(0, "No such enquiry") : reply("Enquiry detail", "inquiryData", List.of(e));
        });

        s.on("deleteInquiry.php", r -> s.delete("inquiries", "inquiryId", "deleteinquiryId", r)
                ? reply(1, "Enquiry deleted") : reply(0, "No such enquiry"));

        // Fees: batch-wise or subject-wise lists; add, edit (edit_feesId) and delete.
        s.on("getFeesList.php", r -> {
            String key = "subjectWise".equals(r.param("status")) ? "forSubjectId" : "forBatchId";
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : s.where("fees", r, key)) {
                if (r.header("instituteId").equals(f.get("instituteId"))) {
                    list.add(f);
                }
            }
            return reply("Fees list", "feesData", list);
        });

        s.on("addFees.php", r -> {
            if (r.param("feesCost").isEmpty()) {
                return reply(0, "Please enter the fees");
            }
            if (!r.param("edit_feesId").isEmpty()) {
                return s.edit("fees", "feesId", "edit_feesId", r) == null ? reply(0, "No such fees") : reply(1, "Fees updated");
            }
            r.params.put("instituteId", r.header("instituteId"));
            s.add("fees", "feesId", r);
            return reply(1, "Fees added");
        });

        s.on("deleteFees.php", r -> s.delete("fees", "feesId", "deletefeesId", r)
                ? reply(1, "Fees deleted") : reply(0, "No such fees"));

        // The batch list the fees form picks from is BatchEndpoints' getBatchList.php.

        // Notifications the other endpoints raise, newest first.
        s.on("getNotificationList.php", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> n : s.table("notifications")) {
                if (r.header("instituteId").equals(n.get("instituteId"))) {
                    list.add(0, n);
                }
            }
            return reply("Notifications", "notification", list);
        });

        // Device-access requests (RequestDevicePermission.php stores them): pending ones, then granted or declined.
        s.on("RequestDevicePermissionList.php", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> q : s.table("deviceRequests")) {
                Map<String, Object> u = s.find("users", "userId", String.valueOf(q.get("userId")));
                if ("0".equals(q.get("status")) && u != null && r.header("instituteId").equals(u.get("instituteId"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("studentId", u.get("userId"));
                    row.put("studentName", u.get("userFullName"));
                    row.put("studentPhoto", u.get("userPhoto"));
                    row.put("studentNumber", u.get("userContactNumber"));
                    row.put("studentEmail", u.get("useremail"));
                    list.add(row);
                }
            }
            return reply("Device access requests", "aboutUsData", list);
        });

        s.on("GrantPermission.php", r -> {
            List<String> ids = List.of(r.param("studentIds").split(","));
            String status = "1".equals(r.param("permissionData")) ? "1" : "2";
            int changed = 0;
            for (Map<String, Object> q : s.table("deviceRequests")) {
                if ("0".equals(q.get("status")) && ids.contains(String.valueOf(q.get("userId")))) {
                    q.put("status", status);
                    changed++;
                }
            }
            if (changed == 0) {
                return reply(0, "Please select a student");
            }
            return reply(1, "1".equals(status) ? "Access granted" : "Access declined");
        });
    }

    static void notify(StandInServer s, StandInServer.Request r, String type, String message) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("notiType", type);
        n.put("notiMessage", message);
        n.put("instituteId", r.header("instituteId"));
        s.table("notifications").add(n);
    }
}
