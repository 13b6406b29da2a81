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
            Map<String, Object> userData = new LinkedHashMap<>(user);
            userData.remove("userPassword");
            return reply("Signed in", "userData", userData);
        });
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
