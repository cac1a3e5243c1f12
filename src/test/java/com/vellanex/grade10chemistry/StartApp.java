/*
 * Boots the app under Robolectric starting from its launcher activity, then follows each activity
 * that the current screen starts until a screen starts nothing more. It prints the last screen's
 * chapter title and grid tiles, then renders that screen's decor view into a PNG file.
 */
package com.vellanex.grade10chemistry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric the way Android does, prints what the first screen shows and
 * writes its picture to target/screen.png. Not a test: run it with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// get(0) takes the first launcher match and throws IndexOutOfBoundsException if the
		// package declares none.
		Activity activity = open(app.getPackageManager().queryIntentActivities(launch, 0).get(0), launch);
		// On first start the launcher makes the app and opens the half-circle screen.
		Intent next;
		// Started intents may name only an action, so each one is resolved through the package
		// manager; the loop ends when the newest screen has started nothing.
		while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
			activity = open(app.getPackageManager().resolveActivity(next, 0), next);
		}

		System.out.println("Screen: " + activity.getClass().getSimpleName() + ", chapter \""
				+ activity.getTitle() + "\"");
		GridView grid = activity.findViewById(R.id.gridview);
		// getChildCount counts only the tiles the grid has laid out, not every adapter item.
		for (int i = 0; i < grid.getChildCount(); i++) {
			View tile = grid.getChildAt(i);
			boolean tick = tile.findViewById(R.id.green_tick_image).getVisibility() == View.VISIBLE;
			System.out.println("  tile " + (i + 1) + ": "
					+ ((TextView) tile.findViewById(R.id.grid_textId)).getText() + (tick ? " (tick)" : ""));
		}

		View screen = activity.getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so this depends on open() having made the
		// window visible.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// FileOutputStream throws if the target directory does not exist; try-with-resources
		// closes the stream even when compress fails.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/screen.png");
	}

	private static Activity open(ResolveInfo target, Intent intent) throws ClassNotFoundException {
		// asSubclass throws ClassCastException if the resolved class is not an Activity; visible()
		// attaches the window so that it can be drawn later.
		return Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class),
				intent).setup().visible().get();
	}
}
