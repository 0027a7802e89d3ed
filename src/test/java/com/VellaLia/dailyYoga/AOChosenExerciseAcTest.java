/*
 * Drives AOChosenExerciseAc as a user would. openFromList clicks a row of the real launcher list
 * and builds the chosen screen from the Intent that the click started, and idle from
 * AOExerciseStartAcTest advances the main looper so countdowns fire. The first test checks that
 * Start turns into Done with a countdown set by the difficulty, after which the list opens again,
 * and that pressing Done opens the list at once with no second start later. The second test checks
 * that a destroyed screen starts nothing and that a stopped screen does not play the finish sound.
 */
package com.VellaLia.dailyYoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.data.SavingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AOChosenExerciseAcTest {

	/**
	 * Going through the list keeps the position-to-exercise mapping and the extras exactly as the
	 * app builds them; position 5 is expected to be Squat.
	 */
	private static ActivityController<AOChosenExerciseAc> openFromList(int position) {
		AOViewExercisesAc list = Robolectric.setupActivity(AOViewExercisesAc.class);
		shadowOf((ListView) list.findViewById(R.id.listViewExercises)).performItemClick(position);
		Intent intent = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(AOChosenExerciseAc.class, intent).setup();
	}

	/**
	 * getNextStartedActivity removes the Intent it returns, so each call sees only starts made
	 * after the previous call, and null means nothing new was started.
	 */
	private static String startedClass(AOChosenExerciseAc activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void startCountsDownTheDifficultysTimeThenTheListOpensAsOnDone() {
		SavingData.setDifficulty(R.id.radio_medium);
		AOChosenExerciseAc activity = openFromList(5).get();
		assertEquals("Squat", ((TextView) activity.findViewById(R.id.textViewExerciseName)).getText().toString());
		TextView button = activity.findViewById(R.id.btnDone10);
		assertEquals("Start", button.getText().toString());
		button.performClick();
		assertEquals("Done", button.getText().toString());
		// With radio_medium saved, the counter reads 45 right after Start is clicked.
		assertEquals("45", ((TextView) activity.findViewById(R.id.exerciseTime20)).getText().toString());
		// 44 seconds pass with no start, and the next second opens the list, so the screen leaves
		// only when the count reaches its end.
		AOExerciseStartAcTest.idle(44000);
		assertNull(startedClass(activity));
		AOExerciseStartAcTest.idle(1000);
		assertEquals(AOViewExercisesAc.class.getName(), startedClass(activity));

		activity = openFromList(0).get();
		button = activity.findViewById(R.id.btnDone10);
		button.performClick();
		// The second click is Done and opens the list at once; the full 45 seconds idled
		// afterwards show that the countdown was cancelled rather than left to open the list
		// again.
		button.performClick();
		assertEquals(AOViewExercisesAc.class.getName(), startedClass(activity));
		AOExerciseStartAcTest.idle(45000);
		assertNull(startedClass(activity));
	}

	@Test
	public void aDestroyedScreenStopsItsCountdownAndOneLeftByHomeStaysSilent() {
		SavingData.setDifficulty(View.NO_ID);
		ActivityController<AOChosenExerciseAc> controller = openFromList(0);
		controller.get().findViewById(R.id.btnDone10).performClick();
		// Destroyed right after Start, the screen must start nothing even after 31 seconds of
		// idling.
		controller.pause().stop().destroy();
		AOExerciseStartAcTest.idle(31000);
		assertNull(startedClass(controller.get()));

		controller = openFromList(0);
		controller.get().findViewById(R.id.btnDone10).performClick();
		controller.pause().stop();
		AOExerciseStartAcTest.idle(31000);
		// The SoundPool is read from the field sp by name; the check is that the finish sound was
		// not played while the screen was stopped.
		SoundPool sounds = ReflectionHelpers.getField(controller.get(), "sp");
		assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.finish));
	}
}
