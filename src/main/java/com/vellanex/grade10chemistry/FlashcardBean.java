/*
 * Holds one flashcard set as MakeApp reads it from a chapter's flashcards array: its orderno, its
 * taskid and the string under its html key.
 */
package com.vellanex.grade10chemistry;

/** A set of flashcards of a chapter: its order, task id and HTML page. */
public class FlashcardBean {
	private int orderno;
	private int taskid;
	private String flashcardhtmlview;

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

	public String getFlashcardhtmlview() {
		return flashcardhtmlview;
	}

	public void setFlashcardhtmlview(String flashcardhtmlview) {
		this.flashcardhtmlview = flashcardhtmlview;
	}
}
