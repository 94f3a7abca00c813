/*
 * Holds the app's fixed values in one place: font asset file names, HTTPS endpoint addresses built
 * from one private host string, JSON member names, role, module and screen codes, user-facing
 * message texts, and integer codes that tag each request. Nothing here runs beyond class
 * initialisation, and every member is a static final field set from a literal or from a
 * concatenation of literals. Because each String and int is therefore a compile-time constant,
 * javac copies the value into every class that reads it. A changed value takes effect only once
 * those reading classes are recompiled as well.
 */
package com.ralnolor.apttten.utilities;

/**
 * Instances hold no state, so members are read through the class name. No constructor is declared,
 * so Java supplies a public no-argument one.
 */
public class AppConstant {


	private static final String SERVER_IP_PORT  = "api.server.example";

	/**
	 * Font entries are bare file names with no folder part. Any lookup has to match them character
	 * for character, including the spaces in the Product Sans names, the underscore in the
	 * Merriweather names and the exact letter case.
	 */
	public static final String ROBOTOSLAB_LIGHT = "RobotoSlab-Light.ttf";
	public static final String ROBOTOSLAB_BOLD = "RobotoSlab-Bold.ttf";
	public static final String ROBOTOSLAB_REGULAR = "RobotoSlab-Regular.ttf";
	/**
	 * The string ends in .ttf even though the field carries the OTF_ prefix. A file match depends
	 * only on the string, so the prefix says nothing about the format on disk.
	 */
	public static final String OTF_PRODUCT_SANS_REGULAR = "Product Sans Regular.ttf";
	/**
	 * The five Montserrat weights are the only entries here whose strings end in .otf. Bold,
	 * Light, Medium, Regular and SemiBold each name their own file, so a missing weight fails on
	 * its own without affecting the others.
	 */
	public static final String OTF_MONTSERRAT_BOLD = "Montserrat-Bold.otf";
	public static final String OTF_MONTSERRAT_LIGHT = "Montserrat-Light.otf";
	public static final String OTF_MONTSERRAT_MEDIUM = "Montserrat-Medium.otf";
	public static final String OTF_MONTSERRAT_REGULAR = "Montserrat-Regular.otf";
	public static final String OTF_MONTSERRAT_SEMI_BOLD = "Montserrat-SemiBold.otf";
	public static final String OTF_PRODUCT_SANS_BOLD = "Product Sans Bold.ttf";

	/**
	 * The Merriweather names join family and style with an underscore, while RobotoSlab and
	 * Montserrat use a hyphen. A renamed asset must keep whichever separator its constant uses.
	 */
	public static final String TTF_MERRIWEATHERSANS_REGULAR = "MerriweatherSans_Regular.ttf";
	public static final String TTF_MERRIWEATHERSANS_BOLD = "MerriweatherSans_Bold.ttf";
	// API's URL
	public static final String URL_LOGIN = "https://" + SERVER_IP_PORT + "/AGAPTMobileService.svc/UserLoginAuthentication";
	/**
	 * Endpoints sit under three service roots on the one host: Service.svc (this one),
	 * AGAPTMobileService.svc and, for the session report only, AGAPTService.svc. Moving an
	 * endpoint to another root changes its whole path even when the final segment stays the same.
	 */
	public static final String URL_NEWS = "https://" + SERVER_IP_PORT + "/Service.svc/NEWS";
	public static final String URL_FIXTURE = "https://" + SERVER_IP_PORT + "/AGAPTMobileService.svc/FETCHFIXTURES";
	/**
	 * This constant resolves to the GETEVENTSSCHEDULE path. The FETCHRESULT path belongs to
	 * URL_RESULTS_LIST, so the two names reach different server operations.
	 */
	public static final String URL_RESULT = "https://" + SERVER_IP_PORT + "/AGAPTMobileService.svc/GETEVENTSSCHEDULE";
	public static final String URL_VIDEO = "https://" + SERVER_IP_PORT + "/Service.svc/VIDEOS";
	public static final String URL_PHOTOS = "https://" + SERVER_IP_PORT + "/Service.svc/PHOTOS";
	/**
	 * This ends in FETCHSCORECARD under Service.svc. URL_FETCH_SCORECARD uses the same final
	 * segment under AGAPTMobileService.svc, so the two are distinct addresses and cannot be
	 * swapped without changing which service answers.
	 */
	public static final String URL_RESULT_SCORECARD = "https://" + SERVER_IP_PORT + "/Service.svc/FETCHSCORECARD";
	public static final String URL_RESULTS_LIST = "https://" + SERVER_IP_PORT + "/AGAPTMobileService.svc/FETCHRESULT";
	public static final String URL_MATCH_TYPE = "https://" + SERVER_IP_PORT + "/AGAPTMobileService.svc/LOADSESSIONSUMMARY";
	public static final String URL_PLAYING11 = "https://" + SERVER_IP_PORT + "/Service.svc/FETCHTEAMXL";
	/**
	 * Standings and standingsfilter are two separate paths under Service.svc. The filter endpoint
	 * has its own constant and its own request code, 1021.
	 */
	public static final String URL_POINT_TABLE = "https://" + SERVER_IP_PORT + "/Service.svc/Standings";
	public static final String URL_POINT_TABLE_FILTER = "https://" + SERVER_IP_PORT + "/Service.svc/standingsfilter";
	/**
	 * The wagon-wheel path and the two pitch-map paths below all live under
	 * AGAPTMobileService.svc. Their request codes are 1017 for the wagon wheel and 1018 and 1019
	 * for the batting and bowling pitch maps.
	 */
	public static final String URL_SCORE_CARD_BATTING_WAGON_WHEEL = "https://" + SERVER_IP_PORT + "/AGAPTMobileService.svc/GETSCORECARDBATTINGSPIDERWAGONWHEEL";
	/**
	 * This is the batting pitch map. The bowling version has its own constant further down, which
	 * appends _BOWLING to this same path.
	 */
	public static final String URL_SCORE_CARD_BATTING_PITCH_MAP1 = "https://" + SERVER_IP_PORT + "/AGAPTMobileService.svc/FETCH_SCORECARD_PITCHMAP";
	public static final String URL_SCORE_CARD_VIDEO_PLAY = "https://" + SERVER_IP_PORT + "/AGAPTMobileService.svc/GETSCORECARDVIDEOSFILEPATH";
	public static final String URL_FETCH_WARMCHART = "https://" + SERVER_IP_PORT + "/Service.svc/GETSCORECARDWARMCHART";

	/**
	 * The live summary path ends in FETCHLIVESCORE_REVAMP under Service.svc. Its request code,
	 * RES_CODE_LIVE_SUMMARY, is 1020, the same number as RES_CODE_FETCH_SCORECARD.
	 */
	public static final String URL_FETCH_LIVE_SUMMARY = "https://"+ SERVER_IP_PORT +"/Service.svc/FETCHLIVESCORE_REVAMP";
	public static final String URL_FETCH_MANHATTAN_CHART = "https://"+ SERVER_IP_PORT +"/Service.svc/GETMANHATTANCHART";
	/**
	 * LOADSESSIONSUMMARYSINGLEDAYDETAILS appears twice: here under AGAPTMobileService.svc and in
	 * the next constant under Service.svc. Only the service root tells the two apart.
	 */
	public static final String URL_FETCH_OVERBLOCK_SUMMARY1 = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/LOADSESSIONSUMMARYSINGLEDAYDETAILS";
	public static final String URL_FETCH_PARTNERSHIP_GRAPH = "https://"+ SERVER_IP_PORT +"/Service.svc/LOADSESSIONSUMMARYSINGLEDAYDETAILS";
	/**
	 * This is the bowling twin of URL_SCORE_CARD_BATTING_PITCH_MAP1. The path is identical apart
	 * from the _BOWLING suffix.
	 */
	public static final String URL_SCORE_CARD_BOWLING_PITCH_MAP1 = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/FETCH_SCORECARD_PITCHMAP_BOWLING";


	public static final String URL_FETCH_HOME_PAGE_DETAIL = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/FETCHHOMEPAGEDETAILS";
	/**
	 * This is the same address as URL_SCORE_CARD_VIDEO_PLAY, so both constants reach one endpoint.
	 * Only their request codes differ, 1047 there and 1008 here, and that number is all that
	 * separates the two calls.
	 */
	public static final String URL_FILEDING_SUMMARY_VIDEO_PLAY = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/GETSCORECARDVIDEOSFILEPATH";
	/**
	 * The InitPlanner path is shared by three constants: this one, URL_FETCH_EVENTDETAIL and
	 * URL_PLANNER_FETCH_BY_DATE. Their request codes are 1037, 1041 and 1038, so any difference
	 * between those calls has to come from the request body or from the code passed alongside.
	 */
	public static final String URL_INITPLANNER = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/InitPlanner";
	public static final String URL_FETCH_EVENTDETAIL = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/InitPlanner";
    /**
     * The event write operations below all sit under AGAPTMobileService.svc: delete, participant
     * validation, template players, insert, update and participant acceptance. Their request codes
     * run in the order 1040, 1043, 1042, 1044, 1045 and 1046.
     */
    public static final String URL_DELETE_EVENT_DETAILS = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/DeleteEventDetails";
	public static final String URL_VALIDATE_EVENT_PARTICIPANT="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/ValidateEventParticipants";
	public static final String URL_FETCHEVENTTEMPLATEPLAYERDETAILS="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/FetchEventTemplatePlayerDetails";
	public static final String URL_INSERT_EVENT_DETAIL="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/InsertEventDetails";
	public static final String URL_UPDATEEVENTDETAILS="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/UPDATEEVENTDETAILS";
	public static final String URL_UPATE_EVENT_PARTICIPANT_ACCEPTANCE="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/UpdateEventParticipantAcceptance";
	/**
	 * This plain fetch uses the FetchEventDetails path, while the lookup by event code has its own
	 * path two lines below. Each has its own request code, 1036 and 1039.
	 */
	public static final String URL_PLANNER_FETCH="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/FetchEventDetails";
    public static final String URL_PLANNER_FETCH_BY_DATE="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/InitPlanner";
	public static final String URL_FETCH_EVENT_DETAILS_BASEDON_EVENTCODE="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/FetchEventDetailsBasedOnEventCode";
	/**
	 * The password change posts to INSERTRESETPWDDETAILS under AGAPTMobileService.svc, with
	 * request code 1049.
	 */
	public static final String URL_CHANGE_PASWORD = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/INSERTRESETPWDDETAILS";
	/**
	 * Three file-sharing paths follow: FETCH_AMAZONFOLDERDETAILS here, FETCH_SHAREDFOLDERDETAILS
	 * and FETCH_AMAZONFILES. Their request codes are 1006, 2035 and 2034.
	 */
	public static final String URL_FETCH_PLAYERS_FROM_TEAM = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/FETCH_AMAZONFOLDERDETAILS";
	public static final String URL_FETCH_SHARED_PLAYERS_FROM_TEAM = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/FETCH_SHAREDFOLDERDETAILS";
	public static final String URL_SHARED_FILES = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/FETCH_AMAZONFILES";
	/**
	 * This is the only constant under the AGAPTService.svc root. Its request code, 3005, is the
	 * only one in the 3000s.
	 */
	public static final String URL_SESSION_REPORT = "https://"+ SERVER_IP_PORT +"/AGAPTService.svc/FetchSessionWiseReport";
	/**
	 * URL_CLEAR_FCM holds exactly this string as well, so registering and clearing both post to
	 * UPDATE_FCMID. The request codes 2033 and 1048 are what distinguish the two.
	 */
	public static final String URL_UPDATE_FCM = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/UPDATE_FCMID";
	public static final String URL_GETNOTIFICATION = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_GETNOTIFICATIONS";
	/**
	 * The delete constant points at the APT_UPDATENOTIFICATIONS path, next to the
	 * APT_GETNOTIFICATIONS path used for reading. Each has its own request code, 9002 and 2031.
	 */
	public static final String URL_DELETE_NOTIFICATION = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_UPDATENOTIFICATIONS";
	public static final String URL_CLEAR_FCM = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/UPDATE_FCMID";
	/**
	 * From here to the match report, each path begins with APT_ and sits under
	 * AGAPTMobileService.svc. Standing results use request code 1035.
	 */
	public static final String URL_STANDING_RESULT = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_TEAMRESULTS";
	/**
	 * Head-to-head comes as a pair: a page-load path followed by a results path. Their request
	 * codes are 1033 and 1034.
	 */
	public static final String URL_FETCH_HTH_PAGELOAD = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_HTHPAGELOAD";
	public static final String URL_FETCH_HTH_RESULTS = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_HTHRESULTS";
	/**
	 * These five MC paths cover ground, ground over results, team overview, toss results and team
	 * composition. Their request codes are 1031, 1032, 1022, 1023 and 1024; the last three share
	 * numbers with other requests.
	 */
	public static final String URL_FETCH_MC_GROUND = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_GROUND";
	public static final String URL_FETCH_MC_GROUND_RESULTS = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_GROUNDOVERRESULTS";
	public static final String URL_FETCH_MC_OVERVIEW = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_TEAMOVERVIEW";
	public static final String URL_FETCH_MC_TOSS_RESULTS = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_TOSSRESULTS";
	public static final String URL_FETCH_MC_TEAM_COMP_PLAYER_ROLE = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_TEAMCOMPOSITION";
	public static final String URL_FETCH_MATCH_REPORT = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_MOBILE_FETCHMATCHREPORT";
	/**
	 * There is one DeviceSessionDetails address but two device request codes, 2032 and 2037.
	 * RES_CODE_DEVICE_RESTRICTIONCHECK has no URL of its own in this class.
	 */
	public static final String URL_DEVICE_RESTRICTION = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/DeviceSessionDetails";


	/**
	 * Commentary is fetched from the FETCHOVERVIEW path under Service.svc, with request code 1018.
	 */
	public static final String URL_FETCH_COMMENTARY = "https://"+ SERVER_IP_PORT +"/Service.svc/FETCHOVERVIEW";
	public static final String URL_FETCH_SCORECARD = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/FETCHSCORECARD";
	/**
	 * This is the same FETCHHALLOFFAME address as URL_FETCH_PLAYER_IMAGE_LIST on the next line.
	 * The request codes are 1006 for this one and 1026 for the image list.
	 */
	public static final String URL_TEAM_PLAYER_STATS = "https://"+ SERVER_IP_PORT +"/Service.svc/FETCHHALLOFFAME";
	public static final String URL_FETCH_PLAYER_IMAGE_LIST = "https://"+ SERVER_IP_PORT +"/Service.svc/FETCHHALLOFFAME";
	public static final String URL_FETCH_FIELDING_SUMMARY="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/LOADFIELDSUMMARY";
	/**
	 * Batting and bowling each have three paths in the same order: team grid, over-block overview
	 * and over-block. Their request codes run 1025, 1026 and 1027 for batting, then 1028, 1029 and
	 * 1030 for bowling.
	 */
	public static final String URL_FETCH_BATTING_CHART_GRID="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_TEAMBATTING";
    public static final String URL_FETCH_BATTING_OVERVIEW="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_BATTINGOVERBLOCKOVERVIEW";
    public static final String URL_FETCH_BATTING_OVERBLOCK="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_BATTINGOVERBLOCK";
	public static final String URL_FETCH_BOWLING_CHART_GRID="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_TEAMBOWLING";
	public static final String URL_FETCH_BOWLING_OVERVIEW="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_BOWLINGOVERBLOCKOVERVIEW";
	public static final String URL_FETCH_BOWLING_OVERBLOCK="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/APT_BOWLINGOVERBLOCK";
	/**
	 * The stats paths are mixed case and sit under Service.svc. Their request codes are 1007, 110,
	 * 1009 and 1011, with 1025 for the combined batting-and-bowling details.
	 */
	public static final String URL_STATS = "https://"+ SERVER_IP_PORT +"/Service.svc/statsfetch";
	public static final String URL_STATS_BOWLING = "https://"+ SERVER_IP_PORT +"/Service.svc/BOWLINGPLAYERSTATS_DETAILS";
	public static final String URL_STATS_BATTING = "https://"+ SERVER_IP_PORT +"/Service.svc/BATTINGPLAYERSTATS_DETAILS";
	public static final String URL_STATS_TOPPLAYER = "https://"+ SERVER_IP_PORT +"/Service.svc/topplayerdetail";
	public static final String URL_FETCH_BATTING_BOWLING = "https://"+ SERVER_IP_PORT +"/Service.svc/BATTINGBOWLINGSTATS_DETAILS";

	/**
	 * This is the same FETCH_IPLTEAMS address as URL_FETCH_TEAM_COMPETTITION. The two are tagged
	 * 1004 and 1021.
	 */
	public static final String URL_FETCH_SPINNER="https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/FETCH_IPLTEAMS";
	/**
	 * The teamDetail path uses lower camel case under Service.svc. Its request code is 1003, which
	 * it shares with the home page detail request.
	 */
	public static final String URL_TEAM = "https://"+ SERVER_IP_PORT +"/Service.svc/teamDetail";
	public static final String URL_FETCH_TEAM_COMPETTITION = "https://"+ SERVER_IP_PORT +"/AGAPTMobileService.svc/FETCH_IPLTEAMS";



	// JSON attribute keys
	public static final String ATTR_ACTIVITYTYPECODE = "ActivityTypeCode";
	/**
	 * JSON member names are case-sensitive and must match the text exactly. Constants that differ
	 * only in case are therefore different keys and cannot be swapped: ATTR_CLIENTCODE is
	 * "ClientCode" while ATTR_CLIENT_CODE is "clientCode". Constants whose strings are identical,
	 * such as ATTR_ATHLETECODE and ATTR_ATHLETE_CODE, can be used in place of one another.
	 */
	public static final String ATTR_ACTIVITYTYPES = "ActivityTypes";
	public static final String ATTR_ANSWER = "Answer";
	/**
	 * These three answer keys differ in both text and case: "answerDetailCode", "answerMastCode"
	 * and "AnswerMasterCode". Each one reads or writes a separate member.
	 */
	public static final String ATTR_ANSWERCODE = "answerDetailCode";
	public static final String ATTR_ANSWERMASTCODE = "answerMastCode";
	public static final String ATTR_ANSWERMASTERCODE = "AnswerMasterCode";
	public static final String ATTR_ASSESSMENTTESTS = "AssessmentTests";
	/**
	 * The key text is "Assessmententrycode", with only the first letter in upper case. A lookup
	 * written with camel case would miss it.
	 */
	public static final String ATTR_ASSESSMENTTRYCODE = "Assessmententrycode";
	public static final String ATTR_ASSESSMENT_CENTER = "Center";
	public static final String ATTR_ASSESSMENT_CLIENT_CODE = "Clientcode";
	public static final String ATTR_ASSESSMENT_COACHING_DETAILS = "AssessmentTestTypeCOACHINGDetails";
	public static final String ATTR_ASSESSMENT_CODE = "assessmentCode";
	public static final String ATTR_ASSESSMENT_GAIT_DETAILS = "AssessmentTestTypeGAITDetails";
	public static final String ATTR_ASSESSMENT_GAIT_RESULT = "AssessmentTestTypeGAITResult";
	public static final String ATTR_ASSESSMENT_JOINT = "Joint";
	public static final String ATTR_ASSESSMENT_LEFT = "Left";
	public static final String ATTR_ASSESSMENT_LIST = "fetchAssessmentList";
	public static final String ATTR_ASSESSMENT_MAX = "Maximumrange";
	public static final String ATTR_ASSESSMENT_MIN = "Minimumrange";
	public static final String ATTR_ASSESSMENT_MMT_DETAILS = "AssessmentTestTypeMMTDetails";
	public static final String ATTR_ASSESSMENT_MOVEMENT = "Movement";
	public static final String ATTR_ASSESSMENT_NAME = "assessmentName";
	public static final String ATTR_ASSESSMENT_POSTURE_DETAILS = "AssessmentTestTypePOSTUREDetails";
	public static final String ATTR_ASSESSMENT_POSTURE_RESULT = "AssessmentTestTypePOSTUREResult";
	public static final String ATTR_ASSESSMENT_RANGES = "Ranges";
	public static final String ATTR_ASSESSMENT_REMARKS = "Remarks";
	public static final String ATTR_ASSESSMENT_RIGHT = "Right";
	public static final String ATTR_ASSESSMENT_SC_DETAILS = "AssessmentTestTypeSCDetails";
	public static final String ATTR_ASSESSMENT_SIDE = "Side";
	public static final String ATTR_ASSESSMENT_SIDENAME = "SideName";
	public static final String ATTR_ASSESSMENT_SPECIAL_DETAILS = "AssessmentTestTypeSPECIALDetails";
	public static final String ATTR_ASSESSMENT_SPECIAL_RESULT_DETAILS = "AssessmentSpecialTestResult";
	public static final String ATTR_ASSESSMENT_STATUS = "Status";
	public static final String ATTR_ASSESSMENT_TEST = "Test";
	public static final String ATTR_ASSESSMENT_TEST_CODE = "Testcode";
	public static final String ATTR_ASSESSMENT_TEST_NAME = "TestName";
	public static final String ATTR_ASSESSMENT_TEST_TYPE_GRID = "AssessmentTestTypeGridDetails";
	public static final String ATTR_ASSESSMENT_UNIT = "Unit";
	public static final String ATTR_ASSESSMENT_UNIT_NAME = "UnitName";
	public static final String ATTR_ASSESSMENT_VALUE = "Value";
	/**
	 * This constant and ATTR_ATHLETE_CODE both hold "athleteCode". Likewise ATTR_ATHLETENAME and
	 * ATTR_ATHLETE_NAME both hold "athleteName".
	 */
	public static final String ATTR_ATHLETECODE = "athleteCode";
	public static final String ATTR_ATHLETENAME = "athleteName";
	public static final String ATTR_ATHLETE_CODE = "athleteCode";
	public static final String ATTR_ATHLETE_NAME = "athleteName";
	/**
	 * The three bowling-load list keys name daily, month and week collections. The field names
	 * keep a lower-case l and must be referenced exactly as declared.
	 */
	public static final String ATTR_BOWLINGlOAPROFILEDAILY = "lstBowlingLoadDaily";
	public static final String ATTR_BOWLINGlOAPROFILEMONTHLY = "lstBowlingLoadMonth";
	public static final String ATTR_BOWLINGlOAPROFILEWEEKLY = "lstBowlingLoadWeek";
	public static final String ATTR_BUTTON_TYPE = "ButtonType";
	public static final String ATTR_CAUSEOFILLNESS = "CauseOfIllness";
	public static final String ATTR_CAUSE_ILLNESS_CODE = "causeOfIllnessCode";
	public static final String ATTR_CAUSE_ILLNESS_NAME = "causeOfIllnessName";
	public static final String ATTR_CHIEF_COMPLIENT = "chiefCompliant";
	public static final String ATTR_CHKEXISTSVALUE = "ChkexistsValue";
	/**
	 * "ClientCode" is also held by ATTR_EDITCLIENTCODE and ATTR_PROGRAMCLIENTCODE.
	 * ATTR_CLIENT_CODE and ATTR_WORK_CLIENT_CODE instead hold "clientCode", a different key.
	 */
	public static final String ATTR_CLIENTCODE = "ClientCode";
	public static final String ATTR_CLIENT_CODE = "clientCode";
	public static final String ATTR_COMMENTS = "Comments";
	public static final String ATTR_COMPETITION = "Competition";
	public static final String ATTR_COMPETITION_ARRAY = "competitionList";
	public static final String ATTR_COMPETITION_CODE = "competitionCode";
	public static final String ATTR_COMPETITION_NAME = "competitionName";
	/**
	 * "CreatedBy" here differs from the "Createdby" held by ATTR_CREATED_BY on the next line.
	 * ATTR_EDITCREATEDBY and ATTR_PLAYERCREATEDBY use the "CreatedBy" spelling.
	 */
	public static final String ATTR_CREATEDBY = "CreatedBy";
	public static final String ATTR_CREATED_BY = "Createdby";
	public static final String ATTR_CREATED_DATE = "Createddate";
	/**
	 * The value is "x", the same string as ATTR_XVALUE. A date read with this key comes from the
	 * member named x, and ATTR_VALUE holds "y" in the same way.
	 */
	public static final String ATTR_DATE = "x";
	public static final String ATTR_DURATION = "Duration";
	public static final String ATTR_EDITCLIENTCODE = "ClientCode";
	public static final String ATTR_EDITCREATEDBY = "CreatedBy";
	public static final String ATTR_EDITPARAMETERCODE = "ParameterCode";
	public static final String ATTR_EDITPARAMETERNAME = "ParameterName";
	public static final String ATTR_EDITPARAMETERVALUE = "ParameterValue";
	public static final String ATTR_ENDDATE = "EndDate";
	public static final String ATTR_ENDTIME = "EndTime";
	public static final String ATTR_EVENTCODE = "EventCode";
	public static final String ATTR_EVENTNAME = "EventName";
	public static final String ATTR_EVENTPARTICIPANT = "ListParticipantsTypeDetails";
	public static final String ATTR_EVENTSTATUS = "EventStatus";
	public static final String ATTR_EVENTSTATUSCODE = "EventStatusCode";
	public static final String ATTR_EVENTSTATUSLIST = "ListEventStatusDetails";
	public static final String ATTR_EVENTSTATUSNAME = "EventStatusname";
	public static final String ATTR_EVENTTYPE = "EventType";
	public static final String ATTR_EVENTTYPECODE = "EventTypeCode";
	public static final String ATTR_EVENTTYPEDESC = "EventTypeDesc";
	public static final String ATTR_EVENTTYPELIST = "ListEventTypeDetails";
	public static final String ATTR_EVENTTYPENAME = "EventTypename";
	/**
	 * ATTR_EXCERCISECODE and ATTR_EXERCISECODE both hold "ExerciseCode", so either name reaches
	 * the same member.
	 */
	public static final String ATTR_EXCERCISECODE = "ExerciseCode";
	public static final String ATTR_EXERCISECODE = "ExerciseCode";
	public static final String ATTR_EXERCISEMASTERS = "ExerciseMasters";
	public static final String ATTR_FATIGUES = "Fatigues";
	public static final String ATTR_FATIGUE_RATING = "FatigueRating";
	/**
	 * The registration id key is "FCMID". ATTR_OBJ_FCM, "FCM", is a different member name.
	 */
	public static final String ATTR_FCM = "FCMID";
	public static final String ATTR_FETCHASSESSMENT = "fetchAssessment";
	public static final String ATTR_FETCH_ATHLETE = "fetchAthlete";
	public static final String ATTR_FETCH_GAME = "fetchGame";
	/**
	 * "gameCode" is held by this constant, by ATTR_GAMECODE and by ATTR_ILLNESS_GAME_CODE.
	 * Likewise "GameType" is held by both ATTR_GAMES and ATTR_GAMETYPE.
	 */
	public static final String ATTR_FETCH_GAME_CODE = "gameCode";
	public static final String ATTR_FETCH_GAME_NAME = "gameName";
	public static final String ATTR_FETCH_MODULE = "fetchModule";
	public static final String ATTR_FETCH_TEAM = "fetchTeam";
	public static final String ATTR_FETCH_TEAM_CODE = "teamCode";
	public static final String ATTR_FIXTURE_ARRAY = "fixturesList";
	public static final String ATTR_GAMECODE = "gameCode";
	public static final String ATTR_GAMENAME = "gameName";
	public static final String ATTR_GAMES = "GameType";
	public static final String ATTR_GAMETYPE = "GameType";
	public static final String ATTR_HEADANDTRUNK = "HeadAndTrunk";
	/**
	 * The key text is "IlnessMetaDataTypeCode", with a single l, while the sub-code key on the
	 * next line has two. Each lookup has to use its own exact string, so neither can be respelled
	 * to match the other.
	 */
	public static final String ATTR_ILLNESSMETADATATYPECODE = "IlnessMetaDataTypeCode";
	public static final String ATTR_ILLNESSMETASUBCODE = "IllnessMetaSubCode";
	public static final String ATTR_ILLNESS_BLOODTEST = "bloodTest";
	public static final String ATTR_ILLNESS_CTSCAN = "ctScan";
	public static final String ATTR_ILLNESS_GAME_CODE = "gameCode";
	public static final String ATTR_ILLNESS_GAME_NAME = "gameName";
	public static final String ATTR_ILLNESS_MRISCAN = "mriScan";
	public static final String ATTR_ILLNESS_PLAYER_NAME = "playerName";
	public static final String ATTR_ILLNESS_XRAY = "xRay";
	public static final String ATTR_INFERENCE = "Inference";
	public static final String ATTR_INJURYCAUSE = "InjuryCause";
	public static final String ATTR_INJURYMETADATATYPECODE = "InjuryMetaDataTypeCode";
	public static final String ATTR_INJURYTYPE = "InjuryType";
	public static final String ATTR_INSTRUCTION = "Instructions";
	public static final String ATTR_ISCHECKED = "isChecked";
	public static final String ATTR_LOWEREXTREMITY = "LowerExtremity";
	public static final String ATTR_LST_QUESTION = "lstQuestion";
	public static final String ATTR_LST_SUB_TOPIC = "lstsubtopic";
	public static final String ATTR_LST_TEST_COACHING_DESCRIPTION = "lstTestCoachingDESCRIPTION";
	public static final String ATTR_LST_TOPIC = "lsttopic";
	public static final String ATTR_MAINSYMPTOMS = "MainSymptoms";
	public static final String ATTR_MAIN_SYMPTOM_CODE = "mainSymptomCode";
	public static final String ATTR_MAIN_SYMPTOM_NAME = "mainSymptomName";
	public static final String ATTR_MESSAGE = "Message";
	public static final String ATTR_METADATATYPECODE = "MetaDataTypeCode";
	public static final String ATTR_METASUBCODE = "MetaSubCode";
	public static final String ATTR_METASUBCODEDESCRIPTION = "MetaSubcodeDescription";
	public static final String ATTR_MODIFIED_BY = "Modifiedby";
	public static final String ATTR_MODIFIED_DATE = "Modifieddate";
	public static final String ATTR_MODULE_CODE = "moduleCode";
	public static final String ATTR_MODULE_NAME = "moduleName";
	public static final String ATTR_MULTIPLAYERBAR = "MultiPlayerBar";
	public static final String ATTR_MULTIPLAYERLINEAVG = "MultiPlayerLineAVG";
	public static final String ATTR_MULTIPLAYERLINELOW = "MultiPlayerLineLow";
	public static final String ATTR_MULTIPLAYERLINENORMAL = "MultiPlayerLineNormal";
	public static final String ATTR_MUSCLESORENESSES = "MuscleSoreNesses";
	public static final String ATTR_OBJ_FCM = "FCM";
	public static final String ATTR_PARAMETERCODE = "ParameterCode";
	public static final String ATTR_PARAMETERMASTERS = "ParameterMasters";
	public static final String ATTR_PARAMETERNAME = "ParameterName";
	public static final String ATTR_PARAMETERVALUE = "ParameterValue";
	public static final String ATTR_PARTICIPANTTYPECODE = "ParticipantTypecode";
	public static final String ATTR_PARTICIPANTTYPENAME = "ParticipantTypename";
	/**
	 * The three PETCH keys hold the same strings as ATTR_PROGRAMPLAYER, ATTR_PROGRAMPLAYERCODE and
	 * ATTR_PROGRAMPLAYERNAME, so both sets address identical members.
	 */
	public static final String ATTR_PETCH_PROGRAM_PLAYER = "ProgramPlayers";
	public static final String ATTR_PETCH_PROGRAM_PLAYERCODE = "PlayerCode";
	public static final String ATTR_PETCH_PROGRAM_PLAYERNAME = "PlayerName";
	public static final String ATTR_PHOTO_PATH = "PhotoPath";
	public static final String ATTR_PLAYER = "PlayerByGameList";
	/**
	 * "PlayerCode" here differs from ATTR_PLAYER_CODE, which is "Playercode", and from
	 * ATTR_WORK_PLAYER_CODE, which is "playerCode". That makes three distinct keys despite the
	 * similar names.
	 */
	public static final String ATTR_PLAYERCODE = "PlayerCode";
	public static final String ATTR_PLAYERCREATEDBY = "CreatedBy";
	public static final String ATTR_PLAYEREXERCISECODE = "PlayerCodes";
	public static final String ATTR_PLAYERNAME = "PlayerName";
	public static final String ATTR_PLAYERPROGRAM = "Programs";
	public static final String ATTR_PLAYERPROGRAMNAME = "ProgramName";
	public static final String ATTR_PLAYERS = "Players";
	/**
	 * The key text is "PlayerAvailableTittle". Code that reads this member must use the string
	 * exactly as given.
	 */
	public static final String ATTR_PLAYER_AVAILABILE_TITTLE = "PlayerAvailableTittle";
	public static final String ATTR_PLAYER_AVAILABILITY = "PlayerAvailable";
	public static final String ATTR_PLAYER_AVAILABILITY_CLASS = "PlayerAvailableClass";
	public static final String ATTR_PLAYER_CODE = "Playercode";
	/**
	 * ATTR_PLAYER_IMAGE reads "PlayerPhoto", while ATTR_PLAYER_PHOTO on the next line reads
	 * "CoachImage". The value, not the field name, decides which member is read.
	 */
	public static final String ATTR_PLAYER_IMAGE = "PlayerPhoto";
	public static final String ATTR_PLAYER_PHOTO = "CoachImage";
	public static final String ATTR_POGRAM_PLAYER_DETAILS = "ProgramPlayerDetails";
	public static final String ATTR_PROFILE_ADMIN_PLAYERS = "lstAdminPlayerAvailability";
	/**
	 * This constant and ATTR_PROFILE_COACH_PLAYER_AVAILABLITY_TEAM both hold
	 * "lstCoachPlayerAvailability".
	 */
	public static final String ATTR_PROFILE_COACH_PLAYERS = "lstCoachPlayerAvailability";
	public static final String ATTR_PROFILE_COACH_PLAYER_AVAILABLITY_TEAM = "lstCoachPlayerAvailability";
	public static final String ATTR_PROFILE_COACH_TEAM = "lstTeamDetails";
	/**
	 * Profile load keys come in two families that share one shape. The BL prefix covers daily,
	 * week and month dates and counts, and the SD prefix repeats the same pattern for session
	 * data.
	 */
	public static final String ATTR_PROFILE_DAILYCOUNT = "BLDailyBallCount";
	public static final String ATTR_PROFILE_DAILY_DATE = "BLDailyDate";
	public static final String ATTR_PROFILE_FITNESS = "lstPlayerRecentPerformance";
	/**
	 * These two keys are entirely lower case: "onsetdate" and "injuryname". The field named
	 * INJURYRATE therefore reads the member "injuryname".
	 */
	public static final String ATTR_PROFILE_INJURYDATE = "onsetdate";
	public static final String ATTR_PROFILE_INJURYRATE = "injuryname";
	public static final String ATTR_PROFILE_MONTHCOUNT = "BLMonthBallCount";
	public static final String ATTR_PROFILE_MONTHDATE = "BLMonth";
	public static final String ATTR_PROFILE_PERFORMANCE = "lstCoachPlayerUpcomingCompetition";
	public static final String ATTR_PROFILE_PLAYER = "Player";
	public static final String ATTR_PROFILE_PLAYERCODE = "PlayerCode";
	public static final String ATTR_PROFILE_PROFILE_ATLCTL_SEVEN = "lstPlayerPlayerAtlorCtlSeven";
	public static final String ATTR_PROFILE_PROFILE_ATLCTL_TWENTYEIGHT = "lstPlayerPlayerAtlorCtlTwentyeight";
	public static final String ATTR_PROFILE_SESSION_DAILYBALLCOUNT = "SDDailyBallCount";
	public static final String ATTR_PROFILE_SESSION_DAILYDATE = "SDDailyDate";
	public static final String ATTR_PROFILE_SESSION_MONTH = "SDMonth";
	public static final String ATTR_PROFILE_SESSION_MONTHBALLCOUNT = "SDMonthBallCount";
	public static final String ATTR_PROFILE_SESSION_WEEK = "SDWeek";
	public static final String ATTR_PROFILE_SESSION_WEEKCOUNT = "SDWeekCount";
	public static final String ATTR_PROFILE_SUMMARYINJURY = "lstPlayerDashBoardInjury";
	public static final String ATTR_PROFILE_USERCODE = "Usercode";
	public static final String ATTR_PROFILE_WEEKCOUNT = "BLWeekCount";
	public static final String ATTR_PROFILE_WEEKDATE = "BLWeek";
	public static final String ATTR_PROFILE_WELLNESS = "lstPlayerDashBoardWR";
	public static final String ATTR_PROFILE_WELLNESSDATE = "wellnessdate";
	public static final String ATTR_PROFILE_WELLNESSRATE = "wellnessrating";
	public static final String ATTR_PROGRAMCLIENTCODE = "ClientCode";
	public static final String ATTR_PROGRAMCODE = "ProgramCode";
	public static final String ATTR_PROGRAMEXERCISECODE = "ProgramExerciseCode";
	public static final String ATTR_PROGRAMEXERCISECODES = "ExerciseCodes";
	public static final String ATTR_PROGRAMPLAYER = "ProgramPlayers";
	public static final String ATTR_PROGRAMPLAYERCODE = "PlayerCode";
	public static final String ATTR_PROGRAMPLAYERNAME = "PlayerName";
	/**
	 * ATTR_PROGRAMTITTLE and ATTR_TITTLE both hold "Title".
	 */
	public static final String ATTR_PROGRAMTITTLE = "Title";
	public static final String ATTR_QUESTIONAIRE_CODE = "Questionairecode";
	public static final String ATTR_QUESTIONCODE = "Questioncode";
	public static final String ATTR_QUESTIONNAIRTEMPLETE = "Updatequestionnaires";
	public static final String ATTR_QUESTIONNAIRTOPIC = "QuestionnaireTopicDetails";
	public static final String ATTR_QUESTIONNAIRTOPICCODE = "QuestionTopicCode";
	public static final String ATTR_QUESTIONNAIRTOPICNAME = "QuestionTopicName";
	public static final String ATTR_QUESTIONNAME = "questionName";
	public static final String ATTR_QUESTION_NAME = "QuestionName";
	public static final String ATTR_QUSSUBTOPICNAME = "questionSubTopicName";
	public static final String ATTR_RATEPERCEIVEDEXERTION = "RatePerceivedExertion";
	/**
	 * "RecordStatus" differs from the "Recordstatus" held by ATTR_RECORD_STATUS on the next line.
	 */
	public static final String ATTR_RECORDSTATUS = "RecordStatus";
	public static final String ATTR_RECORD_STATUS = "Recordstatus";
	/**
	 * The key is "result", all in lower case. Most other keys here begin with a capital or use
	 * camel case.
	 */
	public static final String ATTR_RESULT = "result";
	public static final String ATTR_RESULT_ARRAY = "lstFixturesGridValues";
	public static final String ATTR_ROLE_CODE = "RoleCode";
	public static final String ATTR_ROM_DETAILS = "AssessmentTestTypeROMDetails";
	public static final String ATTR_RPES = "Rpes";
	public static final String ATTR_SEASON_ARRAY = "seasonList";
	public static final String ATTR_SEASON_CODE = "seasonCode";
	public static final String ATTR_SEASON_NAME = "seasonName";
	public static final String ATTR_SESSIONDAILY = "lstSessionDetailsDaily";
	public static final String ATTR_SESSIONMONTH = "lstSessionDetailsMonth";
	public static final String ATTR_SESSIONWEEK = "lstSessionDetailsWeek";
	public static final String ATTR_SINGLEPLAYERBAR = "SinglePlayerBar";
	public static final String ATTR_SINGLEPLAYERLINE = "SinglePlayerLine";
	public static final String ATTR_SLEEPS = "Sleeps";
	public static final String ATTR_SLEEP_RATING = "SleepRating";
	public static final String ATTR_SORENESS_RATING = "SoreNessRating";
	/**
	 * The value is "Region", so this constant reads the member named Region.
	 */
	public static final String ATTR_SPECIAL = "Region";
	public static final String ATTR_STARTDATE = "StartDate";
	public static final String ATTR_STARTTIME = "StartTime";
	public static final String ATTR_STATUS = "Status";
	/**
	 * The key text is "StreeRating". The matching message constant, CONS_PLEASE_SELECT_STREE, uses
	 * the same spelling.
	 */
	public static final String ATTR_STREE_RATING = "StreeRating";
	public static final String ATTR_STRESSES = "Stresses";
	/**
	 * "subTopicCode" differs from ATTR_SUB_TOPIC_CODE, which is "SubtopicCode", and
	 * ATTR_SUB_TOPIC_NAME is simply "Subtopic".
	 */
	public static final String ATTR_SUBTOPICCODE = "subTopicCode";
	public static final String ATTR_SUB_TOPIC_CODE = "SubtopicCode";
	public static final String ATTR_SUB_TOPIC_NAME = "Subtopic";
	public static final String ATTR_TEAM = "TeamByGameList";
	/**
	 * "TeamCode" differs from "teamCode", which is held by ATTR_TEAMSCODE, ATTR_FETCH_TEAM_CODE
	 * and ATTR_TEAM_CODE_ILLNESS.
	 */
	public static final String ATTR_TEAMCODE = "TeamCode";
	public static final String ATTR_TEAMLOGO = "TeamLogo";
	/**
	 * "teamName" is shared with ATTR_TEAM_NAME and ATTR_TEAM_NAME_ILLNESS. ATTR_TEAMSNAME and
	 * ATTR_WORK_TEAMSNAME hold "TeamName" instead.
	 */
	public static final String ATTR_TEAMNAME = "teamName";
	public static final String ATTR_TEAMS = "Teams";
	public static final String ATTR_TEAMSCODE = "teamCode";
	public static final String ATTR_TEAMSNAME = "TeamName";
	public static final String ATTR_TEAM_CODE_ILLNESS = "teamCode";
	public static final String ATTR_TEAM_NAME = "teamName";
	public static final String ATTR_TEAM_NAME_ILLNESS = "teamName";
	public static final String ATTR_TEST = "Test";
	/**
	 * "TestCode" and "TestName" differ from ATTR_TEST_CODE and ATTR_TEST_NAME, which are
	 * "testCode" and "testName". ATTR_ASSESSMENT_TEST_CODE adds a third form, "Testcode".
	 */
	public static final String ATTR_TESTCODE = "TestCode";
	public static final String ATTR_TESTNAME = "TestName";
	public static final String ATTR_TEST_CODE = "testCode";
	public static final String ATTR_TEST_NAME = "testName";
	public static final String ATTR_TITTLE = "Title";
	/**
	 * The topic keys come as two unrelated pairs. Here the pair is "topicCode" with
	 * "questionTopicName", and the next two lines pair "Topiccode" with "Topic".
	 */
	public static final String ATTR_TOPICCODE = "topicCode";
	public static final String ATTR_TOPICNAME = "questionTopicName";
	public static final String ATTR_TOPIC_CODE = "Topiccode";
	public static final String ATTR_TOPIC_NAME = "Topic";
	public static final String ATTR_TRAINING = "Training";
	public static final String ATTR_TRAININGLOAD = "TrainingLoad";
	public static final String ATTR_TRAININGlOAPROFILE = "lstPlayerDashBoardTR";
	public static final String ATTR_USER_CODE = "UserCode";
	public static final String ATTR_USER_NAME = "Username";
	public static final String ATTR_USER_REFERENCE_CODE = "Userreferencecode";
	public static final String ATTR_UpperExtremity = "UpperExtremity";
	public static final String ATTR_VALUE = "y";
	public static final String ATTR_WORKLOADCODE = "WorkLoadCode";
	/**
	 * "WorkloadDate" differs from "WorkLoadDate" on the next line by the case of a single letter.
	 */
	public static final String ATTR_WORKLOADDATE = "WorkloadDate";
	public static final String ATTR_WORKLOAD_DATE = "WorkLoadDate";
	public static final String ATTR_WORK_CLIENT_CODE = "clientCode";
	public static final String ATTR_WORK_CODE = "Code";
	public static final String ATTR_WORK_FIRST_CHART_LIST = "firstChartList";
	public static final String ATTR_WORK_LOAD_DAY = "workLoadDay";
	public static final String ATTR_WORK_METADATA = "metaDataList";
	public static final String ATTR_WORK_METASUBCODE = "metaSubCode";
	public static final String ATTR_WORK_METASUBCODEDESCRIPTION = "metaSubCodeDescription";
	public static final String ATTR_WORK_MONTH = "MonthRangeName";
	public static final String ATTR_WORK_MONTHNAME = "monthName";
	public static final String ATTR_WORK_MONTHNO = "monthNo";
	public static final String ATTR_WORK_PLAYER = "PlayerList";
	public static final String ATTR_WORK_PLAYERCODE = "PlayerCode";
	public static final String ATTR_WORK_PLAYERNAME = "PlayerName";
	public static final String ATTR_WORK_PLAYER_CODE = "playerCode";
	public static final String ATTR_WORK_PLAYER_NAME = "playerName";
	/**
	 * ATTR_WORK_RANGE and ATTR_WORK_RANGEWISE both hold "RangeWise".
	 */
	public static final String ATTR_WORK_RANGE = "RangeWise";
	public static final String ATTR_WORK_RANGEWISE = "RangeWise";
	/**
	 * The key text is "secordChartList". Code that reads this member must use that exact string.
	 */
	public static final String ATTR_WORK_SECOND_CHART_LIST = "secordChartList";
	public static final String ATTR_WORK_TEAM = "TeamList";
	public static final String ATTR_WORK_TEAMCODE = "TeamCode";
	public static final String ATTR_WORK_TEAMSNAME = "TeamName";
	public static final String ATTR_WORK_TRAINING_LOAD = "trainingLoad";
	public static final String ATTR_WORK_TRAINING_LOAD_SLEEP = "trainingLoadSleep";
	public static final String ATTR_WORK_YEAR = "YearlyRange";
	public static final String ATTR_WORK_YEARLY = "years";
	public static final String ATTR_XVALUE = "x";
	public static final String ATTR_YVALUE = "y";

	/**
	 * These are distinct int values 0, 1, 3, 4, 6 and 7, so 2 and 5 are unused. Code that treats
	 * them as indices of a packed array would need room for 8 slots.
	 */
	public static final int GTOP_RIGHT = 0;
	public static final int GTOP_LEFT = 1;
	public static final int GBOTTOM_RIGHT = 3;
	public static final int GBOTTOM_LEFT = 4;
	public static final int GS_TOP = 6;
	public static final int GS_BOTTOM = 7;


	/**
	 * Module codes are strings, and so are the role codes below. A value parsed from a response is
	 * a separate String object, so comparisons against these need equals; == would compare
	 * identity.
	 */
	public static final String COACH_MODULE = "MSC084";
	public static final String SC_MODULE = "MSC086";
	public static final String PHYSIO_MODULE = "MSC085";

	/**
	 * There are seven role codes, and each suffix from 0000000 to 0000006 is used by exactly one
	 * role. The declaration order does not follow the numeric order.
	 */
	public static final String ROLE_COACH = "ROL0000003";
	public static final String ROLE_TRAINERS = "ROL0000006";
	public static final String ROLE_WORKERS = "ROL0000005";
	public static final String ROLE_ADMIN = "ROL0000001";
	public static final String ROLE_SUPERADMIN = "ROL0000000";
	public static final String ROLE_PHYSIO = "ROL0000004";
	public static final String ROLE_PLAYER = "ROL0000002";

	/**
	 * Each batting hand has two forms: a plain text value, LEFT or RIGHT, and a separate stats
	 * code. Code that handles the stats path needs the code form rather than the word.
	 */
	public static final String BATMAN_STYLE_LEFT_BATSMAN = "LEFT";
	public static final String BATMAN_STYLE_LEFT_BATSMAN_STATS = "MDT037";
	public static final String BATMAN_STYLE_RIGHT_BATSMAN = "RIGHT";
	public static final String BATMAN_STYLE_RIGHT_BATSMAN_STATS = "MDT044";

	// Assessment test type screen codes
	public static final String SCREEN_CODE_ROM = "ASTT001";
	/**
	 * The seven screen codes run ASTT001 to ASTT007 in declaration order, and no value repeats.
	 */
	public static final String SCREEN_CODE_SPECIAL = "ASTT002";
	public static final String SCREEN_CODE_MMT = "ASTT003";
	public static final String SCREEN_CODE_GAINT = "ASTT004";
	public static final String SCREEN_CODE_POSTURE = "ASTT005";
	public static final String SCREEN_CODE_S_C = "ASTT006";
	public static final String SCREEN_CODE_COACHING = "ASTT007";

	/**
	 * The text matches CONS_PLEASE_SELECT_PLAYER exactly. In the same way, CONS_TEAM_VALIDATION
	 * matches CONS_PLEASE_SELECT_TEAM, so either constant shows identical wording.
	 */
	public static final String CONS_PLAYER_VALIDATION = "Please Select Player";
	public static final String CONS_ASSESSMENT_UPDATED_SUCCESSFULLY = "Assessment Update Successfully";
	public static final String CONS_ASSESSMENT_UPDATE_FAILED = "Assessment Update Failed";
	public static final String CONS_END_DATE_VALIDATION = "Please Select End Date";
	public static final String CONS_START_DATE_VALIDATION = "Please Select Start Date";
	public static final String CONS_YEAR_VALIDATION = "Please Select Year";
	public static final String CONS_MONTH_VALIDATION = "Please Select Month";
	public static final String CONS_RANGE_VALIDATION = "Please Select Range";
	public static final String CONS_TEAM_VALIDATION = "Please Select Team";
	public static final String CONS_AXIS1_VALIDATION = "Please Select Axis1";
	public static final String CONS_AXIS2_VALIDATION = "Please Select Axis2";
	public static final String CONS_ASSESSMENT_INSERT_SUCCESSFULLY = "Assessment Insert Successfully";
	public static final String CONS_ASSESSMENT_INSERT_FAILED = "Assessment Insert Failed";
	public static final String CONS_ASSESSMENT_DELETE_SUCCESSFULLY = "Assessment Deleted Successfully";
	public static final String CONS_ASSESSMENT_DELETE_FAILED = "Assessment Delete Failed";
	public static final String CONS_NO_RECORDS = "No Records To Save";
	public static final String CONS_NO_DATA_FOUND = "No Data Found";
	/**
	 * This message and CONS_SELECT_DIFFERENT_AXIS start with a lower-case "select", unlike the
	 * other prompts.
	 */
	public static final String CONS_SELECT_AXIS = "select Axis";
	public static final String CONS_INVALID_USERNAME_OR_PASSWORD = "Invalid username or password";
	public static final String CONS_SERVER_ERROR = "Server error";
	public static final String CONS_PLEASE_ENTER_USERNAME = "Please Enter UserName";
	public static final String CONS_PLEASE_ENTER_PASSWORD = "Please Enter Password";
	public static final String CONS_SELECT_DIFFERENT_AXIS = "select Different Axis";
	/**
	 * This is the only int in the CONS_ group. Whatever reads it receives the bare number 60000,
	 * and the caller applies any unit.
	 */
	public static final int CONS_SERVICE_FREQUENCY = 60000;

	/**
	 * This message and CONS_COMPARE_DATE further down are the two ordering checks, one for times
	 * and one for dates.
	 */
	public static final String CONS_COMPARE_TIME = "End Time should be greater than start Time";
	public static final String CONS_EVENT_INSERTED_FAILED = "Event Inserted Failed";
	public static final String CONS_EVENT_INSERTED_SUCESSFULLY = "Event Inserted Sucessfully";
	public static final String CONS_EXCERICSE_DELETED_FAILED = "Excericse Delete Failed";
	public static final String CONS_EXCERICSE_DELETED_SUCESSFULLY = "Excericse Delete Sucessfully";
	public static final String CONS_EXCERICSE_INSERTED_FAILED = "Excericse Inserted Failed";
	public static final String CONS_EXCERICSE_INSERTED_SUCESSFULLY = "Excericse Inserted Sucessfully";
	public static final String CONS_EXCERICSE_UPDATED_FAILED = "Excericse Update Failed";
	public static final String CONS_EXCERICSE_UPDATED_SUCESSFULLY = "Excericse Update Sucessfully";
	public static final String CONS_ILLNESS_DELETED_SUCESSFULLY = "Illness Deleted Sucessfully";
	public static final String CONS_ILLNESS_DELETE_FAILED = "Illness Delete Failed";
	public static final String CONS_ILLNESS_INSERTED_FAILED = "Illness Inserted Failed";
	public static final String CONS_ILLNESS_INSERTED_SUCESSFULLY = "Illness Inserted Sucessfully";
	public static final String CONS_ILLNESS_UPDATED_FAILED = "Illness Update Failed";
	public static final String CONS_ILLNESS_UPDATE_SUCESSFULLY = "Illness Update Sucessfully";
	public static final String CONS_INJURY_INSERTED_FAILED = "Injury Inserted Failed";
	public static final String CONS_INJURY_INSERTED_SUCESSFULLY = "Injury Inserted Sucessfully";
	public static final String CONS_NO_INTERNET_CONNECTION = "No internet connection";
	public static final String CONS_PLAYER_DELETED_SUCESSFULLY = "Player Deleted Sucessfully";
	public static final String CONS_PLAYER_DELETE_FAILED = "Player Delete Failed";
	public static final String CONS_PLAYER_INSERTED_FAILED = "Assign Player Inserted Failed";
	public static final String CONS_PLAYER_INSERTED_SUCESSFULLY = "Assign Player Inserted Sucessfully";
	public static final String CONS_PLAYER_UPDATED_FAILED = "Player Update Failed";
	public static final String CONS_PLAYER_UPDATE_SUCESSFULLY = "Player Update Sucessfully";
	public static final String CONS_PLEASE_ENTER_ADD_PARTICIPANT = "Please Add Participant";
	public static final String CONS_PLEASE_ENTER_ANSWER = "Please Enter Answer";
	public static final String CONS_PLEASE_ENTER_BALL = "Please Enter Ball";
	public static final String CONS_PLEASE_ENTER_CHIEF_COMPLIANT = "Please enter chief compliant";
	public static final String CONS_PLEASE_ENTER_DATE = "Please Select Date";
	public static final String CONS_PLEASE_ENTER_EVENT_COMMENT = "Please Enter Comment";
	public static final String CONS_PLEASE_ENTER_EVENT_NAME = "Please Enter Event Name";
	public static final String CONS_PLEASE_ENTER_EXCERICSE_INSTRUCTION = "Please Enter Instruction";
	public static final String CONS_PLEASE_ENTER_EXCERICSE_PARAMETER = "Please Enter Parameter Value";
	public static final String CONS_PLEASE_ENTER_EXCERICSE_TITTLE = "Please Enter Tittle";
	public static final String CONS_PLEASE_ENTER_ILLNESS_CHIEF_COMPILANT = "Please Enter Chief Compilant";
	public static final String CONS_PLEASE_ENTER_ILLNESS_NAME = "Please Enter Illness Name";
	public static final String CONS_PLEASE_ENTER_INJURY_NAME = "Please enter injury name";
	public static final String CONS_PLEASE_ENTER_TIME = "Please Enter Time";
	public static final String CONS_PLEASE_EXPECTED_DATE_OF_RECOVERY = "Please select Expected Date Of Recovery";
	public static final String CONS_PLEASE_EXPERT_OPINION_TAKEN = "Please select Expert Opinion Taken";
	public static final String CONS_PLEASE_FROM_DATE = "Please Select From Date";
	public static final String CONS_PLEASE_INJURY_LOCATION = "Please select Injury Location";
	public static final String CONS_PLEASE_INJURY_OCCURRENCE = "Please select Injury Occurrence";
	public static final String CONS_PLEASE_INJURY_SIDE = "Please select Injury Side";
	public static final String CONS_PLEASE_SELECT_ACTIVITYTYPE = "Please Select ActivityType";
	public static final String CONS_PLEASE_SELECT_AFFECT_SYSTEM = "Please Select Affect System";
	public static final String CONS_PLEASE_SELECT_ASSESSMENT = "Please select Assessment";
	/**
	 * This string ends with a space, as does CONS_PLEASE_SELECT_EXPECTED_DATE_ILLNESS. The space
	 * appears in any text built from it and counts in any equality check.
	 */
	public static final String CONS_PLEASE_SELECT_ASSESSMENT_VALUE = "Please Select different Assessment value ";
	public static final String CONS_PLEASE_SELECT_ASSESSMENT_VALUE1 = "Please Select Assessment value1";
	public static final String CONS_PLEASE_SELECT_ASSESSMENT_VALUE2 = "Please Select Assessment value2";
	public static final String CONS_PLEASE_SELECT_CAUSE_ILLNESS = "Please Select Cause Illness";
	public static final String CONS_PLEASE_SELECT_DATE_OF_ASSESSMENT = "Please select Date Of Assessment";
	public static final String CONS_PLEASE_SELECT_DATE_OF_ONSET = "Please select date of onset";
	public static final String CONS_PLEASE_SELECT_EVENT_STATUS = "Please Select Event Status";
	public static final String CONS_PLEASE_SELECT_EXPECTED_DATE_ILLNESS = "Please Select Expected Date ";
	public static final String CONS_PLEASE_SELECT_Event_Type = "Please Select Event Type";
	public static final String CONS_PLEASE_SELECT_FATIGUE = "Please Select Fatigue";
	public static final String CONS_PLEASE_SELECT_GAME = "Please Select Game";
	public static final String CONS_PLEASE_SELECT_MAIN_SYPTOM = "Please Select Main Syptom";
	public static final String CONS_PLEASE_SELECT_MUSCLESORENESSES = "Please Select Muscle Sorenesses";
	public static final String CONS_PLEASE_SELECT_ONSET_TYPE = "Please select onset type";
	public static final String CONS_PLEASE_SELECT_PARTICIPANT_TYPE = "Please Select Participant Type";
	public static final String CONS_PLEASE_SELECT_PLAYER = "Please Select Player";
	public static final String CONS_PLEASE_SELECT_QUESTIONNAIRE_TOPIC = "Please Select Topic";
	/**
	 * The field name says SELECT, but the text asks the user to "Enter" the value.
	 */
	public static final String CONS_PLEASE_SELECT_RPE = "Please Enter RPE";
	public static final String CONS_PLEASE_SELECT_SLEEP = "Please Select Sleep";
	public static final String CONS_PLEASE_SELECT_STREE = "Please Select Stree";
	public static final String CONS_PLEASE_SELECT_SUBTOPIC = "Please Select SubTopic";
	public static final String CONS_PLEASE_SELECT_TEAM = "Please Select Team";
	public static final String CONS_PLEASE_TO_DATE = "Please Select To Date";
	public static final String CONS_QUESTIONNAIRE_DELETED_SUCESSFULLY = "Questionnaire Deleted Sucessfully";
	public static final String CONS_QUESTIONNAIRE_DELETE_FAILED = "Questionnaire Delete Failed";
	public static final String CONS_QUESTIONNAIRE_INSERTED_FAILED = "Questionnaire Inserted Failed";
	public static final String CONS_QUESTIONNAIRE_INSERTED_SUCESSFULLY = "Questionnaire Inserted Sucessfully";
	public static final String CONS_QUESTIONNAIRE_UPDATED_FAILED = "Questionnaire Update Failed";
	public static final String CONS_QUESTIONNAIRE_UPDATE_SUCESSFULLY = "Questionnaire Update Sucessfully";
	public static final String CONS_TRAININGLOAD_DELETED_FAILED = "Trainingload Delete Failed";
	public static final String CONS_TRAININGLOAD_DELETED_SUCESSFULLY = "Trainingload Deleted Successfully";
	public static final String CONS_TRAININGLOAD_INSERTED_SUCESSFULLY = "Trainingload Inserted Successfully";
	public static final String CONS_TRAININGLOAD_INSERT_FAILED = "Trainingload Insert Failed";
	/**
	 * The text reads "Training Update Failed", while its neighbours say "Trainingload". Anything
	 * that matches on this message must use this exact wording.
	 */
	public static final String CONS_TRAININGLOAD_UPDATED_FAILED = "Training Update Failed";
	public static final String CONS_TRAININGLOAD_UPDATED_SUCESSFULLY = "Trainingload Updated Successfully";
	public static final String CONS_WELLNESS_RATING_DELETED_SUCESSFULLY = "Wellness Rating Deleted Sucessfully";
	public static final String CONS_WELLNESS_RATING_DELETE_FAILED = "Wellness Rating Delete Failed";
	public static final String CONS_WELLNESS_RATING_INSERTED_SUCESSFULLY = "Wellness Rating Inserted Sucessfully";
	public static final String CONS_WELLNESS_RATING_INSERT_FAILED = "Wellness Rating Insert Failed";
	public static final String CONS_WELLNESS_RATING_UPDATED_SUCESSFULLY = "Wellness Rating Updated Sucessfully";
	public static final String CONS_WELLNESS_RATING_UPDAT_FAILED = "Wellness Rating Update Failed";

		/**
		 * The illness and injury keys below are mostly camel case starting in lower case. The
		 * exceptions are ATTR_AFFECTEDSYSTEM, ATTR_ILLNESS_DETAILS, ATTR_INJURYMETASUBCODE and
		 * ATTR_INJURY_DETAILS, which start with a capital.
		 */
		public static final String ATTR_AFFECTEDSYSTEM = "AffectedSystem";
    public static final String ATTR_AFFECTED_SYSTEM_CODE = "affectedSystemCode";
    public static final String ATTR_AFFECTED_SYSTEM_NAME = "affectedSystemName";
	public static final String ATTR_ILLNESS_DETAILS = "IllnessDetails";
    public static final String ATTR_ILLNESS_ILLNESS_CODE = "illnessCode";
	public static final String ATTR_ILLNESS_NAME = "illnessName";
    public static final String ATTR_ILLNESS_PLAYER_CODE = "playerCode";
	public static final String ATTR_DATE_ON_SET = "dateOnSet";
    /**
     * The key text is "expertedDateofRecovery". Code that reads this member must use that exact
     * string.
     */
    public static final String ATTR_EXPERT_DATE_RECOVERY = "expertedDateofRecovery";
    public static final String ATTR_EXPERT_OPINION = "expertOpinionTaken";
    public static final String ATTR_INJURYMETASUBCODE = "InjuryMetaSubCode";
    public static final String ATTR_INJURY_DETAILS = "InjuryDetails";

	public static final String CONS_COMPARE_DATE = "End date should be greater than start date";
	
	/**
	 * This is the list key for participant details grouped by conflict. It is separate from
	 * ATTR_EVENTPARTICIPANT, which holds "ListParticipantsTypeDetails".
	 */
	public static final String ATTR_EVENTPARTICIPANTSDETAILSBYCONFLICTS = "lstEventParticipantsDetailsByConflicts";


	/**
	 * Request codes are plain ints and are not unique. For example, RES_CODE_RESULT and
	 * RES_CODE_NEWS are both 1002, and RES_CODE_VIDEOS and RES_CODE_RESULTS_LIST are both 1005.
	 * Java rejects two case labels with equal constant values in one switch, so such a switch can
	 * name only one of each pair, and equal codes cannot be told apart by number alone.
	 */
	public static final int RES_CODE_LOGIN = 1000;
	public static final int RES_CODE_FIXTURE = 1001;
	public static final int RES_CODE_RESULT = 1002;
	public static final int RES_CODE_NEWS = 1002;
	public static final int RES_CODE_TEAM = 1003;
	public static final int RES_CODE_VIDEOS=1005;
	/**
	 * RES_CODE_PHOTOS (1004) shares its value with RES_CODE_FETCH_SPINNER, and RES_CODE_TEAM
	 * (1003) shares its value with RES_CODE_FETCH_HOME_PAGE_DETAIL.
	 */
	public static final int RES_CODE_PHOTOS=1004;
    public static final int RES_CODE_POINT_TABLE = 1013;
    /**
     * This value, 1021, is also RES_CODE_FETCH_TEAM_COMPETTITION, even though the two constants
     * point at different URLs.
     */
    public static final int RES_CODE_POINT_TABLE_FILTER = 1021;
    public static final int RES_CODE_RESULT_SCORECARD = 1012;
	public static final int RES_CODE_RESULTS_LIST=1005;
    public static final int RES_CODE_MATCH_TYPE=1009;
    public static final int RES_CODE_PLAYING11=1008;
    /**
     * This value, 1026, is also RES_CODE_FETCH_BATTING_OVERVIEW, while URL_FETCH_PLAYER_IMAGE_LIST
     * and URL_TEAM_PLAYER_STATS share one address but carry codes 1026 and 1006.
     */
    public static final int RES_CODE_PLAYER_IMAGE_LIST = 1026;
	public static final int RES_CODE_FETCH_TEAM_COMPETTITION = 1021;
    /**
     * This value, 1020, is also RES_CODE_LIVE_SUMMARY.
     */
    public static final int RES_CODE_FETCH_SCORECARD = 1020;

	/**
	 * This value, 1018, is also RES_CODE_SCORE_CARD_BATTING_PITCH_MAP1.
	 */
	public static final int RES_CODE_FETCH_COMMENTARY = 1018;
	/**
	 * This value, 1006, is also RES_CODE_FETCH_PLAYERS_FROM_TEAM, and
	 * RES_CODE_FETCH_FIELDING_SUMMARY (1007) equals RES_CODE_STATS.
	 */
	public static final int RES_CODE_TEAM_PLAYER_STATS= 1006;
	public static final int RES_CODE_FETCH_FIELDING_SUMMARY = 1007;
	/**
	 * The batting and bowling grid codes run consecutively from 1025 to 1030. Of these, 1025, 1026
	 * and 1027 are also used by RES_CODE_BATTING_BOWLING, RES_CODE_PLAYER_IMAGE_LIST and
	 * RES_CODE_PARTNERSHIP_GRAPH.
	 */
	public static final int RES_CODE_FETCH_BATTING_CHART_GRID = 1025;
	public static final int RES_CODE_FETCH_BATTING_OVERVIEW = 1026;
	public static final int RES_CODE_FETCH_BATTING_OVERBLOCK = 1027;
	public static final int RES_CODE_FETCH_BOWLING_CHART_GRID = 1028;
	public static final int RES_CODE_FETCH_BOWLING_OVERVIEW = 1029;
	public static final int RES_CODE_FETCH_BOWLING_OVERBLOCK = 1030;
	public static final int RES_CODE_STATS = 1007;
	/**
	 * This is 110, the only three-digit request code. Any code that dispatches on numeric ranges
	 * in the thousands will not match it.
	 */
	public static final int RES_CODE_STATS_BOWLING = 110;
	public static final int RES_CODE_STATS_BATTING = 1009;
	public static final int RES_CODE_STATS_TOPPLAYER = 1011;
	/**
	 * The codes from 2031 to 2037 are grouped here: shared folders, shared files, FCM update,
	 * notifications, match report and the two device codes. RES_CODE_CLEAR_FCM sits apart at 1048.
	 */
	public static final int RES_CODE_FETCH_SHARED_PLAYERS_FROM_TEAM =2035;
	public static final int RES_CODE_SHARED_FILES =2034;
	public static final int RES_CODE_UPDATE_FCM =2033;
	public static final int RES_CODE_GETNOTIFICATION =2031;
	public static final int RES_CODE_CLEAR_FCM =1048;
	public static final int RES_CODE_SESSION_REPORT =3005;
	public static final int RES_CODE_FETCH_MATCH_REPORT =2036;
	public static final int RES_CODE_DEVICE_RESTRICTION =2032;
	public static final int RES_CODE_DEVICE_RESTRICTIONCHECK =2037;




	/**
	 * Notification deletion uses 9002, which sits outside the 1000 and 2000 ranges, as does
	 * RES_CODE_FETCH_EVENT_DETAILS_BASEDON_EVENTCODE_MAIN at 9003.
	 */
	public static final int RES_CODE_DELETE_SELECTED_NOTIFICATION =9002;


	/**
	 * This value, 1024, is also RES_CODE_FETCH_MC_TEAM_COMP_PLAYER_ROLE.
	 */
	public static final int RES_CODE_WARMCHART = 1024;
	/**
	 * This value, 1019, is also RES_CODE_SCORE_CARD_BOWLING_PITCH_MAP1.
	 */
	public static final int RES_CODE_FETCH_MANHATTAN_CHART = 1019;
	public static final int RES_CODE_FETCH_SPINNER = 1004;
	public static final int RES_CODE_FETCH_HOME_PAGE_DETAIL = 1003;
	public static final int RES_CODE_FETCH_OVERBLOCK_SUMMARY = 1016;
	/**
	 * This value, 1023, is also RES_CODE_FETCH_MC_TOSS_RESULTS. The ball-by-ball code has no URL
	 * constant of its own in this class.
	 */
	public static final int RES_CODE_BALL_BY_BALL = 1023;
	public static final int RES_CODE_FETCHEVENTTEMPLATEPLAYERDETAILS = 1042;
	public static final int RES_CODE_SCORE_CARD_BATTING_WAGON_WHEEL = 1017;
	public static final int RES_CODE_SCORE_CARD_BATTING_PITCH_MAP1 = 1018;
	public static final int RES_CODE_SCORE_CARD_BOWLING_PITCH_MAP1 = 1019;

	public static final int RES_CODE_SCORE_CARD_VIDEO_PLAY = 1047;
	/**
	 * This value, 1008, is also RES_CODE_PLAYING11.
	 */
	public static final int RES_CODE_FILEDING_SUMMARY_VIDEO_PLAY = 1008;
	/**
	 * The planner and event codes fill 1036 to 1046 without repeating. Three of them, 1037, 1038
	 * and 1041, tag requests to the one InitPlanner address.
	 */
	public static final int RES_CODE_INITPLANNER = 1037;
	public static final int RES_CODE_FETCH_EVENTDETAIL = 1041;
	public static final int RES_CODE_DELETE_EVENT_DETAILS = 1040;
	public static final int RES_CODE_VALIDATE_EVENT_PARTICIPANT = 1043;
	public static final int RES_CODE_INSERT_EVENT_DETAIL = 1044;
	public static final int RES_CODE_UPDATEEVENTDETAILS = 1045;
	public static final int RES_CODE_UPATE_EVENT_PARTICIPANT_ACCEPTANCE = 1046;

	public static final int RES_CODE_PLANNER_FETCH = 1036;
    public static final int RES_CODE_PLANNER_FETCH_BY_DATE = 1038;
    public static final int RES_CODE_FETCH_EVENT_DETAILS_BASEDON_EVENTCODE = 1039;
	/**
	 * Event lookup by code has two request codes, 1039 and 9003, but only one URL. The two codes
	 * differ only in their numbers.
	 */
	public static final int RES_CODE_FETCH_EVENT_DETAILS_BASEDON_EVENTCODE_MAIN = 9003;
	public static final int RES_CODE_CHANGE_PASWORD = 1049;

	/**
	 * These over-block codes overlap other requests. 1011 is RES_CODE_STATS_TOPPLAYER, 1012 is
	 * RES_CODE_RESULT_SCORECARD and 1013 is RES_CODE_POINT_TABLE, while 1010 and the 2012 variant
	 * are used only here.
	 */
	public static final int RES_CODE_FETCH_OVERBLOCK_SUMMARY1 = 1010;
	public static final int RES_CODE_FETCH_OVERBLOCK_SUMMARY2 = 1011;
	public static final int RES_CODE_FETCH_OVERBLOCK_SUMMARY3 = 1012;
	public static final int RES_CODE_FETCH_OVERBLOCK_SUMMARY4 = 2012;
	public static final int RES_CODE_LIVE_SUMMARY = 1020;
	public static final int RES_CODE_FETCH_OVERBLOCK_SUMMARY21 = 1013;
	public static final int RES_CODE_FETCH_OVERBLOCK_SUMMARY22 = 1014;
	public static final int RES_CODE_FETCH_OVERBLOCK_SUMMARY23 = 1015;




	/**
	 * The head-to-head and standing codes 1033, 1034 and 1035 are unique. Among the MC codes, 1022
	 * is unique, 1023 and 1024 are shared, and 1031 and 1032 are unique.
	 */
	public static final int RES_CODE_FETCH_HTH_PAGELOAD = 1033;
    public static final int RES_CODE_FETCH_HTH_RESULTS = 1034;
    public static final int RES_CODE_STANDING_RESULT = 1035;
	public static final int RES_CODE_FETCH_MC_TEAM_COMP_PLAYER_ROLE = 1024;
	public static final int RES_CODE_FETCH_MC_TOSS_RESULTS = 1023;
	public static final int RES_CODE_FETCH_MC_OVERVIEW = 1022;
	public static final int RES_CODE_FETCH_MC_GROUND = 1031;
	public static final int RES_CODE_FETCH_MC_GROUND_RESULTS = 1032;
	/**
	 * This value, 1027, is also RES_CODE_FETCH_BATTING_OVERBLOCK.
	 */
	public static final int RES_CODE_PARTNERSHIP_GRAPH = 1027;
	public static final int RES_CODE_FETCH_PLAYERS_FROM_TEAM = 1006;

	/**
	 * This value, 1025, is also RES_CODE_FETCH_BATTING_CHART_GRID.
	 */
	public static final int RES_CODE_BATTING_BOWLING = 1025;

}
