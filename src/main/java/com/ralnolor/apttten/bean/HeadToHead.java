/*
 * Holds a head-to-head comparison between two sides as plain text values. Every field is a String,
 * stored with no parsing, defaulting or validation, and each getter and setter pair only reads or
 * writes its one field. Most fields come in mirrored pairs, one tagged A and one tagged B, so a
 * caller can fill or read both sides in the same order. Nothing links the fields together: any
 * totals, averages or rates are taken as given and never recomputed, so keeping them consistent
 * rests on whoever sets them.
 */
package com.ralnolor.apttten.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs.
 */
public class HeadToHead {
	/**
	 * AAVGRW through ATWkts are the A-side values, and each has a B-side counterpart below with
	 * the same suffix. Adding a value to one side without its partner leaves the two halves of the
	 * bean out of step.
	 */
	private String AAVGRW;
	private String AAvgRuns;
	private String AAvgwkts;
	private String ABowlingAvg;
	private String ABowlingSR;
	private String ADotBall;
	private String ATBATSR;
	private String ATBalls;
	private String ATBound;
	private String ATHighscore;
	private String ATLogo;
	private String ATLowscore;
	private String ATOvers;
	private String ATRuns;
	private String ATWkts;
	private String AwayAT;
	private String AwayBT;
	/**
	 * B-side mirror of the block above, using the same suffixes.
	 */
	private String BAVGRW;
	private String BAvgRuns;
	private String BAvgwkts;
	private String BBowlingAvg;
	private String BBowlingSR;
	private String BDotBall;
	private String BTBATSR;
	private String BTBalls;
	private String BTBound;
	private String BTHighscore;
	private String BTLogo;
	private String BTLowscore;
	private String BTOvers;
	private String BTRuns;
	private String BTWkts;
	/**
	 * These are innings-split values, one field per side. They are stored as text like every other
	 * field, so the reader must parse any count held here; Integer.parseInt throws
	 * NumberFormatException on null or non-numeric text.
	 */
	private String BatFirstInnsTeamA;
	private String BatFirstInnsTeamB;
	private String BatSecondInnsTeamA;
	private String BatSecondInnsTeamB;
	private String DecisionBattingA;
	private String DecisionBattingB;
	private String DecisionBowlingA;
	private String DecisionBowlingB;
	private String HomeAT;
	private String HomeBT;
	/**
	 * The four MatchLost fields share a prefix and differ only in the BFT/BST and l/w letters.
	 * They are independent strings, so nothing ties them to each other or to Matches or
	 * TotalMatches.
	 */
	private String MatchLostBFTl;
	private String MatchLostBFTw;
	private String MatchLostBSTl;
	private String MatchLostBSTw;
	/**
	 * Matches and TotalMatches are separate fields with separate setters, and setting one never
	 * updates the other.
	 */
	private String Matches;
	private String NR;
	private String PlayOffAT;
	private String PlayOffBT;
	private String TeamA;
	private String TeamB;
	/**
	 * The toss counts are kept apart from TosswonTeamA and TosswonTeamB, and no total is derived
	 * from the per-team values here.
	 */
	private String TosslostMatches;
	private String TosswonMatches;
	private String TosswonTeamA;
	private String TosswonTeamB;
	private String TotalMatches;

	/**
	 * The accessors are not in field order, and each pair touches only its named field. Because
	 * setter parameters carry a j prefix, they never shadow the field, so the assignment reaches
	 * the field with or without this.
	 */
	public String getTosswonTeamA(){
		return TosswonTeamA;
	}
	/**
	 * Stores the argument as given, including null or an empty string, with no trimming or
	 * checking.
	 */
	public void setTosswonTeamA(String jTosswonTeamA){
		this.TosswonTeamA = jTosswonTeamA;
	}
	public String getTosswonTeamB(){
		return TosswonTeamB;
	}
	public void setTosswonTeamB(String jTosswonTeamB){
		this.TosswonTeamB = jTosswonTeamB;
	}
	public String getTotalMatches(){
		return TotalMatches;
	}
	public void setTotalMatches(String jTotalMatches){
		this.TotalMatches = jTotalMatches;
	}
	public String getTosswonMatches(){
		return TosswonMatches;
	}
	public void setTosswonMatches(String jTosswonMatches){
		this.TosswonMatches = jTosswonMatches;
	}
	public String getDecisionBattingA(){
		return DecisionBattingA;
	}
	public void setDecisionBattingA(String jDecisionBattingA){
		this.DecisionBattingA = jDecisionBattingA;
	}
	public String getDecisionBowlingA(){
		return DecisionBowlingA;
	}
	public void setDecisionBowlingA(String jDecisionBowlingA){
		this.DecisionBowlingA = jDecisionBowlingA;
	}
	public String getBatFirstInnsTeamA(){
		return BatFirstInnsTeamA;
	}
	public void setBatFirstInnsTeamA(String jBatFirstInnsTeamA){
		this.BatFirstInnsTeamA = jBatFirstInnsTeamA;
	}
	public String getMatchLostBFTw(){
		return MatchLostBFTw;
	}
	public void setMatchLostBFTw(String jMatchLostBFTw){
		this.MatchLostBFTw = jMatchLostBFTw;
	}
	public String getBatSecondInnsTeamA(){
		return BatSecondInnsTeamA;
	}
	public void setBatSecondInnsTeamA(String jBatSecondInnsTeamA){
		this.BatSecondInnsTeamA = jBatSecondInnsTeamA;
	}
	public String getMatchLostBSTw(){
		return MatchLostBSTw;
	}
	public void setMatchLostBSTw(String jMatchLostBSTw){
		this.MatchLostBSTw = jMatchLostBSTw;
	}
	public String getTosslostMatches(){
		return TosslostMatches;
	}
	public void setTosslostMatches(String jTosslostMatches){
		this.TosslostMatches = jTosslostMatches;
	}
	public String getDecisionBattingB(){
		return DecisionBattingB;
	}
	public void setDecisionBattingB(String jDecisionBattingB){
		this.DecisionBattingB = jDecisionBattingB;
	}
	public String getDecisionBowlingB(){
		return DecisionBowlingB;
	}
	public void setDecisionBowlingB(String jDecisionBowlingB){
		this.DecisionBowlingB = jDecisionBowlingB;
	}
	public String getBatFirstInnsTeamB(){
		return BatFirstInnsTeamB;
	}
	public void setBatFirstInnsTeamB(String jBatFirstInnsTeamB){
		this.BatFirstInnsTeamB = jBatFirstInnsTeamB;
	}
	public String getMatchLostBFTl(){
		return MatchLostBFTl;
	}
	public void setMatchLostBFTl(String jMatchLostBFTl){
		this.MatchLostBFTl = jMatchLostBFTl;
	}
	public String getBatSecondInnsTeamB(){
		return BatSecondInnsTeamB;
	}
	public void setBatSecondInnsTeamB(String jBatSecondInnsTeamB){
		this.BatSecondInnsTeamB = jBatSecondInnsTeamB;
	}
	public String getMatchLostBSTl(){
		return MatchLostBSTl;
	}
	public void setMatchLostBSTl(String jMatchLostBSTl){
		this.MatchLostBSTl = jMatchLostBSTl;
	}
	public String getTeamA(){
		return TeamA;
	}
	public void setTeamA(String jTeamA){
		this.TeamA = jTeamA;
	}
	public String getTeamB(){
		return TeamB;
	}
	public void setTeamB(String jTeamB){
		this.TeamB = jTeamB;
	}
	public String getHomeAT(){
		return HomeAT;
	}
	public void setHomeAT(String jHomeAT){
		this.HomeAT = jHomeAT;
	}
	public String getHomeBT(){
		return HomeBT;
	}
	public void setHomeBT(String jHomeBT){
		this.HomeBT = jHomeBT;
	}
	public String getAwayAT(){
		return AwayAT;
	}
	public void setAwayAT(String jAwayAT){
		this.AwayAT = jAwayAT;
	}
	public String getAwayBT(){
		return AwayBT;
	}
	public void setAwayBT(String jAwayBT){
		this.AwayBT = jAwayBT;
	}
	public String getPlayOffAT(){
		return PlayOffAT;
	}
	public void setPlayOffAT(String jPlayOffAT){
		this.PlayOffAT = jPlayOffAT;
	}
	public String getPlayOffBT(){
		return PlayOffBT;
	}
	public void setPlayOffBT(String jPlayOffBT){
		this.PlayOffBT = jPlayOffBT;
	}
	/**
	 * Returns null if setMatches was never called, so a caller comparing counts must handle that
	 * case before parsing.
	 */
	public String getMatches(){
		return Matches;
	}
	public void setMatches(String jMatches){
		this.Matches = jMatches;
	}
	/**
	 * NR is a single shared field and is not split by side.
	 */
	public String getNR(){
		return NR;
	}
	public void setNR(String jNR){
		this.NR = jNR;
	}
	/**
	 * The logo fields hold whatever string the setter received; the bean neither loads nor checks
	 * it.
	 */
	public String getATLogo(){
		return ATLogo;
	}
	public void setATLogo(String jATLogo){
		this.ATLogo = jATLogo;
	}
	public String getATRuns(){
		return ATRuns;
	}
	public void setATRuns(String jATRuns){
		this.ATRuns = jATRuns;
	}
	public String getATBalls(){
		return ATBalls;
	}
	public void setATBalls(String jATBalls){
		this.ATBalls = jATBalls;
	}
	/**
	 * ATOvers is text, so a value with a decimal part is kept exactly as written, with no
	 * conversion to balls.
	 */
	public String getATOvers(){
		return ATOvers;
	}
	public void setATOvers(String jATOvers){
		this.ATOvers = jATOvers;
	}
	/**
	 * ATBATSR is stored separately from ATRuns and ATBalls and is never recomputed from them.
	 * Changing runs or balls therefore leaves it stale until it is set again.
	 */
	public String getATBATSR(){
		return ATBATSR;
	}
	public void setATBATSR(String jATBATSR){
		this.ATBATSR = jATBATSR;
	}
	public String getATWkts(){
		return ATWkts;
	}
	public void setATWkts(String jATWkts){
		this.ATWkts = jATWkts;
	}
	public String getATHighscore(){
		return ATHighscore;
	}
	public void setATHighscore(String jATHighscore){
		this.ATHighscore = jATHighscore;
	}
	public String getATLowscore(){
		return ATLowscore;
	}
	public void setATLowscore(String jATLowscore){
		this.ATLowscore = jATLowscore;
	}
	public String getATBound(){
		return ATBound;
	}
	public void setATBound(String jATBound){
		this.ATBound = jATBound;
	}
	public String getADotBall(){
		return ADotBall;
	}
	public void setADotBall(String jADotBall){
		this.ADotBall = jADotBall;
	}
	public String getAAvgRuns(){
		return AAvgRuns;
	}
	public void setAAvgRuns(String jAAvgRuns){
		this.AAvgRuns = jAAvgRuns;
	}
	public String getAAvgwkts(){
		return AAvgwkts;
	}
	public void setAAvgwkts(String jAAvgwkts){
		this.AAvgwkts = jAAvgwkts;
	}
	public String getABowlingSR(){
		return ABowlingSR;
	}
	public void setABowlingSR(String jABowlingSR){
		this.ABowlingSR = jABowlingSR;
	}
	public String getAAVGRW(){
		return AAVGRW;
	}
	public void setAAVGRW(String jAAVGRW){
		this.AAVGRW = jAAVGRW;
	}
	/**
	 * ABowlingAvg, ABowlingSR and AAVGRW are independent of ATRuns and ATWkts, and none of them is
	 * derived from the others here.
	 */
	public String getABowlingAvg(){
		return ABowlingAvg;
	}
	public void setABowlingAvg(String jABowlingAvg){
		this.ABowlingAvg = jABowlingAvg;
	}
	public String getBTLogo(){
		return BTLogo;
	}
	public void setBTLogo(String jBTLogo){
		this.BTLogo = jBTLogo;
	}
	public String getBTRuns(){
		return BTRuns;
	}
	public void setBTRuns(String jBTRuns){
		this.BTRuns = jBTRuns;
	}
	public String getBTBalls(){
		return BTBalls;
	}
	public void setBTBalls(String jBTBalls){
		this.BTBalls = jBTBalls;
	}
	public String getBTOvers(){
		return BTOvers;
	}
	public void setBTOvers(String jBTOvers){
		this.BTOvers = jBTOvers;
	}
	/**
	 * As on the A side, BTBATSR is stored rather than derived from BTRuns and BTBalls.
	 */
	public String getBTBATSR(){
		return BTBATSR;
	}
	public void setBTBATSR(String jBTBATSR){
		this.BTBATSR = jBTBATSR;
	}
	public String getBTWkts(){
		return BTWkts;
	}
	public void setBTWkts(String jBTWkts){
		this.BTWkts = jBTWkts;
	}
	public String getBTHighscore(){
		return BTHighscore;
	}
	public void setBTHighscore(String jBTHighscore){
		this.BTHighscore = jBTHighscore;
	}
	public String getBTLowscore(){
		return BTLowscore;
	}
	public void setBTLowscore(String jBTLowscore){
		this.BTLowscore = jBTLowscore;
	}
	public String getBTBound(){
		return BTBound;
	}
	public void setBTBound(String jBTBound){
		this.BTBound = jBTBound;
	}
	public String getBDotBall(){
		return BDotBall;
	}
	public void setBDotBall(String jBDotBall){
		this.BDotBall = jBDotBall;
	}
	public String getBAvgRuns(){
		return BAvgRuns;
	}
	public void setBAvgRuns(String jBAvgRuns){
		this.BAvgRuns = jBAvgRuns;
	}
	public String getBAvgwkts(){
		return BAvgwkts;
	}
	public void setBAvgwkts(String jBAvgwkts){
		this.BAvgwkts = jBAvgwkts;
	}
	public String getBBowlingSR(){
		return BBowlingSR;
	}
	public void setBBowlingSR(String jBBowlingSR){
		this.BBowlingSR = jBBowlingSR;
	}
	public String getBAVGRW(){
		return BAVGRW;
	}
	public void setBAVGRW(String jBAVGRW){
		this.BAVGRW = jBAVGRW;
	}
	/**
	 * This is the last accessor pair. The B-side setters mirror the A-side ones one for one, so
	 * code that fills side A can fill side B by switching the prefix.
	 */
	public String getBBowlingAvg(){
		return BBowlingAvg;
	}
	public void setBBowlingAvg(String jBBowlingAvg){
		this.BBowlingAvg = jBBowlingAvg;
	}
}
