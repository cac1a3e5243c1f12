/*
 * Builds the channel tree once per process and carries the user's selection from one screen to the
 * next. onCreate parses assets/content.json into Global.rootarray as roots, channels and subjects.
 * It then picks the starting subject key through Global.rootid, channelid and appid, and MakeApp
 * later loads assets/<key>.json under that key. The other fields are plain state that one screen
 * sets and the next reads: the selected module and chapter, the opened content's task id and HTML,
 * and the last network status text.
 */
package com.vellanex.grade10chemistry;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The application: reads the channel and subject list at start and holds the selection that the
 * screens hand on to each other.
 */
public class GlobalApplicationClass extends Application {
	/**
	 * Labels of the tiles on the half-circle screen; HalfCircleOuterActivity replaces the whole
	 * list each time it builds its grid.
	 */
	private ArrayList<String> imagename = new ArrayList<String>();
	private String subjectkey;
	private String networkStatus;
	/**
	 * 1-based position of the tile opened last. The half-circle screen ticks the tile whose
	 * position matches, and 0 ticks none.
	 */
	private int clickInnerCircleTagId;
	/**
	 * 0-based index of the selected module in Global.winobj.appobj.
	 */
	private int tagIdModule;
	/**
	 * 1-based number of the selected chapter within that module; HalfCircleOuterActivity subtracts
	 * 1 before it indexes the list.
	 */
	private int clickSubInnerCircleTagId;
	private int statemanage;
	private int totalModule;
	private int taskid;
	private String htmlviewname;
	/**
	 * Starts as an empty string rather than null.
	 */
	private String classNameComeFrom = "";

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// A missing asset, malformed JSON or a missing key all throw here, and each is
			// rethrown as IllegalStateException, so the process stops at start rather than running
			// without a tree.
			JSONArray roots = new JSONArray(readAsset(this, "content.json"));
			Global.rootarray = new ArrayList<RootBean>();
			for (int r = 0; r < roots.length(); r++) {
				JSONArray channels = roots.getJSONObject(r).getJSONArray("channels");
				RootBean root = new RootBean();
				for (int c = 0; c < channels.length(); c++) {
					JSONObject channelJson = channels.getJSONObject(c);
					ChannelBean channel = new ChannelBean();
					channel.setChannelTitle(channelJson.getString("title"));
					channel.setChannelimage(channelJson.getString("image"));
					JSONArray subjects = channelJson.getJSONArray("subjects");
					for (int s = 0; s < subjects.length(); s++) {
						JSONObject subjectJson = subjects.getJSONObject(s);
						SubjectBean subject = new SubjectBean();
						subject.setSubjectkey(subjectJson.getString("key"));
						subject.setSubjectname(subjectJson.getString("name"));
						subject.setImagename(subjectJson.getString("image"));
						channel.getSubjectlist().add(subject);
					}
					root.getRootchannelBeans().add(channel);
				}
				Global.rootarray.add(root);
			}
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("assets/content.json cannot be read", e);
		}
		// This runs after the tree is built, using whatever indexes Global holds. With all three
		// at 0 it takes the first subject of the first channel of the first root. An index past
		// the end throws IndexOutOfBoundsException.
		subjectkey = Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)
				.getSubjectlist().get(Global.appid).getSubjectkey();
	}

	/** Reads a whole file of the app's assets as UTF-8 text. */
	static String readAsset(Context context, String name) throws IOException {
		Scanner scanner = new Scanner(context.getAssets().open(name), "UTF-8");
		try {
			// \A matches only at the start of input, so next() returns the whole stream as one
			// token. An empty asset has no token, and then next() throws NoSuchElementException.
			return scanner.useDelimiter("\\A").next();
		} finally {
			// Closing the scanner also closes the asset stream, and the finally block does this
			// even when next() throws.
			scanner.close();
		}
	}

	/** Tablets are screens of size LARGE or more. */
	public boolean isTablet() {
		// The mask keeps only the size bits of screenLayout. The size constants rise from small to
		// xlarge, so >= LARGE accepts both large and xlarge.
		return (getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public ArrayList<String> getImagename() {
		return imagename;
	}

	public void setImagename(ArrayList<String> imagename) {
		this.imagename = imagename;
	}

	public String getSubjectkey() {
		return subjectkey;
	}

	public void setSubjectkey(String subjectkey) {
		this.subjectkey = subjectkey;
	}

	public String getNetworkStatus() {
		return networkStatus;
	}

	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}

	public int getClickInnerCircleTagId() {
		return clickInnerCircleTagId;
	}

	public void setClickInnerCircleTagId(int clickInnerCircleTagId) {
		this.clickInnerCircleTagId = clickInnerCircleTagId;
	}

	public int getTagIdModule() {
		return tagIdModule;
	}

	public void setTagIdModule(int tagIdModule) {
		this.tagIdModule = tagIdModule;
	}

	public int getClickSubInnerCircleTagId() {
		return clickSubInnerCircleTagId;
	}

	public void setClickSubInnerCircleTagId(int clickSubInnerCircleTagId) {
		this.clickSubInnerCircleTagId = clickSubInnerCircleTagId;
	}

	public int getStatemanage() {
		return statemanage;
	}

	public void setStatemanage(int statemanage) {
		this.statemanage = statemanage;
	}

	public int getTotalModule() {
		return totalModule;
	}

	public void setTotalModule(int totalModule) {
		this.totalModule = totalModule;
	}

	public int getTaskid() {
		return taskid;
	}

	public void setTaskid(int taskid) {
		this.taskid = taskid;
	}

	public String getHtmlviewname() {
		return htmlviewname;
	}

	public void setHtmlviewname(String htmlviewname) {
		this.htmlviewname = htmlviewname;
	}

	public String getClassNameComeFrom() {
		return classNameComeFrom;
	}

	public void setClassNameComeFrom(String classNameComeFrom) {
		this.classNameComeFrom = classNameComeFrom;
	}
}
