// Part of the stand-in server (see StandInServer): the institute list, sign-in and account endpoints.
package server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static server.StandInServer.reply;

class AccountEndpoints {

    static void register(StandInServer s) {
        s.onOpen("getInstituteList.php", r -> reply("Institute list", "instituteListData", s.table("institutes")));

        s.onOpen("checkUser.php", r -> {
            Map<String, Object> user = s.find("users", "userContactNumber", r.param("userContactNumber"));
            if (user == null || !r.header("instituteId").equals(user.get("instituteId"))) {
                Map<String, Object> reply = reply(0, "New number: verify it to sign up");
                reply.put("otp", otp(s, r.param("userContactNumber")));
                return reply;
            }
            Map<String, Object> reply = reply(1, "Enter your password");
            reply.put("userType", user.get("userType"));
            reply.put("isUserExists", "1");
            return reply;
        });

        s.onOpen("userSignIn.php", r -> {
            Map<String, Object> user = s.find("users", "userContactNumber", r.param("userContactNumber"));
            if (user == null || !r.param("userPassword").equals(user.get("userPassword"))
                    || !r.header("instituteId").equals(user.get("instituteId"))) {
                return reply(0, "Wrong mobile number or password");
            }
            user.put("authId", UUID.randomUUID().toString());
            user.put("authToken", UUID.randomUUID().toString());
            Map<String, Object> reply = reply("Signed in", "userData", userData(user));
            reply.put("permissionData", settings(s, r));
            reply.put("popup_code", popupCode(s, r, user));
            return reply;
        });

        s.onOpen("mobileVerify.php", r -> {
            if (s.find("users", "userContactNumber", r.param("contactNumber")) == null) {
                return reply(0, "This number is not registered");
            }
            return reply("OTP sent", "otp", otp(s, r.param("contactNumber")));
        });

        s.onOpen("studentSignUp.php", r -> {
            if (s.find("users", "userContactNumber", r.param("studentContactNumber")) != null) {
                return reply(0, "This number is already registered");
            }
            Map<String, Object> user = s.add("users", "studentId", r);
            user.put("userId", user.get("studentId"));
            user.put("userType", "4");
            user.put("instituteId", r.header("instituteId"));
            user.put("userFullName", r.param("studentName"));
            user.put("useremail", r.param("studentEmail"));
            user.put("userContactNumber", r.param("studentContactNumber"));
            user.put("userPassword", r.param("studentPassword"));
            user.put("userPhoto", r.param("studentProfilePhoto"));
            return reply(1, "Signed up: sign in with your password");
        });

        s.onOpen("changePassword.php", r -> {
            Map<String, Object> user = s.find("users", "userContactNumber", r.param("contactNumber"));
            if (user == null) {
                return reply(0, "This number is not registered");
            }
            user.put("userPassword", r.param("newPassword"));
            return reply(1, "Password changed");
        });

        s.on("RequestDevicePermission.php", r -> {
            s.table("deviceRequests").removeIf(q -> r.user.get("userId").equals(q.get("userId")));
            Map<String, Object> request = new LinkedHashMap<>();
            request.put("userId", r.user.get("userId"));
            request.put("device_id", r.param("device_id"));
            request.put("status", "0");
            s.table("deviceRequests").add(request);
            return reply("Request sent", "popup_code", "2");
        });

        s.on("getBannerList.php", r -> {
            Map<String, Object> reply = reply("Banner list", "bannerListData", s.where("banners", institute(r), "instituteId"));
            reply.put("permissionData", settings(s, r));
            return reply;
        });
        // A bannerId sent with the image replaces that banner's image.
        s.on("addBanner.php", r -> {
            r.params.put("instituteId", r.header("instituteId"));
            if (!r.param("bannerId").isEmpty()) {
                return s.edit("banners", "bannerId", "bannerId", r) == null ? reply(0, "No such banner") : reply(1, "Banner updated");
            }
            s.add("banners", "bannerId", r);
            return reply(1, "Banner added");
        });
        s.on("deleteBanner.php", r -> s.delete("banners", "bannerId", "bannerId", r)
                ? reply(1, "Banner deleted") : reply(0, "No such banner"));

        s.on("getAboutUsDetail.php", r -> reply("About us", "aboutUsData", s.where("aboutUs", institute(r), "instituteId")));

        s.on("editSubAdmin.php", r -> {
            String[][] names = {{"subAdminName", "userFullName"}, {"subAdminContactNumber", "userContactNumber"},
                    {"subAdminPassword", "userPassword"}, {"subAdminBankName", "bankName"}, {"subAdminIfscCode", "ifscCode"},
                    {"subAdminAccountName", "accountNumber"}, {"subAdminProfilePhoto", "userPhoto"}};
            for (String[] name : names) {
                if (!r.param(name[0]).isEmpty()) {
                    r.user.put(name[1], r.param(name[0]));
                }
            }
            return reply("Profile saved", "userData", userData(r.user));
        });

        s.on("UpdateSecuritySettings.php", r -> {
            String[] keys = r.param("securityKey").split(",");
            String[] values = r.param("securityValue").split(",");
            if (keys.length != values.length) {
                return reply(0, "Each setting needs one value");
            }
            Map<String, Object> settings = settings(s, r);
            for (int i = 0; i < keys.length; i++) {
                settings.put(keys[i], values[i]);
            }
            return reply(1, "Security settings saved");
        });
    }

    private static Map<String, Object> userData(Map<String, Object> user) {
        Map<String, Object> userData = new LinkedHashMap<>(user);
        userData.remove("userPassword");
        return userData;
    }

    private static StandInServer.Request institute(StandInServer.Request r) {
        r.params.put("instituteId", r.header("instituteId"));
        return r;
    }

    /** The institute's security settings, as the admin last saved them. */
    static Map<String, Object> settings(StandInServer s, StandInServer.Request r) {
        Map<String, Object> settings = s.find("settings", "instituteId", r.header("instituteId"));
        if (settings == null) {
            settings = new LinkedHashMap<>();
            settings.put("instituteId", r.header("instituteId"));
            settings.put("ScreenshotMode", "0");
            settings.put("SingleDeviceCheck", "0");
            s.table("settings").add(settings);
        }
        return settings;
    }

    /**
     * The single-device check for a student: "0" lets the sign-in through (the first device a student
     * signs in on becomes theirs, and so does a device the admin granted); "1" is another device, "2"
     * another device whose request is waiting.
     */
    private static String popupCode(StandInServer s, StandInServer.Request r, Map<String, Object> user) {
        if (!"4".equals(user.get("userType")) || !"1".equals(settings(s, r).get("SingleDeviceCheck"))) {
            return "0";
        }
        user.putIfAbsent("deviceId", r.header("device_id"));
        Map<String, Object> request = s.find("deviceRequests", "userId", String.valueOf(user.get("userId")));
        if (request != null && "1".equals(request.get("status")) && r.header("device_id").equals(request.get("device_id"))) {
            user.put("deviceId", r.header("device_id"));
        }
        if (r.header("device_id").equals(user.get("deviceId"))) {
            return "0";
        }
        return request != null && "0".equals(request.get("status")) ? "2" : "1";
    }

    /** A new one-time password for a contact number, kept for the verification that follows. */
    static String otp(StandInServer s, String contactNumber) {
        String otp = String.valueOf(1000 + (int) (Math.random() * 9000));
        s.table("otps").removeIf(o -> contactNumber.equals(o.get("contactNumber")));
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("contactNumber", contactNumber);
        record.put("otp", otp);
        s.table("otps").add(record);
        return otp;
    }
}
