/*
 * Supplies the home grid's cells, reusing a recycled view when one is passed in and filling its
 * title and cover from the CategoryResource at that position. Covers load asynchronously through
 * ImageLoader's shared instance, from the app's assets.
 */
package com.milavik.ragefaces.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavik.ragefaces.R;
import com.milavik.ragefaces.resources.CategoryResource;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Home-screen cells: each entry's cover image and title.
 */
public class CategoryAdapter extends ArrayAdapter<CategoryResource> {

	public CategoryAdapter(Context context,
			List<CategoryResource> listCategoryResources) {
		// Resource id 0 is never used, because getView is overridden and inflates item_category
		// itself.
		super(context, 0, listCategoryResources);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item_category, parent, false);
		}
		// A recycled cell still shows its previous entry, so both the title and the image are set
		// again on every call.
		CategoryResource categoryResource = getItem(position);
		((TextView) convertView.findViewById(R.id.tvTitle))
				.setText(categoryResource.title);
		// Favorites and Recently Used have no cover, so they show the empty-uri placeholder.
		ImageLoader.getInstance().displayImage(
				TextUtils.isEmpty(categoryResource.imagePath) ? null
						: "assets://" + categoryResource.imagePath,
				(ImageView) convertView.findViewById(R.id.imgCover));
		return convertView;
	}
}
