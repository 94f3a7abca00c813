/* Part of the stand-in for the app's backend web service (stubs/): the planner's events, their participants and metadata. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PlannerOps {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    /** What the app sends as date and time: "25/12/2024 09:30 AM" (dots already stripped, any case). */
    private static final DateTimeFormatter APP_DATE_TIME = lenient("d/M/yyyy h:mm a");
    /** The month bounds of FetchEventDetails: "03-01-2021 12:00:00 AM". */
    private static final DateTimeFormatter RANGE = lenient("M-d-yyyy h:mm:ss a");

    private final JsonObject data;
    private final JsonObject planner;
    private final List<Event> events = new ArrayList<>();
    private int lastEventNumber;

    private static final class Participant {
        String typeCode;
        String code;
        String name;
        String acceptance;
    }

    private static final class Event {
        String code;
        String clientCode;
        String name;
        String typeCode;
        String statusCode;
        String comments;
        String createdBy;
        LocalDateTime start;
        LocalDateTime end;
        List<Participant> participants = new ArrayList<>();

        boolean overlaps(LocalDateTime from, LocalDateTime to) {
            return (to == null || !start.isAfter(to)) && (from == null || !end.isBefore(from));
        }
    }

    private static DateTimeFormatter lenient(String pattern) {
        return new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(pattern).toFormatter(Locale.ENGLISH);
    }

    /** The seeded events fall on the given days of the current month. */
    private PlannerOps(StubServer server) {
        data = server.appData();
        planner = data.getAsJsonObject("planner");
        YearMonth month = YearMonth.now();
        for (JsonElement element : planner.getAsJsonArray("events")) {
            JsonObject seed = element.getAsJsonObject();
            Event event = new Event();
            event.code = seed.get("EventCode").getAsString();
            event.clientCode = clientCode();
            event.name = seed.get("EventName").getAsString();
            event.typeCode = seed.get("EventTypeCode").getAsString();
            event.statusCode = seed.get("EventStatusCode").getAsString();
            event.comments = seed.get("Comments").getAsString();
            event.createdBy = seed.get("CreatedBy").getAsString();
            event.start = month.atDay(seed.get("startDay").getAsInt()).atTime(LocalTime.parse(seed.get("StartTime").getAsString(), TIME));
            event.end = month.atDay(seed.get("endDay").getAsInt()).atTime(LocalTime.parse(seed.get("EndTime").getAsString(), TIME));
            for (JsonElement pair : seed.getAsJsonArray("participants")) {
                event.participants.add(participant(pair.getAsJsonArray().get(0).getAsString(), pair.getAsJsonArray().get(1).getAsString()));
            }
            events.add(event);
            lastEventNumber = Math.max(lastEventNumber, Integer.parseInt(event.code.substring(3)));
        }
    }

    static void register(Map<String, Op> ops, StubServer server) {
        PlannerOps plannerOps = new PlannerOps(server);
        ops.put("InitPlanner", plannerOps::initPlanner);
        ops.put("FetchEventDetails", request -> request.method.equals("GET") ? plannerOps.eventList(request) : plannerOps.monthEvents(request));
        ops.put("FetchEventDetailsBasedOnEventCode", plannerOps::eventDetails);
        ops.put("FetchEventTemplatePlayerDetails", plannerOps::participantsOfType);
        ops.put("ValidateEventParticipants", plannerOps::conflicts);
        ops.put("InsertEventDetails", plannerOps::insert);
        ops.put("UPDATEEVENTDETAILS", plannerOps::update);
        ops.put("DeleteEventDetails", plannerOps::delete);
        ops.put("UpdateEventParticipantAcceptance", plannerOps::accept);
    }

    private String clientCode() {
        return data.getAsJsonObject("client").get("ClientCode").getAsString();
    }

    /** The name under nameKey of the item of list whose codeKey is code, or "". */
    private String lookup(String list, String codeKey, String code, String nameKey) {
        for (JsonElement element : planner.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(codeKey).getAsString().equals(code)) {
                return element.getAsJsonObject().get(nameKey).getAsString();
            }
        }
        return "";
    }

    /** The participants of a type: the team's players or the team's users, as {Participantcode, Participantname}. */
    private JsonArray participantsOf(String typeCode, String teamCode) {
        String from = lookup("participantTypes", "ParticipantTypecode", typeCode, "from");
        JsonArray list = new JsonArray();
        boolean users = from.equals("users");
        if (!users && !from.equals("players")) {
            return list;
        }
        for (JsonElement element : data.getAsJsonArray(users ? "users" : "players")) {
            JsonObject source = element.getAsJsonObject();
            if (teamCode == null || source.get(users ? "APTTeamcode" : "team").getAsString().equals(teamCode)) {
                JsonObject item = new JsonObject();
                item.addProperty("Participantcode", source.get(users ? "UserCode" : "code").getAsString());
                item.addProperty("Participantname", source.get(users ? "Username" : "name").getAsString());
                list.add(item);
            }
        }
        return list;
    }

    private Participant participant(String typeCode, String code) {
        Participant participant = new Participant();
        participant.typeCode = typeCode;
        participant.code = code;
        participant.name = code;
        participant.acceptance = planner.get("pendingStatus").getAsString();
        for (JsonElement element : participantsOf(typeCode, null)) {
            if (element.getAsJsonObject().get("Participantcode").getAsString().equals(code)) {
                participant.name = element.getAsJsonObject().get("Participantname").getAsString();
            }
        }
        return participant;
    }

    private Event event(String code) {
        for (Event event : events) {
            if (event.code.equals(code)) {
                return event;
            }
        }
        return null;
    }

    /** A user who may add, change and delete events: known and not of the read-only role. */
    private boolean mayEdit(String userCode) {
        JsonObject user = AccountOps.userByCode(data, userCode);
        if (user == null) {
            return false;
        }
        for (JsonElement role : user.getAsJsonArray("Roles")) {
            if (role.getAsJsonObject().get("Rolecode").getAsString().equals("ROL0000002")) {
                return false;
            }
        }
        return true;
    }

    private static LocalDateTime appDateTime(String date, String time) {
        return LocalDateTime.parse(date.trim() + " " + time.replace(".", "").trim(), APP_DATE_TIME);
    }

    private static String dateTime(LocalDateTime value) {
        return value.format(DATE) + " " + value.format(TIME);
    }

    private static String result(boolean value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", value);
        return reply.toString();
    }

    private String initPlanner(Request request) {
        boolean known = request.field("ClientCode").equals(clientCode());
        JsonObject reply = new JsonObject();
        reply.add("ListEventTypeDetails", known ? planner.getAsJsonArray("eventTypes").deepCopy() : new JsonArray());
        reply.add("ListEventStatusDetails", known ? planner.getAsJsonArray("eventStatuses").deepCopy() : new JsonArray());
        JsonArray types = new JsonArray();
        if (known) {
            for (JsonElement element : planner.getAsJsonArray("participantTypes")) {
                JsonObject type = new JsonObject();
                type.addProperty("ParticipantTypecode", element.getAsJsonObject().get("ParticipantTypecode").getAsString());
                type.addProperty("ParticipantTypename", element.getAsJsonObject().get("ParticipantTypename").getAsString());
                types.add(type);
            }
        }
        reply.add("ListParticipantsTypeDetails", types);
        return reply.toString();
    }

    private List<Event> sortedEvents() {
        List<Event> sorted = new ArrayList<>(events);
        sorted.sort(Comparator.comparing(event -> event.start));
        return sorted;
    }

    /** POST: the client's events that overlap the month from start to end. */
    private String monthEvents(Request request) {
        LocalDateTime from = request.field("start").isEmpty() ? null : LocalDateTime.parse(request.field("start").replace(".", "").trim(), RANGE);
        LocalDateTime to = request.field("end").isEmpty() ? null : LocalDateTime.parse(request.field("end").replace(".", "").trim(), RANGE);
        JsonArray list = new JsonArray();
        for (Event event : sortedEvents()) {
            if (event.clientCode.equals(request.field("Clientcode")) && event.overlaps(from, to)) {
                JsonObject item = new JsonObject();
                item.addProperty("startdatetime", dateTime(event.start));
                item.addProperty("enddatetime", dateTime(event.end));
                item.addProperty("id", event.code);
                item.addProperty("title", event.name);
                item.addProperty("eventtype", event.typeCode);
                item.addProperty("IsCreator", event.createdBy.equals(request.field("CreatedBy")));
                list.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("lstEventDetailsEntity", list);
        return reply.toString();
    }

    /** GET /{roleCode}: every event, for a role some user holds. */
    private String eventList(Request request) {
        boolean knownRole = false;
        for (JsonElement user : data.getAsJsonArray("users")) {
            for (JsonElement role : user.getAsJsonObject().getAsJsonArray("Roles")) {
                knownRole |= role.getAsJsonObject().get("Rolecode").getAsString().equals(request.segment(0));
            }
        }
        JsonArray list = new JsonArray();
        for (Event event : knownRole ? sortedEvents() : new ArrayList<Event>()) {
            JsonObject item = new JsonObject();
            item.addProperty("ClientCode", event.clientCode);
            item.addProperty("Comments", event.comments);
            item.addProperty("EventCode", event.code);
            item.addProperty("EventName", event.name);
            item.addProperty("EventStatus", lookup("eventStatuses", "EventStatusCode", event.statusCode, "EventStatusname"));
            item.addProperty("EventType", event.typeCode);
            item.addProperty("EventTypeDesc", lookup("eventTypes", "EventTypeCode", event.typeCode, "EventTypename"));
            item.addProperty("RecordStatus", "Active");
            list.add(item);
        }
        return list.toString();
    }

    private String eventDetails(Request request) {
        Event event = event(request.field("EventCode"));
        JsonArray details = new JsonArray();
        JsonArray participants = new JsonArray();
        if (event != null) {
            JsonObject item = new JsonObject();
            item.addProperty("ClientCode", event.clientCode);
            item.addProperty("EventCode", event.code);
            item.addProperty("EventName", event.name);
            item.addProperty("StartDate", event.start.format(DATE));
            item.addProperty("EndDate", event.end.format(DATE));
            item.addProperty("StartTime", event.start.format(TIME));
            item.addProperty("EndTime", event.end.format(TIME));
            item.addProperty("EventTypeCode", event.typeCode);
            item.addProperty("EventTypename", lookup("eventTypes", "EventTypeCode", event.typeCode, "EventTypename"));
            item.addProperty("Comments", event.comments);
            item.addProperty("EventStatusCode", event.statusCode);
            item.addProperty("EventStatusname", lookup("eventStatuses", "EventStatusCode", event.statusCode, "EventStatusname"));
            details.add(item);
            for (Participant participant : event.participants) {
                boolean busy = false;
                for (Event other : events) {
                    if (other != event && other.overlaps(event.start, event.end)) {
                        for (Participant taken : other.participants) {
                            busy |= taken.code.equals(participant.code);
                        }
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("Participantcode", participant.code);
                row.addProperty("Participantname", participant.name);
                row.addProperty("ParticipantTypename", lookup("participantTypes", "ParticipantTypecode", participant.typeCode, "ParticipantTypename"));
                row.addProperty("ParticipantTypecode", participant.typeCode);
                row.addProperty("IsAvailable", busy ? "0" : "1");
                row.addProperty("AcceptanceStatus", participant.acceptance);
                participants.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("result", event != null);
        reply.add("ListEventTemplateDetails", details);
        reply.add("ListEventTemplateParticipantsDetails", participants);
        return reply.toString();
    }

    private String participantsOfType(Request request) {
        JsonObject reply = new JsonObject();
        reply.add("ListParticipantsDetails", participantsOf(request.field("ParticipantType"), request.field("TeamCode")));
        return reply.toString();
    }

    /** The participants of the given type that events overlapping the given span already hold. */
    private String conflicts(Request request) {
        JsonArray list = new JsonArray();
        try {
            LocalDateTime from = appDateTime(request.field("StartDate"), request.field("StartTime"));
            LocalDateTime to = appDateTime(request.field("EndDate"), request.field("EndTime"));
            for (Event event : sortedEvents()) {
                if (!event.overlaps(from, to)) {
                    continue;
                }
                for (Participant participant : event.participants) {
                    if (participant.typeCode.equals(request.field("ParticipantCode"))) {
                        JsonObject item = new JsonObject();
                        item.addProperty("EventCode", event.code);
                        item.addProperty("EventName", event.name);
                        item.addProperty("Participantcode", participant.code);
                        item.addProperty("Participantname", participant.name);
                        item.addProperty("ParticipantTypecode", participant.typeCode);
                        item.addProperty("startdatetime", dateTime(event.start));
                        item.addProperty("enddatetime", dateTime(event.end));
                        list.add(item);
                    }
                }
            }
        } catch (DateTimeParseException e) {
            list = new JsonArray();
        }
        JsonObject reply = new JsonObject();
        reply.add("lstEventParticipantsDetailsByConflicts", list);
        return reply.toString();
    }

    /** An event made from an insert or update body, or null when a field is missing or wrong. */
    private Event fromBody(Request request) {
        Event event = new Event();
        event.clientCode = request.field("ClientCode");
        event.name = request.field("EventName").trim();
        event.typeCode = request.field("EventTypeCode");
        event.statusCode = request.field("EventStatusCode");
        event.comments = request.field("Comments");
        event.createdBy = request.field("CreatedBy");
        try {
            event.start = appDateTime(request.field("StartDate"), request.field("StartTime"));
            event.end = appDateTime(request.field("EndDate"), request.field("EndTime"));
        } catch (DateTimeParseException e) {
            return null;
        }
        if (!event.clientCode.equals(clientCode()) || event.name.isEmpty() || event.end.isBefore(event.start)
                || lookup("eventTypes", "EventTypeCode", event.typeCode, "EventTypename").isEmpty()
                || lookup("eventStatuses", "EventStatusCode", event.statusCode, "EventStatusname").isEmpty()
                || !mayEdit(event.createdBy)) {
            return null;
        }
        if (request.body.has("lstEventTemplateParticipants")) {
            for (JsonElement element : request.body.getAsJsonArray("lstEventTemplateParticipants")) {
                JsonObject row = element.getAsJsonObject();
                event.participants.add(participant(row.get("ParticipantTypecode").getAsString(), row.get("Participantcode").getAsString()));
            }
        }
        return event;
    }

    private String insert(Request request) {
        Event event = fromBody(request);
        if (event != null) {
            event.code = String.format("EVT%07d", ++lastEventNumber);
            events.add(event);
        }
        return result(event != null);
    }

    /** The event takes the new fields; its code and creator stay, and participants kept keep their acceptance. */
    private String update(Request request) {
        Event event = event(request.field("EventCode"));
        Event changed = fromBody(request);
        if (event == null || changed == null) {
            return result(false);
        }
        for (Participant participant : changed.participants) {
            for (Participant old : event.participants) {
                if (old.code.equals(participant.code) && old.typeCode.equals(participant.typeCode)) {
                    participant.acceptance = old.acceptance;
                }
            }
        }
        event.name = changed.name;
        event.typeCode = changed.typeCode;
        event.statusCode = changed.statusCode;
        event.comments = changed.comments;
        event.start = changed.start;
        event.end = changed.end;
        event.participants = changed.participants;
        return result(true);
    }

    private String delete(Request request) {
        Event event = event(request.field("EventCode"));
        boolean deleted = event != null && mayEdit(request.field("CreatedBy")) && events.remove(event);
        return result(deleted);
    }

    /** No event code comes with it, so the participant accepts every event they belong to. */
    private String accept(Request request) {
        boolean found = false;
        for (Event event : events) {
            for (Participant participant : event.participants) {
                if (participant.code.equals(request.field("EventParticipantCode"))) {
                    participant.acceptance = planner.get("acceptedStatus").getAsString();
                    found = true;
                }
            }
        }
        return result(found);
    }
}
