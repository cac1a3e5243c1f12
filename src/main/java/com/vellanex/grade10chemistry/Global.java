/*
 * Static fields that screens and tests read and write directly, with no locking and no reset of
 * their own. Their values last as long as the process, so AppTestBase.resetGlobals puts each one
 * back after every test.
 */
package com.vellanex.grade10chemistry;

import java.util.ArrayList;

/**
 * Values shared by every screen of the app: the loaded content, the search state and the access
 * settings that the gates read.
 */
public class Global {
	/** True keeps the network, guest and purchase gate in force. */
	public static boolean serversideornot = true;
	/** The modules of the subject that MakeApp loaded last. */
	public static WinBean winobj;
	public static String type;
	public static int flag;
	public static boolean mainsubject = false;
	public static String market = "google";
	/** The rows of the current search level. GlobalSearchCode clones it. */
	public static ArrayList<SearchBean> GlobalSearchList = new ArrayList<SearchBean>();
	public static GlobalSearchAdapter dataAdapter;
	/**
	 * The tests expect 1 after a channel search is built, 2 after a subject search and 3 after a
	 * module search.
	 */
	public static int searchflag;
	public static boolean searchclick;
	public static boolean refreshmodule;
	/**
	 * Indexes into rootarray, a root's channels and a channel's subjects.
	 * GlobalApplicationClass.onCreate reads all three to pick its starting subject key.
	 */
	public static int appid, channelid, rootid;
	/** The roots read from assets/content.json, each with its channels and their subjects. */
	public static ArrayList<RootBean> rootarray;
	public static int flagForStopHandler, flagForStopHandlerLB;
	public static boolean isGlobalSearchShowing;
}
