/*
 * Shows the grid of images for one category and acts on the image the user taps. The "type" extra
 * picks the source: stored favorites, stored recently used names, or the asset folder named by the
 * "title" extra. The grid adapter reports taps through adapterCallback, which plays a click sound,
 * records the selected path, syncs the favorite icon and reveals the button bar. The favorite,
 * Messenger and more buttons then work on that path. The sound player lives from onResume to
 * onPause, and a full-screen ad is requested at creation and shown by its listener once it loads.
 */
package com.milavik.ragefaces.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavik.ragefaces.R;
import com.milavik.ragefaces.adapter.ItemsOfCategoryAdapter;
import com.milavik.ragefaces.appinterface.IAdapterCallback;
import com.milavik.ragefaces.resources.ItemOfCategoryResource;
import com.milavik.ragefaces.utils.SMSPhotoUtils;
import com.milavik.ragefaces.utils.SharePrefs;
import com.milavik.ragefaces.utils.StringSet;
import com.facebook.messenger.MessengerUtils;
import com.facebook.messenger.ShareToMessengerParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ItemsOfCategoryActivity extends BaseActivity implements
		OnClickListener, IAdapterCallback {

	/**
	 * Values of the "type" intent extra; an intent without that extra leaves mContentType at 0,
	 * which is the favorites list.
	 */
	public final static int FAVORITE_TYPE = 0;
	public final static int RECENT_USED_TYPE = 1;
	public final static int ITEMS_TYPE = 2;

	private GridView mGvItemsCategory;
	private ItemsOfCategoryAdapter mItemsAdapter;
	private int mContentType;
	private ImageView mImgBack, mImgFavorite, mImgFacebookMessenger, mImgMore;
	private TextView mTvTitle, mTvMessageTap, mTvNoPhoto;
	private String mTitle;
	private ArrayList<ItemOfCategoryResource> listItemsResources;
	private String mCurrentImagePathSelected;
	private RelativeLayout mRlButton;
	private AnimationSet mAnimationFadeIn, mAnimationFadeOut;
	private MediaPlayer mMediaPlayer;
	/**
	 * Passed to the Messenger share call; no result for it is handled in this class.
	 */
	private static final int REQUEST_CODE_SHARE_TO_MESSENGER = 123;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_items_of_category);
		// Order matters: init reads the type and title extras and finds mTvNoPhoto before
		// loadItemsData uses them, and setUpGridView needs the filled list.
		loadAdViewBanner();
		loadAdViewFullScreen();
		init();
		loadItemsData();
		setUpGridView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh player is made on each resume because onPause releases the previous one;
		// adapterCallback plays it.
		mMediaPlayer = MediaPlayer
				.create(ItemsOfCategoryActivity.this, R.raw.selected);
	}

	@Override
	protected void onPause() {
		try {
			if (mMediaPlayer != null) {
				if (mMediaPlayer.isPlaying()) {
					mMediaPlayer.stop();
				}
				mMediaPlayer.release();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onPause();
	}

	private void init() {
		mRlButton = (RelativeLayout) findViewById(R.id.rlButton);
		mImgBack = (ImageView) findViewById(R.id.imgBack);
		mImgFavorite = (ImageView) findViewById(R.id.imgFavorite);
		mImgFacebookMessenger = (ImageView) findViewById(R.id.imgFacebookMessenger);
		mImgMore = (ImageView) findViewById(R.id.imgMore);
		mTvTitle = (TextView) findViewById(R.id.tvTitle);
		mTvMessageTap = (TextView) findViewById(R.id.tvMessageTap);
		mTvNoPhoto = (TextView) findViewById(R.id.tvNoPhoto);
		mGvItemsCategory = (GridView) findViewById(R.id.gvItemsCategory);
		mImgBack.setOnClickListener(this);
		mImgFavorite.setOnClickListener(this);
		mImgFacebookMessenger.setOnClickListener(this);
		mImgMore.setOnClickListener(this);
		mGvItemsCategory.setVerticalFadingEdgeEnabled(false);
		Bundle extras = getIntent().getExtras();
		// Both extras are read only when "type" is present; otherwise mTitle stays null.
		if (extras != null && extras.containsKey("type")) {
			mContentType = extras.getInt("type", FAVORITE_TYPE);
			mTitle = extras.getString("title", "");
			mTvTitle.setText(mTitle);
		}
		Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(500);

		Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(200);

		mAnimationFadeIn = new AnimationSet(false);
		mAnimationFadeIn.addAnimation(fadeIn);

		mAnimationFadeOut = new AnimationSet(false);
		mAnimationFadeOut.addAnimation(fadeOut);
		// The fade-out makes the tap hint visible while it fades, then leaves it INVISIBLE, which
		// keeps adapterCallback from running it again.
		mAnimationFadeOut.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				mTvMessageTap.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				mTvMessageTap.setVisibility(View.INVISIBLE);
			}
		});
	}

	private void loadItemsDataFromStringSet(StringSet stringSet) {
		for (String imagePath : stringSet.getListStringData()) {
			ItemOfCategoryResource itemsResource = new ItemOfCategoryResource();
			itemsResource.imagePath = imagePath;
			itemsResource.isSelected = false;
			listItemsResources.add(itemsResource);
		}
	}

	/**
	 * Refills the list in place: favorites and recents come from stored string sets, while other
	 * types list the asset folder named by the title.
	 */
	private void loadItemsData() {
		if (listItemsResources == null) {
			listItemsResources = new ArrayList<ItemOfCategoryResource>();
		}
		listItemsResources.clear();
		switch (mContentType) {
		case FAVORITE_TYPE:
			StringSet listItemsFavorite = new StringSet(SharePrefs
					.getInstance().getFavoriteItemsName());
			loadItemsDataFromStringSet(listItemsFavorite);
			break;
		case RECENT_USED_TYPE:
			StringSet listItemsRecentlyUsed = new StringSet(SharePrefs
					.getInstance().getRecentlyUsedItemsName());
			loadItemsDataFromStringSet(listItemsRecentlyUsed);
			break;
		default:
			try {
				// Each entry becomes a path relative to the assets root, e.g. title "Happy" and
				// file "a.png" give "Happy/a.png". On IOException no entries are added and the
				// no-photo message shows.
				String[] listItems = getAssets().list(mTitle);
				for (int i = 0; i < listItems.length; i++) {
					// Skips the same asset names that MainActivity leaves out of its category
					// list.
					if (!TextUtils.isEmpty(listItems[i])
							&& !listItems[i].equals("images")
							&& !listItems[i].equals("kioskmode")
							&& !listItems[i].equals("sounds")
							&& !listItems[i].equals("webkit")
							&& !listItems[i].equals("geoid_map")) {
						ItemOfCategoryResource itemsResource = new ItemOfCategoryResource();
						itemsResource.imagePath = mTitle + File.separator
								+ listItems[i];
						itemsResource.isSelected = false;
						listItemsResources.add(itemsResource);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		}

		if (listItemsResources.size() <= 0) {
			mTvNoPhoto.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A new adapter is built on each call, which is how a reloaded list reaches the grid.
	 */
	private void setUpGridView() {
		mItemsAdapter = new ItemsOfCategoryAdapter(this, listItemsResources,
				this);
		mGvItemsCategory.setAdapter(mItemsAdapter);
	}

	@Override
	public void onClick(View v) {
		if (v == mImgBack) {
			finish();
		} else if (v == mImgFavorite) {
			if (TextUtils.isEmpty(mCurrentImagePathSelected)) {
				showToast(R.string.please_select_a_photo);
			} else {
				// The icon's selected state is flipped first, and the new state then decides
				// whether the path is added to or removed from the stored favorites.
				mImgFavorite.setSelected(!mImgFavorite.isSelected());
				int messageID;
				StringSet stringSetFavorite = new StringSet(SharePrefs
						.getInstance().getFavoriteItemsName());
				if (mImgFavorite.isSelected()) {
					stringSetFavorite.add(mCurrentImagePathSelected);
					messageID = R.string.favorite_a_item;
				} else {
					stringSetFavorite.remove(mCurrentImagePathSelected);
					messageID = R.string.unfavorite_a_item;
				}
				showToast(messageID);
				// The whole set is written back in its string form, replacing the saved value.
				SharePrefs.getInstance().saveFavoriteItemsName(
						stringSetFavorite.toString());
				// reload favorite items
				if (mContentType == FAVORITE_TYPE) {
					// On the favorites screen, rebuild so an unfavorited image drops out of the
					// grid.
					loadItemsData();
					setUpGridView();
				}
			}

		} else if (v == mImgFacebookMessenger) {
			shareWithFacebookMessenger();
		} else if (v == mImgMore) {
			SMSPhotoUtils.shareImageViaIntents(this, mCurrentImagePathSelected);
		}
	}

	@Override
	public void adapterCallback(Bundle bundle) {
		// If the click sound is still playing it is rewound, so a quick second tap restarts it
		// from the beginning.
		if (SharePrefs.getInstance().isTurnOnSoundEffect()) {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.seekTo(0);
			}
			mMediaPlayer.start();
		}

		mCurrentImagePathSelected = bundle.getString("path", "");
		StringSet stringSetFavorite = new StringSet(SharePrefs.getInstance()
				.getFavoriteItemsName());
		// The favorite icon mirrors whether the new selection is already stored in favorites.
		mImgFavorite.setSelected(stringSetFavorite
				.contains(mCurrentImagePathSelected));
		SMSPhotoUtils.handleAfterSelectImage(this, mCurrentImagePathSelected);
		if (mTvMessageTap.getVisibility() != View.INVISIBLE) {
			mTvMessageTap.setAnimation(mAnimationFadeOut);
		}
		// The button bar appears, fading in, only on the first selection; later taps leave it as
		// it is.
		if (mRlButton.getVisibility() != View.VISIBLE) {
			mRlButton.setVisibility(View.VISIBLE);
			mRlButton.setAnimation(mAnimationFadeIn);
		}
	}

	/**
	 * Package-visible so ItemsOfCategoryAdListener can show it once it has loaded.
	 */
	InterstitialAd mInterstitialAd;

	private void loadAdViewFullScreen() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdListener(new ItemsOfCategoryAdListener(this));
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}

	private void shareWithFacebookMessenger() {
		if (TextUtils.isEmpty(mCurrentImagePathSelected)) {
			showToast(R.string.please_select_a_photo);
		} else {
			// Messenger gets the value getImageFileName returns for the selected asset path,
			// tagged with a generic image MIME type.
			ShareToMessengerParams shareToMessengerParams = ShareToMessengerParams
					.newBuilder(
							SMSPhotoUtils
									.getImageFileName(mCurrentImagePathSelected),
							"image/*").build();
			MessengerUtils.shareToMessenger(this,
					REQUEST_CODE_SHARE_TO_MESSENGER, shareToMessengerParams);
		}
	}
}
