/* Part of the stand-in for the app's backend web service (stubs/): document and video folders, shared files. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class MediaOps {
    private final JsonObject data;

    private MediaOps(StubServer server) {
        data = server.appData();
    }

    static void register(Map<String, Op> ops, StubServer server) {
        MediaOps media = new MediaOps(server);
        ops.put("FETCH_AMAZONFOLDERDETAILS", media::folder);
        ops.put("FETCH_SHAREDFOLDERDETAILS", media::sharedFiles);
    }

    /** Whether the player folder holds a clip of the category. */
    private static boolean hasClips(JsonObject folder, String category) {
        for (JsonElement clip : folder.getAsJsonArray("clips")) {
            if (clip.getAsJsonObject().get("category").getAsString().equals(category)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject folderItem(String code, String name, String folderType) {
        JsonObject item = new JsonObject();
        item.addProperty("folderFileCode", code);
        item.addProperty("folderFileName", name);
        item.addProperty("filePath", "");
        item.addProperty("isFolder", true);
        item.addProperty("battingStatus", "0");
        item.addProperty("bowlingStatus", "0");
        item.addProperty("battingCode", "VCA0000001");
        item.addProperty("bowlingCode", "VCA0000002");
        item.addProperty("playerPhoto", "");
        item.addProperty("playerRole", "");
        item.addProperty("folderType", folderType);
        return item;
    }

    /**
     * Team: the team's player folders. Player: that player's documents. Category: the subcategory
     * folders of the category that hold clips of the player, and those clips.
     */
    private String folder(Request request) {
        JsonArray folders = new JsonArray();
        JsonArray files = new JsonArray();
        JsonArray documents = new JsonArray();
        JsonObject teams = data.getAsJsonObject("mediaTeams");
        JsonArray players = teams.has(request.field("teamName")) ? teams.getAsJsonArray(request.field("teamName")) : new JsonArray();
        String category = request.field("categoryCode");
        for (JsonElement element : players) {
            JsonObject player = element.getAsJsonObject();
            String name = player.get("folder").getAsString();
            if (request.field("folderType").equals("Team")) {
                JsonObject item = folderItem(name, name, "Player");
                item.addProperty("battingStatus", hasClips(player, "VCA0000001") ? "1" : "0");
                item.addProperty("bowlingStatus", hasClips(player, "VCA0000002") ? "1" : "0");
                item.addProperty("playerPhoto", StubServer.fileLink(request, player.get("photo").getAsString()));
                item.addProperty("playerRole", player.get("role").getAsString());
                folders.add(item);
            } else if (!name.equals(request.field("playerName"))) {
                continue;
            } else if (request.field("folderType").equals("Player")) {
                for (JsonElement document : player.getAsJsonArray("documents")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("folderFileName", document.getAsJsonObject().get("name").getAsString());
                    item.addProperty("filePath", StubServer.fileLink(request, document.getAsJsonObject().get("file").getAsString()));
                    item.addProperty("folderType", "File");
                    documents.add(item);
                }
            } else if (request.field("folderType").equals("Category")) {
                JsonArray subcategories = data.getAsJsonObject("videoSubcategories").has(category)
                        ? data.getAsJsonObject("videoSubcategories").getAsJsonArray(category) : new JsonArray();
                for (JsonElement subcategory : subcategories) {
                    String code = subcategory.getAsJsonObject().get("code").getAsString();
                    boolean used = false;
                    for (JsonElement clipElement : player.getAsJsonArray("clips")) {
                        JsonObject clip = clipElement.getAsJsonObject();
                        if (clip.get("category").getAsString().equals(category) && clip.get("subCategory").getAsString().equals(code)) {
                            JsonObject item = new JsonObject();
                            item.addProperty("folderFileName", clip.get("name").getAsString());
                            item.addProperty("filePath", StubServer.fileLink(request, clip.get("file").getAsString()));
                            item.addProperty("fileType", "video");
                            item.addProperty("subCategory", code);
                            item.addProperty("folderType", "File");
                            files.add(item);
                            used = true;
                        }
                    }
                    if (used) {
                        folders.add(folderItem(code, subcategory.getAsJsonObject().get("name").getAsString(), "SubCategory"));
                    }
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("lstFolders", folders);
        reply.add("lstFiles", files);
        reply.add("lstFilderandFiles", documents);
        return reply.toString();
    }

    /** The client's shared files that are shared with everyone or with this user. */
    private String sharedFiles(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("sharedFiles")) {
            JsonObject file = element.getAsJsonObject();
            JsonArray sharedWith = file.getAsJsonArray("sharedWith");
            boolean visible = sharedWith.size() == 0;
            for (JsonElement participant : sharedWith) {
                visible |= participant.getAsString().equals(request.field("Userreferencecode"));
            }
            if (visible && file.get("ClientCode").getAsString().equals(request.field("clientCode"))) {
                JsonObject item = new JsonObject();
                item.addProperty("videoFileName", file.get("name").getAsString());
                item.addProperty("videoFile", StubServer.fileLink(request, file.get("file").getAsString()));
                list.add(item);
            }
        }
        return list.toString();
    }
}
