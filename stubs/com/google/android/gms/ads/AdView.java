// Stand-in for the Mobile Ads SDK's banner, an ad service that no registry here serves:
// it shows nothing, logs each load under the tag "Ads" and drops its listener when destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private AdListener mAdListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		// Never calls the listener, unlike the SDK, which reports load results to it.
		Log.i("Ads", "banner loaded, listener " + mAdListener);
	}

	public void destroy() {
		mAdListener = null;
	}
}
