/*
 * Builds the launcher list from AOExerciseStartAc.difficultyEasy(), keeping each exercise name
 * once and, at the same index, the drawable id of its first appearance. A row click looks up both
 * values by position and sends them to AOChosenExerciseAc as extras. startWorkout and
 * chooseDifficulty open the workout and the difficulty screen.
 */
package com.VellaLia.dailyYoga;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.data.Exercise;

/**
 * The launcher screen: the workout's exercises by name, each opening AOChosenExerciseAc, and
 * buttons for the whole workout and for the difficulty.
 */
public class AOViewExercisesAc extends Activity {
	/**
	 * Parallel to exerciseImages: index i of both lists belongs to list row i, so an entry must
	 * only ever be added to both together.
	 */
	private final List<String> exerciseNames = new ArrayList<String>();
	private final List<Integer> exerciseImages = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ao_view_exercises);

		// One row for each distinct exercise, with the drawable of its first appearance.
		for (Exercise exercise : AOExerciseStartAc.difficultyEasy()) {
			// contains compares names with equals, so a repeated exercise adds no row and the
			// drawable of its later appearances is never used.
			if (!exerciseNames.contains(exercise.getExerciseName())) {
				exerciseNames.add(exercise.getExerciseName());
				// getIdentifier finds the drawable by the name the exercise stores and returns 0
				// when no drawable has that name.
				exerciseImages.add(getResources().getIdentifier(exercise.getExerciseLargeImagePath(), "drawable", getPackageName()));
			}
		}
		ListView listViewExercises = (ListView) findViewById(R.id.listViewExercises);
		// The adapter shows exerciseNames in order, so a clicked position is also a valid index
		// into exerciseImages.
		listViewExercises.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, exerciseNames));
		listViewExercises.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(AOViewExercisesAc.this, AOChosenExerciseAc.class);
				// Both extras are read at the same position, which keeps each name paired with its
				// own image.
				intent.putExtra("keyExerciseName", exerciseNames.get(position));
				intent.putExtra("keyExerciseImage", exerciseImages.get(position).intValue());
				startActivity(intent);
			}
		});
	}

	/**
	 * The single View parameter lets this be bound as a click handler; each call starts a fresh
	 * workout screen.
	 */
	public void startWorkout(View view) {
		startActivity(new Intent(this, AOExerciseStartAc.class));
	}

	public void chooseDifficulty(View view) {
		startActivity(new Intent(this, AODifficultyAc.class));
	}
}
