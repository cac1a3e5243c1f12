/*
 * Holds one quiz as MakeApp reads it from a chapter's quizzes array: its orderno, its taskid and
 * the string under its html key, which the search hands on through gas.setHtmlviewname.
 */
package com.vellanex.grade10chemistry;

/** A quiz of a chapter: its order, task id and HTML page. */
public class QuizBean {
	private int orderno;
	private int taskid;
	private String quizhtmlview;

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

	public String getQuizhtmlview() {
		return quizhtmlview;
	}

	public void setQuizhtmlview(String quizhtmlview) {
		this.quizhtmlview = quizhtmlview;
	}
}
