package com.milavik.ragefaces;

import android.app.Application;

import com.milavik.ragefaces.utils.SharePrefs;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Gives SharePrefs its Context and sets up ImageLoader before any screen starts. The grids'
 * options are ImageLoader's defaults: a missing cover shows ic_list, a failed image gray.
 */
public class RageFacesApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		SharePrefs.init(this);
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_list)
				.showImageOnFail(R.color.gray).cacheInMemory(true).build();
		ImageLoader.getInstance().init(
				new ImageLoaderConfiguration.Builder(this)
						.defaultDisplayImageOptions(options).build());
	}
}
