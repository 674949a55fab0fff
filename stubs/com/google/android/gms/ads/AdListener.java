// Stand-in for the ad network's listener: InterstitialAd calls it when an ad has loaded.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}
}
