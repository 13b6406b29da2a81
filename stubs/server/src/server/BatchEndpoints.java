// Part of the stand-in server (see StandInServer): batches, their free material, and the students subscribed to them.
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static server.StandInServer.reply;

class BatchEndpoints {

    static void register(StandInServer s) {
        s.on("addBatch.php", r -> {
            Map<String, Object> batch = s.add("batches", "batchId", r);
            batch.put("instituteId", r.header("instituteId"));
            batch.put("bannerImage", batch.containsKey("batchImage") ? batch.remove("batchImage") : "");
            return reply(1, "Batch added");
        });

        s.on("editBatch.php", r -> {
            Map<String, Object> batch = s.edit("batches", "batchId", "editBatchId", r);
            if (batch == null) {
                return reply(0, "No such batch");
            }
            if (batch.containsKey("batchImage")) {
                batch.put("bannerImage", batch.remove("batchImage"));
            }
            return reply(1, "Batch updated");
        });

        s.on("deleteBatch.php", r -> s.delete("batches", "batchId", "deleteBatchId", r,
                "subscriptions", "batchId", "demoStudyMaterials", "batchId") ? reply(1, "Batch deleted") : reply(0, "No such batch"));

        // Each batch of the institute, with whether the signed-in user has it (an expired subscription doesn't count) and until when.
        s.on("getBatchList.php", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> batch : s.table("batches")) {
                if (r.header("instituteId").equals(batch.get("instituteId"))) {
                    Map<String, Object> item = new LinkedHashMap<>(batch);
                    Map<String, Object> sub = subscription(s, batch.get("batchId"), r.user.get("userId"));
                    item.put("isPurchased", bought(sub));
                    item.put("subscriptionExpiredDate", sub == null ? "" : sub.get("subscriptionExpiredDate"));
                    list.add(item);
                }
            }
            return reply("Batch list", "batchListData", list);
        });

        // A student's own purchase of a batch, after the payment went through; it replaces an expired one.
        s.on("addStudentSubscription.php", r -> {
            Map<String, Object> batch = s.find("batches", "batchId", r.param("batchId"));
            if (batch == null) {
                return reply(0, "No such batch");
            }
            Map<String, Object> had = subscription(s, batch.get("batchId"), r.user.get("userId"));
            if (bought(had)) {
                return reply(0, "You already have this batch");
            }
            s.table("subscriptions").remove(had);
            subscribe(s, batch, r.user.get("userId"), r.param("subscriptionAmount"), r.param("subscriptionKey"));
            return reply(1, "Batch purchased");
        });

        // listType "1": the institute's students in the batch; "0": the others.
        s.on("getBatchEntrolledStudentList.php", r -> {
            boolean enrolled = "1".equals(r.param("listType"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> user : s.table("users")) {
                if ("4".equals(user.get("userType")) && r.header("instituteId").equals(user.get("instituteId"))
                        && enrolled == (subscription(s, r.param("batchId"), user.get("userId")) != null)) {
                    list.add(student(user));
                }
            }
            return reply("Student list", "studentListData", list);
        });

        // subscriptionType "1" puts the chosen students in the batch, "0" takes them out.
        s.on("studentManualSubscription.php", r -> {
            Map<String, Object> batch = s.find("batches", "batchId", r.param("batchId"));
            if (batch == null) {
                return reply(0, "No such batch");
            }
            List<String> ids = new ArrayList<>(Arrays.asList(r.param("studentIds").split(",")));
            ids.removeIf(String::isEmpty);
            if (ids.isEmpty()) {
                return reply(0, "Please select students");
            }
            for (String id : ids) {
                Map<String, Object> sub = subscription(s, batch.get("batchId"), id);
                if ("1".equals(r.param("subscriptionType")) && sub == null) {
                    subscribe(s, batch, id, r.param("subscriptionAmount"), "manual");
                } else if ("0".equals(r.param("subscriptionType")) && sub != null) {
                    s.table("subscriptions").remove(sub);
                }
            }
            return reply(1, "1".equals(r.param("subscriptionType")) ? "Students added to the batch" : "Students removed from the batch");
        });

        s.on("addDemoStudyMaterial.php", r -> {
            if (s.find("batches", "batchId", r.param("batchId")) == null) {
                return reply(0, "No such batch");
            }
            Map<String, Object> material = s.add("demoStudyMaterials", "studyMaterialId", r);
            material.put("studyMaterialCreatedDate", LocalDate.now().toString());
            keepLink(material);
            return reply(1, "Material added");
        });

        s.on("editDemoStudyMaterial.php", r -> {
            Map<String, Object> material = s.edit("demoStudyMaterials", "studyMaterialId", "editStudyMaterialId", r);
            if (material == null) {
                return reply(0, "No such material");
            }
            keepLink(material);
            return reply(1, "Material updated");
        });

        // type "all", or one file type ("video link", "file", ...).
        s.on("getDemoStudyMaterialList.php", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> material : s.where("demoStudyMaterials", r, "batchId")) {
                if ("all".equals(r.param("type")) || r.param("type").equals(material.get("studyMaterialFileType"))) {
                    list.add(material);
                }
            }
            return reply("Material list", "studyMaterialList", list);
        });

        s.on("deleteDemoStudyMaterial.php", r -> s.delete("demoStudyMaterials", "studyMaterialId", "deleteStudyMaterialId", r)
                ? reply(1, "Material deleted") : reply(0, "No such material"));
    }

    static Map<String, Object> subscription(StandInServer s, Object batchId, Object studentId) {
        for (Map<String, Object> sub : s.table("subscriptions")) {
            if (String.valueOf(batchId).equals(sub.get("batchId")) && String.valueOf(studentId).equals(sub.get("studentId"))) {
                return sub;
            }
        }
        return null;
    }

    /** A student of the users table, as the batch and course student lists send one. */
    static Map<String, Object> student(Map<String, Object> user) {
        Map<String, Object> student = new LinkedHashMap<>();
        student.put("studentId", user.get("userId"));
        student.put("studentName", user.get("userFullName"));
        student.put("studentContactNumber", user.get("userContactNumber"));
        student.put("studentEmail", user.get("useremail"));
        student.put("studentProfilePhoto", user.get("userPhoto"));
        return student;
    }

    /** Whether a subscription is in force: it has no expiry date, or that date is today or later. */
    static boolean bought(Map<String, Object> sub) {
        if (sub == null) {
            return false;
        }
        String expires = Objects.toString(sub.get("subscriptionExpiredDate"), "");
        return expires.isEmpty() || !LocalDate.parse(expires).isBefore(LocalDate.now());
    }

    /** A subscription from today for the batch's validity ("3 Months"); a batch without one never ends. */
    static void subscribe(StandInServer s, Map<String, Object> batch, Object studentId, String amount, String key) {
        String validity = String.valueOf(batch.getOrDefault("batchExpiredTime", ""));
        String months = validity.replaceAll("[^0-9].*", "");
        Map<String, Object> sub = new LinkedHashMap<>();
        sub.put("subscriptionId", s.newId());
        sub.put("studentId", String.valueOf(studentId));
        sub.put("batchId", String.valueOf(batch.get("batchId")));
        sub.put("batchName", batch.get("batchName"));
        sub.put("subscriptionAmount", amount);
        sub.put("subscriptionKey", key);
        sub.put("subscriptionDate", LocalDate.now().toString());
        sub.put("subscriptionValidity", validity);
        sub.put("subscriptionExpiredDate", months.isEmpty() ? "" : LocalDate.now().plusMonths(Integer.parseInt(months)).toString());
        s.table("subscriptions").add(sub);
    }

    /** A video link material's file is its link. */
    private static void keepLink(Map<String, Object> material) {
        if ("video link".equals(material.get("studyMaterialFileType"))) {
            material.put("studyMaterialFile", material.get("studyMaterialVideoLink"));
        }
    }
}
