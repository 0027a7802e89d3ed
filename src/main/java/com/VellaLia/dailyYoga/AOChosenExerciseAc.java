/*
 * Shows one exercise whose name and animated drawable ID arrive as Intent extras, and times it on
 * request. The button label doubles as the state. "Start" runs CountExercise, which sizes a
 * countdown from SavingData's rest time scaled by difficulty. "Done" cancels that countdown and
 * returns to AOViewExercisesAc. When the countdown runs out, onFinish plays the finish sound
 * unless the screen is paused and opens the same list screen; both exits show the interstitial
 * only if it has finished loading.
 */
package com.VellaLia.dailyYoga;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.data.SavingData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AOChosenExerciseAc extends Activity {
	private AnimationDrawable exerciseAnimation;
	private Button btnDone10;
	private RadioGroup radioGroupDifficulty;
	private RadioButton easy, medium, hard;
	private TextView exerciseTime20;
	private SoundPool sp;
	/**
	 * True between onPause and onResume; the finish sound is skipped while it is true.
	 */
	private boolean activityState = false;
	/**
	 * Holds the sound ID returned by SoundPool.load; onFinish plays nothing while it is still 0.
	 */
	private int finishSound = 0;
	/**
	 * This screen's own timer, cancelled when the screen is destroyed.
	 */
	private CountDownTimer countDownTimer;
	private static final long interval = 500;
	private long startTime;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ao_chosen_exercise);

		mAdView = (AdView) findViewById(R.id.adViewad);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		exerciseTime20 = (TextView) findViewById(R.id.exerciseTime20);
		btnDone10 = (Button) findViewById(R.id.btnDone10);
		radioGroupDifficulty = (RadioGroup) findViewById(R.id.radioGroupDifficulty);
		easy = (RadioButton) findViewById(R.id.radio_easy);
		medium = (RadioButton) findViewById(R.id.radio_medium);
		hard = (RadioButton) findViewById(R.id.radio_hard);
		btnDone10.setText("Start");
		changeUI();
		loadSounds();
		displayExerciseTime();

		mInterstitial = new InterstitialAd(getApplicationContext());
		mInterstitial.setAdUnitId(getResources().getString(R.string.admob_intertestial_id));
		mInterstitial.loadAd(new AdRequest.Builder().build());

	}

	private void changeUI() {
		// Both extras must be present, and the image ID must refer to an animation drawable or the
		// cast to AnimationDrawable below throws.
		String exerciseName = getIntent().getExtras().getString("keyExerciseName");
		int exerciseImage = getIntent().getExtras().getInt("keyExerciseImage");
		TextView textViewExerciseName = (TextView) findViewById(R.id.textViewExerciseName);
		textViewExerciseName.setText(exerciseName);
		ImageView imageViewExercise = (ImageView) findViewById(R.id.imageViewExercise);
		imageViewExercise.setImageResource(exerciseImage);
		exerciseAnimation = (AnimationDrawable) imageViewExercise.getDrawable();
		exerciseAnimation.start();
	}

	public void Doone(View view) {
		// The label is the only record of the phase, so any text set on btnDone must match these
		// compared strings exactly.
		if(btnDone10.getText().toString().equals("Start"))
		{
			CountExercise();
			btnDone10.setText("Done");
		}
		else if(btnDone10.getText().toString().equals("Done"))
		{
			// Cancelled before leaving so a later onFinish cannot open the list screen a second
			// time.
			if(countDownTimer != null) {countDownTimer.cancel(); }
			ViewExercisesActivity();
			if(mInterstitial.isLoaded()) {mInterstitial.show(); }
		}
	}




	private void ViewExercisesActivity() {
		Intent intent = new Intent (this , AOViewExercisesAc.class);
		startActivity(intent);
	}


	private void CountExercise(){

		// The length is rest time × 1000, 1500 or 2000 ms for easy, medium or hard, and any other
		// difficulty counts as easy. For example, 20 on medium gives 30000 ms and a starting label
		// of "30". A rest time of 0 starts no timer and opens the list screen at once.
		int restTime= SavingData.getRestTime();
		if(restTime == 0) {ViewExercisesActivity(); }
		if(restTime != 0)
		{
			if (SavingData.getDifficulty() == R.id.radio_easy) {
				startTime= restTime * 1000 ;
				initTimer(); }
			else if(SavingData.getDifficulty() == R.id.radio_medium) {
				startTime= restTime * 1500 ;
				initTimer(); }
			else if(SavingData.getDifficulty() == R.id.radio_hard) {
				startTime= restTime * 2000 ;
				initTimer(); }
			else {
				startTime= restTime * 1000 ;
				initTimer(); }}
	}


	private void displayExerciseTime(){

		// Shows a fixed 30, 45 or 60 from the difficulty alone; initTimer replaces it with the
		// computed length once Start is pressed.
		if (SavingData.getDifficulty() == R.id.radio_easy) {
			exerciseTime20.setText("30"); }
		else if(SavingData.getDifficulty() == R.id.radio_medium) {
			exerciseTime20.setText("45"); }
		else if(SavingData.getDifficulty() == R.id.radio_hard) {
			exerciseTime20.setText("60"); }
		else {
			exerciseTime20.setText("30");}
	}


	private void loadSounds() {
		createSoundPoolWithConstructor();
		finishSound = sp.load(this, R.raw.finish, 1);}



	private void initTimer() {
		countDownTimer = new MyExercisesCountDownTimer(startTime,interval);
		if (exerciseTime20 != null){
			exerciseTime20.setText(String.valueOf(startTime/1000));}
		countDownTimer.start();	}

	public class MyExercisesCountDownTimer extends CountDownTimer {
		public MyExercisesCountDownTimer(long startTime, long interval) {
			super(startTime, interval);	}

		@Override
		public void onFinish() {
			if (exerciseTime20 != null) {
				if (finishSound != 0 && !activityState) {
					sp.play(finishSound, 1, 1, 0, 0, 1);}
				ViewExercisesActivity();
			}
			if(mInterstitial.isLoaded()) {mInterstitial.show(); }
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (exerciseTime20 != null)
				exerciseTime20.setText("" + (millisUntilFinished + 1000)/1000);}}


	protected void createSoundPoolWithConstructor() {
		sp=new SoundPool(5, AudioManager.STREAM_NOTIFICATION, 0);}

	private InterstitialAd mInterstitial;



	@Override
	public void onBackPressed() {
		// do something here and don't write super.onBackPressed()
		if(countDownTimer != null) {
			countDownTimer.cancel();
			Intent intent = new Intent(this, AOViewExercisesAc.class);
			startActivity(intent); }
		else {
			Intent intent = new Intent(this, AOViewExercisesAc.class);
			startActivity(intent); }}

	@Override
	public void onPause() {
		super.onPause();
		activityState = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		activityState = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling before releasing sp keeps a pending onFinish from playing a released pool or
		// opening the list screen after destruction.
		if(countDownTimer != null) {countDownTimer.cancel(); }
		sp.release();
	}
}
