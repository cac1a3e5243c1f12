/*
 * Drives the subject's search from start to finish over the bundled content. It covers the rows
 * built at the module, channel and subject levels, filtering by typed text, and what a tap on each
 * kind of row sets in gas and starts. It also covers the toasts that block locked or offline
 * content and the search embedded in content screens. Each test launches the app first, so that
 * Global.winobj and the stored chapter counts exist.
 */
package com.vellanex.grade10chemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class GlobalSearchTest extends AppTestBase {
	/**
	 * Prefix shared by the media links in the test content, used to build the expected video ids.
	 */
	private static final String MEDIA = "https://media.example.com/";

	/**
	 * The dialog opened last by openSearch or openSearchOver.
	 */
	private Dialog dialog;

	/** Opens the half-circle screen again and its search dialog, as the search button does. */
	private void openSearch() {
		// Each call builds a fresh screen, because a tap that opens another screen finishes the
		// old one, and started() reads from screen.
		screen = Robolectric.buildActivity(HalfCircleOuterActivity.class).setup().get();
		screen.findViewById(R.id.search_button).performClick();
		// Takes the newest dialog, which is the one the search button just showed.
		dialog = ShadowDialog.getLatestDialog();
	}

	/** Opens the dialog over rows that a channel or subject screen built. */
	private void openSearchOver(Runnable buildRows) {
		// Cleared so that only the rows built by buildRows are shown.
		Global.GlobalSearchList.clear();
		buildRows.run();
		new GlobalSearchCode(screen).showGlobalSearchDialog();
		dialog = ShadowDialog.getLatestDialog();
	}

	private ListView results() {
		return dialog.findViewById(R.id.globalsearch_listView);
	}

	/** Taps the listed row with this title and image word. */
	private void tap(ListView results, String title, String image) {
		// This reads the list that the dialog shows, so a position found here is the position to
		// click, even after filtering.
		List<SearchBean> rows = GlobalSearchCode.searchList;
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).getTitle().equals(title) && rows.get(i).getImage().equals(image)) {
				results.performItemClick(null, i, i);
				return;
			}
		}
		// Failing here stops a renamed row from passing unnoticed.
		throw new AssertionError("no row " + title + " / " + image);
	}

	private static void assertRow(SearchBean row, String title, String image, String id, String target) {
		assertEquals(title, row.getTitle());
		assertEquals(image, row.getImage());
		assertEquals(id, row.getId());
		// Targets are compared as full actions: APP followed by the short name.
		assertEquals(APP + target, row.getTargetIntent());
	}

	@Test
	public void theSearchButtonListsModulesChaptersAndContentOfASubjectWithSeveralModules() {
		launch();
		openSearch();
		List<SearchBean> rows = Global.GlobalSearchList;
		// 3 marks a module-level search, just as 1 and 2 mark the channel and subject searches
		// below.
		assertEquals(3, Global.searchflag);
		// 3 modules, 10 chapters (as many per module as MakeApp stored) and 36 content items.
		assertEquals(49, rows.size());
		// Module rows have the id m, chapter rows m&c, and content rows m&c&type&taskid&link, all
		// 1-based. Type 2 is quiz, matching the tile order video, quiz, tutorial, flashcard.
		assertRow(rows.get(0), "Atomic Structure", "atoms", "1", "halfCircleOuterActivityfirst_slab");
		assertRow(rows.get(1), "Atoms and Elements", "atoms", "1&1", "halfCircleOuterActivity_slab");
		assertRow(rows.get(3), "Atoms and Elements", "quiz", "1&1&2&112&quiz_m1c1.html?start=1&lang=en",
				"newQuiz_slab");
		// Module 1's chapters and content fill rows 1 to 19, so module 2 starts at row 20.
		assertRow(rows.get(20), "Chemical Bonding", "bonding", "2", "halfCircleOuterActivityfirst_slab");
		// A video row takes the first link that holds "hd", else the sd link.
		assertEquals("1&1&1&111&" + MEDIA + "play?chapter=m1c1&quality=hd", rows.get(2).getId());
		assertEquals("1&2&1&121&" + MEDIA + "hdstream/m1c2.m3u8", rows.get(7).getId());
		assertEquals("1&3&1&131&" + MEDIA + "play?chapter=m1c3&quality=sd", rows.get(12).getId());
		// While the field is empty, the dialog's adapter shows all 49 rows.
		assertEquals(49, results().getAdapter().getCount());
	}

	@Test
	public void aSingleModuleSubjectListsItsChaptersAndAContentRowKeepsItsWholeMarkup() {
		// Switching the key and running MakeApp again over the launched screen loads the
		// single-module subject.
		gas.setSubjectkey("labsafety");
		new MakeApp(launch());
		openSearch();
		List<SearchBean> rows = Global.GlobalSearchList;
		// With one module there is no module row: the rows are chapters, and ids drop the module
		// part, so a quiz id begins chapter&type.
		assertEquals(13, rows.size());
		assertRow(rows.get(0), "Hazard Symbols", "hazards", "1", "halfCircleOuterActivity_slab");
		assertRow(rows.get(2), "Hazard Symbols", "quiz", "1&2&112&quiz_m1c1.html?start=1&lang=en", "newQuiz_slab");

		// Tapping chapter 2 selects it as chapter number 2 and opens its tile screen.
		tap(results(), "Handling Glassware", "glassware");
		assertEquals(APP + "halfCircleOuterActivity_slab", started());
		assertEquals(2, gas.getClickSubInnerCircleTagId());
		// The dialog still works after a tap, so the second tap needs no reopening.
		tap(results(), "Hazard Symbols", "quiz");
		assertEquals("quiz_m1c1.html?start=1&lang=en", gas.getHtmlviewname());
		// 2 is the quiz's tile position, taken from the type part of the row's id.
		assertEquals(2, gas.getClickInnerCircleTagId());
		assertEquals(APP + "newQuiz_slab", started());
	}

	@Test
	public void channelAndSubjectRows() {
		screen = launch();
		GlobalSearchData data = new GlobalSearchData(screen);
		// At the channel level each channel has the id c and each subject c&s, both 0-based,
		// unlike module ids.
		data.getDataForGlobalSearchchannel();
		List<SearchBean> rows = Global.GlobalSearchList;
		assertEquals(1, Global.searchflag);
		assertEquals(4, rows.size());
		assertRow(rows.get(0), "Chemistry", "chemistry", "0", "goSalesTrainActivity_slab");
		assertRow(rows.get(1), "Grade 10 Chemistry", "chemistry", "0&0", "module_slab");
		assertRow(rows.get(3), "Lab Safety Basics", "safety", "1&0", "module_slab");

		Global.GlobalSearchList.clear();
		// The subject level lists only the subjects of Global.channelid, and their ids keep only
		// the subject index.
		Global.channelid = 1;
		data.getDataForGlobalSearchSubject();
		assertEquals(2, Global.searchflag);
		assertEquals(1, rows.size());
		assertRow(rows.get(0), "Lab Safety Basics", "safety", "0", "module_slab");
	}

	@Test
	public void typingFiltersTitlesIgnoringCaseClearingRestoresAllAndBackDismisses() {
		launch();
		openSearch();
		EditText field = dialog.findViewById(R.id.editTextGS);
		// Upper-case text still matches titles written in mixed case.
		field.setText("BOND");
		// The module, and three chapters with their content rows.
		assertEquals(14, results().getAdapter().getCount());
		// Emptying the field brings back the full list rather than showing none.
		field.setText("");
		assertEquals(49, results().getAdapter().getCount());
		field.setText("electron");
		assertEquals(5, results().getAdapter().getCount());
		tap(results(), "Electron Arrangement", "video");
		// A video row opens the video screen directly.
		assertEquals(APP + "videoViewActivity_slab", started());

		// Back closes the dialog itself, not the screen beneath it.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void moduleChapterAndContentRowsOpenTheirScreens() {
		launch();
		openSearch();
		// A module row selects its module as a 0-based index: Chemical Bonding, with id 2, sets 1
		// and finishes the current screen.
		tap(results(), "Chemical Bonding", "bonding");
		assertEquals(APP + "halfCircleOuterActivityfirst_slab", started());
		assertEquals(1, gas.getTagIdModule());
		assertTrue(screen.isFinishing());

		// Each openSearch builds a new screen, because the previous one is finishing.
		openSearch();
		tap(results(), "Covalent Bonding", "covalent");
		assertEquals(APP + "halfCircleOuterActivity_slab", started());
		// Covalent Bonding is chapter 2 of module 2, which gives module index 1 and chapter number
		// 2.
		assertEquals(1, gas.getTagIdModule());
		assertEquals(2, gas.getClickSubInnerCircleTagId());

		openSearch();
		tap(results(), "Atoms and Elements", "tutorial");
		assertEquals(APP + "tutorialActivity_slab", started());
		// The tutorial row's HTML is handed on unchanged, entities included, together with its
		// taskid and its tile position 3.
		assertEquals("<h1>Atoms &amp; Elements</h1>", gas.getHtmlviewname());
		assertEquals(113, gas.getTaskid());
		assertEquals(3, gas.getClickInnerCircleTagId());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void contentBeyondTheFreeRangeOrOfflineGivesAToastAndOpensNothing() {
		launch();
		// A guest tapping Isotopes, a row beyond the free range, gets the sign-in toast.
		putBoolean("GuestLogin", true);
		openSearch();
		tap(results(), "Isotopes", "video");
		assertEquals(gas.getString(R.string.sign_in_text), ShadowToast.getTextOfLatestToast());

		putBoolean("GuestLogin", false);
		// A signed-in user without a purchase gets the purchase toast instead.
		tap(results(), "Acids and Alkalis", "video");
		assertEquals(gas.getString(R.string.purchase_in_text), ShadowToast.getTextOfLatestToast());

		// Offline, even the first chapter's content is blocked, and none of the three taps starts
		// a screen or finishes this one.
		goOffline();
		tap(results(), "Atoms and Elements", "video");
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertNull(started());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void channelAndSubjectRowsOpenTheChannelOrMakeTheSubjectsApp() {
		screen = launch();
		openSearchOver(() -> new GlobalSearchData(screen).getDataForGlobalSearchchannel());
		// A channel row stores the channel's 0-based index, sets refreshmodule and opens the
		// channel screen.
		tap(results(), "Laboratory", "laboratory");
		assertEquals(APP + "goSalesTrainActivity_slab", started());
		assertEquals(1, Global.channelid);
		assertTrue(Global.refreshmodule);

		// A subject row switches the subject key and runs MakeApp. Global.winobj then holds the
		// new subject, and the next screen shows its first chapter's title.
		tap(results(), "Lab Safety Basics", "safety");
		assertEquals("labsafety", gas.getSubjectkey());
		assertEquals("Lab Safety", Global.winobj.appobj.get(0).getApptitle());
		assertEquals("Hazard Symbols", follow(screen).getTitle().toString());

		gas.setSubjectkey("grade10chemistry");
		screen = follow(screen);
		Global.channelid = 0;
		// Subject rows of channel 0 make that subject's app in the same way.
		openSearchOver(() -> new GlobalSearchData(screen).getDataForGlobalSearchSubject());
		tap(results(), "Grade 10 Chemistry", "chemistry");
		assertEquals("Atomic Structure", Global.winobj.appobj.get(0).getApptitle());
		assertEquals("Atoms and Elements", follow(screen).getTitle().toString());
	}

	@Test
	public void theEmbeddedSearchShowsItsResultsOnlyWhileTheFieldHasText() {
		screen = launch();
		gas.setClassNameComeFrom("NewQuiz");
		EditText field = new EditText(screen);
		ListView list = new ListView(screen);
		LinearLayout parent = new LinearLayout(screen);
		Global.channelid = 1;
		new GlobalSearchData(screen).getDataForGlobalSearchSubject();
		// This overload shows results in the given list and parent instead of in a dialog.
		new GlobalSearchCode(screen).showGlobalSearchDialog(field, list, parent);

		// Showing and hiding the results set different flags, so after one show and one hide both
		// flags are 1.
		field.setText("lab");
		assertEquals(View.VISIBLE, parent.getVisibility());
		assertEquals(1, Global.flagForStopHandler);
		assertTrue(Global.isGlobalSearchShowing);
		field.setText("");
		assertEquals(View.GONE, parent.getVisibility());
		assertEquals(1, Global.flagForStopHandlerLB);
		assertFalse(Global.isGlobalSearchShowing);

		goOffline();
		// Offline, the subject tap is refused before MakeApp runs, so the subject key keeps its
		// old value.
		tap(list, "Lab Safety Basics", "safety");
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertNull(started());
		assertEquals("grade10chemistry", gas.getSubjectkey());

		Global.GlobalSearchList.clear();
		// Module-level rows also work in the embedded list, and a quiz tap there still hands its
		// HTML to gas.
		new GlobalSearchData(screen).getDataForGlobalSearch();
		new GlobalSearchCode(screen).showGlobalSearchDialog(field, list, parent);
		tap(list, "Atoms and Elements", "quiz");
		assertEquals("quiz_m1c1.html?start=1&lang=en", gas.getHtmlviewname());
	}
}
