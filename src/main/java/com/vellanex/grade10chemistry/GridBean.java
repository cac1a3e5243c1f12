/*
 * Unchanging value for one half-circle tile: the decoded bitmap, the label, and greenflag, which
 * HalfCircleOuterActivity sets to 1 for the tile opened last and to 0 for the rest.
 */
package com.vellanex.grade10chemistry;

import android.graphics.Bitmap;

/** One tile of the half-circle grid: its image, its label and 1 when it was opened last. */
public class GridBean {
	private Bitmap imageId;
	private String imageText;
	private int greenflag;

	public GridBean(Bitmap imageId, String imageText, int greenflag) {
		this.imageId = imageId;
		this.imageText = imageText;
		this.greenflag = greenflag;
	}

	public Bitmap getImageId() {
		return imageId;
	}

	public String getImageText() {
		return imageText;
	}

	public int getGreenflag() {
		return greenflag;
	}
}
