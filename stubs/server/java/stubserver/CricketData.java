/* Part of the stand-in for the app's backend web service (stubs/): the cricket data set, down to each ball, and its tallies. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads data/cricket.json. A match's innings are lists of overs, each over a string
 * "bowler:ball ball ...": bowler is an index into the fielding side's playing eleven, a ball is
 * runs off the bat (0-6), wd[n] (n wides, default 1), nb[n] (no-ball plus n off the bat), bN / lbN
 * (byes / leg byes), or a wicket Wb, Wlbw, Wst, WcF (caught by fielder index F), WroF (striker run
 * out by F); "+" adds fielding events (cs, dh, ds, gt, pt, rt, ss, wk, cd, dm, fu, mf, rm, ts
 * followed by the fielder index). The batting order is the playing eleven's order, strike changes
 * on odd runs and at the end of an over, and a new batter takes the dismissed one's place.
 */
final class CricketData {
    static final Map<String, String> EVENT_NAMES = Map.ofEntries(Map.entry("cs", "ChaseStop"), Map.entry("dh", "DirectHit"),
            Map.entry("ds", "DiveStop"), Map.entry("gt", "GoodThrow"), Map.entry("pt", "PickThrow"), Map.entry("rt", "RelayThrow"),
            Map.entry("ss", "SlideStop"), Map.entry("wk", "WellKept"), Map.entry("cd", "CatchDrop"), Map.entry("dm", "DiveMiss"),
            Map.entry("fu", "Fumble"), Map.entry("mf", "MisField"), Map.entry("rm", "RunOutMiss"), Map.entry("ts", "ThrowaatStumps"));
    static final String[] SECTORS = {"Third Man", "Point", "Cover", "Long Off", "Long On", "Mid Wicket", "Square Leg", "Fine Leg"};

    final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<String, String> competitions = new LinkedHashMap<>();
    final Map<String, Ground> grounds = new LinkedHashMap<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    final List<Match> matches = new ArrayList<>();

    CricketData(JsonObject json) {
        for (JsonElement element : json.getAsJsonArray("competitions")) {
            competitions.put(text(element, "code"), text(element, "name"));
        }
        for (JsonElement element : json.getAsJsonArray("grounds")) {
            Ground ground = new Ground();
            ground.code = text(element, "code");
            ground.name = text(element, "name");
            ground.city = text(element, "city");
            for (JsonElement dimension : element.getAsJsonObject().getAsJsonArray("dimensions")) {
                ground.dimensions.add(dimension.getAsString());
            }
            grounds.put(ground.code, ground);
        }
        for (JsonElement element : json.getAsJsonArray("teams")) {
            Team team = new Team();
            team.code = text(element, "code");
            team.name = text(element, "name");
            team.shortName = text(element, "shortName");
            team.homeGround = grounds.get(text(element, "homeGround"));
            teams.put(team.code, team);
            for (JsonElement row : json.getAsJsonObject("players").getAsJsonArray(team.code)) {
                JsonArray fields = row.getAsJsonArray();
                Player player = new Player();
                player.code = fields.get(0).getAsString();
                player.name = fields.get(1).getAsString();
                player.role = fields.get(2).getAsString();
                player.battingStyle = fields.get(3).getAsString();
                player.bowlingStyle = fields.get(4).getAsString();
                player.bowlType = fields.get(5).getAsString();
                player.battingOrder = fields.get(6).getAsString();
                player.team = team;
                team.squad.add(player);
                players.put(player.code, player);
            }
            team.captain = players.get(text(element, "captain"));
        }
        for (JsonElement element : json.getAsJsonArray("matches")) {
            matches.add(new Match(element.getAsJsonObject()));
        }
    }

    private static String text(JsonElement element, String key) {
        return element.getAsJsonObject().get(key).getAsString();
    }

    Match match(String code) {
        for (Match match : matches) {
            if (match.code.equals(code)) {
                return match;
            }
        }
        return null;
    }

    /** The innings of a match by its number as text, or null. */
    Innings innings(String matchCode, String number) {
        Match match = match(matchCode);
        if (match != null) {
            for (Innings innings : match.innings) {
                if (String.valueOf(innings.number).equals(number)) {
                    return innings;
                }
            }
        }
        return null;
    }

    static final class Team {
        String code, name, shortName;
        Ground homeGround;
        Player captain;
        final List<Player> squad = new ArrayList<>();

        String logo() {
            return "team-" + shortName.toLowerCase() + ".png";
        }
    }

    static final class Ground {
        String code, name, city;
        final List<String> dimensions = new ArrayList<>();
    }

    static final class Player {
        String code, name, role, battingStyle, bowlingStyle, bowlType, battingOrder;
        Team team;

        String photo() {
            return "player-" + code + ".png";
        }
    }

    static final class Event {
        final String type;
        final Player fielder;

        Event(String type, Player fielder) {
            this.type = type;
            this.fielder = fielder;
        }
    }

    final class Match {
        final String code, competition, type, round, elected;
        final Team teamA, teamB, tossWinner;
        final Ground ground;
        final LocalDateTime date;
        final Map<Team, List<Player>> elevens = new LinkedHashMap<>();
        final List<Innings> innings = new ArrayList<>();

        Match(JsonObject json) {
            code = json.get("code").getAsString();
            competition = json.get("competition").getAsString();
            type = json.get("type").getAsString();
            round = json.get("round").getAsString();
            teamA = teams.get(json.get("teamA").getAsString());
            teamB = teams.get(json.get("teamB").getAsString());
            ground = grounds.get(json.get("ground").getAsString());
            date = LocalDateTime.parse(json.get("date").getAsString(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            tossWinner = json.has("toss") ? teams.get(json.get("toss").getAsString()) : null;
            elected = json.has("elected") ? json.get("elected").getAsString() : "";
            if (json.has("innings")) {
                for (Team team : new Team[]{teamA, teamB}) {
                    List<Player> eleven = new ArrayList<>();
                    for (JsonElement player : json.getAsJsonObject("playingEleven").getAsJsonArray(team.code)) {
                        eleven.add(players.get(player.getAsString()));
                    }
                    elevens.put(team, eleven);
                }
                Team first = elected.equals("bat") ? tossWinner : opponent(tossWinner);
                for (JsonElement element : json.getAsJsonArray("innings")) {
                    Team batting = innings.size() % 2 == 0 ? first : opponent(first);
                    innings.add(new Innings(this, innings.size() + 1, batting, opponent(batting), element));
                }
            }
        }

        boolean completed() {
            return !innings.isEmpty();
        }

        boolean multiDay() {
            return type.equals("MSC023") || type.equals("MSC114") || type.equals("MSC310");
        }

        boolean involves(Team team) {
            return team == teamA || team == teamB;
        }

        Team opponent(Team team) {
            return team == teamA ? teamB : teamA;
        }

        int total(Team team) {
            int runs = 0;
            for (Innings one : innings) {
                runs += one.batting == team ? one.runs() : 0;
            }
            return runs;
        }

        /** The winner, or null for a tie, a draw or a match not played yet. */
        Team winner() {
            if (!completed()) {
                return null;
            }
            Innings last = innings.get(innings.size() - 1);
            int chasing = total(last.batting), other = total(last.bowling);
            if (chasing > other) {
                return last.batting;
            }
            return chasing < other && (!multiDay() || last.wickets() == 10) ? last.bowling : null;
        }

        String margin() {
            Team winner = winner();
            if (winner == null) {
                return "";
            }
            Innings last = innings.get(innings.size() - 1);
            return winner == last.batting ? (10 - last.wickets()) + " wickets" : (total(winner) - total(opponent(winner))) + " runs";
        }

        String result() {
            if (!completed()) {
                return "";
            }
            Team winner = winner();
            if (winner != null) {
                return winner.name + " won by " + margin();
            }
            return total(teamA) == total(teamB) ? "Match tied" : "Match drawn";
        }

        int points(Team team) {
            Team winner = winner();
            return winner == team ? 2 : winner == null ? 1 : 0;
        }
    }

    static final class Innings {
        final Match match;
        final int number;
        final Team batting, bowling;
        final List<Ball> balls = new ArrayList<>();
        /** Batters in the order they came in. */
        final List<Player> batters = new ArrayList<>();

        Innings(Match match, int number, Team batting, Team bowling, JsonElement element) {
            this.match = match;
            this.number = number;
            this.batting = batting;
            this.bowling = bowling;
            JsonArray overs = element.isJsonObject() ? element.getAsJsonObject().getAsJsonArray("overs") : element.getAsJsonArray();
            List<int[]> daySessions = new ArrayList<>();
            if (element.isJsonObject()) {
                for (JsonElement session : element.getAsJsonObject().getAsJsonArray("sessions")) {
                    JsonArray part = session.getAsJsonArray();
                    for (int i = 0; i < part.get(2).getAsInt(); i++) {
                        daySessions.add(new int[]{part.get(0).getAsInt(), part.get(1).getAsInt()});
                    }
                }
            }
            List<Player> order = match.elevens.get(batting), field = match.elevens.get(bowling);
            Player keeper = field.get(0);
            for (Player player : field) {
                keeper = player.role.equals("WICKET KEEPER") ? player : keeper;
            }
            Player striker = order.get(0), nonStriker = order.get(1);
            batters.add(striker);
            batters.add(nonStriker);
            for (int over = 0; over < overs.size(); over++) {
                String[] parts = overs.get(over).getAsString().split(":", 2);
                Player bowler = field.get(Integer.parseInt(parts[0]));
                int legal = 0;
                for (String token : parts[1].trim().split(" +")) {
                    String[] pieces = token.split("\\+");
                    Ball ball = new Ball();
                    ball.innings = this;
                    ball.over = over;
                    ball.sequence = balls.size();
                    ball.striker = striker;
                    ball.nonStriker = nonStriker;
                    ball.bowler = bowler;
                    ball.day = over < daySessions.size() ? daySessions.get(over)[0] : 1;
                    ball.session = over < daySessions.size() ? daySessions.get(over)[1] : 1;
                    String outcome = pieces[0];
                    if (outcome.startsWith("W")) {
                        ball.wicketKind = outcome.replaceAll("[0-9]", "").substring(1);
                        ball.out = striker;
                        String fielder = outcome.replaceAll("[^0-9]", "");
                        ball.fielder = ball.wicketKind.equals("st") ? keeper : fielder.isEmpty() ? null : field.get(Integer.parseInt(fielder));
                        if (ball.wicketKind.equals("c")) {
                            ball.events.add(new Event("Caught", ball.fielder));
                        }
                    } else if (outcome.startsWith("wd") || outcome.startsWith("nb") || outcome.startsWith("lb") || outcome.startsWith("b")) {
                        ball.extraType = outcome.replaceAll("[0-9]", "");
                        String digits = outcome.replaceAll("[^0-9]", "");
                        int value = digits.isEmpty() ? (ball.extraType.equals("wd") ? 1 : 0) : Integer.parseInt(digits);
                        ball.extraRuns = ball.extraType.equals("nb") ? 1 : value;
                        ball.batRuns = ball.extraType.equals("nb") ? value : 0;
                    } else {
                        ball.batRuns = Integer.parseInt(outcome);
                    }
                    for (int i = 1; i < pieces.length; i++) {
                        ball.events.add(new Event(EVENT_NAMES.get(pieces[i].substring(0, 2)), field.get(Integer.parseInt(pieces[i].substring(2)))));
                    }
                    legal += ball.legal() ? 1 : 0;
                    ball.label = over + "." + (ball.legal() ? legal : legal + 1);
                    balls.add(ball);
                    int ran = ball.extraType.equals("wd") ? ball.extraRuns - 1 : ball.batRuns + (ball.legal() ? ball.extraRuns : 0);
                    if (ball.out != null) {
                        striker = batters.size() < order.size() ? order.get(batters.size()) : null;
                        if (striker != null) {
                            batters.add(striker);
                        }
                    } else if (ran % 2 == 1) {
                        Player swap = striker;
                        striker = nonStriker;
                        nonStriker = swap;
                    }
                }
                Player swap = striker;
                striker = nonStriker;
                nonStriker = swap;
            }
        }

        int runs() {
            int runs = 0;
            for (Ball ball : balls) {
                runs += ball.runs();
            }
            return runs;
        }

        int wickets() {
            int wickets = 0;
            for (Ball ball : balls) {
                wickets += ball.out != null ? 1 : 0;
            }
            return wickets;
        }

        int legalBalls() {
            int legal = 0;
            for (Ball ball : balls) {
                legal += ball.legal() ? 1 : 0;
            }
            return legal;
        }

        /** Balls for the run rate: a limited-overs side bowled out counts its full quota. */
        int quotaBalls() {
            return wickets() == 10 && !match.multiDay() ? 60 : legalBalls();
        }

        String score() {
            return runs() + "/" + wickets() + " (" + overs(legalBalls()) + " Ov)";
        }
    }

    static final class Ball {
        Innings innings;
        int over, sequence, batRuns, extraRuns, day, session;
        String label, extraType = "", wicketKind = "";
        Player striker, nonStriker, bowler, out, fielder;
        final List<Event> events = new ArrayList<>();

        boolean legal() {
            return !extraType.equals("wd") && !extraType.equals("nb");
        }

        boolean faced() {
            return !extraType.equals("wd");
        }

        int runs() {
            return batRuns + extraRuns;
        }

        int bowlerRuns() {
            return batRuns + (legal() ? 0 : extraRuns);
        }

        boolean bowlerWicket() {
            return out != null && !wicketKind.equals("ro");
        }

        private int hash(int salt) {
            return Math.floorMod((innings.match.code + "/" + innings.number + "/" + sequence + "/" + salt).hashCode(), 1 << 20);
        }

        /** Wagon-wheel end point in the app's 322 x 295 space, from the fixed origin (161, 125). */
        int[] wagonWheel() {
            double angle = Math.toRadians(hash(1) % 360);
            int length = out != null ? 40 : new int[]{25, 50, 70, 85, 105, 110, 118}[Math.min(batRuns, 6)];
            long y = Math.round(125 - length * Math.sin(angle));
            return new int[]{(int) Math.round(161 + length * Math.cos(angle)), (int) Math.max(5, Math.min(290, y))};
        }

        String sector() {
            return SECTORS[(hash(1) % 360) / 45];
        }

        /** Pitching point in the app's 380 x 295 pitch-map space. */
        int[] pitch() {
            return new int[]{140 + hash(2) % 100, 55 + hash(3) % 180};
        }

        String video() {
            return "delivery-" + innings.match.code + "-" + innings.number + "-" + (sequence + 1) + ".mp4";
        }
    }

    /** Sums over balls, seen from the batting side, one batter or one bowler. */
    static final class Tally {
        int runs, balls, dots, fours, sixes, wickets, extras;

        Tally team(Ball ball) {
            count(ball.runs(), ball.legal(), ball.batRuns);
            wickets += ball.out != null ? 1 : 0;
            extras += ball.extraRuns;
            return this;
        }

        Tally batter(Ball ball) {
            count(ball.batRuns, ball.faced(), ball.batRuns);
            return this;
        }

        Tally bowler(Ball ball) {
            count(ball.bowlerRuns(), ball.legal(), ball.batRuns);
            wickets += ball.bowlerWicket() ? 1 : 0;
            return this;
        }

        private void count(int runs, boolean counted, int batRuns) {
            this.runs += runs;
            balls += counted ? 1 : 0;
            dots += counted && runs == 0 ? 1 : 0;
            fours += batRuns == 4 ? 1 : 0;
            sixes += batRuns == 6 ? 1 : 0;
        }

        String overs() {
            return CricketData.overs(balls);
        }

        double strikeRate() {
            return balls == 0 ? 0 : runs * 100.0 / balls;
        }

        double perOver() {
            return balls == 0 ? 0 : runs * 6.0 / balls;
        }

        double average() {
            return wickets == 0 ? runs : runs / (double) wickets;
        }

        double ballsPerWicket() {
            return wickets == 0 ? 0 : balls / (double) wickets;
        }

        double dotPercent() {
            return balls == 0 ? 0 : dots * 100.0 / balls;
        }

        double boundaryPercent() {
            return runs == 0 ? 0 : (fours * 4 + sixes * 6) * 100.0 / runs;
        }
    }

    static String overs(int balls) {
        return balls / 6 + "." + balls % 6;
    }
}
