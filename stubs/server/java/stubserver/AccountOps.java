/* Part of the stand-in for the app's backend web service (stubs/): login, device sessions, logout, password, notifications. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class AccountOps {
    private final JsonObject data;
    /** userCode -> DeviceID of the device that holds the user's session. */
    private final Map<String, String> sessions = new HashMap<>();
    /** userCode -> the last Firebase token the user's device reported. */
    private final Map<String, String> fcmIds = new HashMap<>();

    private AccountOps(StubServer server) {
        this.data = server.appData();
    }

    static void register(Map<String, Op> ops, StubServer server) {
        AccountOps account = new AccountOps(server);
        ops.put("UserLoginAuthentication", account::login);
        ops.put("DeviceSessionDetails", account::deviceSession);
        ops.put("UPDATE_FCMID", account::updateFcmId);
        ops.put("INSERTRESETPWDDETAILS", account::resetPassword);
        ops.put("APT_GETNOTIFICATIONS", account::notifications);
        ops.put("APT_UPDATENOTIFICATIONS", account::notificationSeen);
    }

    /** The user with this UserCode, or null. */
    static JsonObject userByCode(JsonObject data, String userCode) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("UserCode").getAsString().equals(userCode)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userByLogin(String loginId) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("LoginId").getAsString().equalsIgnoreCase(loginId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private String login(Request request) {
        JsonObject user = userByLogin(request.field("username"));
        JsonObject reply = new JsonObject();
        if (user == null || !user.get("Password").getAsString().equals(request.field("password"))) {
            reply.addProperty("Status", "PFAILURE");
            reply.addProperty("Message", "Invalid user id or password");
            return reply.toString();
        }
        JsonObject client = data.getAsJsonObject("client");
        int loginCount = user.get("LoginCount").getAsInt() + 1;
        user.addProperty("LoginCount", loginCount);
        reply.addProperty("Status", "PSUCCESS");
        reply.addProperty("Message", "Login successful");
        reply.addProperty("isLatestVersion", isOlder(request.field("version"), data.get("currentAppVersion").getAsString()) ? "0" : "1");
        reply.addProperty("UserCode", user.get("UserCode").getAsString());
        reply.addProperty("Username", user.get("Username").getAsString());
        reply.addProperty("APTTeamName", user.get("APTTeamName").getAsString());
        reply.addProperty("CAPTeamName", user.get("CAPTeamName").getAsString());
        reply.addProperty("ClientCode", client.get("ClientCode").getAsString());
        reply.addProperty("ClientLogo", StubServer.fileLink(request, client.get("ClientLogo").getAsString()));
        reply.addProperty("AssociationCode", client.get("AssociationCode").getAsString());
        reply.add("Roles", user.getAsJsonArray("Roles").deepCopy());
        reply.addProperty("Userreferencecode", user.get("Userreferencecode").getAsString());
        reply.addProperty("LoginCount", String.valueOf(loginCount));
        reply.addProperty("APTTeamcode", user.get("APTTeamcode").getAsString());
        reply.addProperty("PhotoPath", StubServer.fileLink(request, user.get("Photo").getAsString()));
        return reply.toString();
    }

    /** Whether dotted version a is older than b ("1.1" < "1.2" < "1.10"); an empty or malformed a counts as older. */
    static boolean isOlder(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        try {
            for (int i = 0; i < Math.max(left.length, right.length); i++) {
                int l = i < left.length ? Integer.parseInt(left[i].trim()) : 0;
                int r = i < right.length ? Integer.parseInt(right[i].trim()) : 0;
                if (l != r) {
                    return l < r;
                }
            }
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private String deviceSession(Request request) {
        String userCode = request.field("UserCode");
        String deviceId = request.field("DeviceID");
        String holder = sessions.get(userCode);
        boolean heldElsewhere = holder != null && !holder.equals(deviceId);
        String status;
        String message;
        if (userByCode(data, userCode) == null) {
            status = "0";
            message = "Unknown user";
        } else {
            switch (request.field("PageName")) {
                case "Login":
                case "Home":
                    if (heldElsewhere) {
                        status = "0";
                        message = "This Id is already logged in with some other device";
                    } else {
                        sessions.put(userCode, deviceId);
                        fcmIds.put(userCode, request.field("FireBaseTokenID"));
                        status = "1";
                        message = "Session active";
                    }
                    break;
                case "LOGOUT":
                    if (!heldElsewhere) {
                        sessions.remove(userCode);
                    }
                    status = "1";
                    message = "Logged out";
                    break;
                default:
                    status = "0";
                    message = "Unknown page " + request.field("PageName");
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Message", message);
        reply.addProperty("DeviceStatus", status);
        return reply.toString();
    }

    /** The last step of a logout: the user's session ends and the device's token is replaced. */
    private String updateFcmId(Request request) {
        String userCode = request.field("userCode");
        JsonObject reply = new JsonObject();
        boolean known = userByCode(data, userCode) != null;
        if (known) {
            sessions.remove(userCode);
            fcmIds.put(userCode, request.field("fcmId"));
        }
        reply.addProperty("Status", known);
        reply.addProperty("Message", known ? "Updated" : "Unknown user");
        return reply.toString();
    }

    private String resetPassword(Request request) {
        JsonObject user = userByLogin(request.field("LoginID"));
        boolean changed = user != null
                && user.get("UserCode").getAsString().equals(request.field("Createdby"))
                && user.get("Password").getAsString().equals(request.field("OldPassword"))
                && !request.field("NewPassword").isEmpty();
        if (changed) {
            user.addProperty("Password", request.field("NewPassword"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", changed ? "true" : "false");
        reply.addProperty("Message", changed ? "Password changed" : "Old password does not match");
        return reply.toString();
    }

    private boolean ownNotification(JsonObject notification, Request request) {
        return notification.get("ParticipantCode").getAsString().equals(request.field("ParticipantCode"))
                && data.getAsJsonObject("client").get("ClientCode").getAsString().equals(request.field("Clientcode"));
    }

    private String notifications(Request request) {
        JsonArray list = new JsonArray();
        int unseen = 0;
        for (JsonElement element : data.getAsJsonArray("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (!ownNotification(notification, request)) {
                continue;
            }
            if (!notification.get("Viewed").getAsBoolean()) {
                unseen++;
            }
            JsonObject item = new JsonObject();
            item.addProperty("NotificationCode", notification.get("NotificationCode").getAsString());
            item.addProperty("Date", notification.get("Date").getAsString());
            item.addProperty("Description", notification.get("Description").getAsString());
            item.addProperty("Type", notification.get("Type").getAsString());
            item.addProperty("TypeDesc", notification.get("TypeDesc").getAsString());
            item.addProperty("FilePath", StubServer.fileLink(request, notification.get("File").getAsString()));
            JsonObject user = userByReference(notification.get("ParticipantCode").getAsString());
            item.addProperty("UserPhoto", user == null ? "" : StubServer.fileLink(request, user.get("Photo").getAsString()));
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("NotificationsList", list);
        reply.addProperty("count", String.valueOf(unseen));
        return reply.toString();
    }

    private JsonObject userByReference(String referenceCode) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("Userreferencecode").getAsString().equals(referenceCode)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private String notificationSeen(Request request) {
        boolean found = false;
        for (JsonElement element : data.getAsJsonArray("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (ownNotification(notification, request)
                    && notification.get("NotificationCode").getAsString().equals(request.field("NotificationCode"))) {
                notification.addProperty("Viewed", true);
                found = true;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", found ? "true" : "false");
        return reply.toString();
    }
}
