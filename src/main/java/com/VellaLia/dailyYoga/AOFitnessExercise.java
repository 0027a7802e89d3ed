package com.VellaLia.dailyYoga;

import com.example.data.Exercise;

/**
 * A workout's exercises, handed out in order, one per call of nextExercise.
 */
public class AOFitnessExercise {
	private final Exercise[] exercises;
	private int next = 0;

	public AOFitnessExercise(Exercise[] exercises) {
		this.exercises = exercises;
	}

	public int nbrOfExercises() {
		return exercises.length;
	}

	public Exercise nextExercise() {
		return exercises[next++];
	}
}
