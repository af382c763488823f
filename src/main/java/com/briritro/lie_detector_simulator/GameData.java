package com.briritro.lie_detector_simulator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class GameData extends Activity implements View.OnTouchListener{
	
	float x, y;
	ImageView main_pic, res, put;
	ImageView anim_view;
	int randomAnswer;
	private AdView mAdView;
	Random rand = new Random();
	Handler handler = new Handler();
	
	public static PreloadData pre_data = new PreloadData();
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_data);
        
        // PreloadData is started until the preload flag is set; after that, the full-screen ad
        // toggle applies.
        if( VarsData.admob_preload == 0) {
        	startActivity(new Intent(GameData.this, PreloadData.class));
        } else if( VarsData.admob_showed == 0 )
        	pre_data.showAdmobFull();
        	else
        		VarsData.admob_showed = 0;
        
        res = findViewById(R.id.res);
       	put = findViewById(R.id.put);
        
       	anim_view = findViewById(R.id.anim);
       	main_pic = findViewById(R.id.main_pic);
    	
    	// Create an ad.
        mAdView = findViewById(R.id.adView1);
        // Registration listeners for Ad
        mAdView.setAdListener(new AdmobData(GameData.this));
        // Initiate a generic request to load ads to devices and emulators
        AdRequest adRequest = new AdRequest.Builder().build();
        //Load!
        mAdView.loadAd(adRequest);
        
        //Set on touch action
        main_pic.setOnTouchListener( this); 
        //Disable put
        put.setEnabled(false);
	}
    
    @Override
	public boolean onTouch(View v, MotionEvent event) {
    	//Get touch coordinates
    	x = event.getX();
		y = event.getY();
		
		//Switch on/off actions when touched
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			//Disable main_pic (user won't be able to hit many times)
			main_pic.setEnabled(false);
			//Run showAnswerAfterDelay
			showAnswerAfterDelay();
			//Run playDetectorAnimation
			playDetectorAnimation();
		break;
		case MotionEvent.ACTION_UP: 
		break;
		case MotionEvent.ACTION_MOVE: 
		break;
		case MotionEvent.ACTION_CANCEL:
		break;
		}
		// Returning true consumes ACTION_DOWN, which keeps the rest of the gesture coming to this
		// listener.
		return true;
	}
    
    private void playDetectorAnimation(){
    	//Simple handler with 1 milsec delay
		// Even with a 1 ms delay, the frame swap runs on this thread's looper after the touch
		// handler returns.
		handler.postDelayed(new Runnable(){
		public void run(){
		 //delayed action (animation)
		 anim_view.setImageResource(R.anim.detector_anim);
		 // This cast throws unless detector_anim inflates to an AnimationDrawable.
		 AnimationDrawable anim = (AnimationDrawable)anim_view.getDrawable();
		 anim.start();
			}
		}, 1);
    }
    
    private void showAnswerAfterDelay(){
    	//Simple handler with 6 secs delay
		// main_pic stays disabled, and so ignores touches, for these 6000 ms.
		handler.postDelayed(new Runnable(){
		public void run(){
		 //delayed action (showing the answer)
		 randomAnswer = rand.nextInt(2);
		 // getIdentifier returns 0 when no drawable has this name, and put then shows no image.
		 put.setImageResource(getResources().getIdentifier("r_e", "drawable", getPackageName()));
		 //Then show Image View put
		 put.setVisibility(View.VISIBLE);
		 //And make it clickable = true
		 put.setEnabled(true);
		 //Set answer (:D) true,false image for View res
		 set_answer(randomAnswer);
		 //Get back main_pic clickable (touch = true)
		 main_pic.setEnabled(true);
			}
		}, 6000);
    
    }
  
	public void rst_button(View v){
	  	// A nonzero admob_showed is reset to 0 instead of showing the full-screen ad, so the next
	  	// call shows it.
	  	if( VarsData.admob_showed == 0 )
        	pre_data.showAdmobFull();
        	else
        		VarsData.admob_showed = 0;
	    //Clean image res
		res.setImageResource(0);
		//Make put unclickable and invisible 
		put.setEnabled(false);
		put.setVisibility(View.INVISIBLE);
		//Clear image, delete pic frames
		anim_view.setImageResource(0);
		
    }
    
    public void set_answer(int answer) {
		// Any other value leaves res showing its previous image.
		switch (answer){
			case 0:
				res.setImageResource(getResources().getIdentifier("tr_e", "drawable", getPackageName()));
			break;
			case 1:
				res.setImageResource(getResources().getIdentifier("fl_e", "drawable", getPackageName()));
			break;
		}
	}
	
	
	// Button to go back on Main Menu
	public void go_back(View v) {
		startActivity(new Intent(GameData.this,PreloadData.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	  	if( VarsData.admob_showed == 0 )
        	pre_data.showAdmobFull();
        	else
        		VarsData.admob_showed = 0;
	}
	//Or backpressed button
	 @Override
	public void onBackPressed() {
		 	startActivity(new Intent(GameData.this,PreloadData.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		 	if( VarsData.admob_showed == 0 )
        		pre_data.showAdmobFull();
    		else
    			VarsData.admob_showed = 0;
	}
	
	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		mAdView.destroy();
		super.onDestroy();
	}
	
}
