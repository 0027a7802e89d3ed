/*
 * Starts the list screen from the package's launch Intent, which also checks that
 * AOViewExercisesAc is the launcher activity. It expects ten distinct rows and checks the name and
 * drawable extras that two row clicks send. Finally it checks that the two buttons open the
 * workout and the difficulty screens.
 */
package com.VellaLia.dailyYoga;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AOViewExercisesAcTest {

	@Test
	public void listsEachExerciseOnceAndOpensItsScreensAndTheButtonsTheirs() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(AOViewExercisesAc.class.getName(), launch.getComponent().getClassName());
		AOViewExercisesAc activity = Robolectric.buildActivity(AOViewExercisesAc.class, launch).setup().get();
		ListView list = activity.findViewById(R.id.listViewExercises);
		// Ten is the number of distinct names; repeats in the workout add no rows.
		assertEquals(10, list.getAdapter().getCount());

		shadowOf(list).performItemClick(3);
		Intent chosen = shadowOf(activity).getNextStartedActivity();
		assertEquals(AOChosenExerciseAc.class.getName(), chosen.getComponent().getClassName());
		assertEquals("High Knees", chosen.getStringExtra("keyExerciseName"));
		assertEquals(R.drawable.highknees, chosen.getIntExtra("keyExerciseImage", 0));

		// Only the image extra is checked here: it must be the drawable id of the first exercise
		// with row 6's name.
		shadowOf(list).performItemClick(6);
		assertEquals(R.drawable.plunk, shadowOf(activity).getNextStartedActivity().getIntExtra("keyExerciseImage", 0));

		// Each check pops its own Intent, so the two button clicks cannot be confused with each
		// other.
		activity.findViewById(R.id.btnStartWorkout).performClick();
		assertEquals(AOExerciseStartAc.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.btnDifficulty).performClick();
		assertEquals(AODifficultyAc.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
