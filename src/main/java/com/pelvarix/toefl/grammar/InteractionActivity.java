/*
 * Runs a quiz over one interaction's questions. onCreate loads the cursor for the identifier in
 * the intent and shows its first row. Each list click scores the chosen row against that row's
 * answer index and then moves the cursor on. After the last question, the score replaces the
 * question text, the list is cleared and the cursor is closed.
 */
package com.pelvarix.toefl.grammar;

import android.app.ListActivity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Asks an interaction's questions one at a time and shows the score after the last.
 */
public class InteractionActivity extends ListActivity {
	
	/**
	 * The cursor's current row is the question on screen, so its columns are only read after a
	 * successful move.
	 */
	private Cursor questions;
	private String[] choices;
	/**
	 * Counts right answers; the final message shows it with the cursor's row count, e.g. 2 of 3.
	 */
	private int score;
	private TextView questionView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interaction);
		setTitle(getIntent().getStringExtra("interactionTitle"));
		
		questionView = findViewById(R.id.question);
		questions = ActivitiesDatabaseHelper.getInstance(getApplicationContext())
				.getInteractionQuestions(getIntent().getStringExtra("interactionIdentifier"));
		// With no questions, nothing is shown and the list stays empty.
		if (questions.moveToFirst()) {
			showQuestion();
		}
	}
	
	private void showQuestion() {
		questionView.setText(questions.getString(0));
		// The pipe is escaped because split takes a regular expression.
		choices = questions.getString(1).split("\\|");
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, choices));
	}
	
	@Override
	protected void onListItemClick(ListView parent, View v, int position, long id) {
		int answer = questions.getInt(2);
		if (position == answer) {
			score++;
			Toast.makeText(this, R.string.right, Toast.LENGTH_SHORT).show();
		} else {
			// The answer column indexes into the split choices, so the toast names the right
			// choice's text.
			Toast.makeText(this, getString(R.string.wrong, choices[answer]), Toast.LENGTH_SHORT).show();
		}
		
		if (questions.moveToNext()) {
			showQuestion();
		} else {
			questionView.setText(getString(R.string.score, score, questions.getCount()));
			setListAdapter(null);
			questions.close();
		}
	}
	
}
