// Stand-in for the ad network's full-screen ad: there is no ad network here, so loadAd reports
// onAdLoaded to its listener at once and show() only logs that it was called.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private AdListener mAdListener;

	public InterstitialAd(Context context) {
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		if (mAdListener != null) {
			mAdListener.onAdLoaded();
		}
	}

	public void show() {
		Log.i("InterstitialAd", "show");
	}
}
