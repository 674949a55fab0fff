/*
 * Base screen holding one reusable centered toast and the banner ad view, which subclasses look up
 * only after setting a layout that contains R.id.adView.
 */
package com.milavik.ragefaces.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.milavik.ragefaces.R;
import com.google.android.gms.ads.AdView;

public class BaseActivity extends Activity {
	protected Toast mToast;
	protected AdView mAdViewBanner;

	protected void loadAdViewBanner() {
		mAdViewBanner = (AdView) findViewById(R.id.adView);
		mAdViewBanner.setVisibility(View.GONE);
	}

	/**
	 * One Toast is made on first use and kept, so each later call only swaps its text and shows it
	 * again.
	 */
	protected void showToast(int stringID) {
		if (mToast == null) {
			mToast = Toast.makeText(this, stringID, Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER, 0, 0);
		}
		mToast.setText(stringID);
		mToast.show();
	}

}
