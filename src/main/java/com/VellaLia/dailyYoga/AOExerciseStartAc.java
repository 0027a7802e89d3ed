/*
 * Runs a whole workout, stepping through an Exercise list chosen by the stored difficulty; each
 * exercise passes through get-ready, exercise and rest phases, each timed by a countdown. Pressing
 * "Start" leads to displayReadyTimer, whose ReadyCountDownTimer ends in displayExerciseTimer and
 * CountExercise. Then MyExercisesCountDownTimer ends in displayRestTime and CountRest, and
 * RestCountDownTimer ends in nextExercise, which shows the next entry with "Start" again. The
 * phases share countDownTimer, startTime, the button label as phase marker, and exerciseNbr, which
 * decides whether an exercise ends in rest or in AOFinishExerciseAc. Every length is derived from
 * SavingData's rest time.
 */
package com.VellaLia.dailyYoga;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.data.Exercise;
import com.example.data.SavingData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AOExerciseStartAc extends Activity {
	private AOFitnessExercise myExercises;
    private Exercise currentExercise;
    /**
     * nextExercise increments this after displaying, so while the n-th exercise (counting from 1)
     * is on screen it equals n.
     */
    private int exerciseNbr;
    private int maxExercises;
    private AnimationDrawable exerciseAnimation;
    private ImageView imageview;
    private TextView txtRestTime;
    private TextView txtExerciseName;
    public TextView txtExerciseDetails;
    private Button btnSkip;
	private Button btnDone;
	private ProgressBar mProgress;
	private RadioGroup radioGroupDifficulty;
	private RadioButton easy;
	private RadioButton medium;
	private RadioButton hard;
	private AdView mAdView;
	private SoundPool sp;
    private SoundPool sp1;
    private SoundPool sp2;
    private TextView getReady;
    /**
     * Only one countdown runs at a time: initRestTimer, initExerciseTimer and initReadyTimer each
     * replace this field. Cancelling it is how a phase is cut short.
     */
    private CountDownTimer countDownTimer;
	private TextView exerciseTime;

    /**
     * True while paused; each sound play checks it so no cue sounds while the screen is in the
     * background.
     */
    private boolean activityState = false;
    
    //  Sound Files
    private int readySound = 0;
    private int restSound = 0;
    private int finishSound = 0;
    
    private static final long interval = 500;
    /**
     * In milliseconds; CountRest, CountExercise and startReadyTimer set it just before each timer
     * is created.
     */
    private long startTime = 30000;
	private InterstitialAd mInterstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.ao_exercise_start);

        imageview = (ImageView)findViewById(R.id.imageView);
		txtRestTime = (TextView) findViewById(R.id.textViewCounter);
        txtExerciseName = (TextView) findViewById(R.id.txtExerciseName);
		txtExerciseDetails = (TextView) findViewById(R.id.txtExerciseDetails);
		btnDone = (Button) findViewById(R.id.btnDone);
		btnSkip = (Button) findViewById(R.id.btnSkip);
		mProgress = (ProgressBar) findViewById(R.id.progressBar);
		mAdView = (AdView) findViewById(R.id.adViewad);
		exerciseTime = (TextView) findViewById(R.id.exerciseTime);

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		radioGroupDifficulty = (RadioGroup) findViewById(R.id.radioGroupDifficulty);
		easy = (RadioButton)findViewById(R.id.radio_easy);
		medium = (RadioButton)findViewById(R.id.radio_medium);
		hard = (RadioButton)findViewById(R.id.radio_hard);

        loadSounds();
    	initExercise();

		mInterstitial = new InterstitialAd(getApplicationContext());
		mInterstitial.setAdUnitId(getResources().getString(R.string.admob_intertestial_id));
		mInterstitial.loadAd(new AdRequest.Builder().build());

	}

    private void loadSounds() {
        createSoundPoolWithConstructor();
        finishSound = sp.load(this, R.raw.finish, 1);
        readySound = sp.load(this, R.raw.ready, 1);
        restSound = sp.load(this, R.raw.rest, 1);
    }

    private void initExercise() {
        // Resets the position before loading; nextExercise below shows the first entry and leaves
        // exerciseNbr at 1.
        exerciseNbr = 0;
        Exercise[] exercises = loadExercises(SavingData.getDifficulty());
        if (exercises == null) exercises = difficultyEasy();
        myExercises = new AOFitnessExercise(exercises);
        // Taken once here; with the 16-entry lists below, the sixteenth exercise phase leads to
        // the finish screen.
        maxExercises = myExercises.nbrOfExercises();
        nextExercise();
    }
    
    private Exercise[] loadExercises(int difficultyId){
    	// Matches the view IDs that AODifficultyAc stores; any other value falls back to the easy
    	// list.
    	switch(difficultyId){
    	case R.id.radio_easy:
    		return difficultyEasy();
    	case R.id.radio_medium:
    		return this.difficultyMedium();
    	case R.id.radio_hard:
    		return this.difficultyHard();
    	}
    	return difficultyEasy();
    }
    
    static Exercise[] difficultyEasy() {
        Exercise[] easyExercises = {
            	new Exercise("Jumping Jack", "jumpingjack", 20),
                new Exercise("Push_Up", "pushup", 20),
                new Exercise("Step Up On Chair", "stepupcharl", 20),
                new Exercise("Step Up On Chair", "stepupcharr", 20),
                new Exercise("High Knees", "highknees", 10),
                new Exercise("Abdominal Crunch", "abdominalcrunch", 10),
                new Exercise("Squat", "squat", 40),
                new Exercise("Plank", "plunk", 10),
                new Exercise("Jumping Jack", "jumpingjack", 20),
                new Exercise("Lunge", "lunge_r", 10),
                new Exercise("Lunge", "lunge_l", 10),
                new Exercise("Push_Up and Rotation", "pushup_r_r", 10),
                new Exercise("Push_Up and Rotation", "pushup_r_l", 10),
                new Exercise("High Knees", "highknees", 10),
                new Exercise("Side Plank", "sideplankl", 10),
                new Exercise("Side Plank", "sideplankr2", 10)
            };
        return easyExercises;
    }
    
    private Exercise[] difficultyMedium() {
        Exercise[] mediumExercises = {
            	new Exercise("Jumping Jack", "jumpingjack", 20),
                new Exercise("Push_Up", "pushup", 20),
                new Exercise("Step Up On Chair", "stepupcharl", 20),
                new Exercise("Step Up On Chair", "stepupcharr", 20),
                new Exercise("High Knees", "highknees", 10),
                new Exercise("Abdominal Crunch", "abdominalcrunch", 10),
                new Exercise("Squat", "squat", 40),
                new Exercise("Plank", "plunk", 10),
                new Exercise("Jumping Jack", "jumpingjack", 20),
                new Exercise("Lunge", "lunge_r", 10),
                new Exercise("Lunge", "lunge_l", 10),
                new Exercise("Push_Up and Rotation", "pushup_r_r", 10),
                new Exercise("Push_Up and Rotation", "pushup_r_l", 10),
                new Exercise("High Knees", "highknees", 10),
                new Exercise("Side Plank", "sideplankl", 10),
                new Exercise("Side Plank", "sideplankr2", 10)
                
            };
        return mediumExercises;
    }
    
    private Exercise[] difficultyHard() {
        Exercise[] hardExercises = {
            	new Exercise("Jumping Jack", "jumpingjack", 20),
                new Exercise("Push_Up", "pushup", 20),
                new Exercise("Step Up On Chair", "stepupcharl", 20),
                new Exercise("Step Up On Chair", "stepupcharr", 20),
                new Exercise("High Knees", "highknees", 10),
                new Exercise("Abdominal Crunch", "abdominalcrunch", 10),
                new Exercise("Squat", "squat", 40),
                new Exercise("Plank", "plunk", 10),
                new Exercise("Jumping Jack", "jumpingjack", 20),
                new Exercise("Lunge", "lunge_r", 10),
                new Exercise("Lunge", "lunge_l", 10),
                new Exercise("Push_Up and Rotation", "pushup_r_r", 10),
                new Exercise("Push_Up and Rotation", "pushup_r_l", 10),
                new Exercise("High Knees", "highknees", 10),
                new Exercise("Side Plank", "sideplankl", 10),
                new Exercise("Side Plank", "sideplankr2", 10)
            };
        return hardExercises;
    }
    
    private void initRestTimer() {  
    	// Shows the whole-second length at once so the label is filled before the first tick, then
    	// starts the new rest countdown.
    	countDownTimer = new RestCountDownTimer(startTime, interval);
        if (txtRestTime != null)
        	txtRestTime.setText(String.valueOf(startTime/1000)); 
        countDownTimer.start();
    }
    
    private void initExerciseTimer() {
    	countDownTimer = new MyExercisesCountDownTimer(startTime, interval);
		if (txtRestTime != null)
			txtRestTime.setText(String.valueOf(startTime/1000));
		countDownTimer.start();
	}
    public class MyExercisesCountDownTimer extends CountDownTimer {  
    	public MyExercisesCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

    	@Override
        public void onFinish() {
            if (exerciseTime != null) {
                if (restSound != 0 && !activityState) 
                	 sp.play(restSound, 1, 1, 0, 0, 1);                	
                // exerciseNbr already counts the current exercise, so with 16 entries the
                // sixteenth (exerciseNbr 16) goes to the finish screen instead of rest. Progress
                // is exerciseNbr × 6, e.g. 18 after the third exercise and 96 after the last.
                if(exerciseNbr < maxExercises) {
    				mProgress.setProgress(exerciseNbr*6);
    				displayRestTime(); }
    			else { 		
    				mProgress.setProgress(exerciseNbr*6);
    				finishedExerciseActivity();
    				if(mInterstitial.isLoaded()) {mInterstitial.show(); }
    			}
            }
        }
        @Override
        public void onTick(long millisUntilFinished) {
            if (exerciseTime != null) 
                exerciseTime.setText("" + (millisUntilFinished + 1000)/1000);
        }
    }  
    
    public class RestCountDownTimer extends CountDownTimer {    
    	public RestCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            if (txtRestTime != null) {
                if (finishSound != 0 && !activityState) 
                    sp.play(finishSound, 1, 1, 0, 0, 1);
                // Ends the rest phase by showing the next exercise, which resets the button to
                // "Start"; the finish sound plays first unless paused.
                nextExercise();
            }
        }
        @Override
        public void onTick(long millisUntilFinished) {
            if (txtRestTime != null) 
                txtRestTime.setText("" + (millisUntilFinished + 1000)/1000);
        }
    }    
    
    
    /**
     * Times the get-ready phase. When it ends, displayExerciseTimer starts the exercise countdown.
     */
    public class ReadyCountDownTimer extends CountDownTimer {    
    	public ReadyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }
 
        @Override
        public void onFinish() {
            if (txtRestTime != null) {                     
            	// Plays no sound; the ready cue already played when Start was pressed.
            	displayExerciseTimer();}
        }
        @Override
        public void onTick(long millisUntilFinished) {
            if (txtRestTime != null) 
                txtRestTime.setText("" + (millisUntilFinished + 1000)/1000);
        }
    }
    
    private void nextExercise() {
        // currentExercise must be set before displayExercise reads it, and the count rises only
        // after the display.
        currentExercise = myExercises.nextExercise();
        displayExercise();
        exerciseNbr++;
    }
    
    private void displayExercise() {
    	// Resets the phase label to "Start" and shows the exercise preview with its details,
    	// hiding both countdown labels and the skip button.
    	btnDone.setText("Start");
        String name = currentExercise.getExerciseName();
        String imageName = currentExercise.getExerciseLargeImagePath();
        imageview.setVisibility(View.VISIBLE);
        exerciseTime.setVisibility(View.INVISIBLE);
        txtExerciseDetails.setVisibility(View.VISIBLE);
        btnDone.setVisibility(View.VISIBLE);
        btnSkip.setVisibility(View.INVISIBLE);
        txtExerciseName.setText(name);
        // The image name is turned into a drawable ID by name at run time; that resource must be
        // an animation drawable for the cast below.
        imageview.setImageResource(getResources().getIdentifier(imageName, "drawable", getPackageName()));
        exerciseAnimation = (AnimationDrawable) imageview.getDrawable();
        exerciseAnimation.start();
        txtRestTime.setVisibility(View.INVISIBLE);
    }
    
    private void displayExerciseTimer() {

		btnDone.setText("Done");
		btnDone.setEnabled(true);
		btnDone.setAlpha(1f);
		exerciseTime.setVisibility(View.VISIBLE);
		String name = currentExercise.getExerciseName();
		String imageName = currentExercise.getExerciseLargeImagePath();
		currentExercise.getExerciseLength();
		imageview.setVisibility(View.VISIBLE);
		txtExerciseDetails.setVisibility(View.INVISIBLE);
		btnDone.setVisibility(View.VISIBLE);
		btnSkip.setVisibility(View.INVISIBLE);
		txtExerciseName.setText(name);
		imageview.setImageResource(getResources().getIdentifier(imageName, "drawable", getPackageName()));
		exerciseAnimation = (AnimationDrawable) imageview.getDrawable();
		exerciseAnimation.start();

		txtRestTime.setVisibility(View.INVISIBLE);
		// The exercise countdown starts only after the screen is laid out for the exercise phase.
		CountExercise();
	}


	public void displayReadyTimer() {
		exerciseTime.setVisibility(View.INVISIBLE);
		btnDone.setText("Get Ready");
		btnDone.setVisibility(View.VISIBLE);
		// Dimmed and disabled during get-ready, so done cannot be pressed until
		// displayExerciseTimer re-enables it with "Done".
		btnDone.setAlpha(0.5f);
		btnDone.setEnabled(false);
		txtRestTime.setVisibility(View.VISIBLE);
		String name = currentExercise.getExerciseName();
		imageview.setVisibility(View.INVISIBLE);
		btnSkip.setVisibility(View.INVISIBLE);
		txtExerciseName.setText(name);
		startReadyTimer();
	}

    
    private void displayRestTime() {
		exerciseTime.setVisibility(View.INVISIBLE);
    	imageview.setVisibility(View.INVISIBLE);
    	txtRestTime.setVisibility(View.VISIBLE);
    	txtExerciseDetails.setVisibility(View.INVISIBLE);
        btnDone.setVisibility(View.INVISIBLE);
        btnSkip.setVisibility(View.VISIBLE);
        txtExerciseName.setText("Rest Time");
        // Starts the rest countdown last; with a rest time of 0, CountRest moves straight on to
        // the next exercise instead.
        CountRest();
    }
    
    private void CountRest(){
  	 int nbr=SavingData.getRestTime();
  	 if(nbr != 0)
  	 {
  		if (SavingData.getDifficulty() == R.id.radio_easy) { 
  	  		 // All difficulties give the same rest length, rest time × 1000 ms; for example, 20
  	  		 // gives 20000 ms.
  	  		 startTime = nbr*1000;
  	  		 initRestTimer();  }   
  		else if(SavingData.getDifficulty() == R.id.radio_medium) {
  	  		 startTime = nbr*1000;
  	  		 initRestTimer();	 }
  		else if(SavingData.getDifficulty() == R.id.radio_hard) {
  	  		 startTime = nbr*1000;
  	  		 initRestTimer(); }
  	  		 else { startTime = nbr*1000;
  	  		 initRestTimer(); }
      }
  	 // With no rest time no timer is created; startTime is zeroed and the next exercise is shown
  	 // at once.
  	 if(nbr == 0) { startTime = 0; nextExercise(); }
  	}

	private void CountExercise(){
		int nbr=SavingData.getRestTime();
		// Exercise length is rest time × 1000, 1500 or 2000 ms for easy, medium or hard, and easy
		// for other values; 20 on hard gives 40000 ms. With 0 this phase is skipped and
		// displayRestTime's CountRest calls nextExercise, so Start steps straight to the next
		// exercise.
		if(nbr != 0)
		{
			if (SavingData.getDifficulty() == R.id.radio_easy) {
				startTime = nbr*1000;
				initExerciseTimer();  }
			else if(SavingData.getDifficulty() == R.id.radio_medium) {
				startTime = nbr*1500;
				initExerciseTimer();	 }
			else if(SavingData.getDifficulty() == R.id.radio_hard) {
				startTime = nbr*2000;
				initExerciseTimer(); }
			else { startTime = nbr*1000;
				initExerciseTimer(); }
		}
		else {displayRestTime();}
	}

  	 private void startReadyTimer(){
  	   // The ready phase lasts rest time × 166 ms: 30 gives 4980 ms, so the label first shows 4
  	   // and the first tick shows 5.
  	   int nbr = SavingData.getRestTime();
  	   if(nbr != 0)
  		{
				// get-ready countdown lasts about a sixth of the rest time
				startTime = nbr*166;
				initReadyTimer();}
  	   // With rest time 0 any running timer is cancelled so it cannot fire later, and the exercise
  	   // phase starts immediately.
  	   if(nbr == 0) { startTime = 0; if (countDownTimer != null) countDownTimer.cancel(); displayExerciseTimer(); }
  	}

	private void initReadyTimer() {
		countDownTimer = new ReadyCountDownTimer(startTime, interval);
		if (txtRestTime != null)
			txtRestTime.setText(String.valueOf(startTime/1000));
		countDownTimer.start();
	}
    
    private void finishedExerciseActivity() {
        Intent intent = new Intent (this , AOFinishExerciseAc.class);
        startActivity(intent);
        
    }
    
    protected void createSoundPoolWithConstructor(){
        sp=new SoundPool(5, AudioManager.STREAM_NOTIFICATION, 0);
        sp1=new SoundPool(5, AudioManager.STREAM_NOTIFICATION, 0);
        sp2=new SoundPool(5, AudioManager.STREAM_NOTIFICATION, 0);
    }

    public void done(View view) {

		// The label is the phase marker: "Start" plays the ready cue and begins get-ready, while
		// "Done" ends the exercise phase early.
		if(btnDone.getText().toString().equals("Start"))
		{
			if (readySound != 0 && !activityState)
				this.sp.play(readySound, 1, 1, 0, 0, 1);
			displayReadyTimer();
		}
		else if(btnDone.getText().toString().equals("Done"))
		{
			if(exerciseNbr < maxExercises) {
				// Cancelling the exercise countdown keeps its onFinish from also running
				// displayRestTime or opening the finish screen a second time.
				countDownTimer.cancel();
				mProgress.setProgress(exerciseNbr*6);
				displayRestTime();
			}
			else {
				mProgress.setProgress(exerciseNbr*6);
				countDownTimer.cancel();
				finishedExerciseActivity();
			// Shown only if the interstitial has finished loading; otherwise just the finish
			// screen opens.
			if(mInterstitial.isLoaded()) {mInterstitial.show(); }
			}
		}
	}

    @Override
    public void onBackPressed() {
        // do something here and don't write super.onBackPressed()
    	new AlertDialog.Builder(this)
	    .setMessage("Are you sure you want to exit?")
	    .setCancelable(false)
	    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	            	if(countDownTimer != null) {
	            		countDownTimer.cancel();
					}
					finish(); }})
	     .setNegativeButton("No", null)
	     .show();
    }   
    
        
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
        // Cancels the current countdown so no callback touches the screen after destruction, then
        // releases the three sound pools.
        if (countDownTimer != null) countDownTimer.cancel();
        sp.release();
        sp1.release();
        sp2.release();
    }

    

    public void skipRestTime(View view) {
    	// Reachable only during rest, when the skip button is visible. Cancelling first keeps
    	// RestCountDownTimer.onFinish from calling nextExercise again, which would pass over an
    	// exercise.
    	countDownTimer.cancel();
    	nextExercise();
    }
}
