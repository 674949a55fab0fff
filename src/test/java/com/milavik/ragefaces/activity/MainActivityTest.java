/*
 * Checks MainActivity's home grid: its six entries in order, a drawn image in every cover, and the
 * intents that taps start. Favorites and Recently Used have empty image paths, yet they too are
 * expected to show a BitmapDrawable, which ImageLoader's empty-uri placeholder provides.
 */
package com.milavik.ragefaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavik.ragefaces.R;
import com.milavik.ragefaces.adapter.CategoryAdapter;

import org.junit.Test;

public class MainActivityTest extends AppScreens {

	@Test
	public void homeListsFixedEntriesThenFoldersInCodeOrderWithCovers() throws Exception {
		MainActivity home = home();
		GridView grid = home.findViewById(R.id.gvCategory);
		CategoryAdapter adapter = (CategoryAdapter) grid.getAdapter();
		String[] titles = { "Favorites", "Recently Used", "Rage", "Happy", "Meme", "Other" };
		// The two fixed entries have empty cover paths, and each folder's cover is its first
		// asset.
		String[] covers = { "", "", "Rage/rage1.png", "Happy/happy1.png", "Meme/meme1.gif",
				"Other/other1.png" };
		// Matching the count ensures that no entries follow Other.
		assertEquals(titles.length, adapter.getCount());
		// Cover images arrive from ImageLoader's threads, so the views are read only after
		// waiting.
		waitForImages();
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], adapter.getItem(i).title);
			assertEquals(covers[i], adapter.getItem(i).imagePath);
			View cell = grid.getChildAt(i);
			assertEquals(titles[i], ((TextView) cell.findViewById(R.id.tvTitle)).getText());
			assertTrue(((ImageView) cell.findViewById(R.id.imgCover)).getDrawable()
					instanceof BitmapDrawable);
		}
		assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void entriesOpenTheirGridAndTheIconOpensSettings() {
		MainActivity home = home();
		GridView grid = home.findViewById(R.id.gvCategory);
		// types is indexed by position, so only positions 0 to 2 are tried, with RAGE standing in
		// for every folder entry.
		int[] types = { ItemsOfCategoryActivity.FAVORITE_TYPE,
				ItemsOfCategoryActivity.RECENT_USED_TYPE, ItemsOfCategoryActivity.ITEMS_TYPE };
		for (int position = FAVORITES; position <= RAGE; position++) {
			grid.performItemClick(null, position, 0);
			Intent intent = shadowOf(home).getNextStartedActivity();
			assertEquals(ItemsOfCategoryActivity.class.getName(), intent.getComponent().getClassName());
			// The default of -1 makes a missing "type" extra fail the comparison.
			assertEquals(types[position], intent.getIntExtra("type", -1));
			assertEquals(((CategoryAdapter) grid.getAdapter()).getItem(position).title,
					intent.getStringExtra("title"));
		}
		// The settings icon must start SettingActivity.
		home.findViewById(R.id.imgSetting).performClick();
		assertEquals(SettingActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
