/*
 * Lets the user pick a difficulty, stored through SavingData as the checked radio button's view
 * ID, which the exercise screens compare against R.id.radio_easy, radio_medium and radio_hard; the
 * stored ID preselects the group on open, and cancel closes without saving.
 */
package com.VellaLia.dailyYoga;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.data.SavingData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AODifficultyAc extends Activity {

	public TextView txtExerciseDetails;
	private RadioGroup radioGroupDifficulty;
	private AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ao_difficulty);
		
		mAdView = (AdView) findViewById(R.id.adViewad);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		txtExerciseDetails = (TextView) findViewById(R.id.txtExerciseDetails);
		radioGroupDifficulty = (RadioGroup) findViewById(R.id.radioGroupDifficulty);
		int difficulty = SavingData.getDifficulty();
		radioGroupDifficulty.check(difficulty);
		
	}
	
	public void cancelDifficulty (View view) {
		finish();
	}
	
	public void saveDifficulty (View view) {
		// Only the three known IDs are stored; with nothing checked the ID is -1, the saved value
		// stays unchanged, and the screen still closes.
		int id = radioGroupDifficulty.getCheckedRadioButtonId();
		if (id == R.id.radio_easy){
			SavingData.setDifficulty (R.id.radio_easy);
		}
		if (id == R.id.radio_medium){
			SavingData.setDifficulty (R.id.radio_medium);
		}
		if (id == R.id.radio_hard){
			SavingData.setDifficulty (R.id.radio_hard);
		}
		finish();
	}


}
