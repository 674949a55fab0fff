/*
 * Keeps an ordered list of non-empty strings parsed from comma-separated text, and toString writes
 * it back with commas; add moves an item to the front, giving most-recent-first order.
 */
package com.milavik.ragefaces.utils;

import android.text.TextUtils;

import java.util.ArrayList;

public class StringSet {
	private ArrayList<String> listStringData = new ArrayList<String>();
	
	public StringSet(String data) {
		 // Empty pieces from leading, trailing or doubled commas are skipped, so "a,,b," gives [a,
		 // b]; duplicates are kept here.
		 for (String strItem : data.split(",")) {
			 if (!TextUtils.isEmpty(strItem)) {
				 listStringData.add(strItem);
			 }
		 }
	 }

	public ArrayList<String> getListStringData() {
		// Returns the live list, so changes made by callers alter this set.
		return listStringData;
	}
	
	public boolean contains(String item) {
		return listStringData.contains(item);
	}
	
	public boolean remove(String strToRemove) {
		return listStringData.remove(strToRemove);
	}
	
	// Puts the item at the start of the list, without duplicates
	public void add(String strToAdd) {
		if (!TextUtils.isEmpty(strToAdd)) {
			 // An existing item is removed first, so that it appears once, at index 0
			 if (contains(strToAdd)) {
				 remove(strToAdd); 
			 }
			 // The list is rebuilt from joined text: with [a, b], adding "b" removes it, joins
			 // "b,a" and yields [b, a]; an item containing commas becomes several items.
			 String joined = strToAdd + "," + toString();
			 listStringData.clear();
			 
			 for (String strItem : joined.split(",")) {
				 if (!TextUtils.isEmpty(strItem)) {
					 listStringData.add(strItem);
				 }
			 }
		}
	}
			
			
	
	public int size() {
		return listStringData.size();
	}
	
	public String getItem(int position) {
		return listStringData.get(position);
	}
	
    @Override
    public String toString() {
    	StringBuffer buffer = new StringBuffer();
    	for (int i = 0; i < listStringData.size(); i++) {
    		if (i == 0) {
    			buffer.append(listStringData.get(i));
    		} else {
    			buffer.append(",").append(listStringData.get(i));
    		}
    	}
    	return buffer.toString();
    }	
}
