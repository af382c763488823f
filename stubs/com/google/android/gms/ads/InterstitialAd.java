// Stand-in for the Mobile Ads SDK's full-screen ad, an ad service that no registry here serves:
// it shows nothing, logs each load and show under the tag "Ads", and is spent once shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private boolean mLoaded;

	public InterstitialAd(Context context) {
	}

	public void loadAd(AdRequest adRequest) {
		// Loaded at once here; the SDK's loadAd completes asynchronously.
		mLoaded = true;
		Log.i("Ads", "full-screen ad loaded");
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		mLoaded = false;
		Log.i("Ads", "full-screen ad showed");
	}
}
