package com.VellaLia.dailyYoga;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened after the last exercise of the workout: says that it is complete.
 */
public class AOFinishExerciseAc extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ao_finish_exercise);
	}
}
