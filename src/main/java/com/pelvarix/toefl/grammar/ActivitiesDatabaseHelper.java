/*
 * Builds and queries the SQLite store of interaction questions. getInstance hands out one shared
 * helper, and the first open of activities.db runs the asset script through onCreate. The two
 * query methods then read the question table, filtered by interaction identifier.
 */
package com.pelvarix.toefl.grammar;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's database of interactions' questions, made from assets/activities.sql on first use.
 */
public class ActivitiesDatabaseHelper extends SQLiteOpenHelper {
	
	private static ActivitiesDatabaseHelper instance;
	private final Context context;
	
	private ActivitiesDatabaseHelper(Context context) {
		super(context, "activities.db", null, 1);
		this.context = context;
	}
	
	public static synchronized ActivitiesDatabaseHelper getInstance(Context context) {
		// Keeping the application context rather than the caller's stops the shared instance from
		// holding on to an Activity.
		if (instance == null)
			instance = new ActivitiesDatabaseHelper(context.getApplicationContext());
		
		return instance;
	}
	
	/**
	 * Runs activities.sql, one statement a line.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("activities.sql")))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Blank lines are skipped, and every other line reaches execSQL as a whole
				// statement, so a statement split across lines would fail.
				if (!line.trim().isEmpty()) {
					db.execSQL(line);
				}
			}
		} catch (IOException e) {
			// onCreate cannot throw a checked exception, so the read failure is rethrown as
			// Android's unchecked SQLException and database creation fails.
			throw new SQLException("activities.sql cannot be read", e);
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public int getInteractionNumberOfQuestions(String identifier) {
		// The identifier is bound as a query argument. The long row count is narrowed to int.
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "question", "interaction = ?", new String[] { identifier });
	}
	
	/**
	 * Columns: the question's text, its choices joined by '|', the index of the right choice.
	 */
	public Cursor getInteractionQuestions(String identifier) {
		// Ordering by _id keeps questions in the order the script inserted them.
		return getReadableDatabase().rawQuery("SELECT text, choices, answer FROM question WHERE interaction = ? ORDER BY _id",
				new String[] { identifier });
	}
	
}
