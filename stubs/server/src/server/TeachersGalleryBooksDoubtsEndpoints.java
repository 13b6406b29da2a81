// Part of the stand-in server (see StandInServer): teachers, gallery, books, announcements and doubts.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.reply;

class TeachersGalleryBooksDoubtsEndpoints {

    static void register(StandInServer s) {
        teachers(s);
        gallery(s);
        books(s);
        announcements(s);
        doubts(s);
    }

    /** Teachers are records of the users table with userType "3". */
    private static void teachers(StandInServer s) {
        s.on("addTeacher.php", r -> {
            if (s.find("users", "userContactNumber", r.param("teacherContactNumber")) != null) {
                return reply(0, "This mobile number is already registered");
            }
            Map<String, Object> teacher = new LinkedHashMap<>();
            teacher.put("userId", s.newId());
            teacher.put("instituteId", r.header("instituteId"));
            teacher.put("userType", "3");
            teacher.put("userFullName", r.param("teacherName"));
            teacher.put("userContactNumber", r.param("teacherContactNumber"));
            teacher.put("userPassword", r.param("teacherPassword"));
            teacher.put("useremail", "");
            teacher.put("userPhoto", r.param("teacherProfilePhoto"));
            teacher.put("bankName", "");
            teacher.put("ifscCode", "");
            teacher.put("accountNumber", "");
            s.table("users").add(teacher);
            return reply(1, "Teacher added");
        });

        s.on("getTeacherList.php", r -> {
            List<Map<String, Object>> teachers = new ArrayList<>();
            for (Map<String, Object> user : s.table("users")) {
                if ("3".equals(user.get("userType")) && r.header("instituteId").equals(user.get("instituteId"))) {
                    Map<String, Object> teacher = new LinkedHashMap<>();
                    teacher.put("teacherId", user.get("userId"));
                    teacher.put("teacherName", user.get("userFullName"));
                    teacher.put("teacherContactNumber", user.get("userContactNumber"));
                    teacher.put("teacherProfilePhoto", user.get("userPhoto"));
                    teacher.put("instituteId", user.get("instituteId"));
                    teachers.add(teacher);
                }
            }
            return reply("Teacher list", "teacherListData", teachers);
        });

        // Edits the signed-in user's own profile; an empty password or no photo keeps the old one.
        s.on("editTeacher.php", r -> {
            Map<String, Object> user = r.user;
            user.put("userFullName", r.param("teacherName"));
            user.put("bankName", r.param("teacherBankName"));
            user.put("ifscCode", r.param("teacherIfscCode"));
            user.put("accountNumber", r.param("teacherAccountName"));
            if (!r.param("teacherPassword").isEmpty()) {
                user.put("userPassword", r.param("teacherPassword"));
            }
            if (!r.param("teacherProfilePhoto").isEmpty()) {
                user.put("userPhoto", r.param("teacherProfilePhoto"));
            }
            Map<String, Object> userData = new LinkedHashMap<>();
            userData.put("userFullName", user.get("userFullName"));
            userData.put("userContactNumber", user.get("userContactNumber"));
            userData.put("userPhoto", user.get("userPhoto"));
            userData.put("authId", user.get("authId"));
            userData.put("authToken", user.get("authToken"));
            userData.put("instituteId", user.get("instituteId"));
            userData.put("userEmail", user.get("useremail"));
            userData.put("ifscCode", user.get("ifscCode"));
            userData.put("bankName", user.get("bankName"));
            userData.put("accountName", user.get("accountNumber"));
            return reply("Profile updated", "userData", userData);
        });
    }

    private static void gallery(StandInServer s) {
        s.on("getGalleryList.php", r -> reply("Gallery", "announcementData", s.where("gallery", r, "batchId")));

        // Adds an image, or edits the one named by edit_galleryId (a new image replaces the old).
        s.on("addGallery.php", r -> {
            if (!r.param("edit_galleryId").isEmpty()) {
                Map<String, Object> item = s.find("gallery", "galleryId", r.param("edit_galleryId"));
                if (item == null) {
                    return reply(0, "No such gallery image");
                }
                item.put("GalleryName", r.param("GalleryName"));
                if (!r.param("GalleryImg").isEmpty()) {
                    item.put("galleryImage", r.param("GalleryImg"));
                }
                return reply(1, "Gallery image updated");
            }
            if (r.param("GalleryImg").isEmpty()) {
                return reply(0, "Please choose an image");
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("galleryId", s.newId());
            item.put("batchId", r.param("batchId"));
            item.put("GalleryName", r.param("GalleryName"));
            item.put("galleryImage", r.param("GalleryImg"));
            s.table("gallery").add(item);
            return reply(1, "Gallery image added");
        });

        s.on("deleteGallery.php", r -> s.delete("gallery", "galleryId", "deletegalleryId", r)
                ? reply(1, "Gallery image deleted") : reply(0, "No such gallery image"));
    }

    private static void books(StandInServer s) {
        s.on("getBookList.php", r -> reply("Books", "announcementData", s.where("books", r, "batchId")));

        // Adds a book, or edits the one named by edit_bookId (a new cover or file replaces the old).
        s.on("addBook.php", r -> {
            Map<String, Object> book;
            if (!r.param("edit_bookId").isEmpty()) {
                book = s.find("books", "bookId", r.param("edit_bookId"));
                if (book == null) {
                    return reply(0, "No such book");
                }
            } else {
                book = new LinkedHashMap<>();
                book.put("bookId", s.newId());
                book.put("batchId", r.param("batchId"));
                s.table("books").add(book);
            }
            book.put("BookName", r.param("BookName"));
            if (!r.param("bookthumb").isEmpty()) {
                book.put("bookThumbnail", r.param("bookthumb"));
            }
            if (!r.param("bookfile").isEmpty()) {
                book.put("bookFile", r.param("bookfile"));
            }
            return reply(1, r.param("edit_bookId").isEmpty() ? "Book added" : "Book updated");
        });

        s.on("deleteBook.php", r -> s.delete("books", "bookId", "deleteBookId", r)
                ? reply(1, "Book deleted") : reply(0, "No such book"));
    }

    private static void announcements(StandInServer s) {
        s.on("getAnnouncementList.php", r -> reply("Announcements", "announcementData", s.where("announcements", r, "batchId")));

        // Adds an announcement, or edits the one named by edit_announcementkId.
        s.on("addAnnouncement.php", r -> {
            Map<String, Object> announcement;
            if (!r.param("edit_announcementkId").isEmpty()) {
                announcement = s.find("announcements", "khcAnnouncementId", r.param("edit_announcementkId"));
                if (announcement == null) {
                    return reply(0, "No such announcement");
                }
            } else {
                announcement = new LinkedHashMap<>();
                announcement.put("khcAnnouncementId", s.newId());
                announcement.put("batchId", r.param("batchId"));
                announcement.put("announcementAddedDate", now());
                s.table("announcements").add(announcement);
            }
            announcement.put("announcementTitle", r.param("title"));
            announcement.put("announcementDescription", r.param("description"));
            return reply(1, r.param("edit_announcementkId").isEmpty() ? "Announcement added" : "Announcement updated");
        });

        s.on("deleteAnnouncement.php", r -> s.delete("announcements", "khcAnnouncementId", "deleteannouncementkId", r)
                ? reply(1, "Announcement deleted") : reply(0, "No such announcement"));
    }

    /**
     * A doubt is a record of the doubts table with doubtStatus "open" until staff reply; a reply is
     * a record whose replyForDoubtId names the doubt, and it marks the doubt "solved". The batch
     * comes in the batchId header.
     */
    private static void doubts(StandInServer s) {
        s.on("addDoublts.php", r -> {
            if (!r.param("edit_doubtId").isEmpty()) {
                Map<String, Object> doubt = s.find("doubts", "doubtsid", r.param("edit_doubtId"));
                if (doubt == null) {
                    return reply(0, "No such doubt");
                }
                doubt.put("doubtRemarks", r.param("Remarks"));
                if (!r.param("DoubtImg").isEmpty()) {
                    doubt.put("doubtPic", r.param("DoubtImg"));
                }
                return reply(1, "Doubt updated");
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("doubtsid", s.newId());
            record.put("batchId", r.header("batchId"));
            if (!r.param("replyForDoubtId").isEmpty()) {
                Map<String, Object> doubt = s.find("doubts", "doubtsid", r.param("replyForDoubtId"));
                if (doubt == null) {
                    return reply(0, "No such doubt");
                }
                doubt.put("doubtStatus", "solved");
                record.put("studentId", doubt.get("studentId"));
                record.put("studentName", doubt.get("studentName"));
                record.put("replyForDoubtId", doubt.get("doubtsid"));
                record.put("repliedBy", r.user.get("userId"));
            } else {
                String studentId = r.param("studentId").isEmpty() ? String.valueOf(r.user.get("userId")) : r.param("studentId");
                Map<String, Object> student = s.find("users", "userId", studentId);
                record.put("studentId", studentId);
                record.put("studentName", student == null ? "" : student.get("userFullName"));
                record.put("replyForDoubtId", "");
                record.put("doubtStatus", "open");
            }
            record.put("doubtRemarks", r.param("Remarks"));
            record.put("doubtPic", r.param("DoubtImg"));
            record.put("addedDate", now());
            s.table("doubts").add(record);
            return reply(1, r.param("replyForDoubtId").isEmpty() ? "Doubt sent" : "Reply sent");
        });

        // Open or solved doubts of the batch: a student sees their own, staff see all.
        s.on("checkDoubtsStatusWise.php", r -> {
            boolean student = "4".equals(r.user.get("userType"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> doubt : batchDoubts(s, r)) {
                if (r.param("doubtType").equals(doubt.get("doubtStatus"))
                        && (!student || String.valueOf(r.user.get("userId")).equals(doubt.get("studentId")))) {
                    found.add(doubt);
                }
            }
            return reply("Doubts", "doubsData", found);
        });

        // One row per student who asked in the batch, with their latest doubt.
        s.on("doubtsStudentList.php", r -> {
            Map<Object, Map<String, Object>> rows = new LinkedHashMap<>();
            for (Map<String, Object> doubt : batchDoubts(s, r)) {
                Map<String, Object> student = s.find("users", "userId", String.valueOf(doubt.get("studentId")));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("doubtsid", doubt.get("doubtsid"));
                row.put("studentId", doubt.get("studentId"));
                row.put("studentName", doubt.get("studentName"));
                row.put("studentContactNumber", student == null ? "" : student.get("userContactNumber"));
                row.put("studentemail", student == null ? "" : student.get("useremail"));
                rows.remove(doubt.get("studentId"));
                rows.put(doubt.get("studentId"), row);
            }
            return reply("Students with doubts", "doubtsData", new ArrayList<>(rows.values()));
        });

        // The doubt first, then its replies.
        s.on("doubtConversion.php", r -> {
            Map<String, Object> doubt = s.find("doubts", "doubtsid", r.param("doubtId"));
            if (doubt == null) {
                return reply(0, "No such doubt");
            }
            List<Map<String, Object>> conversation = new ArrayList<>();
            conversation.add(doubt);
            for (Map<String, Object> reply : s.table("doubts")) {
                if (r.param("doubtId").equals(reply.get("replyForDoubtId"))) {
                    conversation.add(reply);
                }
            }
            return reply("Conversation", "doubtsData", conversation);
        });

        s.on("deleteDoubts.php", r -> {
            String id = r.param("doubtId");
            if (s.find("doubts", "doubtsid", id) == null) {
                return reply(0, "No such doubt");
            }
            s.table("doubts").removeIf(d -> id.equals(d.get("doubtsid")) || id.equals(d.get("replyForDoubtId")));
            return reply(1, "Doubt deleted");
        });
    }

    /** The doubts (not replies) of the batch in the batchId header. */
    private static List<Map<String, Object>> batchDoubts(StandInServer s, StandInServer.Request r) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> doubt : s.table("doubts")) {
            if (r.header("batchId").equals(doubt.get("batchId")) && "".equals(doubt.get("replyForDoubtId"))) {
                found.add(doubt);
            }
        }
        return found;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
