/*
 * Builds each grid cell as a single ImageView that shows its asset image and marks selection
 * through the activated state. Selection lives in the ItemOfCategoryResource objects. A tap clears
 * every other item's flag, redraws the grid and passes the tapped path to the IAdapterCallback
 * given at construction. A long press starts PreviewImageActivity with the same path in the "path"
 * extra.
 */
package com.milavik.ragefaces.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.milavik.ragefaces.R;
import com.milavik.ragefaces.activity.PreviewImageActivity;
import com.milavik.ragefaces.appinterface.IAdapterCallback;
import com.milavik.ragefaces.resources.ItemOfCategoryResource;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Image cells of a grid. A tap selects the image and calls back with its "path"; a long press
 * opens it in PreviewImageActivity.
 */
public class ItemsOfCategoryAdapter extends ArrayAdapter<ItemOfCategoryResource> {
	private final IAdapterCallback mAdapterCallback;

	public ItemsOfCategoryAdapter(Context context,
			ArrayList<ItemOfCategoryResource> listItemsResources,
			IAdapterCallback adapterCallback) {
		super(context, 0, listItemsResources);
		mAdapterCallback = adapterCallback;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are cast directly, so the root of item_of_category has to be an
		// ImageView.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = (ImageView) LayoutInflater.from(getContext()).inflate(
					R.layout.item_of_category, parent, false);
		}
		final ItemOfCategoryResource itemResource = getItem(position);
		imageView.setActivated(itemResource.isSelected);
		ImageLoader.getInstance().displayImage(
				"assets://" + itemResource.imagePath, imageView);
		imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the tapped item stays selected.
				for (int i = 0; i < getCount(); i++) {
					// Items are compared by identity, so duplicate paths in the list are still
					// told apart; tapping the second of three items leaves only index 1 true.
					getItem(i).isSelected = getItem(i) == itemResource;
				}
				notifyDataSetChanged();
				Bundle bundle = new Bundle();
				bundle.putString("path", itemResource.imagePath);
				mAdapterCallback.adapterCallback(bundle);
			}
		});
		imageView.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				getContext().startActivity(
						new Intent(getContext(), PreviewImageActivity.class)
								.putExtra("path", itemResource.imagePath));
				// Returning true consumes the press, so no click, and so no selection, follows a
				// long press.
				return true;
			}
		});
		return imageView;
	}
}
