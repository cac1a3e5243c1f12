/*
 * Holds one subject from assets/content.json: its key, its display name and its image name.
 * GlobalApplicationClass picks one key at start, and MakeApp loads the file of that key.
 */
package com.vellanex.grade10chemistry;

/** A subject: its key names its file, assets/&lt;subjectkey&gt;.json. */
public class SubjectBean {
	private String subjectkey;
	private String subjectname;
	private String imagename;

	public String getSubjectkey() {
		return subjectkey;
	}

	public void setSubjectkey(String subjectkey) {
		this.subjectkey = subjectkey;
	}

	public String getSubjectname() {
		return subjectname;
	}

	public void setSubjectname(String subjectname) {
		this.subjectname = subjectname;
	}

	public String getImagename() {
		return imagename;
	}

	public void setImagename(String imagename) {
		this.imagename = imagename;
	}
}
