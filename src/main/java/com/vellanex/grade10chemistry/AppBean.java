/*
 * Holds one module of a loaded subject: its title, its image name and a chapter list that MakeApp
 * appends to in file order.
 */
package com.vellanex.grade10chemistry;

import java.util.ArrayList;

/** A module of a subject, with its chapters. */
public class AppBean {
	private String apptitle;
	private String appimagename;
	private ArrayList<ChapterBean> chapterlist = new ArrayList<ChapterBean>();

	public String getApptitle() {
		return apptitle;
	}

	public void setApptitle(String apptitle) {
		this.apptitle = apptitle;
	}

	public String getAppimagename() {
		return appimagename;
	}

	public void setAppimagename(String appimagename) {
		this.appimagename = appimagename;
	}

	/**
	 * Returns the field itself, not a copy, so adding through it changes this module.
	 */
	public ArrayList<ChapterBean> getChapterlist() {
		return chapterlist;
	}
}
