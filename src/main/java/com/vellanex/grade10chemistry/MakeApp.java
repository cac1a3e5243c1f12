/*
 * Loads the subject named by gas.getSubjectkey() and moves the app to its half-circle screen, all
 * inside the constructor. It parses assets/<key>.json into a new WinBean of modules and chapters
 * and publishes it as Global.winobj only once the whole parse has succeeded. It then stores each
 * module's chapter count in SecurePreferences and a module total in gas. Last, it selects the
 * first chapter, starts the screen for the device size and finishes the calling activity, so the
 * context must be an Activity.
 */
package com.vellanex.grade10chemistry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Makes the app of the subject chosen by gas.getSubjectkey(): loads assets/&lt;subjectkey&gt;.json
 * into Global.winobj, stores the counts that the search reads, selects module 0, chapter 1, opens
 * the half-circle screen and finishes the calling activity.
 */
public class MakeApp {

	public MakeApp(Context context) {
		GlobalApplicationClass gas = (GlobalApplicationClass) context.getApplicationContext();
		WinBean win = new WinBean();
		// A missing asset, malformed JSON or a missing required key aborts with
		// IllegalStateException, and in that case Global.winobj keeps its old value.
		try {
			JSONArray modules = new JSONObject(GlobalApplicationClass.readAsset(context,
					gas.getSubjectkey() + ".json")).getJSONArray("modules");
			for (int m = 0; m < modules.length(); m++) {
				JSONObject moduleJson = modules.getJSONObject(m);
				AppBean module = new AppBean();
				module.setApptitle(moduleJson.getString("title"));
				module.setAppimagename(moduleJson.getString("image"));
				JSONArray chapters = moduleJson.getJSONArray("chapters");
				for (int c = 0; c < chapters.length(); c++) {
					module.getChapterlist().add(makeChapter(chapters.getJSONObject(c)));
				}
				win.appobj.add(module);
			}
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("subject " + gas.getSubjectkey() + " cannot be read", e);
		}
		// The assignment comes after all parsing, so a failed parse never leaves a partly built
		// subject in Global.
		Global.winobj = win;

		// The search reads each module's chapter count under this key, and the module total
		// from gas: the number of modules, or with a single module its number of chapters.
		SharedPreferences sharedPreferences = new SecurePreferences(context,
				"sharedPreferences_" + context.getPackageName());
		String userKey = sharedPreferences.getString("user_key", "");
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Module numbers in the key are 1-based: module index 0 of grade10chemistry is stored
		// under totalsubmodule_grade10chemistry_1_ followed by the user key and a final
		// underscore.
		for (int m = 0; m < win.appobj.size(); m++) {
			editor.putInt("totalsubmodule_" + gas.getSubjectkey() + "_" + (m + 1) + "_" + userKey + "_",
					win.appobj.get(m).getChapterlist().size());
		}
		// commit() writes synchronously, so the counts are stored before the next screen starts.
		editor.commit();
		// Three modules give 3, and a single module with five chapters gives 5. An empty module
		// list makes get(0) throw IndexOutOfBoundsException.
		gas.setTotalModule(win.appobj.size() > 1 ? win.appobj.size()
				: win.appobj.get(0).getChapterlist().size());

		// Module index 0 and chapter number 1 select the first chapter, which the new screen reads
		// in its onCreate.
		gas.setTagIdModule(0);
		gas.setClickSubInnerCircleTagId(1);
		// Large and larger screens start the plain action, and smaller screens start the _slab
		// action.
		if (gas.isTablet()) {
			context.startActivity(new Intent("com.vellanex.grade10chemistry.halfCircleOuterActivity"));
		} else {
			context.startActivity(new Intent("com.vellanex.grade10chemistry.halfCircleOuterActivity_slab"));
		}
		((Activity) context).finish();
	}

	/** A chapter's flag for a content type is true when the chapter has that list. */
	private static ChapterBean makeChapter(JSONObject chapterJson) throws JSONException {
		ChapterBean chapter = new ChapterBean();
		chapter.setSubtitle(chapterJson.getString("title"));
		chapter.setSubimageview(chapterJson.getString("image"));
		// optJSONArray returns null for a missing key, so the flag records whether the key is
		// present. An empty array still sets the flag true and adds nothing.
		JSONArray videos = chapterJson.optJSONArray("videos");
		chapter.setVideobool(videos != null);
		// The null check in the loop condition skips the loop when the key is absent.
		for (int k = 0; videos != null && k < videos.length(); k++) {
			JSONObject json = videos.getJSONObject(k);
			VideoBean video = new VideoBean();
			// Every item key is required: getInt and getString throw JSONException when one is
			// missing, and that aborts the whole subject.
			video.setOrderno(json.getInt("orderno"));
			video.setTaskid(json.getInt("taskid"));
			video.setStreamingvideo(json.getString("streaming"));
			video.setHdvideo(json.getString("hd"));
			video.setSdvideo(json.getString("sd"));
			video.setMobilevideo(json.getString("mobile"));
			video.setHttpvideo(json.getString("http"));
			chapter.getVideolist().add(video);
		}
		// Quizzes, tutorials and flashcards follow the same pattern as videos, each reading
		// orderno, taskid and html.
		JSONArray quizzes = chapterJson.optJSONArray("quizzes");
		chapter.setQuizbool(quizzes != null);
		for (int k = 0; quizzes != null && k < quizzes.length(); k++) {
			JSONObject json = quizzes.getJSONObject(k);
			QuizBean quiz = new QuizBean();
			quiz.setOrderno(json.getInt("orderno"));
			quiz.setTaskid(json.getInt("taskid"));
			quiz.setQuizhtmlview(json.getString("html"));
			chapter.getQuizlist().add(quiz);
		}
		JSONArray tutorials = chapterJson.optJSONArray("tutorials");
		chapter.setTutorialbool(tutorials != null);
		for (int k = 0; tutorials != null && k < tutorials.length(); k++) {
			JSONObject json = tutorials.getJSONObject(k);
			TutorialBean tutorial = new TutorialBean();
			tutorial.setOrderno(json.getInt("orderno"));
			tutorial.setTaskid(json.getInt("taskid"));
			tutorial.setTutorialhtmlview(json.getString("html"));
			chapter.getTutoriallist().add(tutorial);
		}
		JSONArray flashcards = chapterJson.optJSONArray("flashcards");
		chapter.setCardbool(flashcards != null);
		for (int k = 0; flashcards != null && k < flashcards.length(); k++) {
			JSONObject json = flashcards.getJSONObject(k);
			FlashcardBean flashcard = new FlashcardBean();
			flashcard.setOrderno(json.getInt("orderno"));
			flashcard.setTaskid(json.getInt("taskid"));
			flashcard.setFlashcardhtmlview(json.getString("html"));
			chapter.getFlashcardlist().add(flashcard);
		}
		return chapter;
	}
}
