/*
 * Settings screen with a sound-effect checkbox saved to SharePrefs, which ItemsOfCategoryActivity
 * reads on each image tap, plus rows that open store pages or share a promotional message. Every
 * click goes to onClick, which branches on the view id. Sharing uses the system share intents for
 * email and messages, the Facebook share dialog, and the Twitter app's post URI.
 */
package com.milavik.ragefaces.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavik.ragefaces.R;
import com.milavik.ragefaces.utils.SMSPhotoUtils;
import com.milavik.ragefaces.utils.SharePrefs;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class SettingActivity extends BaseActivity implements OnClickListener {
	private CheckBox mCbSoundEffect;
	private TextView mTvShareFacebook, mTvShareTwitter, mTvShareMessages,
			mTvShareEmail, mTvRemoveAd, mTvRateUs;
	private ImageView mImgBack;
	private ShareDialog shareDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		loadAdViewBanner();
		// The dialog is created before any click can reach the Facebook case.
		shareDialog = new ShareDialog(this);
		init();
	}

	private void init() {
		mImgBack = (ImageView) findViewById(R.id.imgBack);
		mCbSoundEffect = (CheckBox) findViewById(R.id.cbSoundEffect);
		mTvRemoveAd = (TextView) findViewById(R.id.tvRemoveAd);
		mTvShareFacebook = (TextView) findViewById(R.id.tvShareFacebook);
		mTvShareTwitter = (TextView) findViewById(R.id.tvShareTwitter);
		mTvShareEmail = (TextView) findViewById(R.id.tvShareEmail);
		mTvShareMessages = (TextView) findViewById(R.id.tvShareMessages);
		mTvRateUs = (TextView) findViewById(R.id.tvRateUs);
		// The box is set before the listener is attached, so loading the saved state does not
		// write it back.
		mCbSoundEffect.setChecked(SharePrefs.getInstance().isTurnOnSoundEffect());
		mCbSoundEffect
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						SharePrefs.getInstance().saveSoundEffectState(
								isChecked);
					}
				});
		mImgBack.setOnClickListener(this);
		mTvRemoveAd.setOnClickListener(this);
		mTvShareFacebook.setOnClickListener(this);
		mTvShareTwitter.setOnClickListener(this);
		mTvShareEmail.setOnClickListener(this);
		mTvShareMessages.setOnClickListener(this);
		mTvRateUs.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBack:
			finish();
			break;
		case R.id.tvRemoveAd:
			try {
				// The market scheme opens the store app; if no app handles it,
				// ActivityNotFoundException leads to the store's web page instead.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.milavik.sticktexting")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=com.milavik.sticktexting")));
			}
			break;
		// Same store-app-then-web fallback, for this app's own listing.
		case R.id.tvRateUs:
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.milavik.ragefaces")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=com.milavik.ragefaces")));
			}
			break;
		case R.id.tvShareEmail:
		case R.id.tvShareMessages:
			// post_message is filled with the app name and then the store address; email and
			// messages both take this one path.
			String shareMessage = String.format(getResources().getString(
					R.string.post_message), getResources().getString(
					R.string.app_name),
					"http://play.google.com/store/apps/details?id=com.milavik.ragefaces");
			SMSPhotoUtils.shareTextViaIntents(this, getResources()
					.getString(R.string.post_subject), shareMessage);
			break;
		case R.id.tvShareFacebook:
			String postMessage = String.format(getResources().getString(
					R.string.post_message), getResources().getString(
					R.string.app_name),
					"http://play.google.com/store/apps/details?id=com.milavik.ragefaces");
			ShareLinkContent content = new ShareLinkContent.Builder().setContentTitle(
					getResources().getString(R.string.post_subject))
					.setContentDescription(postMessage)
					.setContentUrl(
							Uri.parse("http://play.google.com/store/apps/details?id=com.milavik.ragefaces")).build();
			// When the dialog cannot show link content nothing happens, and a failure while
			// showing is reported by toast.
			if (ShareDialog.canShow(ShareLinkContent.class)) {
				try {
					shareDialog.show(content);
				} catch (Exception e) {
					showToast(R.string.not_share_facebook);
				}
			}
			break;
		case R.id.tvShareTwitter:
			// The tweet is the subject, a newline and the same formatted message, URL-encoded into
			// the post URI; if no app opens it, the caught exception shows a toast.
			String tweetText = getResources().getString(R.string.post_subject)
					+ "\n"
					+ String.format(getResources()
							.getString(R.string.post_message), getResources()
							.getString(R.string.app_name),
							"http://play.google.com/store/apps/details?id=com.milavik.ragefaces");
			String url = "twitter://post?message=";
			try {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url + Uri.encode(tweetText)));
				startActivity(i);
			} catch (Exception e) {
				showToast(R.string.not_share_twitter);
			}
			break;
		default:
			break;
		}

	}
}
