/*
 * Shows the menu layout, and while VarsData.admob_preload is 0 creates the one shared full-screen
 * ad and starts loading it. The start control opens GameData. showAdmobFull needs onCreate to have
 * run first, because it reads that shared ad; it shows the ad only when it is loaded, records the
 * show in VarsData.admob_showed and loads a replacement.
 */
package com.briritro.lie_detector_simulator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

//Main menu: preloads the full-screen ad that GameData shows through pre_data
public class PreloadData extends Activity {
	
	//Static, so that pre_data, which Android never starts, reaches the ad preloaded here
	private static InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preload_data);
		
		//Preload the full-screen ad once
		if( VarsData.admob_preload == 0) {
			mInterstitialAd = new InterstitialAd(getApplicationContext());
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
			VarsData.admob_preload = 1;
		}
	}
	
	// Button to start the lie detector
	public void start_game(View v) {
		startActivity(new Intent(PreloadData.this, GameData.class));
	}
	
	//Show the preloaded full-screen ad, then load the next one (a shown ad is spent)
	public void showAdmobFull() {
		if( mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			VarsData.admob_showed = 1;
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}
	
}
