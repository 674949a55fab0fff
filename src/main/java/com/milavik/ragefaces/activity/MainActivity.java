/*
 * Home screen listing image categories in a grid. The list starts with fixed Favorites and
 * Recently used entries, followed by one entry per top-level asset folder that holds at least one
 * file, with that folder's first file as its thumbnail path. Tapping an entry opens
 * ItemsOfCategoryActivity with a type and a title, and the settings icon opens SettingActivity.
 */
package com.milavik.ragefaces.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;

import com.milavik.ragefaces.R;
import com.milavik.ragefaces.adapter.CategoryAdapter;
import com.milavik.ragefaces.resources.CategoryResource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends BaseActivity {
	private GridView mGvCategory;
	private ArrayList<CategoryResource> mListCategoryResources;
	private CategoryAdapter mCategoryAdapter;
	private ImageView mImgSetting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		loadAdViewBanner();
		initialize();
		loadCategoryData();
		setUpGridView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The adapter is attached here rather than when it is built, so the grid is set on first
		// display and again each time the screen returns.
		if (mCategoryAdapter != null) {
			mGvCategory.setAdapter(mCategoryAdapter);
		}
	}

	/**
	 * Called once from onCreate; entries are appended without clearing the list.
	 */
	private void loadCategoryData() {
		if (mListCategoryResources == null) {
			mListCategoryResources = new ArrayList<CategoryResource>();
		}
		CategoryResource favoritesCategory = new CategoryResource();
		favoritesCategory.title = getResources().getString(
				R.string.favorites_title);
		favoritesCategory.imagePath = "";
		CategoryResource recentlyUsedCategory = new CategoryResource();
		recentlyUsedCategory.title = getResources().getString(
				R.string.recently_used_title);
		recentlyUsedCategory.imagePath = "";
		mListCategoryResources.add(favoritesCategory);
		mListCategoryResources.add(recentlyUsedCategory);
		try {
			String[] listCategories = getAssets().list("");
			for (int i = 0; i < listCategories.length; i++) {
				if (!TextUtils.isEmpty(listCategories[i])
						&& !listCategories[i].equals("images")
						&& !listCategories[i].equals("kioskmode")
						&& !listCategories[i].equals("sounds")
						&& !listCategories[i].equals("webkit")
						&& !listCategories[i].equals("geoid_map")) {
					CategoryResource categoryResource = new CategoryResource();
					categoryResource.title = listCategories[i];
					String[] listItemsOfCategory = getAssets().list(
							listCategories[i]);
					// A folder with no files gets no entry; otherwise its first listed file
					// becomes the thumbnail, e.g. "Rage" plus a separator plus that file's name.
					if (listItemsOfCategory != null
							&& listItemsOfCategory.length > 0) {
						categoryResource.imagePath = listCategories[i]
								+ File.separator + listItemsOfCategory[0];
						// Named folders are placed near the top: the first group at index 2, right
						// after the fixed entries, and Pleasure and Meme at index 3. Each insert
						// pushes earlier ones down, so listing Rage, then Meme, then Happy yields
						// Favorites, Recently used, Happy, Rage, Meme.
						if (listCategories[i].equals("Rage")
								|| listCategories[i].equals("Misc")
								|| listCategories[i].equals("Laughing")
								|| listCategories[i].equals("Happy")
								|| listCategories[i].equals("Neutral")) {
							mListCategoryResources.add(2, categoryResource);
						} else if (listCategories[i].equals("Pleasure")
								|| listCategories[i].equals("Meme")) {
							mListCategoryResources.add(3, categoryResource);
						} else {
							mListCategoryResources.add(categoryResource);
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void setUpGridView() {
		mCategoryAdapter = new CategoryAdapter(this, mListCategoryResources);
	}

	private void initialize() {
		mImgSetting = (ImageView) findViewById(R.id.imgSetting);
		mGvCategory = (GridView) findViewById(R.id.gvCategory);
		mGvCategory.setVerticalFadingEdgeEnabled(false);
		mGvCategory.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CategoryAdapter categoryAdapter = (CategoryAdapter) parent
						.getAdapter();
				CategoryResource categoryResource = categoryAdapter
						.getItem(position);
				Intent intent = new Intent(MainActivity.this,
						ItemsOfCategoryActivity.class);
				// The type is chosen by comparing the title with the same string resources used
				// for the two fixed entries; any other title is a folder and gets ITEMS_TYPE.
				if (getResources().getString(R.string.favorites_title).equals(
						categoryResource.title)) {
					intent.putExtra("type",
							ItemsOfCategoryActivity.FAVORITE_TYPE);
				} else if (getResources().getString(
						R.string.recently_used_title).equals(
						categoryResource.title)) {
					intent.putExtra("type",
							ItemsOfCategoryActivity.RECENT_USED_TYPE);
				} else {
					intent.putExtra("type", ItemsOfCategoryActivity.ITEMS_TYPE);
				}
				// The title is sent for every type; for folders it is also the asset folder that
				// ItemsOfCategoryActivity lists.
				intent.putExtra("title", categoryResource.title);
				startActivity(intent);
			}

		});
		mImgSetting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this,
						SettingActivity.class));
			}
		});
	}
}
