// Part of the stand-in server (see StandInServer): one-to-one and group chat, the student and sub-admin lists, student profile edits and payment history.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.reply;

/**
 * Students and sub-admins are records of "users" (userType "4", "2"). Messages are
 * kept in "chats" (one-to-one) and "groupChats" (one list per batch). Batch subscriptions are read
 * from "subscriptions" (studentId, batchId, ...) with batch names from "batches"; store
 * subscriptions from "courseSubscriptions" (studentId, courseId, ...) with titles from "courses".
 */
class ChatEndpoints {

    static void register(StandInServer s) {
        s.on("addOneToOneChat.php", r -> {
            Map<String, Object> receiver = s.find("users", "userId", r.param("receiverUserId"));
            if (receiver == null) {
                return reply(0, "No such user to send to");
            }
            if (r.param("message").trim().isEmpty()) {
                return reply(0, "Please type a message");
            }
            s.table("chats").add(message(s, r, r.param("receiverUserId"), r.param("receiverUserType")));
            return reply(1, "Message sent");
        });

        s.on("getOneToOneChat.php", r -> {
            String me = String.valueOf(r.user.get("userId"));
            String other = r.param("chatForUserId");
            List<Map<String, Object>> chat = new ArrayList<>();
            for (Map<String, Object> m : s.table("chats")) {
                if (me.equals(m.get("senderUserId")) && other.equals(m.get("receiverUserId"))
                        || other.equals(m.get("senderUserId")) && me.equals(m.get("receiverUserId"))) {
                    chat.add(m);
                }
            }
            return chat.isEmpty() ? reply(0, "No messages yet") : reply("Chat", "chatData", chat);
        });

        s.on("addGroupChat.php", r -> {
            if (r.header("batchId").isEmpty()) {
                return reply(0, "No batch selected");
            }
            if (r.param("message").trim().isEmpty()) {
                return reply(0, "Please type a message");
            }
            Map<String, Object> message = message(s, r, r.param("receiverUserId"), r.param("receiverUserType"));
            message.put("batchId", r.header("batchId"));
            s.table("groupChats").add(message);
            return reply(1, "Message sent");
        });

        s.on("getGroupChat.php", r -> {
            List<Map<String, Object>> chat = new ArrayList<>();
            for (Map<String, Object> m : s.table("groupChats")) {
                if (r.header("batchId").equals(m.get("batchId"))) {
                    chat.add(m);
                }
            }
            return chat.isEmpty() ? reply(0, "No messages yet") : reply("Group chat", "chatData", chat);
        });

        s.on("getStudentList.php", r -> {
            List<Map<String, Object>> students = new ArrayList<>();
            for (Map<String, Object> user : users(s, r, "4")) {
                Map<String, Object> student = student(user);
                student.put("studentCreatedDate", text(user.get("userCreatedDate")));
                student.put("studentFatherName", text(user.get("userFatherName")));
                student.put("studentMotherName", text(user.get("userMotherName")));
                student.put("studentBirthDate", text(user.get("userBirthDate")));
                student.put("studentAddress", text(user.get("userAddress")));
                student.put("studentPincode", text(user.get("userPincode")));
                student.put("studentCollege", text(user.get("userCollege")));
                student.put("studentStream", text(user.get("userStream")));
                student.put("studentSchool", text(user.get("userSchool")));
                student.put("student10Marks", text(user.get("user10Marks")));
                student.put("student12Marks", text(user.get("user12Marks")));
                List<Map<String, Object>> batches = new ArrayList<>();
                for (Map<String, Object> sub : s.table("subscriptions")) {
                    if (user.get("userId").equals(sub.get("studentId"))) {
                        Map<String, Object> batch = new LinkedHashMap<>();
                        batch.put("batchName", batchName(s, sub.get("batchId")));
                        batches.add(batch);
                    }
                }
                student.put("batchList", batches);
                students.add(student);
            }
            return students.isEmpty() ? reply(0, "No students found") : reply("Student list", "studentListData", students);
        });

        s.on("getSubadminListing.php", r -> {
            List<Map<String, Object>> admins = new ArrayList<>();
            for (Map<String, Object> user : users(s, r, "2")) {
                Map<String, Object> admin = new LinkedHashMap<>();
                admin.put("subAdminId", user.get("userId"));
                admin.put("subAdminFullName", user.get("userFullName"));
                admin.put("subAdminContactNumber", user.get("userContactNumber"));
                admin.put("subAdminProfilePhoto", text(user.get("userPhoto")));
                admins.add(admin);
            }
            return admins.isEmpty() ? reply(0, "No sub-admins found") : reply("Sub-admin list", "subadminData", admins);
        });

        s.on("editStudent.php", r -> {
            Map<String, Object> user = r.user;
            if (!"4".equals(user.get("userType"))) {
                return reply(0, "Only a student can edit a student profile");
            }
            if (r.param("studentName").isEmpty() || r.param("studentEmail").isEmpty()) {
                return reply(0, "Name and email are required");
            }
            String[][] keys = {{"studentName", "userFullName"}, {"studentEmail", "useremail"}, {"studentFatherName", "userFatherName"},
                    {"studentMotherName", "userMotherName"}, {"studentBirthDate", "userBirthDate"}, {"studentAddress", "userAddress"},
                    {"studentPincode", "userPincode"}, {"studentCollege", "userCollege"}, {"studentStream", "userStream"},
                    {"studentSchool", "userSchool"}, {"student10Marks", "user10Marks"}, {"student12Marks", "user12Marks"},
                    {"studentProfilePhoto", "userPhoto"}, {"studentPassword", "userPassword"}};
            for (String[] key : keys) {
                if (r.params.containsKey(key[0]) && !(key[0].equals("studentPassword") && r.param(key[0]).isEmpty())) {
                    user.put(key[1], r.param(key[0]));
                }
            }
            Map<String, Object> userData = new LinkedHashMap<>(user);
            userData.remove("userPassword");
            userData.put("userEmail", user.get("useremail"));
            return reply("Profile updated", "userData", userData);
        });

        s.on("getSubscriptionList.php", r -> {
            // "0" asks for the institute's whole history; a student sends its own auth id.
            Map<String, Object> student = "0".equals(r.param("studentId")) ? null : s.find("users", "authId", r.param("studentId"));
            if (student == null && !"0".equals(r.param("studentId"))) {
                return reply(0, "No such student");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sub : s.table("subscriptions")) {
                Map<String, Object> owner = s.find("users", "userId", String.valueOf(sub.get("studentId")));
                if (owner == null || !r.header("instituteId").equals(owner.get("instituteId"))
                        || student != null && student != owner) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>(sub);
                row.put("batchName", batchName(s, sub.get("batchId")));
                row.put("studentName", owner.get("userFullName"));
                row.put("studentContactNumber", owner.get("userContactNumber"));
                list.add(row);
            }
            return list.isEmpty() ? reply(0, "No payments yet") : reply("Payment history", "subscriptionListData", list);
        });

        s.on("getStoreSubscriptionList.php", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sub : s.table("courseSubscriptions")) {
                Map<String, Object> owner = s.find("users", "userId", String.valueOf(sub.get("studentId")));
                String date = text(sub.get("subscriptionDate"));
                if (owner == null || !r.header("instituteId").equals(owner.get("instituteId"))
                        || !r.param("fromDate").isEmpty() && date.compareTo(r.param("fromDate")) < 0
                        || !r.param("toDate").isEmpty() && date.compareTo(r.param("toDate") + "~") > 0) {
                    continue;
                }
                Map<String, Object> course = s.find("courses", "courseId", String.valueOf(sub.get("courseId")));
                Map<String, Object> row = new LinkedHashMap<>(sub);
                row.put("CourseTitle", course == null ? "" : course.get("CourseTitle"));
                row.put("studentName", owner.get("userFullName"));
                row.put("studentContactNumber", owner.get("userContactNumber"));
                list.add(row);
            }
            return list.isEmpty() ? reply(0, "No payments yet") : reply("Store payment history", "subscriptionListData", list);
        });
    }

    /** A message from the signed-in user, stamped with the time it arrived. */
    private static Map<String, Object> message(StandInServer s, StandInServer.Request r, String receiverId, String receiverType) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("chatId", s.newId());
        message.put("senderUserId", r.user.get("userId"));
        message.put("senderUserType", r.user.get("userType"));
        message.put("receiverUserId", receiverId);
        message.put("receiverUserType", receiverType);
        message.put("chatMessage", r.param("message"));
        message.put("addedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return message;
    }

    /** The users of the caller's institute with the given role. */
    private static List<Map<String, Object>> users(StandInServer s, StandInServer.Request r, String userType) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> user : s.table("users")) {
            if (userType.equals(user.get("userType")) && r.header("instituteId").equals(user.get("instituteId"))) {
                found.add(user);
            }
        }
        return found;
    }

    private static Map<String, Object> student(Map<String, Object> user) {
        Map<String, Object> student = new LinkedHashMap<>();
        student.put("studentId", user.get("userId"));
        student.put("studentName", user.get("userFullName"));
        student.put("studentContactNumber", user.get("userContactNumber"));
        student.put("studentEmail", text(user.get("useremail")));
        student.put("studentProfilePhoto", text(user.get("userPhoto")));
        return student;
    }

    private static Object batchName(StandInServer s, Object batchId) {
        Map<String, Object> batch = s.find("batches", "batchId", String.valueOf(batchId));
        return batch == null ? "" : batch.get("batchName");
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
