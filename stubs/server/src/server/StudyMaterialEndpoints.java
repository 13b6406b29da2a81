// Part of the stand-in server (see StandInServer): subjects, chapters, folders at three levels and study material.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.reply;

class StudyMaterialEndpoints {

    static void register(StandInServer s) {
        // One table per level; each level lists its records under the ids of the levels above it.
        level(s, "subjects", "subjectId", "subjectName", "subject", "getSubjectList.php", "subjectListData",
                "addSubject.php", "editSubject.php", "editSubjectId", "batchId");
        level(s, "chapters", "chapterId", "chapterName", "chapter", "getChapterList.php", "chapterListData",
                "addChapter.php", "editChapter.php", "editChapterId", "batchId", "subjectId");
        level(s, "folders", "folderId", "folderName", "folder", "getFolderList.php", "folderListData",
                "createFolder.php", "editFolder.php", "editFolderId", "batchId", "chapterId");
        level(s, "subFolders", "subFolderId", "subFolderName", "sub-folder", "getSubFolderList.php", "subFolderListData",
                "createSubFolder.php", "editSubFolder.php", "editSubFolderId", "batchId", "chapterId", "folderId");
        level(s, "subSubFolders", "subSubFolderId", "subSubFolderName", "sub-sub-folder", "getSubSubFolderList.php",
                "subSubFolderListData", "createSubSubFolder.php", "editSubSubFolder.php", "editSubSubFolderId",
                "batchId", "chapterId", "folderId", "subFolderId");
        material(s);
    }

    private static final String[] MATERIAL_PLACE = {"batchId", "chapterId", "folderId", "subFolderId", "subSubFolderId"};

    private static void level(StandInServer s, String table, String idKey, String nameKey, String what,
                              String list, String listKey, String add, String edit, String editKey, String... parents) {
        s.on(list, r -> reply(what + " list", listKey, inInstitute(s, table, r, parents)));

        s.on(add, r -> {
            String refused = refuse(r, parents, nameKey, what);
            if (refused != null) {
                return reply(0, refused);
            }
            Map<String, Object> record = s.add(table, idKey, r);
            record.put("instituteId", r.header("instituteId"));
            return reply(1, "The " + what + " " + record.get(nameKey) + " is added");
        });

        s.on(edit, r -> {
            String refused = refuse(r, parents, nameKey, what);
            if (refused != null) {
                return reply(0, refused);
            }
            Map<String, Object> record = s.find(table, idKey, r.param(editKey));
            if (record == null || !r.header("instituteId").equals(record.get("instituteId"))) {
                return reply(0, "No such " + what);
            }
            s.edit(table, idKey, editKey, r);
            return reply(1, "The " + what + " is now " + record.get(nameKey));
        });
    }

    /** Why an add or edit is refused: a student sent it, or the name or a parent id is missing; null when it may go on. */
    private static String refuse(StandInServer.Request r, String[] parents, String nameKey, String what) {
        if ("4".equals(String.valueOf(r.user.get("userType")))) {
            return "Students cannot change study material";
        }
        if (r.param(nameKey).trim().isEmpty()) {
            return "Please enter the " + what + " name";
        }
        for (String parent : parents) {
            if (r.param(parent).isEmpty()) {
                return "Please choose the " + parent.replace("Id", "");
            }
        }
        return null;
    }

    /** The records of the caller's institute that sit under the parent ids the request sent. */
    private static List<Map<String, Object>> inInstitute(StandInServer s, String table, StandInServer.Request r, String... parents) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : s.where(table, r, parents)) {
            if (r.header("instituteId").equals(record.get("instituteId"))) {
                found.add(record);
            }
        }
        return found;
    }

    private static void material(StandInServer s) {
        s.on("getStudyMaterialList.php", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> record : inInstitute(s, "studyMaterials", r, MATERIAL_PLACE)) {
                Map<String, Object> item = new LinkedHashMap<>(record);
                item.put("remainingAttempts", String.valueOf(remaining(s, record, r.user)));
                list.add(item);
            }
            return reply("Study material list", "studyMaterialList", list);
        });

        s.on("addStudyMaterial.php", r -> {
            String refused = refuseMaterial(r, true);
            if (refused != null) {
                return reply(0, refused);
            }
            Map<String, Object> record = s.add("studyMaterials", "studyMaterialId", r);
            record.put("instituteId", r.header("instituteId"));
            record.put("studyMaterialCreatedDate", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
            keepFiles(record, r);
            return reply(1, "The study material " + record.get("studyMaterialName") + " is added");
        });

        s.on("editStudyMaterial.php", r -> {
            Map<String, Object> record = s.find("studyMaterials", "studyMaterialId", r.param("editStudyMaterialId"));
            if (record == null || !r.header("instituteId").equals(record.get("instituteId"))) {
                return reply(0, "No such study material");
            }
            // An edit without a new file keeps the stored one.
            String refused = refuseMaterial(r, !record.get("studyMaterialFileType").equals(r.param("studyMaterialFileType")));
            if (refused != null) {
                return reply(0, refused);
            }
            s.edit("studyMaterials", "studyMaterialId", "editStudyMaterialId", r);
            keepFiles(record, r);
            return reply(1, "The study material " + record.get("studyMaterialName") + " is saved");
        });

        s.on("deleteStudyMaterial.php", r -> {
            if ("4".equals(String.valueOf(r.user.get("userType")))) {
                return reply(0, "Students cannot change study material");
            }
            Map<String, Object> record = s.find("studyMaterials", "studyMaterialId", r.param("deleteStudyMaterialId"));
            if (record == null || !r.header("instituteId").equals(record.get("instituteId"))) {
                return reply(0, "No such study material");
            }
            s.table("studyMaterials").remove(record);
            s.table("studyMaterialAttempts").removeIf(a -> record.get("studyMaterialId").equals(a.get("studyMaterialId")));
            return reply(1, "The study material " + record.get("studyMaterialName") + " is deleted");
        });

        s.on("studyMaterialAttempt.php", r -> {
            Map<String, Object> record = s.find("studyMaterials", "studyMaterialId", r.param("studyMaterialId"));
            if (record == null || !r.header("instituteId").equals(record.get("instituteId"))) {
                return reply(0, "No such study material");
            }
            if (!"0".equals(record.get("studyMaterialAttempts")) && remaining(s, record, r.user) <= 0) {
                return reply(0, "You have no attempts left");
            }
            Map<String, Object> attempt = new LinkedHashMap<>();
            attempt.put("studyMaterialId", record.get("studyMaterialId"));
            attempt.put("userId", r.user.get("userId"));
            s.table("studyMaterialAttempts").add(attempt);
            return reply(1, "Attempt recorded");
        });
    }

    /** Why an add or edit of material is refused; needFile asks for a file (or link) of the type sent. */
    private static String refuseMaterial(StandInServer.Request r, boolean needFile) {
        if ("4".equals(String.valueOf(r.user.get("userType")))) {
            return "Students cannot change study material";
        }
        if (r.param("studyMaterialName").trim().isEmpty()) {
            return "Please enter the material name";
        }
        for (String place : MATERIAL_PLACE) {
            if (r.param(place).isEmpty()) {
                return "Please choose where the material goes";
            }
        }
        String type = r.param("studyMaterialFileType");
        if (type.isEmpty()) {
            return "Please choose the file type";
        }
        if (!r.param("studyMaterialAttempts").matches("\\d+")) {
            return "Please choose the number of attempts";
        }
        if (type.equals("video link") ? r.param("studyMaterialVideoLink").trim().isEmpty()
                : needFile && r.param("studyMaterialFile").isEmpty()) {
            return type.equals("video link") ? "Please enter the video link" : "Please choose a file";
        }
        return null;
    }

    /** A video link is kept as the material's file; the thumbnail is listed under studyMaterialFileThumbnail. */
    private static void keepFiles(Map<String, Object> record, StandInServer.Request r) {
        if ("video link".equals(record.get("studyMaterialFileType"))) {
            record.put("studyMaterialFile", r.param("studyMaterialVideoLink"));
        }
        if (!r.param("studyMaterialThumbnail").isEmpty()) {
            record.put("studyMaterialFileThumbnail", r.param("studyMaterialThumbnail"));
        }
        record.putIfAbsent("studyMaterialFileThumbnail", "");
        record.putIfAbsent("studyMaterialFile", "");
    }

    /** Attempts the user has left on a material: its limit less the attempts stored for the user ("0" is no limit). */
    private static int remaining(StandInServer s, Map<String, Object> material, Map<String, Object> user) {
        int limit = Integer.parseInt(String.valueOf(material.get("studyMaterialAttempts")));
        long used = s.table("studyMaterialAttempts").stream()
                .filter(a -> material.get("studyMaterialId").equals(a.get("studyMaterialId"))
                        && String.valueOf(user.get("userId")).equals(String.valueOf(a.get("userId"))))
                .count();
        return limit == 0 ? 0 : (int) Math.max(0, limit - used);
    }
}
