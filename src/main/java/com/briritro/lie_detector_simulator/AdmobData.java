/*
 * Ad listener that keeps a Context and overrides none of AdListener's callbacks.
 */
package com.briritro.lie_detector_simulator;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class AdmobData extends AdListener {

	private Context mContext;
	
	public AdmobData(Context context) {
		mContext = context;
	}
	
}
