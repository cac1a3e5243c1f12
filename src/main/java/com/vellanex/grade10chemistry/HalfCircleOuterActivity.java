/*
 * Shows the selected chapter's content types as grid tiles and opens the search dialog. While
 * Global.winobj is still null, onCreate hands over to MakeApp, which loads the subject, starts
 * this screen again and finishes this instance. The second instance builds its grid from the
 * module and chapter indexes held in gas.
 */
package com.vellanex.grade10chemistry;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * The half-circle screen: the tiles of the selected chapter, one per content type it has, and a
 * search over the subject. On first start it makes the app of the chosen subject, which opens
 * this screen again.
 */
public class HalfCircleOuterActivity extends Activity {
	/** The screen that CustomGridAdapter finishes once a tile opens its content. */
	public static Activity activity;

	/**
	 * LABELS and IMAGES are parallel arrays in the same order as the has flags below, so all three
	 * must stay aligned.
	 */
	private static final String[] LABELS = {"Video", "Quiz", "Tutorial", "FlashCard"};
	private static final int[] IMAGES = {R.drawable.video, R.drawable.quiz, R.drawable.tutorial,
			R.drawable.flashcard};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is set before the early return, so the first instance, which MakeApp finishes, is
		// also published until the next instance replaces it.
		activity = this;
		if (Global.winobj == null) {
			new MakeApp(this);
			return;
		}
		setContentView(R.layout.half_circle_outer);
		GlobalApplicationClass gas = (GlobalApplicationClass) getApplicationContext();
		// With MakeApp's defaults, module 0 and chapter 1, this is the first chapter of the first
		// module.
		ChapterBean chapter = Global.winobj.appobj.get(gas.getTagIdModule()).getChapterlist()
				.get(gas.getClickSubInnerCircleTagId() - 1);
		setTitle(chapter.getSubtitle());

		boolean[] has = {chapter.isVideobool(), chapter.isQuizbool(), chapter.isTutorialbool(),
				chapter.isCardbool()};
		ArrayList<String> labels = new ArrayList<String>();
		ArrayList<GridBean> beans = new ArrayList<GridBean>();
		// Positions count only the types the chapter has. With just quiz and flashcard, Quiz is
		// tile 1 and FlashCard is tile 2, and labels.size() right after each add is that tile's
		// position.
		for (int t = 0; t < LABELS.length; t++) {
			if (has[t]) {
				labels.add(LABELS[t]);
				// The tick marks the tile last opened: the adapter stores its 1-based position.
				beans.add(new GridBean(BitmapFactory.decodeResource(getResources(), IMAGES[t]), LABELS[t],
						gas.getClickInnerCircleTagId() == labels.size() ? 1 : 0));
			}
		}
		gas.setImagename(labels);
		((GridView) findViewById(R.id.gridview))
				.setAdapter(new CustomGridAdapter(this, R.layout.grid_row, beans));

		findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list is cleared first so that only the rows built next are in the shared
				// search list.
				Global.GlobalSearchList.clear();
				new GlobalSearchData(HalfCircleOuterActivity.this).getDataForGlobalSearch();
				new GlobalSearchCode(HalfCircleOuterActivity.this).showGlobalSearchDialog();
			}
		});
	}
}
