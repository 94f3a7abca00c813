/*
 * Holds one scorecard record as 46 nullable String fields covering bowler figures, batsman
 * figures, team totals and match details, with a plain getter and setter for each. A card is
 * filled either through the no-argument constructor and setters or by reading a Parcel, and it can
 * move between Android components as a Parcelable or through Java serialization. The Parcel
 * constructor and writeToParcel share one fixed field order, and that order is the only format the
 * two agree on, so both must change together. No value is parsed or checked; figures such as runs,
 * overs or strike rate stay as text.
 */
package com.ralnolor.apttten.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Implementing both interfaces lets a card go into an Intent or Bundle either as a Parcelable or
 * as a Serializable. No serialVersionUID is declared, so Java computes one from the class shape;
 * adding, removing or renaming a field makes cards serialized before the change fail to
 * deserialize.
 */
@SuppressWarnings("unused")
public class MCScoreCard implements Parcelable, Serializable {
    /**
     * Every field is a String and starts as null. Both Parcel methods below read and write all
     * fields, so a new field needs a getter and setter and also a matching read and write at the
     * same position in both methods.
     */
    private String TeamA, TeamB, BowlerCode, BowlerName, BowlerPhoto, Totalmins, Overs, Madiens, Runs, Wickets, Noballs, Wide, DotBalls, Four, sixs, Econ,
            CompetitionCode, MatchCode, Inningsno, Batsmencode,BatsmenName, WicketsDesc, Balls, Strikerate, BatsmenPhoto;

    /**
     * In the Parcel stream this group follows the first, starting with Playercode. The declaration
     * order here is not the stream order, which the constructor and writeToParcel fix; TeamBOvers,
     * for example, is written before TeamAOvers.
     */
    private String Playercode, PlayerName,Tournament,Format,Toss,ManOfTheMatch,Venue,Umpires,Referee,Scorer,BattingTeamlogo,BowlingTeamlogo,BattingTeamName ,BowlingTeamName ,TeamAScore ,TeamBScore ,
            TeamBOvers, TeamAOvers,MatchResult,VIDEOFILE,BALLNAME;


    /**
     * Leaves every field null; callers build the card through the setters.
     */
    public MCScoreCard() {
    }

    /**
     * Rebuilds a card by reading 46 strings in exactly the order writeToParcel wrote them. Parcel
     * values carry no field names, so a read out of order does not fail; it shifts that value and
     * every later one into the wrong field. A null written by writeString comes back here as null.
     * The constructor is protected, so code outside the package and subclasses reaches it through
     * CREATOR.
     */
    protected MCScoreCard(Parcel in) {
        TeamA = in.readString();
        TeamB = in.readString();
        BowlerCode = in.readString();
        BowlerName = in.readString();
        BowlerPhoto = in.readString();
        Totalmins = in.readString();
        this.Overs = in.readString();
        Madiens = in.readString();
        Runs = in.readString();
        Wickets = in.readString();
        Noballs = in.readString();
        Wide = in.readString();
        DotBalls = in.readString();
        Four = in.readString();
        sixs = in.readString();
        Econ = in.readString();
        CompetitionCode = in.readString();
        MatchCode = in.readString();
        Inningsno = in.readString();
        Batsmencode = in.readString();
        BatsmenName = in.readString();
        WicketsDesc = in.readString();
        Balls = in.readString();
        Strikerate = in.readString();
        BatsmenPhoto = in.readString();
        // From here the reads come from the second field group, still in the same positions as the
        // writes in writeToParcel.
        Playercode= in.readString();
        PlayerName= in.readString();
        Tournament= in.readString();
        Format= in.readString();
        Toss= in.readString();
        ManOfTheMatch= in.readString();
        Venue= in.readString();
        Umpires= in.readString();
        Referee= in.readString();
        Scorer= in.readString();
        BattingTeamlogo= in.readString();
        BowlingTeamlogo= in.readString();
        BattingTeamName = in.readString();
        BowlingTeamName = in.readString();
        TeamAScore = in.readString();
        TeamBScore = in.readString();
        // TeamBOvers is read before TeamAOvers to match the write order; changing only one side
        // would swap the two teams' overs.
        TeamBOvers = in.readString();
        TeamAOvers = in.readString();
        MatchResult = in.readString();
        // VIDEOFILE and BALLNAME are the last two values in the stream. A field added after them
        // must be appended at the end of writeToParcel as well.
        VIDEOFILE = in.readString();
        BALLNAME = in.readString();

    }

    /**
     * Returns the stored text. It is null if it was never set or if it was parcelled as null.
     */
    public String getVIDEOFILE() {
        return this.VIDEOFILE;
    }

    public void setVIDEOFILE(String value) {
        this.VIDEOFILE = value;
    }

    public String getBALLNAME() {
        return this.BALLNAME;
    }

    public void setBALLNAME(String value) {
        this.BALLNAME = value;
    }
    public String getTournament() {
        return this.Tournament;
    }
    public void setTournament(String value) {
        this.Tournament = value;
    }
    public String getFormat() {
        return this.Format;
    }
    public void setFormat(String value) {
        this.Format = value;
    }

    public String getToss() {
        return this.Toss;
    }
    public void setToss(String value) {
        this.Toss = value;
    }

    public String getManOfTheMatch() {
        return this.ManOfTheMatch;
    }
    public void setManOfTheMatch(String value) {
        this.ManOfTheMatch = value;
    }

    public String getVenue() {
        return this.Venue;
    }
    public void setVenue(String value) {
        this.Venue = value;
    }

    public String getUmpires() {
        return this.Umpires;
    }
    public void setUmpires(String value) {
        this.Umpires = value;
    }

    public String getReferee() {
        return this.Referee;
    }
    public void setReferee(String value) {
        this.Referee = value;
    }

    public String getScorer() {
        return this.Scorer;
    }

    public void setScorer(String value) {
        this.Scorer = value;
    }
    public String getBattingTeamlogo() {
        return this.BattingTeamlogo;
    }

    public void setBattingTeamlogo(String value) {
        this.BattingTeamlogo = value;
    }
    public String getBowlingTeamlogo() {
        return this.BowlingTeamlogo;
    }

    public void setBowlingTeamlogo(String value) {
        this.BowlingTeamlogo = value;
    }

    /**
     * BattingTeamName and BowlingTeamName are stored apart from TeamA and TeamB. Nothing in the
     * class ties the batting or bowling side to either of them.
     */
    public String getBattingTeamName() {
        return this.BattingTeamName;
    }

    public void setBattingTeamName(String value) {
        this.BattingTeamName = value;
    }

    public String getBowlingTeamName() {
        return this.BowlingTeamName;
    }

    public void setBowlingTeamName(String value) {
        this.BowlingTeamName = value;
    }
    /**
     * TeamAScore, TeamBScore and the two overs fields are set independently. The class never
     * checks that a score matches its team's overs or the innings data.
     */
    public String getTeamAScore() {
        return this.TeamAScore;
    }

    public void setTeamAScore(String value) {
        this.TeamAScore = value;
    }

    public String getTeamBScore() {
        return this.TeamBScore;
    }

    public void setTeamBScore(String value) {
        this.TeamBScore = value;
    }
    public String getTeamBOvers() {
        return this.TeamBOvers;
    }

    public void setTeamBOvers(String value) {
        this.TeamBOvers = value;
    }

    public String getTeamAOvers() {
        return this.TeamAOvers;
    }

    public void setTeamAOvers(String value) {
        this.TeamAOvers = value;
    }
    public String getMatchResult() {
        return this.MatchResult;
    }

    public void setMatchResult(String value) {
        this.MatchResult = value;
    }
    public String getPlayercode() {
        return this.Playercode;
    }

    public void setPlayercode(String value) {
        this.Playercode = value;
    }

    public String getPlayerName() {
        return this.PlayerName;
    }

    public void setPlayerName(String value) {
        this.PlayerName = value;
    }


    public String getBatsmencode() {
        return Batsmencode;
    }

    public void setBatsmencode(String value) {
        this.Batsmencode = value;
    }
    public String getBatsmenName() {
        return this.BatsmenName;
    }

    public void setBatsmenName(String value) {
        this.BatsmenName = value;
    }
    public String getWicketsDesc() {
        return this.WicketsDesc;
    }

    public void setWicketsDesc(String value) {
        this.WicketsDesc = value;
    }
    public String getBalls() {
        return Balls;
    }

    public void setBalls(String value) {
        this.Balls = value;
    }
    public String getStrikerate() {
        return Strikerate;
    }

    public void setStrikerate(String value) {
        this.Strikerate = value;
    }
    public String getBatsmenPhoto() {
        return BatsmenPhoto;
    }

    public void setBatsmenPhoto(String value) {
        this.BatsmenPhoto = value;
    }


    public String getBowlerCode() {
        return BowlerCode;
    }

    public void setBowlerCode(String value) {
        this.BowlerCode = value;
    }

    public String getBowlerName() {
        return this.BowlerName;
    }

    public void setBowlerName(String value) {
        this.BowlerName = value;
    }

    public String getBowlerPhoto() {
        return this.BowlerPhoto;
    }

    public void setBowlerPhoto(String value) {
        this.BowlerPhoto = value;
    }

    public String getTotalmins() {
        return this.Totalmins;
    }

    public void setTotalmins(String value) {
        this.Totalmins = value;
    }

    /**
     * Returned as stored text. The class never parses it, so a caller doing arithmetic must handle
     * null and non-numeric values itself.
     */
    public String getOvers() {
        return Overs;
    }

    public void setOvers(String value) {
        this.Overs = value;
    }

    public String getMadiens() {
        return this.Madiens;
    }

    public void setMadiens(String value) {
        this.Madiens = value;
    }

    public String getRuns() {
        return this.Runs;
    }

    public void setRuns(String value) {
        this.Runs = value;
    }

    public String getWickets() {
        return this.Wickets;
    }

    public void setWickets(String value) {
        this.Wickets = value;
    }

    public String getNoballs() {
        return this.Noballs;
    }

    public void setNoballs(String value) {
        this.Noballs = value;
    }

    public String getWide() {
        return this.Wide;
    }

    public void setWide(String value) {
        this.Wide = value;
    }
    public String getDotBalls() {
        return this.DotBalls;
    }
    public void setDotBalls(String value) {
        this.DotBalls = value;
    }

    public String getFour() {
        return this.Four;
    }

    public void setFour(String value) {
        this.Four = value;
    }

    public String getSixs() {
        return this.sixs;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself.
     */
    public void setSixs(String sixs) {
        this.sixs = sixs;
    }

    /**
     * Econ is kept as given and is not derived from Runs and Overs, so it can disagree with them.
     */
    public String getEcon() {
        return this.Econ;
    }

    public void setEcon(String value) {
        this.Econ = value;
    }
    public String getCompetitionCode() {
        return this.CompetitionCode;
    }

    public void setCompetitionCode(String value) {
        this.CompetitionCode = value;
    }
    public String getMatchCode() {
        return this.MatchCode;
    }
    public void setMatchCode(String value) {
        this.MatchCode = value;
    }
    public String getInningsno() {
        return Inningsno;
    }
    public void setInningsno(String value) {
        this.Inningsno = value;
    }

    public String getTeamA() {
        return TeamA;
    }

    public void setTeamA(String value) {
        this.TeamA = value;
    }

    public String getTeamB() {
        return TeamB;
    }

    public void setTeamB(String value) {
        this.TeamB = value;
    }

    /**
     * Writes all 46 fields as strings in the fixed stream order that the Parcel constructor reads.
     * The flags argument is ignored because only strings are written. writeString accepts null, so
     * unset fields come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TeamA);
        dest.writeString(TeamB);
        dest.writeString(BowlerCode);
        dest.writeString(BowlerName);
        dest.writeString(BowlerPhoto);
        dest.writeString(Totalmins);
        dest.writeString(Overs);
        dest.writeString(Madiens);
        dest.writeString(Runs);
        dest.writeString(Wickets);
        dest.writeString(Noballs);
        dest.writeString(Wide);
        dest.writeString(DotBalls);
        dest.writeString(Four);
        dest.writeString(sixs);
        dest.writeString(Econ);
        dest.writeString(CompetitionCode);
        dest.writeString(MatchCode);
        dest.writeString(Inningsno);
        dest.writeString(Batsmencode);
        dest.writeString(BatsmenName);
        dest.writeString(WicketsDesc);
        dest.writeString(Balls);
        dest.writeString(Strikerate);
        dest.writeString(BatsmenPhoto);
        dest.writeString(Playercode);
        dest.writeString(PlayerName);
        dest.writeString(Tournament);
        dest.writeString(Format);
        dest.writeString(Toss);
        dest.writeString(ManOfTheMatch);
        dest.writeString(Venue);
        dest.writeString(Umpires);
        dest.writeString(Referee);
        dest.writeString(Scorer);
        dest.writeString(BattingTeamlogo);
        dest.writeString(BowlingTeamlogo);
        dest.writeString(BattingTeamName);
        dest.writeString(BowlingTeamName);
        dest.writeString(TeamAScore);
        dest.writeString(TeamBScore);
        dest.writeString(TeamBOvers);
        dest.writeString(TeamAOvers);
        dest.writeString(MatchResult);
        dest.writeString(VIDEOFILE);
        dest.writeString(BALLNAME);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding cards from a
     * Parcel. createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<MCScoreCard> CREATOR = new Creator<MCScoreCard>() {
        @Override
        public MCScoreCard createFromParcel(Parcel in) {
            return new MCScoreCard(in);
        }

        // Returns an array of the requested size with every slot null, for Parcel code that reads
        // arrays of cards.
        @Override
        public MCScoreCard[] newArray(int size) {
            return new MCScoreCard[size];
        }
    };
}
