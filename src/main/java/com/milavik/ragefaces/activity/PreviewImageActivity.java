/*
 * Full-screen preview of one asset image named by the "path" extra, with buttons to go back or to
 * share it. The image view is made square, each side being the first value from getScreenSize
 * minus the medium margin; for example, 1080 minus 32 gives 1048 by 1048.
 */
package com.milavik.ragefaces.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milavik.ragefaces.R;
import com.milavik.ragefaces.utils.SMSPhotoUtils;
import com.koushikdutta.ion.Ion;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PreviewImageActivity extends BaseActivity implements
		OnClickListener {
	private ImageView mImgBack, mImgMore, mImgContent;
	private DisplayImageOptions options;
	private String mImagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview_image);
		loadAdViewBanner();
		init();
	}

	private void init() {
		mImgBack = (ImageView) findViewById(R.id.imgBack);
		mImgMore = (ImageView) findViewById(R.id.imgMore);
		mImgContent = (ImageView) findViewById(R.id.imgContent);
		ViewGroup.LayoutParams params = mImgContent.getLayoutParams();
		int[] sizes = SMSPhotoUtils.getScreenSize(this);
		int widthHeight = sizes[0]
				- getResources().getDimensionPixelSize(R.dimen.margin_medium);
		params.width = widthHeight;
		params.height = widthHeight;
		mImgBack.setOnClickListener(this);
		mImgMore.setOnClickListener(this);
		// Empty or failed loads show gray; RGB_565 uses 2 bytes per pixel instead of the 4 of
		// ARGB_8888, and results are cached in memory and on disk.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.color.gray).showImageOnFail(R.color.gray)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565);
		options = builder.build();
		// Requires an extras bundle; a missing path gives an empty string.
		mImagePath = getIntent().getExtras().getString("path", "");
		// GIFs go through Ion with the android_asset file URI, and other images use Universal
		// Image Loader's assets scheme.
		if (mImagePath.endsWith(".gif")) {
			Ion.with(mImgContent).load(
					"file:///android_asset/" + mImagePath);
		} else {
			ImageLoader.getInstance().displayImage("assets://" + mImagePath,
					mImgContent, options);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mImgBack) {
			finish();
		} else if (v == mImgMore) {
			// Records the selection the same way a grid tap does, then opens the share intents.
			SMSPhotoUtils.handleAfterSelectImage(this, mImagePath);
			SMSPhotoUtils.shareImageViaIntents(this, mImagePath);
		}
	}
}
