/*
 * Runs AOExerciseStartAc on the main looper and advances its clock with idle, which the other test
 * classes also use. The first test takes every exercise of difficultyEasy through Start, a
 * disabled Get Ready phase, a timed exercise and a rest, and expects AOFinishExerciseAc after the
 * last exercise. The second test ends each exercise with Done and each rest with Skip, then checks
 * that the cancelled timers start nothing afterwards.
 */
package com.VellaLia.dailyYoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.data.Exercise;
import com.example.data.SavingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AOExerciseStartAcTest {
	private AOExerciseStartAc activity;

	/**
	 * Package-private and static so the other test classes can share it; idleFor moves the looper
	 * clock forward and runs every task that falls due within that span.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}

	private Button button(int id) {
		return activity.findViewById(id);
	}

	private String exerciseName() {
		return ((TextView) activity.findViewById(R.id.txtExerciseName)).getText().toString();
	}

	@Test
	public void everyExerciseRunsThroughGetReadyExerciseAndRestThenTheWorkoutFinishes() {
		// NO_ID is SavingData's initial value, so no difficulty is chosen.
		SavingData.setDifficulty(View.NO_ID);
		activity = Robolectric.setupActivity(AOExerciseStartAc.class);
		Exercise[] exercises = AOExerciseStartAc.difficultyEasy();
		for (int i = 0; i < exercises.length; i++) {
			assertEquals(exercises[i].getExerciseName(), exerciseName());
			assertEquals("Start", button(R.id.btnDone).getText().toString());
			button(R.id.btnDone).performClick();
			assertEquals("Get Ready", button(R.id.btnDone).getText().toString());
			assertFalse(button(R.id.btnDone).isEnabled());

			// The idles bracket each phase: Done shows by 5.5 s, the exercise is still running 29
			// s later, and the rest has begun 1.5 s after that.
			idle(5500);
			assertEquals("Done", button(R.id.btnDone).getText().toString());
			assertEquals(View.VISIBLE, activity.findViewById(R.id.exerciseTime).getVisibility());
			idle(29000);
			assertEquals(View.VISIBLE, activity.findViewById(R.id.exerciseTime).getVisibility());
			assertNull(shadowOf(activity).getNextStartedActivity());
			idle(1500);
			// The last exercise has no rest, so the loop leaves before the rest checks.
			if (i == exercises.length - 1) break;
			assertEquals("Rest Time", exerciseName());
			assertEquals(View.VISIBLE, button(R.id.btnSkip).getVisibility());
			idle(30000);
		}
		assertEquals(96, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
		assertEquals(AOFinishExerciseAc.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void doneEndsTheExerciseAndSkipTheRestEarly() {
		SavingData.setDifficulty(R.id.radio_easy);
		activity = Robolectric.setupActivity(AOExerciseStartAc.class);
		// Sixteen rounds are run, and the last one has no rest to skip; after it the finish screen
		// is expected.
		for (int i = 0; i < 16; i++) {
			button(R.id.btnDone).performClick();
			idle(5500);
			button(R.id.btnDone).performClick();
			if (i == 15) break;
			// isShown requires the button and all its parents to be visible, so this proves the
			// rest phase is really on screen.
			assertTrue(button(R.id.btnSkip).isShown());
			button(R.id.btnSkip).performClick();
			assertEquals("Start", button(R.id.btnDone).getText().toString());
		}
		assertEquals(AOFinishExerciseAc.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The cancelled countdowns move nothing on.
		idle(120000);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
