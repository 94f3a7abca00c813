/* Part of the stand-in for the app's backend web service (stubs/): its cricket operations, computed from data/cricket.json. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.CricketData.Ball;
import stubserver.CricketData.Event;
import stubserver.CricketData.Ground;
import stubserver.CricketData.Innings;
import stubserver.CricketData.Match;
import stubserver.CricketData.Player;
import stubserver.CricketData.Tally;
import stubserver.CricketData.Team;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class CricketOps {
    /** Over blocks PP1..PP4 (0-based overs, inclusive). */
    private static final int[][] BLOCKS = {{0, 2}, {3, 6}, {7, 9}, {10, Integer.MAX_VALUE}};
    private static final String[] BLOCK_NAMES = {"One", "Two", "Three", "Four"};
    private static final String[] POSITIVE = {"Caught", "ChaseStop", "DirectHit", "DiveStop", "GoodThrow", "PickThrow", "RelayThrow", "SlideStop", "WellKept"};
    private static final String[] NEGATIVE = {"CatchDrop", "DiveMiss", "Fumble", "MisField", "RunOutMiss", "ThrowaatStumps"};
    private static final Map<String, String> FIELDING_CODES = Map.ofEntries(Map.entry("CAUGHT", "Caught"), Map.entry("CANDS", "ChaseStop"),
            Map.entry("DHIT", "DirectHit"), Map.entry("DANDS", "DiveStop"), Map.entry("GOODT", "GoodThrow"), Map.entry("PANDT", "PickThrow"),
            Map.entry("RELAYT", "RelayThrow"), Map.entry("SANDS", "SlideStop"), Map.entry("WELLK", "WellKept"), Map.entry("CATD", "CatchDrop"),
            Map.entry("DANDM", "DiveMiss"), Map.entry("FUMB", "Fumble"), Map.entry("MISSF", "MisField"), Map.entry("ROM", "RunOutMiss"),
            Map.entry("TATS", "ThrowaatStumps"));

    private final CricketData data;
    private final StubServer server;

    private CricketOps(CricketData data, StubServer server) {
        this.data = data;
        this.server = server;
    }

    public static void register(Map<String, Op> ops, StubServer server) {
        CricketOps cricket;
        try {
            cricket = new CricketOps(new CricketData(server.readJson("cricket.json").getAsJsonObject()), server);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ops.put("FETCH_IPLTEAMS", cricket::teamList);
        ops.put("GETEVENTSSCHEDULE", cricket::eventsSchedule);
        ops.put("FETCHFIXTURES", cricket::fixtures);
        ops.put("FETCHRESULT", cricket::results);
        ops.put("FETCHSCORECARD", cricket::scorecard);
        ops.put("GETSCORECARDBATTINGSPIDERWAGONWHEEL", cricket::wagonWheel);
        ops.put("FETCH_SCORECARD_PITCHMAP", request -> cricket.pitchMap(request, true));
        ops.put("FETCH_SCORECARD_PITCHMAP_BOWLING", request -> cricket.pitchMap(request, false));
        ops.put("GETSCORECARDVIDEOSFILEPATH", cricket::videoPaths);
        ops.put("LOADFIELDSUMMARY", cricket::fieldingSummary);
        ops.put("LOADSESSIONSUMMARY", cricket::sessionSummary);
        ops.put("LOADSESSIONSUMMARYSINGLEDAYDETAILS", cricket::blockDetails);
        ops.put("FetchSessionWiseReport", cricket::sessionWiseReport);
        ops.put("APT_MOBILE_FETCHMATCHREPORT", cricket::matchReport);
        ops.put("TEAM_OVERVIEW", cricket::teamOverview);
        ops.put("APT_TEAMCOMPOSITION", cricket::teamComposition);
        ops.put("APT_TOSSRESULTS", cricket::tossResults);
        ops.put("APT_TEAMBATTING", cricket::teamBatting);
        ops.put("APT_BATTINGOVERBLOCKOVERVIEW", request -> cricket.overBlockOverview(request, true));
        ops.put("APT_BATTINGOVERBLOCK", request -> cricket.overBlocks(request, true));
        ops.put("APT_TEAMBOWLING", cricket::teamBowling);
        ops.put("APT_BOWLINGOVERBLOCKOVERVIEW", request -> cricket.overBlockOverview(request, false));
        ops.put("APT_BOWLINGOVERBLOCK", request -> cricket.overBlocks(request, false));
        ops.put("APT_GROUND", cricket::ground);
        ops.put("APT_GROUNDOVERRESULTS", cricket::groundOverResults);
        ops.put("APT_HTHPAGELOAD", cricket::headToHeadList);
        ops.put("APT_HTHRESULTS", cricket::headToHead);
        ops.put("APT_TEAMRESULTS", cricket::standings);
    }

    // ---- Home, fixtures, results ----

    /** One row per match, fixtures included. */
    private String teamList(Request request) {
        JsonArray rows = new JsonArray();
        for (Match match : data.matches) {
            rows.add(row("TeamCode", match.teamA.code, "TeamName", match.teamA.name, "TeamBCode", match.teamB.code, "TeamBName", match.teamB.name,
                    "CompetitionCode", match.competition, "CompetitionName", data.competitions.get(match.competition),
                    "GroundCode", match.ground.code, "GroundName", match.ground.name, "City", match.ground.city));
        }
        return rows.toString();
    }

    private String eventsSchedule(Request request) {
        String version = request.field("version");
        JsonElement current = server.appData().get("currentAppVersion");
        boolean latest = version.isEmpty() || current == null || !AccountOps.isOlder(version, current.getAsString());
        JsonObject reply = reply("ResultsValues", resultRows(request, completed("", null), "MatchType"));
        reply.addProperty("isLatestVersion", latest ? "1" : "0");
        return reply.toString();
    }

    private String results(Request request) {
        return reply("lstFixturesGridValues", resultRows(request, completed(request.field("Competitioncode"), null), "MATCHTYPE")).toString();
    }

    /** Result rows name the side that batted first as team A, so the innings scores sit beside the right names. */
    private JsonArray resultRows(Request request, List<Match> matches, String typeKey) {
        JsonArray rows = new JsonArray();
        for (Match match : matches) {
            Team first = match.innings.get(0).batting, second = match.opponent(first);
            String[] scores = new String[4];
            for (int i = 0; i < 4; i++) {
                scores[i] = i < match.innings.size() ? match.innings.get(i).score() : "0 /0 (0.0 Ov)";
            }
            rows.add(row("DateTime", date(match, "dd-MMM-yy hh:mm a"), "TeamA", first.name, "TeamB", second.name, "TeamACode", first.code,
                    "TeamBCode", second.code, "TeamALogo", StubServer.fileLink(request, first.logo()), "TeamBLogo", StubServer.fileLink(request, second.logo()),
                    "Ground", match.ground.name, "GroundCode", match.ground.code, "Round", match.round, "MenorWomen", "Men",
                    "COMPETITIONNAME", data.competitions.get(match.competition), "RESULTSCOREURL", "", "MATCHCODE", match.code,
                    "FIRSTINNINGSSCORE", scores[0], "SECONDINNINGSSCORE", scores[1], "THIRDINNINGSSCORE", scores[2], "FOURTHINNINGSSCORE", scores[3],
                    "MATCHRESULTORRUNSREQURED", match.result(), typeKey, match.type));
        }
        return rows;
    }

    private String fixtures(Request request) {
        JsonArray rows = new JsonArray(), names = new JsonArray();
        Set<String> teamNames = new LinkedHashSet<>();
        for (Match match : upcoming(request.field("TeamCode"))) {
            rows.add(row("DateTime", date(match, "dd/MM/yyyy hh:mm a"), "Ground", match.ground.name, "GroundCode", match.ground.code,
                    "TeamA", match.teamA.name, "TeamALogo", StubServer.fileLink(request, match.teamA.logo()),
                    "TeamB", match.teamB.name, "TeamBLogo", StubServer.fileLink(request, match.teamB.logo()),
                    "COMPETITIONNAME", data.competitions.get(match.competition)));
            teamNames.add(match.teamA.name);
            teamNames.add(match.teamB.name);
        }
        for (String name : teamNames) {
            names.add(row("ASSOCIATIONTEAMNAME", name));
        }
        return reply("lstFixturesGridValues", rows, "lstFixturesOppoTeam", names).toString();
    }

    private List<Match> upcoming(String teamCode) {
        List<Match> matches = new ArrayList<>();
        for (Match match : data.matches) {
            if (!match.completed() && (all(teamCode) || match.teamA.code.equals(teamCode) || match.teamB.code.equals(teamCode))) {
                matches.add(match);
            }
        }
        matches.sort(Comparator.comparing(match -> match.date));
        return matches;
    }

    // ---- Scorecard ----

    private String scorecard(Request request) {
        Match match = data.match(request.field("MatchCode"));
        String[] keys = {"firstlstFallofWickets", "secondlstFallofWickets", "thirdlstFallofWickets", "fouthlstFallofWickets"};
        JsonArray inningsNames = new JsonArray();
        JsonObject reply = reply("lstSCInnsDetails", inningsNames);
        for (int i = 0; i < keys.length; i++) {
            JsonArray blocks = new JsonArray();
            if (match != null && i < match.innings.size()) {
                Innings innings = match.innings.get(i);
                inningsNames.add(row("TeamShortName", innings.batting.shortName));
                blocks.add(scorecardInnings(innings));
            }
            reply.add(keys[i], blocks);
        }
        return reply.toString();
    }

    private JsonObject scorecardInnings(Innings innings) {
        Match match = innings.match;
        JsonArray batters = new JsonArray(), bowlers = new JsonArray(), bowlTypes = new JsonArray(), didNotBat = new JsonArray();
        for (Player batter : innings.batters) {
            Tally tally = batting(innings.balls, batter);
            batters.add(row("Batsmencode", batter.code, "BatsmenName", batter.name, "WicketsDesc", dismissal(innings, batter), "Runs", tally.runs,
                    "Balls", tally.balls, "Strikerate", tally.strikeRate(), "Fours", tally.fours, "Sixs", tally.sixes,
                    "CompetitionCode", match.competition, "MatchCode", match.code, "Inningsno", innings.number, "BattingStyle", batter.battingStyle));
        }
        for (Map.Entry<Player, Tally> entry : bowling(innings.balls).entrySet()) {
            Player bowler = entry.getKey();
            Tally tally = entry.getValue();
            bowlers.add(row("BowlerCode", bowler.code, "BowlerName", bowler.name, "Overs", tally.overs(), "Runs", tally.runs, "Wickets", tally.wickets,
                    "DotBalls", tally.dots, "Econ", tally.perOver(), "CompetitionCode", match.competition, "MatchCode", match.code,
                    "Inningsno", innings.number, "BowlingStyle", bowler.bowlingStyle));
        }
        for (Map.Entry<String, Tally> entry : bowlTypes(innings.balls).entrySet()) {
            Tally tally = entry.getValue();
            bowlTypes.add(row("BowlType", entry.getKey(), "Overs", tally.overs(), "DotBalls", tally.dots, "Wickets", tally.wickets, "Runs", tally.runs));
        }
        StringBuilder fallOfWickets = new StringBuilder();
        int runs = 0, wickets = 0, byes = 0, legByes = 0, wides = 0, noBalls = 0;
        Tally total = new Tally();
        for (Ball ball : innings.balls) {
            total.team(ball);
            runs += ball.runs();
            byes += ball.extraType.equals("b") ? ball.extraRuns : 0;
            legByes += ball.extraType.equals("lb") ? ball.extraRuns : 0;
            wides += ball.extraType.equals("wd") ? ball.extraRuns : 0;
            noBalls += ball.extraType.equals("nb") ? ball.extraRuns : 0;
            if (ball.out != null) {
                fallOfWickets.append(wickets++ == 0 ? "" : ", ").append(runs).append('-').append(wickets)
                        .append(" (").append(ball.out.name).append(' ').append(ball.label).append(')');
            }
        }
        List<String> rest = new ArrayList<>();
        for (Player player : match.elevens.get(innings.batting)) {
            if (!innings.batters.contains(player)) {
                rest.add(player.name);
            }
        }
        if (!rest.isEmpty()) {
            didNotBat.add(row("PlayerName", String.join(", ", rest)));
        }
        JsonArray fall = new JsonArray(), extras = new JsonArray();
        fall.add(fallOfWickets.toString());
        extras.add("(b " + byes + ", lb " + legByes + ", w " + wides + ", nb " + noBalls + ")");
        extras.add(String.valueOf(total.extras));
        extras.add(innings.runs() + "/" + innings.wickets());
        extras.add("");
        extras.add("(" + total.overs() + " Ov, RR " + decimal(total.perOver()) + ")");
        JsonArray details = new JsonArray();
        details.add(row("BattingTeamName", innings.batting.name, "Format", match.type));
        return reply("lstMatchDetails", details, "lstSCBatsmanDetails", batters, "lstSEBowlerDetails", bowlers, "lstBowlTypeDetails", bowlTypes,
                "SCFallofWickets", fall, "lstSCDidNotBat", didNotBat, "SCExtras", extras);
    }

    private static String dismissal(Innings innings, Player batter) {
        for (Ball ball : innings.balls) {
            if (ball.out == batter) {
                switch (ball.wicketKind) {
                    case "b":
                        return "b " + ball.bowler.name;
                    case "lbw":
                        return "lbw b " + ball.bowler.name;
                    case "st":
                        return "st " + ball.fielder.name + " b " + ball.bowler.name;
                    case "c":
                        return ball.fielder == ball.bowler ? "c & b " + ball.bowler.name : "c " + ball.fielder.name + " b " + ball.bowler.name;
                    default:
                        return "run out (" + ball.fielder.name + ")";
                }
            }
        }
        return "NOT OUT";
    }

    /** Path: player, match, innings. The player's balls faced and balls bowled in that innings. */
    private String wagonWheel(Request request) {
        Innings innings = data.innings(request.segment(1), request.segment(2));
        Player player = data.players.get(request.segment(0));
        JsonArray batting = new JsonArray(), bowling = new JsonArray();
        for (Ball ball : innings == null ? List.<Ball>of() : innings.balls) {
            int[] end = ball.wagonWheel();
            if (ball.striker == player && ball.faced()) {
                batting.add(row("WWX1", 161, "WWX2", end[0], "WWY1", 125, "WWY2", end[1], "Colour", colour(runsCode(ball, ball.batRuns)),
                        "Runs", runsCode(ball, ball.batRuns), "SectorregionCode", ball.sector()));
            }
            if (ball.bowler == player) {
                bowling.add(row("WWX1", 161, "WWX2", end[0], "WWY1", 125, "WWY2", end[1], "Colour", colour(runsCode(ball, ball.bowlerRuns())),
                        "Runs", runsCode(ball, ball.bowlerRuns()), "SectorregionCode", ball.sector()));
            }
        }
        JsonObject reply = reply("BattingSpiderWagonWheelValues", batting, "BowlingSpiderWagonWheelValues", bowling);
        reply.addProperty("BattingStyle", player == null || player.battingStyle.equals("RHB") ? "MDT037" : "MDT044");
        return reply.toString();
    }

    private String pitchMap(Request request, boolean batting) {
        Innings innings = data.innings(request.segment(1), request.segment(2));
        Player player = data.players.get(request.segment(0));
        JsonArray points = new JsonArray();
        for (Ball ball : innings == null ? List.<Ball>of() : innings.balls) {
            if (batting ? ball.striker == player && ball.faced() : ball.bowler == player) {
                int[] pitch = ball.pitch();
                String code = runsCode(ball, batting ? ball.batRuns : ball.bowlerRuns());
                points.add(row("PMX1", 190, "PMX2", pitch[0], "PMY1", 20, "PMY2", pitch[1], "Colour", colour(code), "Runs", code,
                        "COMPETITIONCODE", innings.match.competition, "SECTORREGION", ball.sector()));
            }
        }
        JsonObject reply = reply(batting ? "PitchMapValuesBatting" : "PitchMapValuesBowling", points);
        reply.addProperty("BattingStyle", player == null || player.battingStyle.equals("RHB") ? "RIGHT" : "LEFT");
        return reply.toString();
    }

    /** The app's run codes: 80 for a wicket, else the runs. */
    private static String runsCode(Ball ball, int runs) {
        return ball.out != null ? "80" : String.valueOf(runs);
    }

    private static String colour(String code) {
        switch (code) {
            case "80":
                return "#FF0000";
            case "0":
                return "#9E9E9E";
            case "4":
                return "#2196F3";
            case "6":
                return "#9C27B0";
            default:
                return "#4CAF50";
        }
    }

    /** Path: player ('' for all), match, innings, category, BATTING|BOWLING|ALL|FIELDING. */
    private String videoPaths(Request request) {
        Innings innings = data.innings(request.segment(1), request.segment(2));
        Player player = data.players.get(request.segment(0));
        String category = request.segment(3), kind = request.segment(4);
        JsonArray videos = new JsonArray();
        for (Ball ball : innings == null ? List.<Ball>of() : innings.balls) {
            if (showsVideo(ball, player, category, kind)) {
                videos.add(row("VIDEOFILE", StubServer.fileLink(request, ball.video()), "BALLNAME", ball.label));
            }
        }
        return reply("lstScoreCardVideoFilePathValuesRuns", videos).toString();
    }

    private static boolean showsVideo(Ball ball, Player player, String category, String kind) {
        switch (kind) {
            case "BATTING":
                if (category.equals("WKT")) {
                    return ball.out == player;
                }
                return ball.striker == player && ball.faced() && (category.equals("RUNS") ? ball.batRuns > 0
                        : category.equals("FOURS") ? ball.batRuns == 4 : !category.equals("SIXES") || ball.batRuns == 6);
            case "BOWLING":
                return ball.bowler == player && (category.equals("RUNS") ? ball.bowlerRuns() > 0
                        : category.equals("DOTS") ? ball.legal() && ball.bowlerRuns() == 0 : !category.equals("WKT") || ball.bowlerWicket());
            case "FIELDING":
                for (Event event : ball.events) {
                    if (event.fielder == player && event.type.equals(FIELDING_CODES.get(category))) {
                        return true;
                    }
                }
                return false;
            default:
                return true;
        }
    }

    // ---- Match reports ----

    /** Path: match, MSC125, innings. Fielding events of the side in the field. */
    private String fieldingSummary(Request request) {
        Innings innings = data.innings(request.segment(0), request.segment(2));
        JsonArray drops = new JsonArray(), positive = new JsonArray(), negative = new JsonArray();
        if (innings != null) {
            for (Ball ball : innings.balls) {
                for (Event event : ball.events) {
                    if (event.type.equals("CatchDrop")) {
                        drops.add(catchDrop(innings, ball, event.fielder));
                    }
                }
            }
            for (Player fielder : innings.match.elevens.get(innings.bowling)) {
                JsonObject good = fielderCounts(innings, fielder, POSITIVE), bad = fielderCounts(innings, fielder, NEGATIVE);
                if (good != null) {
                    positive.add(good);
                }
                if (bad != null) {
                    negative.add(bad);
                }
            }
        }
        return reply("lstFieldingCatchDrop", drops, "lstFieldingPositive", positive, "lstFieldingNegative", negative).toString();
    }

    /** The fielder's counts of the given event types, or null when all are 0. */
    private static JsonObject fielderCounts(Innings innings, Player fielder, String[] types) {
        JsonObject row = row("FielderCode", fielder.code, "FielderName", fielder.name);
        int sum = 0;
        for (String type : types) {
            int count = 0;
            for (Ball ball : innings.balls) {
                for (Event event : ball.events) {
                    count += event.fielder == fielder && event.type.equals(type) ? 1 : 0;
                }
            }
            row.addProperty(type, String.valueOf(count));
            sum += count;
        }
        return sum == 0 ? null : row;
    }

    /** A dropped catch: the batter's score then and at the end, and how the innings stood when he was out. */
    private static JsonObject catchDrop(Innings innings, Ball drop, Player fielder) {
        Player batter = drop.striker;
        int batterRuns = 0, runs = 0, wickets = 0, runsAtWicket = 0;
        String scoreOnDrop = "", onDrop = "", fallOfWicket = "-", wicketBall = "-", partnership = "-";
        for (Ball ball : innings.balls) {
            if (ball == drop) {
                onDrop = String.valueOf(batterRuns);
                scoreOnDrop = runs + "/" + wickets;
            }
            batterRuns += ball.striker == batter ? ball.batRuns : 0;
            runs += ball.runs();
            if (ball.out != null) {
                wickets++;
                if (ball.out == batter) {
                    fallOfWicket = runs + "/" + wickets;
                    wicketBall = ball.label;
                    partnership = String.valueOf(runs - runsAtWicket);
                }
                runsAtWicket = runs;
            }
        }
        return row("BatsmanCode", batter.code, "BatsmanName", batter.name, "BowlerCode", drop.bowler.code, "BowlerName", drop.bowler.name,
                "FielderCode", fielder.code, "FielderName", fielder.name, "DropOverNo", drop.label, "Region", drop.sector(),
                "BScoreOnDrop", onDrop, "BScoreFinal", batterRuns, "TeamScoreOnDrop", scoreOnDrop, "FOW", fallOfWicket, "WicketNo", wicketBall,
                "Partnership", partnership);
    }

    /** Path: match, MSC125. The over blocks and the match type the next calls carry. */
    private String sessionSummary(Request request) {
        Match match = data.match(request.segment(0));
        JsonArray blocks = new JsonArray();
        for (int block = 0; block < BLOCKS.length; block++) {
            boolean played = false;
            for (Innings innings : match == null ? List.<Innings>of() : match.innings) {
                played |= !blockBalls(innings.balls, block).isEmpty();
            }
            if (block < 3 || played) {
                blocks.add(row("Sessionno", "PP" + (block + 1)));
            }
        }
        JsonObject reply = reply("lstPP", blocks);
        reply.addProperty("MatchType", match == null ? request.segment(1) : match.type);
        return reply.toString();
    }

    /** Path: match, type, PPn, innings (or match, type, innings, n). One over block of one innings. */
    private String blockDetails(Request request) {
        boolean named = request.segment(2).startsWith("PP");
        int block = Math.max(0, Math.min(3, number(named ? request.segment(2).substring(2) : request.segment(3), 1) - 1));
        Innings innings = data.innings(request.segment(0), named ? request.segment(3) : request.segment(2));
        List<Ball> balls = innings == null ? List.of() : blockBalls(innings.balls, block);
        JsonArray summary = new JsonArray(), partnerships = new JsonArray(), spin = new JsonArray(), pace = new JsonArray();
        if (!balls.isEmpty()) {
            Tally team = new Tally();
            balls.forEach(team::team);
            summary.add(row("TeamName", innings.batting.shortName, "Runs", team.runs, "Dots", team.dots, "RR", team.perOver(),
                    "Overs", team.overs(), "Wkts", team.wickets));
            for (List<Ball> stand : partnerships(balls)) {
                Player first = stand.get(0).striker, second = stand.get(0).nonStriker;
                if (innings.batters.indexOf(second) < innings.batters.indexOf(first)) {
                    Player swap = first;
                    first = second;
                    second = swap;
                }
                Tally one = batting(stand, first), two = batting(stand, second), all = new Tally();
                stand.forEach(all::team);
                int share = one.runs + two.runs == 0 ? 50 : Math.round(one.runs * 100f / (one.runs + two.runs));
                partnerships.add(row("PlayerAName", first.name, "PlayerBName", second.name, "PlayerABalls", one.balls, "PlayerBBalls", two.balls,
                        "PlayerARuns", one.runs, "PlayerBRuns", two.runs, "PartneshipRuns", all.runs, "PartneshipBalls", all.balls,
                        "PartneshipA", share, "PartneshipB", 100 - share, "Extras", all.extras));
            }
        }
        Map<String, Tally> types = bowlTypes(balls);
        Tally paceTally = types.getOrDefault("Pace", new Tally()), spinTally = types.getOrDefault("Spin", new Tally());
        pace.add(bowlTypeRow("Pace", paceTally, spinTally));
        spin.add(bowlTypeRow("Spin", spinTally, paceTally));
        return reply("lstSessionTeamSummary", summary, "lstSessionPartnerships", partnerships, "lstSessionSpin", spin, "lstSessionPace", pace).toString();
    }

    /** One bowling type's figures; each width is its share (0-100) of that figure summed over both types. */
    private static JsonObject bowlTypeRow(String type, Tally mine, Tally other) {
        return row(type + "Overs", mine.overs(), type + "Runs", mine.runs, type + "Wkts", mine.wickets, type + "SR", mine.ballsPerWicket(),
                type + "Avg", bowlingAverage(mine), type + "Econ", mine.perOver(), type + "Dots", mine.dots,
                type + "OversWidth", share(mine.balls, other.balls), type + "RunsWidth", share(mine.runs, other.runs),
                type + "WktsWidth", share(mine.wickets, other.wickets), type + "SRWidth", share(mine.ballsPerWicket(), other.ballsPerWicket()),
                type + "AvgWidth", share(bowlingAverage(mine), bowlingAverage(other)), type + "EconWidth", share(mine.perOver(), other.perOver()),
                type + "DotsWidth", share(mine.dots, other.dots));
    }

    private static int share(double mine, double other) {
        return mine + other == 0 ? 0 : (int) Math.round(mine * 100 / (mine + other));
    }

    /** Runs of consecutive balls with the same two batters at the crease. */
    private static List<List<Ball>> partnerships(List<Ball> balls) {
        List<List<Ball>> stands = new ArrayList<>();
        for (Ball ball : balls) {
            List<Ball> last = stands.isEmpty() ? null : stands.get(stands.size() - 1);
            Ball previous = last == null ? null : last.get(0);
            if (previous != null && (previous.striker == ball.striker && previous.nonStriker == ball.nonStriker
                    || previous.striker == ball.nonStriker && previous.nonStriker == ball.striker)) {
                last.add(ball);
            } else {
                stands.add(new ArrayList<>(List.of(ball)));
            }
        }
        return stands;
    }

    /** Body: MatchCode. One row per day and session of each innings. */
    private String sessionWiseReport(Request request) {
        Match match = data.match(request.field("MatchCode"));
        JsonArray rows = new JsonArray();
        for (Innings innings : match == null ? List.<Innings>of() : match.innings) {
            int start = 0;
            while (start < innings.balls.size()) {
                Ball first = innings.balls.get(start);
                Tally tally = new Tally();
                int[] outcomes = new int[7];
                int end = start;
                for (; end < innings.balls.size() && innings.balls.get(end).day == first.day && innings.balls.get(end).session == first.session; end++) {
                    Ball ball = innings.balls.get(end);
                    tally.team(ball);
                    outcomes[Math.min(ball.batRuns, 6)] += ball.faced() ? 1 : 0;
                }
                rows.add(row("DayNo", "DAY " + first.day, "SessionNo", first.session, "TeamName", innings.batting.shortName, "Overs", tally.overs(),
                        "Runs", tally.runs, "Wickets", tally.wickets, "Zero", outcomes[0], "Ones", outcomes[1], "Twos", outcomes[2],
                        "Threes", outcomes[3], "Fours", outcomes[4], "Sixes", outcomes[6], "RR", tally.perOver(), "DotBPer", tally.dotPercent(),
                        "BouPer", tally.boundaryPercent()));
                start = end;
            }
        }
        return reply("lstSessionDetails", rows).toString();
    }

    /** The comparison report's over slabs, as its views name them: overs 1-6, 7-10, 11-16 and 17-20 (0-based here). */
    private static final int[][] OVER_SLABS = {{0, 5}, {6, 9}, {10, 15}, {16, 19}};

    /** Body: MatchCode. First innings against second. */
    private String matchReport(Request request) {
        Match match = data.match(request.field("MatchCode"));
        JsonArray venue = new JsonArray(), teams = new JsonArray(), partnerships = new JsonArray(), first = new JsonArray(), second = new JsonArray();
        JsonArray top = new JsonArray();
        if (match != null) {
            venue.add(row("dtTossDetails", match.tossWinner == null ? "" : match.tossWinner.name + " won the toss and elected to " + match.elected,
                    "dtVenue", match.ground.name + ", " + match.ground.city, "dtResult", match.result()));
            String[] partnershipCounts = new String[2], best = new String[4];
            JsonObject[] slabs = {new JsonObject(), new JsonObject()};
            for (int i = 0; i < 2; i++) {
                Innings innings = i < match.innings.size() ? match.innings.get(i) : null;
                List<Ball> balls = innings == null ? List.of() : innings.balls;
                Team team = innings != null ? innings.batting : i == 0 ? match.teamA : match.teamB;
                Tally tally = new Tally();
                balls.forEach(tally::team);
                teams.add(row("dtTeamLogo", StubServer.fileLink(request, team.logo()), "dtTeamRuns", tally.runs + "/" + tally.wickets,
                        "dtDotBalls", tally.dots, "dtBoundaries", tally.fours + "/" + tally.sixes, "dtTotExtras", tally.extras, "dtRunRate", tally.perOver()));
                int[] counts = new int[3];
                for (List<Ball> stand : partnerships(balls)) {
                    Tally standTally = new Tally();
                    stand.forEach(standTally::team);
                    counts[0] += standTally.runs >= 30 && standTally.runs < 50 ? 1 : 0;
                    counts[1] += standTally.runs >= 50 && standTally.runs < 100 ? 1 : 0;
                    counts[2] += standTally.runs >= 100 ? 1 : 0;
                }
                partnershipCounts[i] = counts[0] + "/" + counts[1] + "/" + counts[2];
                for (int block = 0; block < OVER_SLABS.length; block++) {
                    Tally slab = new Tally();
                    for (Ball ball : balls) {
                        if (ball.over >= OVER_SLABS[block][0] && ball.over <= OVER_SLABS[block][1]) {
                            slab.team(ball);
                        }
                    }
                    slabs[i].addProperty("dt" + (i + 1) + (i == 0 ? "st" : "nd") + "OverSlab" + BLOCK_NAMES[block] + "Scores",
                            slab.balls + slab.runs == 0 ? "" : slab.runs + "/" + slab.wickets);
                }
                List<String> batters = new ArrayList<>(), bowlers = new ArrayList<>();
                Map<Player, Tally> batterTallies = new LinkedHashMap<>();
                for (Player batter : innings == null ? List.<Player>of() : innings.batters) {
                    batterTallies.put(batter, batting(balls, batter));
                }
                for (Map.Entry<Player, Tally> entry : sorted(batterTallies, figures -> -figures.runs)) {
                    batters.add(entry.getKey().name + " " + entry.getValue().runs + "(" + entry.getValue().balls + ")");
                }
                for (Map.Entry<Player, Tally> entry : sorted(bowling(balls), figures -> figures.runs - 1000.0 * figures.wickets)) {
                    bowlers.add(entry.getKey().name + " " + entry.getValue().wickets + "/" + entry.getValue().runs);
                }
                best[i] = topTwo(batters);
                best[2 + i] = topTwo(bowlers);
            }
            partnerships.add(row("dtFirstInningsPartnership", partnershipCounts[0], "dtSecondInningsPartnership", partnershipCounts[1]));
            first.add(slabs[0]);
            second.add(slabs[1]);
            top.add(row("dtBatInn01", best[0], "dtBatInn02", best[1], "dtBowlInn01", best[2], "dtBowlInn02", best[3]));
        }
        return reply("lstMatchVenueDetails", venue, "lstRportMatchDetails", teams, "lstPartnOverSlabDetails", partnerships,
                "lstFirstInningsOverSlab", first, "lstSecondInningsOverSlab", second, "lstTopBatBowlDetails", top).toString();
    }

    /** "first,second" (the app splits on the comma and needs two parts), or "" for none. */
    private static String topTwo(List<String> names) {
        return names.isEmpty() ? "" : names.get(0) + "," + (names.size() > 1 ? names.get(1) : " ");
    }

    // ---- Match centre ----

    /** Path: competition, team. For and Against are the runs per over scored and conceded. */
    private String teamOverview(Request request) {
        Team team = team(request.segment(1));
        List<Match> matches = completed(request.segment(0), team);
        JsonArray overview = new JsonArray(), recent = new JsonArray(), batters = new JsonArray(), bowlers = new JsonArray(), fielders = new JsonArray();
        overview.add(row("TeamName", team.name, "GroundName", team.homeGround == null ? "" : team.homeGround.name,
                "PlayerName", team.captain == null ? "" : team.captain.name, "TeamPhotoLink", StubServer.fileLink(request, team.logo())));
        int wins = 0, runsFor = 0, ballsFor = 0, runsAgainst = 0, ballsAgainst = 0, wicketsTaken = 0, wicketsLost = 0;
        for (Match match : matches) {
            recent.add(recentMatch(request, match, team, "dd-MMM-yy hh:mm a"));
            wins += match.winner() == team ? 1 : 0;
            for (Innings innings : match.innings) {
                runsFor += innings.batting == team ? innings.runs() : 0;
                ballsFor += innings.batting == team ? innings.quotaBalls() : 0;
                wicketsLost += innings.batting == team ? innings.wickets() : 0;
                runsAgainst += innings.bowling == team ? innings.runs() : 0;
                ballsAgainst += innings.bowling == team ? innings.quotaBalls() : 0;
                wicketsTaken += innings.bowling == team ? innings.wickets() : 0;
            }
        }
        List<Innings> battingInnings = inningsOf(matches, team, true, ""), bowlingInnings = inningsOf(matches, team, false, "");
        for (Map.Entry<Player, Tally> entry : top(sorted(sum(batterInnings(battingInnings, -1)), tally -> -tally.runs))) {
            batters.add(row("PlayerName", entry.getKey().name, "PlayerPhotoLink", StubServer.fileLink(request, entry.getKey().photo()),
                    "Runs", entry.getValue().runs, "SR", entry.getValue().strikeRate()));
        }
        for (Map.Entry<Player, Tally> entry : top(sorted(sum(bowlerInnings(bowlingInnings, -1)), tally -> tally.runs - 1000.0 * tally.wickets))) {
            bowlers.add(row("PlayerName", entry.getKey().name, "PlayerPhotoLink", StubServer.fileLink(request, entry.getKey().photo()),
                    "Wickets", entry.getValue().wickets, "SR", entry.getValue().ballsPerWicket()));
        }
        Map<Player, int[]> fielding = new LinkedHashMap<>();
        for (Innings innings : bowlingInnings) {
            for (Ball ball : innings.balls) {
                if (ball.out != null && ball.fielder != null) {
                    fielding.computeIfAbsent(ball.fielder, player -> new int[3])[0]++;
                }
                for (Event event : ball.events) {
                    fielding.computeIfAbsent(event.fielder, player -> new int[3])[List.of(NEGATIVE).contains(event.type) ? 2 : 1]++;
                }
            }
        }
        List<Map.Entry<Player, int[]>> fieldingRows = new ArrayList<>(fielding.entrySet());
        fieldingRows.sort(Comparator.comparing((Map.Entry<Player, int[]> entry) -> -entry.getValue()[0]).thenComparing(entry -> -entry.getValue()[1]));
        for (Map.Entry<Player, int[]> entry : top(fieldingRows)) {
            int[] counts = entry.getValue();
            fielders.add(row("PlayerName", entry.getKey().name, "PlayerPhotoLink", StubServer.fileLink(request, entry.getKey().photo()),
                    "Wickets", counts[0], "SR", counts[1] + counts[2] == 0 ? 0.0 : counts[1] * 100.0 / (counts[1] + counts[2])));
        }
        JsonObject reply = reply("Overview", overview, "OvBatRecentmatch", recent, "BatsmenOV", batters, "BowlersOV", bowlers, "FieldOV", fielders);
        reply.add("OvATResults", row("ATMatches", matches.size(), "ATWinper", matches.isEmpty() ? 0.0 : wins * 100.0 / matches.size(),
                "For", ballsFor == 0 ? 0.0 : runsFor * 6.0 / ballsFor, "Against", ballsAgainst == 0 ? 0.0 : runsAgainst * 6.0 / ballsAgainst,
                "NetRR", String.format(Locale.US, "%+.3f", netRunRate(team, matches)),
                "BTWcktsTkn", wicketsTaken, "ATWcktsGvn", wicketsLost));
        return reply.toString();
    }

    /** A recent match from one side's view (AT) against the other (BT), each with its highest innings. */
    private JsonObject recentMatch(Request request, Match match, Team side, String datePattern) {
        JsonObject row = row("ATMatchDate", date(match, datePattern), "ATMatchCode", match.code, "MatchResult", match.result(), "Venue", match.ground.name);
        for (Team team : new Team[]{side, match.opponent(side)}) {
            String prefix = team == side ? "AT" : "BT";
            Innings best = null;
            for (Innings innings : match.innings) {
                best = innings.batting == team && (best == null || innings.runs() > best.runs()) ? innings : best;
            }
            Tally tally = new Tally();
            (best == null ? List.<Ball>of() : best.balls).forEach(tally::team);
            row.addProperty(prefix + "MaxInnsTotal", String.valueOf(tally.runs));
            row.addProperty(prefix + "MaxInnsWckts", String.valueOf(tally.wickets));
            row.addProperty(prefix + "Overs", tally.overs());
            row.addProperty(prefix + "RR", decimal(tally.perOver()));
            row.addProperty(prefix + "Photo", StubServer.fileLink(request, team.logo()));
            row.addProperty(prefix + "Name", team.shortName);
        }
        return row;
    }

    /** Path: competition, team. Squad, and per recent match its eleven, role counts and changes from the match before. */
    private String teamComposition(Request request) {
        Team team = team(request.segment(1));
        List<Match> matches = completed(request.segment(0), team);
        JsonArray squad = new JsonArray(), results = new JsonArray(), changes = new JsonArray(), elevens = new JsonArray();
        for (Player player : team.squad) {
            squad.add(row("Playercode", player.code, "PlayerName", player.name, "PlayerPhoto", StubServer.fileLink(request, player.photo()),
                    "PlayerRole", player.role, "BattingStyle", player.battingStyle, "BowlingStyle", player.bowlingStyle,
                    "BattingOrder", player.battingOrder, "BowlingType", player.bowlType));
        }
        for (int i = 0; i < matches.size(); i++) {
            Match match = matches.get(i);
            List<Player> eleven = match.elevens.get(team), before = i + 1 < matches.size() ? matches.get(i + 1).elevens.get(team) : eleven;
            int batters = 0, bowlers = 0, allRounders = 0;
            JsonArray players = new JsonArray(), in = new JsonArray(), out = new JsonArray();
            Team opponent = match.opponent(team);
            for (Player player : eleven) {
                bowlers += player.role.equals("Bowler") ? 1 : 0;
                allRounders += player.role.equals("All Rounder") ? 1 : 0;
                batters += player.role.equals("Batsman") || player.role.equals("WICKET KEEPER") ? 1 : 0;
                if (!before.contains(player)) {
                    in.add(row("Playercode", player.code, "PlayerName", player.name));
                }
                players.add(row("TeamCode", opponent.code, "TeamName", opponent.name, "Playercode", player.code, "PlayerName", player.name,
                        "PlayerRole", player.role, "PlayerRoleCode", roleCode(player.role), "Comments", player == team.captain ? "Captain" : "",
                        "MatchDate", date(match, "dd MMM yyyy"), "Venue", match.ground.name));
            }
            for (Player player : before) {
                if (!eleven.contains(player)) {
                    out.add(row("Playercode", player.code, "PlayerName", player.name));
                }
            }
            results.add(row("MatchResult", match.result(), "Bowlingcount", bowlers, "Battingcount", batters, "Allroundercount", allRounders));
            changes.add(reply("lstplayerstoreplace", in, "lstplayerstoOut", out));
            elevens.add(reply("MatchTeamPlayers", players));
        }
        return reply("lstplayercomp1", squad, "lstTeamCompResults", results, "lstTeamplayercompReplaces", changes, "lstplayerMatchComp", elevens).toString();
    }

    private static String roleCode(String role) {
        switch (role) {
            case "Batsman":
                return "BAT";
            case "Bowler":
                return "BOWL";
            case "All Rounder":
                return "AR";
            default:
                return "WK";
        }
    }

    /** Path: competition, team, All|Home|Away ("" for All). Home = the team's home ground. */
    private String tossResults(Request request) {
        Team team = team(request.segment(1));
        String where = request.segment(2);
        List<Match> all = completed(request.segment(0), team), matches = new ArrayList<>(), home = new ArrayList<>(), away = new ArrayList<>();
        for (Match match : all) {
            (match.ground == team.homeGround ? home : away).add(match);
        }
        matches.addAll(where.equals("Home") ? home : where.equals("Away") ? away : all);
        String homePercent = decimal(winPercent(home, team)) + "%", awayPercent = decimal(winPercent(away, team)) + "%";
        int[] won = new int[7], lost = new int[7];
        JsonArray competitions = new JsonArray(), toss = new JsonArray(), tossMatches = new JsonArray();
        for (Match match : matches) {
            boolean first = match.innings.get(0).batting == team;
            int[] counts = match.tossWinner == team ? won : lost;
            counts[0]++;
            counts[first ? 1 : 2]++;
            Team winner = match.winner();
            counts[first ? 3 : 4] += winner == team ? 1 : 0;
            counts[first ? 5 : 6] += winner != null && winner != team ? 1 : 0;
            Innings one = match.innings.get(0), two = match.innings.get(1);
            tossMatches.add(row("TeamCode", team.code, "Opponent", match.opponent(team).name, "TossWon", match.tossWinner.shortName,
                    "ElectedTo", match.elected.equals("bat") ? "Bat" : "Field", "Condition", match.ground == team.homeGround ? "Home" : "Away",
                    "Venue", match.ground.name, "BatperScore", parScore(match), "BatFirstScore", one.runs(), "BatFirstwicket", one.wickets(),
                    "BatFirstTeam", one.batting.shortName, "BatsecondTeam", two.batting.shortName, "BatsecondScore", two.runs(),
                    "Batsecondwicket", two.wickets(), "WonTeam", winner == null ? "-" : winner.shortName, "Margin", match.margin(),
                    "Points", match.points(team), "Ground", match.ground.code));
        }
        Set<String> codes = new LinkedHashSet<>();
        for (Match match : data.matches) {
            if (match.involves(team)) {
                codes.add(match.competition);
            }
        }
        for (String code : codes) {
            competitions.add(row("CompetitionCode", code, "CompetitionName", data.competitions.get(code)));
        }
        toss.add(row("TeamCountTw", won[0], "TeamCountTl", lost[0], "TotalMatches", matches.size(), "TosswonMatches", won[0],
                "BattingFirstTw", won[1], "BattingSecondTw", won[2], "MatchWonBFTw", won[3], "MatchLostBFTw", won[5],
                "MatchWonBSTw", won[4], "MatchLostBSTw", won[6], "TosslostMatches", lost[0], "BattingFirstTl", lost[1],
                "BattingSecondTl", lost[2], "MatchWonBFTl", lost[3], "MatchLostBFTl", lost[5], "MatchWonBSTl", lost[4],
                "MatchLostBSTl", lost[6], "Homepercent", homePercent, "Awaypercen", awayPercent));
        JsonObject reply = reply("CompList", competitions, "TossList", toss, "MatchTossList", tossMatches);
        reply.addProperty("Homepercent", homePercent);
        reply.addProperty("Awaypercent", awayPercent);
        return reply.toString();
    }

    private static double winPercent(List<Match> matches, Team team) {
        int wins = 0;
        for (Match match : matches) {
            wins += match.winner() == team ? 1 : 0;
        }
        return matches.isEmpty() ? 0 : wins * 100.0 / matches.size();
    }

    /** The average first-innings score at the match's ground in its competition. */
    private int parScore(Match match) {
        int runs = 0, count = 0;
        for (Match other : completed(match.competition, null)) {
            if (other.ground == match.ground) {
                runs += other.innings.get(0).runs();
                count++;
            }
        }
        return count == 0 ? 0 : Math.round(runs / (float) count);
    }

    /** Body: CompetitionCode, TeamCode, InningsNum ""|1|2, Result ""|win|lost, Types runs|sr|avg. */
    private String teamBatting(Request request) {
        Team team = team(request.field("TeamCode"));
        List<Match> matches = byResult(completed(request.field("CompetitionCode"), team), team, request.field("Result"), "win", "lost");
        Map<Player, List<Tally>> players = batterInnings(inningsOf(matches, team, true, request.field("InningsNum")), -1);
        String type = request.field("Types");
        JsonArray chart = new JsonArray(), grid = new JsonArray();
        for (Map.Entry<Player, Tally> entry : sorted(sum(players), tally -> -battingValue(tally, type))) {
            Player player = entry.getKey();
            Tally total = entry.getValue();
            int notOuts = 0, hundreds = 0, fifties = 0, thirties = 0, ducks = 0;
            Tally high = null;
            for (Tally innings : players.get(player)) {
                notOuts += innings.wickets == 0 ? 1 : 0;
                hundreds += innings.runs >= 100 ? 1 : 0;
                fifties += innings.runs >= 50 && innings.runs < 100 ? 1 : 0;
                thirties += innings.runs >= 30 && innings.runs < 50 ? 1 : 0;
                ducks += innings.runs == 0 && innings.wickets == 1 ? 1 : 0;
                high = high == null || innings.runs > high.runs ? innings : high;
            }
            chart.add(row("Playercode", player.code, "PlayerName", player.name,
                    "Values", type.equals("sr") || type.equals("avg") ? decimal(battingValue(total, type)) : String.valueOf(total.runs)));
            grid.add(row("Playercode", player.code, "PlayerName", player.name, "BattingStyle", player.battingStyle, "BattingOrder", player.battingOrder,
                    "TotalMatches", matchesPlayed(matches, player), "Innings", players.get(player).size(), "NotOuts", notOuts, "Balls", total.balls,
                    "Runs", total.runs, "BallsFace", total.balls, "Highscore", high.runs + (high.wickets == 0 ? "*" : ""), "Average", total.average(),
                    "StrikRate", total.strikeRate(), "DotBall", total.dots, "DotBallPercent", total.dotPercent(), "BoundaryPercent", total.boundaryPercent(),
                    "Cents", hundreds, "Fiftys", fifties, "Fours", total.fours, "Sixs", total.sixes, "Ducks", ducks, "Thirtys", thirties,
                    "BDryFreq", total.fours + total.sixes == 0 ? 0.0 : total.balls / (double) (total.fours + total.sixes)));
        }
        return reply("bCharList", chart, "plyrBattingList", grid).toString();
    }

    private static double battingValue(Tally tally, String type) {
        return type.equals("sr") ? tally.strikeRate() : type.equals("avg") ? tally.average() : tally.runs;
    }

    /** Body: CompetitionCode, TeamCode, InningsNum ""|1|2, Result ""|won|loss, Types WICKETS|STRIKERATE|AVERAGE|ECONOMY|DOTS. */
    private String teamBowling(Request request) {
        Team team = team(request.field("TeamCode"));
        List<Match> matches = byResult(completed(request.field("CompetitionCode"), team), team, request.field("Result"), "won", "loss");
        List<Innings> fielding = inningsOf(matches, team, false, request.field("InningsNum"));
        Map<Player, List<Tally>> players = bowlerInnings(fielding, -1);
        String type = request.field("Types");
        JsonArray chart = new JsonArray(), grid = new JsonArray();
        for (Map.Entry<Player, Tally> entry : sorted(sum(players), tally -> bowlingSortKey(tally, type))) {
            Player player = entry.getKey();
            Tally total = entry.getValue();
            int threes = 0, fives = 0, catches = 0, stumpings = 0;
            Tally best = null;
            for (Tally innings : players.get(player)) {
                threes += innings.wickets >= 3 ? 1 : 0;
                fives += innings.wickets >= 5 ? 1 : 0;
                best = best == null || innings.wickets > best.wickets || innings.wickets == best.wickets && innings.runs < best.runs ? innings : best;
            }
            for (Innings innings : fielding) {
                for (Ball ball : innings.balls) {
                    catches += ball.fielder == player && ball.wicketKind.equals("c") ? 1 : 0;
                    stumpings += ball.fielder == player && ball.wicketKind.equals("st") ? 1 : 0;
                }
            }
            chart.add(row("Playercode", player.code, "PlayerName", player.name, "Values", bowlingValue(total, type)));
            grid.add(row("Playercode", player.code, "PlayerName", player.name, "BowlingStyle", player.bowlingStyle,
                    "TotalMatches", matchesPlayed(matches, player), "Innings", players.get(player).size(), "Overs", total.overs(), "DotBall", total.dots,
                    "Runs", total.runs, "Wickets", total.wickets, "BBI", best.wickets + "/" + best.runs, "Average", bowlingAverage(total),
                    "Econ", total.perOver(), "StrikeRate", total.ballsPerWicket(), "Threes", threes, "Fives", fives, "Catches", catches,
                    "Stumpings", stumpings));
        }
        return reply("BowlingChartResult", chart, "BowlingGridResult", grid).toString();
    }

    private static String bowlingValue(Tally tally, String type) {
        switch (type) {
            case "STRIKERATE":
                return decimal(tally.ballsPerWicket());
            case "AVERAGE":
                return decimal(bowlingAverage(tally));
            case "ECONOMY":
                return decimal(tally.perOver());
            case "DOTS":
                return String.valueOf(tally.dots);
            default:
                return String.valueOf(tally.wickets);
        }
    }

    /** Most wickets or dots first; lowest strike rate, average or economy first, bowlers without a wicket last. */
    private static double bowlingSortKey(Tally tally, String type) {
        switch (type) {
            case "STRIKERATE":
                return tally.wickets == 0 ? Double.MAX_VALUE : tally.ballsPerWicket();
            case "AVERAGE":
                return tally.wickets == 0 ? Double.MAX_VALUE : bowlingAverage(tally);
            case "ECONOMY":
                return tally.perOver();
            case "DOTS":
                return -tally.dots;
            default:
                return tally.runs - 1000.0 * tally.wickets;
        }
    }

    private static List<Match> byResult(List<Match> matches, Team team, String result, String won, String lost) {
        List<Match> kept = new ArrayList<>();
        for (Match match : matches) {
            Team winner = match.winner();
            if (result.isEmpty() || result.equals(won) && winner == team || result.equals(lost) && winner != null && winner != team) {
                kept.add(match);
            }
        }
        return kept;
    }

    private static int matchesPlayed(List<Match> matches, Player player) {
        int count = 0;
        for (Match match : matches) {
            count += match.elevens.get(player.team) != null && match.elevens.get(player.team).contains(player) ? 1 : 0;
        }
        return count;
    }

    /** Body: COMPETITIONCODE, TEAMCODE, BARTYPE, LINETYPE. Per match (oldest first), the metric in over blocks 1-3. */
    private String overBlockOverview(Request request, boolean batting) {
        Team team = team(request.field("TEAMCODE"));
        List<Match> matches = completed(request.field("COMPETITIONCODE"), team);
        Collections.reverse(matches);
        JsonObject reply = new JsonObject();
        for (String kind : new String[]{"Bar", "Line"}) {
            String metric = request.field(kind.toUpperCase() + "TYPE");
            for (int block = 0; block < 3; block++) {
                JsonArray values = new JsonArray();
                for (Match match : matches) {
                    Tally tally = new Tally();
                    for (Innings innings : inningsOf(List.of(match), team, batting, "")) {
                        blockBalls(innings.balls, block).forEach(tally::team);
                    }
                    values.add(row("VALUE", metric(tally, metric)));
                }
                reply.add(kind + "OverBlock" + BLOCK_NAMES[block], values);
            }
        }
        return reply.toString();
    }

    private static String metric(Tally tally, String metric) {
        switch (metric) {
            case "WICKETS":
                return String.valueOf(tally.wickets);
            case "STRIKERATE":
                return decimal(tally.strikeRate());
            case "RUNSPEROVER":
                return decimal(tally.perOver());
            case "DOTBALLPER":
                return decimal(tally.dotPercent());
            case "BOUNDARIESPER":
                return decimal(tally.boundaryPercent());
            default:
                return String.valueOf(tally.runs);
        }
    }

    /** Path: competition, team. Per over block: the side's totals (one row) and its batters' or bowlers' figures. */
    private String overBlocks(Request request, boolean batting) {
        Team team = team(request.segment(1));
        List<Innings> innings = inningsOf(completed(request.segment(0), team), team, batting, "");
        JsonObject reply = new JsonObject();
        for (int block = 0; block < BLOCKS.length; block++) {
            Tally total = new Tally();
            Set<Match> matches = new LinkedHashSet<>();
            for (Innings one : innings) {
                List<Ball> balls = blockBalls(one.balls, block);
                balls.forEach(total::team);
                if (!balls.isEmpty()) {
                    matches.add(one.match);
                }
            }
            JsonArray summary = new JsonArray(), players = new JsonArray();
            summary.add(row("Matches", matches.size(), "Runs", total.runs, "StrikRate", total.strikeRate(), "RPO", total.perOver(),
                    "AVG", total.average(), "DotBallPercent", total.dotPercent(), "BoundaryPercent", total.boundaryPercent(), "Wickets", total.wickets));
            Map<Player, List<Tally>> perInnings = batting ? batterInnings(innings, block) : bowlerInnings(innings, block);
            for (Map.Entry<Player, Tally> entry : sorted(sum(perInnings), tally -> batting ? -tally.runs : tally.runs - 1000.0 * tally.wickets)) {
                Player player = entry.getKey();
                Tally tally = entry.getValue();
                String photo = StubServer.fileLink(request, player.photo());
                Set<Match> played = new LinkedHashSet<>();
                for (Innings one : innings) {
                    for (Ball ball : blockBalls(one.balls, block)) {
                        if ((batting ? ball.striker : ball.bowler) == player) {
                            played.add(one.match);
                        }
                    }
                }
                if (batting) {
                    int high = 0;
                    for (Tally one : perInnings.get(player)) {
                        high = Math.max(high, one.runs);
                    }
                    players.add(row("PlayerName", player.name, "BattingStyle", player.battingStyle, "TotalMatches", played.size(),
                            "Runs", tally.runs, "Highscore", high, "Average", tally.average(), "StrikRate", tally.strikeRate(),
                            "DotBallPercent", tally.dotPercent(), "BoundaryPercent", tally.boundaryPercent(), "Fours", tally.fours, "Sixs", tally.sixes,
                            "StrikerCode", player.code, "PlayerPhotoLink", photo));
                } else {
                    players.add(row("PlayerName", player.name, "BowlingStyle", player.bowlingStyle, "TotalMatches", played.size(),
                            "Runs", tally.runs, "Wickets", tally.wickets, "Average", bowlingAverage(tally), "StrikRate", tally.ballsPerWicket(),
                            "DotBallPercent", tally.dotPercent(), "BoundaryPercent", tally.boundaryPercent(), "Overs", tally.overs(),
                            "Econ", tally.perOver(), "StrikerCode", player.code, "PlayerPhotoLink", photo));
                }
            }
            reply.add("PP" + BLOCK_NAMES[block] + "Result", summary);
            reply.add("PP" + BLOCK_NAMES[block] + "BlockResult", players);
        }
        return reply.toString();
    }

    /** Path: competition, ground, team ('' for all). */
    private String ground(Request request) {
        Ground ground = data.grounds.get(request.segment(1));
        String teamCode = request.segment(2);
        Team team = all(teamCode) ? null : team(teamCode);
        List<Match> matches = new ArrayList<>();
        for (Match match : completed(request.segment(0), team)) {
            if (match.ground == ground) {
                matches.add(match);
            }
        }
        JsonArray recent = new JsonArray(), scores = new JsonArray(), dimensions = new JsonArray(), batFirst = new JsonArray(), batSecond = new JsonArray();
        List<Innings> first = new ArrayList<>(), second = new ArrayList<>();
        int[] tossBatFirst = new int[3], tossBatSecond = new int[3];
        for (Match match : matches) {
            recent.add(recentMatch(request, match, team != null ? team : match.innings.get(0).batting, "MM/dd/yyyy hh:mm a"));
            for (Innings innings : match.innings.subList(0, Math.min(2, match.innings.size()))) {
                if (team == null || innings.batting == team) {
                    (innings.number == 1 ? first : second).add(innings);
                }
            }
            if (team == null || match.tossWinner == team) {
                int[] counts = match.elected.equals("bat") ? tossBatFirst : tossBatSecond;
                counts[0]++;
                counts[1] += match.winner() == match.tossWinner ? 1 : 0;
                counts[2] += match.winner() != null && match.winner() != match.tossWinner ? 1 : 0;
            }
        }
        JsonObject row = scoreSummary(first, "BF");
        for (Map.Entry<String, JsonElement> entry : scoreSummary(second, "BS").entrySet()) {
            row.add(entry.getKey(), entry.getValue());
        }
        scores.add(row);
        if (ground != null) {
            List<String> sizes = ground.dimensions;
            dimensions.add(row("GTopRight", sizes.get(0), "GTopLeft", sizes.get(1), "GBottomRight", sizes.get(2), "GBottomLeft", sizes.get(3),
                    "GSTop", sizes.get(4), "GSBottom", sizes.get(5)));
        }
        batFirst.add(row("Total", tossBatFirst[0], "Won", tossBatFirst[1], "Loss", tossBatFirst[2]));
        batSecond.add(row("Total", tossBatSecond[0], "Won", tossBatSecond[1], "Loss", tossBatSecond[2]));
        return reply("OvBatRecentmatch", recent, "BattingScoreResults", scores, "GroundDimensionResults", dimensions,
                "BatFirstTosswonReslts", batFirst, "BatSecondTosswonReslts", batSecond).toString();
    }

    /** Average, average in wins, high and low of the innings' runs, plus total runs and overs. */
    private static JsonObject scoreSummary(List<Innings> innings, String prefix) {
        int total = 0, balls = 0, high = 0, low = Integer.MAX_VALUE, wonTotal = 0, won = 0;
        for (Innings one : innings) {
            int runs = one.runs();
            balls += one.legalBalls();
            total += runs;
            high = Math.max(high, runs);
            low = Math.min(low, runs);
            if (one.match.winner() == one.batting) {
                wonTotal += runs;
                won++;
            }
        }
        return row(prefix + "Score", innings.isEmpty() ? 0.0 : total / (double) innings.size(),
                prefix + "AvgWonScore", won == 0 ? 0.0 : wonTotal / (double) won, prefix + "HighScore", high,
                prefix + "LowScore", innings.isEmpty() ? 0 : low, prefix + "Runs", total, prefix + "Overs", CricketData.overs(balls));
    }

    /** Path: competition, ground, from over, to over (0-based, inclusive). */
    private String groundOverResults(Request request) {
        Ground ground = data.grounds.get(request.segment(1));
        int from = number(request.segment(2), 0), to = Math.min(number(request.segment(3), 5), from + 49);
        JsonObject reply = new JsonObject();
        for (int number = 1; number <= 2; number++) {
            List<Innings> innings = new ArrayList<>();
            for (Match match : completed(request.segment(0), null)) {
                if (match.ground == ground && match.innings.size() >= number) {
                    innings.add(match.innings.get(number - 1));
                }
            }
            Map<String, Tally> types = new LinkedHashMap<>();
            Map<String, Set<Match>> typeMatches = new LinkedHashMap<>();
            List<Innings> ranged = new ArrayList<>();
            JsonArray bowlTypes = new JsonArray(), chart = new JsonArray(), scores = new JsonArray();
            for (Innings one : innings) {
                for (Ball ball : one.balls) {
                    if (ball.over >= from && ball.over <= to) {
                        types.computeIfAbsent(ball.bowler.bowlType, type -> new Tally()).bowler(ball);
                        typeMatches.computeIfAbsent(ball.bowler.bowlType, type -> new LinkedHashSet<>()).add(one.match);
                    }
                }
            }
            for (Map.Entry<String, Tally> entry : types.entrySet()) {
                Tally tally = entry.getValue();
                bowlTypes.add(row("TotalMatches", typeMatches.get(entry.getKey()).size(), "Runs", tally.runs, "Average", bowlingAverage(tally),
                        "StrikRate", tally.ballsPerWicket(), "DotBallPercent", tally.dotPercent(), "BoundaryPercent", tally.boundaryPercent(),
                        "Overs", tally.overs(), "Econ", tally.perOver(), "BowlingStyle", entry.getKey(), "Wickets", tally.wickets));
            }
            String prefix = number == 1 ? "BF" : "BS";
            int[] totals = new int[to - from + 1], wonTotals = new int[to - from + 1];
            int wins = 0, rangeHigh = 0, rangeLow = Integer.MAX_VALUE, rangeTotal = 0, rangeWonTotal = 0;
            for (Innings one : innings) {
                boolean won = one.match.winner() == one.batting;
                wins += won ? 1 : 0;
                int runs = 0;
                for (Ball ball : one.balls) {
                    if (ball.over >= from && ball.over <= to) {
                        totals[ball.over - from] += ball.runs();
                        wonTotals[ball.over - from] += won ? ball.runs() : 0;
                        runs += ball.runs();
                    }
                }
                rangeHigh = Math.max(rangeHigh, runs);
                rangeLow = Math.min(rangeLow, runs);
                rangeTotal += runs;
                rangeWonTotal += won ? runs : 0;
            }
            scores.add(row(prefix + "Score", innings.isEmpty() ? 0.0 : rangeTotal / (double) innings.size(),
                    prefix + "AvgWonScore", wins == 0 ? 0.0 : rangeWonTotal / (double) wins, prefix + "HighScore", rangeHigh,
                    prefix + "LowScore", innings.isEmpty() ? 0 : rangeLow));
            for (int over = from; over <= to; over++) {
                chart.add(row("BFScore", innings.isEmpty() ? 0.0 : totals[over - from] / (double) innings.size(), "BFOvers", over + 1,
                        "BSRuns", wins == 0 ? 0.0 : wonTotals[over - from] / (double) wins));
            }
            reply.add(number == 1 ? "PPOneBlockResult" : "PPTwoBlockResult", bowlTypes);
            reply.add(number == 1 ? "BattingInnFirstResults" : "BattingInnSecondResults", scores);
            reply.add(number == 1 ? "BattingInnFirstChartResults" : "BattingInnSecondChartResults", chart);
        }
        return reply.toString();
    }

    /** Path: team. One row per competition, opponent and ground the team has a match in. */
    private String headToHeadList(Request request) {
        Team team = team(request.segment(0).isEmpty() ? "TEA0000337" : request.segment(0));
        Set<String> seen = new LinkedHashSet<>();
        JsonArray rows = new JsonArray();
        for (Match match : data.matches) {
            Team opponent = match.opponent(team);
            if (match.involves(team) && seen.add(match.competition + "/" + opponent.code + "/" + match.ground.code)) {
                rows.add(row("CompetitionCode", match.competition, "CompetitionName", data.competitions.get(match.competition),
                        "TeamBcode", opponent.code, "TeamBName", opponent.name, "Groundcode", match.ground.code, "Ground", match.ground.name));
            }
        }
        return rows.toString();
    }

    /**
     * Body: CompetitionCode, TeamACode, TeamBCode, GroundCode, ATInnsNum, BTInnsNum, TossWonTeamCode, FromOver, ToOver. The
     * matches between the two sides (filtered by competition, ground and toss winner); team A's batting figures count only
     * innings number ATInnsNum when given, team B's only BTInnsNum, and both only the overs FromOver..ToOver when given.
     */
    private String headToHead(Request request) {
        Team teamA = team(request.field("TeamACode")), teamB = team(request.field("TeamBCode"));
        String groundCode = request.field("GroundCode"), toss = request.field("TossWonTeamCode");
        int from = number(request.field("FromOver"), 0), to = number(request.field("ToOver"), Integer.MAX_VALUE);
        List<Match> matches = new ArrayList<>();
        for (Match match : completed(request.field("CompetitionCode"), teamA)) {
            if (match.involves(teamB) && teamA != teamB && (all(groundCode) || match.ground.code.equals(groundCode))
                    && (toss.isEmpty() || match.tossWinner.code.equals(toss))) {
                matches.add(match);
            }
        }
        int[] countsA = new int[11], countsB = new int[11];
        int drawn = 0;
        for (Match match : matches) {
            Team winner = match.winner();
            drawn += winner == null ? 1 : 0;
            for (Team team : new Team[]{teamA, teamB}) {
                int[] counts = team == teamA ? countsA : countsB;
                boolean first = match.innings.get(0).batting == team, won = winner == team;
                counts[0] += match.tossWinner == team ? 1 : 0;
                counts[1] += match.tossWinner == team && match.elected.equals("bat") ? 1 : 0;
                counts[2] += match.tossWinner == team && !match.elected.equals("bat") ? 1 : 0;
                counts[3] += first ? 1 : 0;
                counts[4] += first && winner != null && !won ? 1 : 0;
                counts[5] += !first ? 1 : 0;
                counts[6] += !first && winner != null && !won ? 1 : 0;
                counts[7] += won ? 1 : 0;
                counts[8] += won && match.ground == team.homeGround ? 1 : 0;
                counts[9] += won && match.ground != team.homeGround ? 1 : 0;
                counts[10] += won && !match.round.equals("League") ? 1 : 0;
            }
        }
        JsonArray tossRows = new JsonArray(), results = new JsonArray(), wide = new JsonArray();
        tossRows.add(row("TosswonTeamA", countsA[0], "TosswonTeamB", countsB[0], "TotalMatches", matches.size(), "TosswonMatches", countsA[0],
                "DecisionBattingA", countsA[1], "DecisionBowlingA", countsA[2], "BatFirstInnsTeamA", countsA[3], "MatchLostBFTw", countsA[4],
                "BatSecondInnsTeamA", countsA[5], "MatchLostBSTw", countsA[6], "TosslostMatches", countsB[0], "DecisionBattingB", countsB[1], "DecisionBowlingB", countsB[2],
                "BatFirstInnsTeamB", countsB[3], "MatchLostBFTl", countsB[4], "BatSecondInnsTeamB", countsB[5], "MatchLostBSTl", countsB[6]));
        results.add(row("TeamA", countsA[7], "TeamB", countsB[7], "HomeAT", countsA[8], "HomeBT", countsB[8], "AwayAT", countsA[9], "AwayBT", countsB[9], "PlayOffAT", countsA[10],
                "PlayOffBT", countsB[10], "Matches", matches.size(), "NR", drawn));
        JsonObject row = new JsonObject();
        List<Innings> inningsA = inningsOf(matches, teamA, true, request.field("ATInnsNum"));
        List<Innings> inningsB = inningsOf(matches, teamB, true, request.field("BTInnsNum"));
        for (Team team : new Team[]{teamA, teamB}) {
            String side = team == teamA ? "A" : "B";
            List<Innings> own = team == teamA ? inningsA : inningsB, against = team == teamA ? inningsB : inningsA;
            Tally batting = new Tally(), bowling = new Tally();
            int high = 0, low = Integer.MAX_VALUE;
            for (Innings innings : own) {
                Tally one = new Tally();
                for (Ball ball : innings.balls) {
                    if (ball.over >= from && ball.over <= to) {
                        one.team(ball);
                        batting.team(ball);
                    }
                }
                high = Math.max(high, one.runs);
                low = Math.min(low, one.runs);
            }
            for (Innings innings : against) {
                for (Ball ball : innings.balls) {
                    if (ball.over >= from && ball.over <= to) {
                        bowling.team(ball);
                    }
                }
            }
            int count = Math.max(1, own.size());
            JsonObject part = row(side + "TLogo", StubServer.fileLink(request, team.logo()), side + "TRuns", batting.runs, side + "TBalls", batting.balls,
                    side + "TOvers", batting.perOver(), side + "TBATSR", batting.strikeRate(), side + "TWkts", batting.wickets, side + "THighscore", high,
                    side + "TLowscore", own.isEmpty() ? 0 : low, side + "TBound", batting.boundaryPercent(), side + "DotBall", batting.dotPercent(),
                    side + "AvgRuns", batting.runs / (double) count, side + "Avgwkts", batting.wickets / (double) count,
                    side + "BowlingSR", bowling.ballsPerWicket(), side + "AVGRW", batting.average(), side + "BowlingAvg", bowlingAverage(bowling));
            for (Map.Entry<String, JsonElement> entry : part.entrySet()) {
                row.add(entry.getKey(), entry.getValue());
            }
        }
        wide.add(row);
        return reply("Tossresults", tossRows, "Matchresults", results, "Teamwideresult", wide).toString();
    }

    /** Path: competition. The points table from the completed matches. */
    private String standings(Request request) {
        String competition = request.segment(0);
        Set<Team> teams = new LinkedHashSet<>();
        for (Match match : data.matches) {
            if (all(competition) || match.competition.equals(competition)) {
                teams.add(match.teamA);
                teams.add(match.teamB);
            }
        }
        List<Object[]> table = new ArrayList<>();
        for (Team team : teams) {
            List<Match> matches = completed(competition, team);
            int won = 0, lost = 0, points = 0;
            for (Match match : matches) {
                won += match.winner() == team ? 1 : 0;
                lost += match.winner() != null && match.winner() != team ? 1 : 0;
                points += match.points(team);
            }
            table.add(new Object[]{team, matches.size(), won, lost, points, netRunRate(team, matches)});
        }
        table.sort(Comparator.comparing((Object[] entry) -> -(int) entry[4]).thenComparing(entry -> -(double) entry[5]));
        JsonArray rows = new JsonArray();
        for (Object[] entry : table) {
            int played = (int) entry[1], won = (int) entry[2], lost = (int) entry[3];
            rows.add(row("Rank", rows.size() + 1, "TeamName", ((Team) entry[0]).name, "Played", played, "Won", won, "Lost", lost,
                    "Points", entry[4], "NETRUNRESULT", String.format(Locale.US, "%+.3f", (double) entry[5]), "NoResults", played - won - lost));
        }
        return reply("TeamResult", rows).toString();
    }

    // ---- Helpers ----

    /** Completed matches, newest first, of a competition ('', "" or "0" for all) and a team (null for all). */
    private List<Match> completed(String competition, Team team) {
        List<Match> matches = new ArrayList<>();
        for (Match match : data.matches) {
            if (match.completed() && (all(competition) || match.competition.equals(competition)) && (team == null || match.involves(team))) {
                matches.add(match);
            }
        }
        matches.sort(Comparator.comparing((Match match) -> match.date).reversed());
        return matches;
    }

    private static boolean all(String code) {
        return code.isEmpty() || code.equals("''") || code.equals("0");
    }

    /** The team of a code; an unknown code gives an empty team that has no matches. */
    private Team team(String code) {
        Team team = data.teams.get(code);
        if (team == null) {
            team = new Team();
            team.code = code;
            team.name = code;
            team.shortName = code;
        }
        return team;
    }

    /** The innings a team batted (or bowled) in, optionally only those with the given number. */
    private static List<Innings> inningsOf(List<Match> matches, Team team, boolean batting, String number) {
        List<Innings> list = new ArrayList<>();
        for (Match match : matches) {
            for (Innings innings : match.innings) {
                if ((batting ? innings.batting : innings.bowling) == team && (number.isEmpty() || number.equals(String.valueOf(innings.number)))) {
                    list.add(innings);
                }
            }
        }
        return list;
    }

    /** Per batter, one tally per innings batted (wickets = 1 when out), counting only over block `block` (-1 for all). */
    private static Map<Player, List<Tally>> batterInnings(List<Innings> innings, int block) {
        Map<Player, List<Tally>> players = new LinkedHashMap<>();
        for (Innings one : innings) {
            List<Ball> balls = block < 0 ? one.balls : blockBalls(one.balls, block);
            for (Player batter : one.batters) {
                Tally tally = batting(balls, batter);
                if (block < 0 || tally.balls + tally.wickets > 0) {
                    players.computeIfAbsent(batter, player -> new ArrayList<>()).add(tally);
                }
            }
        }
        return players;
    }

    /** Per bowler, one tally per innings bowled in, counting only over block `block` (-1 for all). */
    private static Map<Player, List<Tally>> bowlerInnings(List<Innings> innings, int block) {
        Map<Player, List<Tally>> players = new LinkedHashMap<>();
        for (Innings one : innings) {
            for (Map.Entry<Player, Tally> entry : bowling(block < 0 ? one.balls : blockBalls(one.balls, block)).entrySet()) {
                players.computeIfAbsent(entry.getKey(), player -> new ArrayList<>()).add(entry.getValue());
            }
        }
        return players;
    }

    /** A batter's runs and balls faced, and wickets = times out. */
    private static Tally batting(List<Ball> balls, Player batter) {
        Tally tally = new Tally();
        for (Ball ball : balls) {
            if (ball.striker == batter) {
                tally.batter(ball);
            }
            tally.wickets += ball.out == batter ? 1 : 0;
        }
        return tally;
    }

    /** Bowlers in the order they came on. */
    private static Map<Player, Tally> bowling(List<Ball> balls) {
        Map<Player, Tally> bowlers = new LinkedHashMap<>();
        for (Ball ball : balls) {
            bowlers.computeIfAbsent(ball.bowler, player -> new Tally()).bowler(ball);
        }
        return bowlers;
    }

    private static Map<String, Tally> bowlTypes(List<Ball> balls) {
        Map<String, Tally> types = new LinkedHashMap<>();
        for (Ball ball : balls) {
            types.computeIfAbsent(ball.bowler.bowlType, type -> new Tally()).bowler(ball);
        }
        return types;
    }

    private static Map<Player, Tally> sum(Map<Player, List<Tally>> perInnings) {
        Map<Player, Tally> totals = new LinkedHashMap<>();
        for (Map.Entry<Player, List<Tally>> entry : perInnings.entrySet()) {
            Tally total = new Tally();
            for (Tally one : entry.getValue()) {
                total.runs += one.runs;
                total.balls += one.balls;
                total.dots += one.dots;
                total.fours += one.fours;
                total.sixes += one.sixes;
                total.wickets += one.wickets;
                total.extras += one.extras;
            }
            totals.put(entry.getKey(), total);
        }
        return totals;
    }

    private static List<Map.Entry<Player, Tally>> sorted(Map<Player, Tally> tallies, java.util.function.ToDoubleFunction<Tally> key) {
        List<Map.Entry<Player, Tally>> entries = new ArrayList<>(tallies.entrySet());
        entries.sort(Comparator.comparingDouble(entry -> key.applyAsDouble(entry.getValue())));
        return entries;
    }

    private static <T> List<T> top(List<T> list) {
        return list.subList(0, Math.min(5, list.size()));
    }

    private static List<Ball> blockBalls(List<Ball> balls, int block) {
        List<Ball> kept = new ArrayList<>();
        for (Ball ball : balls) {
            if (ball.over >= BLOCKS[block][0] && ball.over <= BLOCKS[block][1]) {
                kept.add(ball);
            }
        }
        return kept;
    }

    private static double bowlingAverage(Tally tally) {
        return tally.wickets == 0 ? 0 : tally.runs / (double) tally.wickets;
    }

    /** Run rate for minus run rate against; a limited-overs side bowled out counts its full overs. */
    private static double netRunRate(Team team, List<Match> matches) {
        int runsFor = 0, ballsFor = 0, runsAgainst = 0, ballsAgainst = 0;
        for (Match match : matches) {
            for (Innings innings : match.innings) {
                if (innings.batting == team) {
                    runsFor += innings.runs();
                    ballsFor += innings.quotaBalls();
                } else if (innings.bowling == team) {
                    runsAgainst += innings.runs();
                    ballsAgainst += innings.quotaBalls();
                }
            }
        }
        return (ballsFor == 0 ? 0 : runsFor * 6.0 / ballsFor) - (ballsAgainst == 0 ? 0 : runsAgainst * 6.0 / ballsAgainst);
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String date(Match match, String pattern) {
        return match.date.format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    private static String decimal(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** A reply item from keys and values in turn, every value as a string (a double with two decimals). */
    private static JsonObject row(Object... keysAndValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            row.addProperty((String) keysAndValues[i], value instanceof Double ? decimal((Double) value) : String.valueOf(value));
        }
        return row;
    }

    /** A reply object from keys and arrays (or objects) in turn. */
    private static JsonObject reply(Object... keysAndElements) {
        JsonObject reply = new JsonObject();
        for (int i = 0; i < keysAndElements.length; i += 2) {
            reply.add((String) keysAndElements[i], (JsonElement) keysAndElements[i + 1]);
        }
        return reply;
    }
}
