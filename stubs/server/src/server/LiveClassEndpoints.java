// Part of the stand-in server (see StandInServer): live classes, who joined them and their chat.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.reply;

class LiveClassEndpoints {

    static void register(StandInServer s) {
        s.on("addLiveClass.php", r -> {
            Map<String, Object> liveClass = s.add("liveClasses", "liveClassId", r);
            liveClass.put("instituteId", r.header("instituteId"));
            liveClass.put("liveClassUrl", "");
            liveClass.put("liveClassMethod", "");
            liveClass.put("goLiveClassStatus", "false");
            liveClass.put("liveClassCompleted", "false");
            liveClass.put("liveClassCreatedBy", r.user.get("userId"));
            liveClass.put("liveClassCreatedName", r.user.get("userFullName"));
            return reply(1, "Live class scheduled");
        });

        // isEditTitle "true" edits the title, date and time; otherwise the class goes live with
        // the method and link sent.
        s.on("editLiveClass.php", r -> {
            Map<String, Object> liveClass = s.find("liveClasses", "liveClassId", r.param("editLiveClassId"));
            if (liveClass == null) {
                return reply(0, "No such live class");
            }
            liveClass.put("liveClassTitle", r.param("liveClassTitle"));
            liveClass.put("liveClassStartDate", r.param("liveClassStartDate"));
            liveClass.put("liveClassStartTime", r.param("liveClassStartTime"));
            if ("true".equals(r.param("isEditTitle"))) {
                return reply(1, "Live class updated");
            }
            liveClass.put("liveClassMethod", r.param("liveClassMethod"));
            liveClass.put("liveClassUrl", r.param("liveClassUrl"));
            liveClass.put("goLiveClassStatus", "true");
            return reply(1, "Live class is live");
        });

        s.on("deleteLiveClass.php", r -> {
            if (!s.delete("liveClasses", "liveClassId", "deleteLiveClassId", r)) {
                return reply(0, "No such live class");
            }
            s.table("liveClassStudents").removeIf(j -> r.param("deleteLiveClassId").equals(j.get("liveClassId")));
            s.table("liveClassChat").removeIf(m -> r.param("deleteLiveClassId").equals(m.get("liveClassId")));
            return reply(1, "Live class deleted");
        });

        // listType "scheduled" lists the classes not yet ended; any other value the ended ones.
        s.on("getLiveClassList.php", r -> {
            boolean past = !"scheduled".equals(r.param("listType"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> liveClass : s.where("liveClasses", r, "batchId")) {
                if (r.header("instituteId").equals(liveClass.get("instituteId"))
                        && past == "true".equals(liveClass.get("liveClassCompleted"))) {
                    list.add(liveClass);
                }
            }
            return reply("Live classes", "liveClassListData", list);
        });

        s.on("joinLiveClass.php", r -> {
            Map<String, Object> liveClass = s.find("liveClasses", "liveClassId", r.param("liveClassId"));
            if (liveClass == null || !"true".equals(liveClass.get("goLiveClassStatus"))) {
                return reply(0, "This class is not live");
            }
            for (Map<String, Object> joined : s.where("liveClassStudents", r, "liveClassId")) {
                if (r.user.get("userId").equals(joined.get("userId"))) {
                    return reply(1, "Joined the class");
                }
            }
            Map<String, Object> joined = new LinkedHashMap<>();
            joined.put("liveClassId", r.param("liveClassId"));
            joined.put("userId", r.user.get("userId"));
            joined.put("liveClassStudentName", r.user.get("userFullName"));
            joined.put("liveClassStudentContactNumber", r.user.get("userContactNumber"));
            s.table("liveClassStudents").add(joined);
            return reply(1, "Joined the class");
        });

        s.on("getLiveClassStudentList.php", r ->
                reply("Joined students", "liveClassStudentLists", s.where("liveClassStudents", r, "liveClassId")));

        s.on("completeLiveClass.php", r -> {
            Map<String, Object> liveClass = s.find("liveClasses", "liveClassId", r.param("liveClassId"));
            if (liveClass == null) {
                return reply(0, "No such live class");
            }
            liveClass.put("goLiveClassStatus", "false");
            liveClass.put("liveClassCompleted", "true");
            return reply(1, "Live class ended");
        });

        s.on("addLiveClassChat.php", r -> {
            if (s.find("liveClasses", "liveClassId", r.param("liveClassId")) == null) {
                return reply(0, "No such live class");
            }
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("liveClassId", r.param("liveClassId"));
            message.put("teacherId", r.param("teacherId"));
            message.put("userId", r.user.get("userId"));
            message.put("liveClassStudentName", r.user.get("userFullName"));
            message.put("liveClassMessageType", r.param("messageType"));
            message.put("liveClassMessage", r.param("message"));
            message.put("liveClassMedia", r.param("mediaFile"));
            s.table("liveClassChat").add(message);
            return reply(1, "Message sent");
        });

        s.on("getLiveClassChat.php", r ->
                reply("Live class chat", "liveClassChat", s.where("liveClassChat", r, "liveClassId")));
    }
}
