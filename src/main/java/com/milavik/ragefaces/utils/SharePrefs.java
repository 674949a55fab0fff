/*
 * Wraps one private SharedPreferences file named "ragefaces" behind a static instance that init
 * must set before getInstance is used; until then getInstance returns null. Each list is stored as
 * a single string and reads as "" when absent, while the sound effect reads as on until it is
 * saved. Saves use apply, so the new value is visible at once and written to disk in the
 * background.
 */
package com.milavik.ragefaces.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the favorite and recently used lists, each as a StringSet's string,
 * and the sound-effect state. RageFacesApplication gives it the app's Context at start.
 */
public class SharePrefs {
	private static final String FAVORITE_ITEMS = "favorite_items";
	private static final String RECENTLY_USED_ITEMS = "recently_used_items";
	private static final String SOUND_EFFECT = "sound_effect";
	private static SharePrefs instance;
	private final SharedPreferences mPreferences;

	private SharePrefs(Context context) {
		mPreferences = context.getSharedPreferences("ragefaces",
				Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
		// Keeping the application context means the singleton holds no activity alive.
		instance = new SharePrefs(context.getApplicationContext());
	}

	public static SharePrefs getInstance() {
		return instance;
	}

	public String getFavoriteItemsName() {
		return mPreferences.getString(FAVORITE_ITEMS, "");
	}

	public void saveFavoriteItemsName(String favoriteItems) {
		mPreferences.edit().putString(FAVORITE_ITEMS, favoriteItems).apply();
	}

	public String getRecentlyUsedItemsName() {
		return mPreferences.getString(RECENTLY_USED_ITEMS, "");
	}

	public void saveRecentlyUsedItemsName(String recentlyUsedItems) {
		mPreferences.edit().putString(RECENTLY_USED_ITEMS, recentlyUsedItems)
				.apply();
	}

	public boolean isTurnOnSoundEffect() {
		return mPreferences.getBoolean(SOUND_EFFECT, true);
	}

	public void saveSoundEffectState(boolean isTurnOn) {
		mPreferences.edit().putBoolean(SOUND_EFFECT, isTurnOn).apply();
	}
}
