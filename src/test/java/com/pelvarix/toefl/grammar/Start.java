package com.pelvarix.toefl.grammar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of the start: Robolectric stands in for Android, runs MainActivity and each
 * screen started after it, and prints them. -Dclicks=0,1 clicks those rows in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	
	/** Starts the screen that the given one started last, as Android would. */
	static Activity follow(Activity screen) throws Exception {
		// This takes the intent off the queue. click only peeks, so the intent is still there.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		// setup runs create, start and resume, like a real launch.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}
	
	static Activity start() throws Exception {
		return follow(Robolectric.buildActivity(MainActivity.class).setup().get());
	}
	
	/** Clicks a row; returns the screen that it opened, else the same. */
	static Activity click(Activity screen, int row) throws Exception {
		shadowOf(((ListActivity) screen).getListView()).performItemClick(row);
		// A click that starts nothing, such as answering a question, keeps the same screen.
		return shadowOf(screen).peekNextStartedActivity() == null ? screen : follow(screen);
	}
	
	static String row(Activity screen, int row) {
		ListActivity list = (ListActivity) screen;
		// A null convertView makes a fresh row on each call.
		return ((TextView) list.getListAdapter().getView(row, null, list.getListView())).getText().toString();
	}
	
	@Test
	public void run() throws Exception {
		Activity screen = start();
		print(screen);
		// With no property, split gives one empty string, which is skipped. Spaces around numbers
		// are trimmed.
		for (String row : System.getProperty("clicks", "").split(",")) {
			if (!row.isEmpty()) {
				Activity next = click(screen, Integer.parseInt(row.trim()));
				// The screen stayed the same, so the toast that the click left is printed.
				if (next == screen) {
					System.out.println(ShadowToast.getTextOfLatestToast());
				}
				print(screen = next);
			}
		}
	}
	
	private static void print(Activity screen) {
		System.out.println("== " + screen.getTitle() + " ==");
		TextView question = screen.findViewById(R.id.question);
		if (question != null) {
			System.out.println(question.getText());
		}
		if (screen instanceof StaticActivity) {
			System.out.println(shadowOf((WebView) shadowOf(screen).getContentView()).getLastLoadedUrl());
		}
		ListAdapter rows = screen instanceof ListActivity ? ((ListActivity) screen).getListAdapter() : null;
		for (int i = 0; rows != null && i < rows.getCount(); i++) {
			System.out.println(i + ": " + row(screen, i));
		}
	}
	
}
