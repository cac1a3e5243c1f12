/*
 * Holds one tutorial as MakeApp reads it from a chapter's tutorials array. Its html string can be
 * markup itself, as the tests' tutorial row shows, and it is passed on unchanged.
 */
package com.vellanex.grade10chemistry;

/** A tutorial of a chapter: its order, task id and HTML page. */
public class TutorialBean {
	private int orderno;
	private int taskid;
	private String tutorialhtmlview;

	public int getOrderno() {
		return orderno;
	}

	public void setOrderno(int orderno) {
		this.orderno = orderno;
	}

	public int getTaskid() {
		return taskid;
	}

	public void setTaskid(int taskid) {
		this.taskid = taskid;
	}

	public String getTutorialhtmlview() {
		return tutorialhtmlview;
	}

	public void setTutorialhtmlview(String tutorialhtmlview) {
		this.tutorialhtmlview = tutorialhtmlview;
	}
}
