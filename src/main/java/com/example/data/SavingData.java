package com.example.data;

import android.view.View;

/**
 * The user's settings, kept in static fields while the app runs: the chosen difficulty, stored as
 * the view id of its radio button, and the rest time in seconds.
 */
public class SavingData {
	private static int difficulty = View.NO_ID;
	private static int restTime = 30;

	public static int getDifficulty() {
		return difficulty;
	}

	public static void setDifficulty(int difficulty) {
		SavingData.difficulty = difficulty;
	}

	public static int getRestTime() {
		return restTime;
	}
}
