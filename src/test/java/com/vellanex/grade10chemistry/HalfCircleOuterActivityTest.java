/*
 * Robolectric tests for HalfCircleOuterActivity, the chapter grid screen: each test points gas at
 * a module and chapter, builds the activity, taps a grid tile and checks what is started next. A
 * tap leads to the content action, a sign-in prompt, a purchase screen started for result, or a
 * network-error toast. Global fields, gas and prefs stay set from one tap to the next within a
 * test, so each flag must be set before the tap it is meant to affect. MakeApp reloads a different
 * subject partway through some tests, and outcome() sorts a tap into one of these results.
 */
package com.vellanex.grade10chemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;
import org.robolectric.shadow.api.Shadow;

public class HalfCircleOuterActivityTest extends AppTestBase {


	/**
	 * Reads the screen field, so it must come after launch() or tap() has assigned it.
	 */
	private View tile(int position) {
		return ((GridView) screen.findViewById(R.id.gridview)).getChildAt(position);
	}

	/** Opens chapter (1-based) of module (0-based) of the loaded subject and taps a tile. */
	private void tap(int module, int chapter, int position) {
		gas.setTagIdModule(module);
		gas.setClickSubInnerCircleTagId(chapter);
		// A new activity is built on every tap so that it reads the module and chapter set just
		// above; setup() takes it through create, start and resume.
		screen = Robolectric.buildActivity(HalfCircleOuterActivity.class).setup().get();
		tile(position).performClick();
	}

	private boolean promptShowing() {
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog is still returned after it has been dismissed, so isShowing is what
		// tells an open prompt from a closed one.
		return prompt != null && prompt.isShowing();
	}

	@Test
	public void launchShowsTheChaptersTilesInTheAssetFontAndTicksTheTileLastOpened() {
		screen = launch();
		assertEquals("Atoms and Elements", screen.getTitle().toString());
		String[] labels = {"Video", "Quiz", "Tutorial", "FlashCard"};
		for (int i = 0; i < labels.length; i++) {
			TextView title = tile(i).findViewById(R.id.grid_textId);
			assertEquals(labels[i], title.getText().toString());
			ShadowTypeface font = Shadow.extract(title.getTypeface());
			assertEquals("fonts/forumregular.ttf", font.getFontDescription().getFamilyName());
			assertEquals(View.INVISIBLE, tile(i).findViewById(R.id.green_tick_image).getVisibility());
		}
		tile(1).performClick();
		// Rebuilding the activity makes it read the stored last-opened position again.
		screen = Robolectric.buildActivity(HalfCircleOuterActivity.class).setup().get();
		// Opening the quiz stored its position; the next time only the quiz tile has the tick.
		for (int i = 0; i < labels.length; i++) {
			assertEquals(i == 1 ? View.VISIBLE : View.INVISIBLE,
					tile(i).findViewById(R.id.green_tick_image).getVisibility());
		}
	}

	@Test
	public void aTapOpensTheContentForItsLabelOnAPhoneAndFinishesTheScreen() {
		launch();
		tap(0, 1, 2);
		// Position 2 is the third label, "Tutorial", and the stored tile id is 1-based, so it
		// becomes 3.
		assertEquals(APP + "tutorialActivity_slab", started());
		assertEquals("tutorial", Global.type);
		assertEquals(3, gas.getClickInnerCircleTagId());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aRecycledRowOpensTheTileItIsBoundToNow() {
		screen = launch();
		GridView grid = screen.findViewById(R.id.gridview);
		// Passing tile(0) as the recycled view for position 2 checks that the click goes to the
		// position the view is bound to now, not the one it was first made for.
		grid.getAdapter().getView(2, tile(0), grid).performClick();
		assertEquals(APP + "tutorialActivity_slab", started());
		assertEquals(3, gas.getClickInnerCircleTagId());
	}

	@Test
	@Config(qualifiers = "large")
	public void onATabletEachLabelOpensItsPlainAction() {
		launch();
		String[] actions = {"videoViewActivity", "newQuiz", "tutorialActivity", "flashcard"};
		for (int i = 0; i < actions.length; i++) {
			tap(0, 1, i);
			assertEquals(APP + actions[i], started());
		}
	}

	@Test
	public void withoutTheServerSideGateATapOpensContentEvenOfflineAndBeyondTheFreeRange() {
		launch();
		// The gate flag is switched off before the tap, because the tap reads it.
		Global.serversideornot = false;
		goOffline();
		putBoolean("GuestLogin", true);
		tap(2, 3, 0);
		assertEquals(APP + "videoViewActivity_slab", started());
		// Tile position 0 is stored as id 1.
		assertEquals(1, gas.getClickInnerCircleTagId());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aGuestBeyondTheFreeRangeIsAskedToSignInAndSignInClearsTheLogin() {
		launch();
		putBoolean("GuestLogin", true);
		putBoolean("GooglePlusLogin", true);
		prefs.edit().putString("user_key", "guest-7").commit();
		tap(0, 3, 0);
		assertTrue(promptShowing());
		assertNull(started());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the button click posted before the prefs are
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prefs.getBoolean("GuestLogin", true));
		assertFalse(prefs.getBoolean("GooglePlusLogin", true));
		assertEquals("", prefs.getString("user_key", null));
		assertEquals(1, gas.getStatemanage());
		assertEquals(1, Global.flag);
		assertEquals(APP + "createAccountAndSignInActivity_slab", started());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void cancelOnlyClosesTheSignInPrompt() {
		launch();
		putBoolean("GuestLogin", true);
		tap(1, 1, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(promptShowing());
		assertTrue(prefs.getBoolean("GuestLogin", false));
		assertNull(started());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void anUnpaidUserBeyondTheFreeRangeGetsThePurchaseScreenForResult() {
		launch();
		tap(2, 1, 0);
		// Request code 1 marks the purchase screen; outcome() relies on it to tell purchase apart
		// from content.
		ShadowActivity.IntentForResult purchase = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(APP + "MasterInAppClass", purchase.intent.getAction());
		assertEquals(1, purchase.requestCode);
		assertFalse(screen.isFinishing());

		// With the market set to "kindle", the purchase screen is addressed by class
		// (InAppActivity) rather than by action.
		Global.market = "kindle";
		tap(0, 3, 0);
		purchase = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(InAppActivity.class.getName(), purchase.intent.getComponent().getClassName());
		assertEquals(1, purchase.requestCode);
	}

	@Test
	public void offlineATapShowsTheNetworkErrorAndOpensNothing() {
		launch();
		goOffline();
		tap(0, 1, 0);
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertNull(started());
		// The id stays 0 because the offline tap opens nothing.
		assertEquals(0, gas.getClickInnerCircleTagId());
	}

	@Test
	public void makeAppLoadsTheChosenSubjectStoresItsCountsAndOpensItsGrid() {
		HalfCircleOuterActivity first = launch();
		assertEquals(3, Global.winobj.appobj.size());
		assertEquals(3, gas.getTotalModule());
		// Each key holds the subject key and a 1-based module number: the first module has 4
		// chapters and the third has 3.
		assertEquals(4, prefs.getInt("totalsubmodule_grade10chemistry_1__", 0));
		assertEquals(3, prefs.getInt("totalsubmodule_grade10chemistry_3__", 0));

		gas.setSubjectkey("labsafety");
		// Building MakeApp on an activity finishes that activity and starts the half-circle screen
		// for the new subject.
		new MakeApp(first);
		assertTrue(first.isFinishing());
		assertEquals("Lab Safety", Global.winobj.appobj.get(0).getApptitle());
		assertEquals(3, gas.getTotalModule());
		assertEquals(3, prefs.getInt("totalsubmodule_labsafety_1__", 0));
		assertEquals(APP + "halfCircleOuterActivity_slab", shadowOf(first).peekNextStartedActivity().getAction());
		screen = follow(first);
		assertEquals("Hazard Symbols", screen.getTitle().toString());
	}

	/** What a tap on the first tile leads to: content, the sign-in prompt or the purchase screen. */
	private String outcome(int module, int chapter) {
		tap(module, chapter, 0);
		if (promptShowing()) {
			// Dismissing the prompt keeps it from counting as showing on the next call.
			ShadowAlertDialog.getLatestAlertDialog().dismiss();
			return "sign in";
		}
		started();
		ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
		// Activity.startActivity goes through startActivityForResult with request code -1, so any
		// code other than 1 counts as content.
		return next == null ? "nothing" : next.requestCode == 1 ? "purchase" : "content";
	}

	@Test
	public void theGateRules() {
		launch();
		// Signed in, several modules: modules 0 and 1, chapters 1 and 2 are free.
		assertEquals("content", outcome(1, 2));
		// Chapter 3 lies beyond the free chapters 1 and 2, so a signed-in user is sent to
		// purchase.
		assertEquals("purchase", outcome(1, 3));
		assertEquals("purchase", outcome(2, 1));
		// A guest of several modules: module 0 only, chapters 1 and 2.
		putBoolean("GuestLogin", true);
		assertEquals("content", outcome(0, 2));
		assertEquals("sign in", outcome(0, 3));
		assertEquals("sign in", outcome(1, 1));

		// A single module: a guest gets chapter 1 only, a signed-in user chapters 1 and 2.
		gas.setSubjectkey("labsafety");
		// The subject now has a single module; the finished screen does not matter, because every
		// tap builds a new one.
		new MakeApp(screen);
		assertEquals("content", outcome(0, 1));
		assertEquals("sign in", outcome(0, 2));
		// With the guest flag cleared, the user counts as signed in, and chapter 2 becomes free.
		putBoolean("GuestLogin", false);
		assertEquals("content", outcome(0, 2));
		assertEquals("purchase", outcome(0, 3));
	}

	@Test
	public void aPurchaseOrTheMainSubjectOpensContentBeyondTheFreeRange() {
		launch();
		// The per-subject purchase flag opens even module 2, chapter 3.
		putBoolean("Inappgrade10chemistry", true);
		assertEquals("content", outcome(2, 3));
		putBoolean("Inappgrade10chemistry", false);
		putBoolean("InappDoneornot", true);
		assertEquals("content", outcome(0, 3));
		// With only InappDoneornot set, the tap also sets the per-subject purchase flag.
		assertTrue(prefs.getBoolean("Inappgrade10chemistry", false));

		gas.setSubjectkey("labsafety");
		new MakeApp(screen);
		// With mainsubject set, chapter 3 of the single-module subject opens without a purchase.
		Global.mainsubject = true;
		assertEquals("content", outcome(0, 3));
	}
}
