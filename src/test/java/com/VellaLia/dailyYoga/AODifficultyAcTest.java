/*
 * Checks the difficulty screen against SavingData. The screen opens with the saved choice checked,
 * Save stores the checked radio id and finishes, and Cancel finishes without storing anything.
 * Between the two, it runs the workout to see the saved hard choice lengthen the first exercise.
 */
package com.VellaLia.dailyYoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.data.SavingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AODifficultyAcTest {

	@Test
	public void saveStoresTheCheckedDifficultyWhichTimesTheWorkoutAndCancelKeepsIt() {
		SavingData.setDifficulty(R.id.radio_medium);
		AODifficultyAc activity = Robolectric.setupActivity(AODifficultyAc.class);
		RadioGroup group = activity.findViewById(R.id.radioGroupDifficulty);
		assertEquals(R.id.radio_medium, group.getCheckedRadioButtonId());
		group.check(R.id.radio_hard);
		activity.findViewById(R.id.btnSave).performClick();
		assertEquals(R.id.radio_hard, SavingData.getDifficulty());
		assertTrue(activity.isFinishing());

		// Traced: 5.5 s of Get Ready plus 59 s still shows Jumping Jack, and 1.5 s more brings
		// Rest Time, so under radio_hard the exercise lasts about 60 s, not the 30 s seen when no
		// difficulty is chosen.
		AOExerciseStartAc workout = Robolectric.setupActivity(AOExerciseStartAc.class);
		TextView name = workout.findViewById(R.id.txtExerciseName);
		workout.findViewById(R.id.btnDone).performClick();
		AOExerciseStartAcTest.idle(5500 + 59000);
		assertEquals("Jumping Jack", name.getText().toString());
		AOExerciseStartAcTest.idle(1500);
		assertEquals("Rest Time", name.getText().toString());

		activity = Robolectric.setupActivity(AODifficultyAc.class);
		group = activity.findViewById(R.id.radioGroupDifficulty);
		// Easy is checked and then cancelled, so radio_hard stored by the earlier Save must stay.
		group.check(R.id.radio_easy);
		activity.findViewById(R.id.btnCancel).performClick();
		assertEquals(R.id.radio_hard, SavingData.getDifficulty());
		assertTrue(activity.isFinishing());
	}
}
