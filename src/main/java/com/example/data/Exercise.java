package com.example.data;

/**
 * One exercise of a workout: its name, the name of its animation drawable and its length.
 */
public class Exercise {
	private final String exerciseName;
	private final String exerciseLargeImagePath;
	private final int exerciseLength;

	public Exercise(String exerciseName, String exerciseLargeImagePath, int exerciseLength) {
		this.exerciseName = exerciseName;
		this.exerciseLargeImagePath = exerciseLargeImagePath;
		this.exerciseLength = exerciseLength;
	}

	public String getExerciseName() {
		return exerciseName;
	}

	public String getExerciseLargeImagePath() {
		return exerciseLargeImagePath;
	}

	public int getExerciseLength() {
		return exerciseLength;
	}
}
