/*
 * Shows the owning activity's interstitial ad as soon as it finishes loading, reading its
 * package-visible mInterstitialAd field.
 */
package com.milavik.ragefaces.activity;

import com.google.android.gms.ads.AdListener;

class ItemsOfCategoryAdListener extends AdListener {

	final ItemsOfCategoryActivity activity;

	ItemsOfCategoryAdListener(ItemsOfCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();

		activity.mInterstitialAd.show();
	}
}
