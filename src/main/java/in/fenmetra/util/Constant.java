/*
 * Holds the app-wide string constants: the sender id used as the push service's name, the web
 * service endpoints, the shared preferences file name and its keys.
 */
package in.fenmetra.util;

public class Constant {
	 
	public static final String GCM_PRojectId="YOUR_GCM_SENDER_ID";
	/**
	 * Ends in "?", so callers append query parameters directly; the same holds for the gallery and
	 * team-details URLs.
	 */
	public static final String SERVER_URL_Home="http://demo.example/11gpl/webservice/home.php?";
	public static final String SERVER_URL_Results="http://demo.example/11gpl/webservice/result.php";
	public static final String SERVER_URL_Team="http://demo.example/11gpl/webservice/team.php";
	public static final String SERVER_URL_Schedule="http://demo.example/11gpl/webservice/match_schedule.php";
	public static final String SERVER_URL_News="http://demo.example/11gpl/webservice/news.php";
	public static final String SERVER_URL_Awards="http://demo.example/11gpl/webservice/award.php";
	public static final String SERVER_URL_Photo="http://demo.example/11gpl/webservice/album.php";
	public static final String SERVER_URL_Sponsor="http://demo.example/11gpl/webservice/sponsor.php";
	public static final String SERVER_URL_Contact="http://demo.example/11gpl/webservice/contact.php";
	public static final String SERVER_URL_About="http://demo.example/11gpl/webservice/about.php";
	public static final String SERVER_URL_Invite="http://demo.example/11gpl/webservice/e_invitation.php";
	public static final String SERVER_URL_Photo_Album="http://demo.example/11gpl/webservice/gallery.php?";
	public static final String SERVER_URL_Team_Details="http://demo.example/11gpl/webservice/team_details.php?";
	/**
	 * Not final, so code can change this text at runtime for every later reader.
	 */
	public static String PLEASE_WAIT = "Please wait...";
	/**
	 * The preferences file that Gcm_IntentService opens in MODE_PRIVATE; the SharedPreferences_*
	 * constants below are key names inside such preferences.
	 */
	public static final String MediaPrefs = "SJPL";
	public static final String SharedPreferences_Name = "SharedPreferences_Name";
	public static final String SharedPreferences_Pin = "SharedPreferences_Pin";
	public static final String SharedPreferences_score_url = "SharedPreferences_score_url";
	public static final String SharedPreferences_First_Tour = "FirstTour";
	public static final String SharedPreferences_GCM_ID = "GCM_ID";
	public static final String SharedPreferences_GCM_ID_DONE = "GCM_DONE";

}
