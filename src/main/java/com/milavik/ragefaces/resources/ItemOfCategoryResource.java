package com.milavik.ragefaces.resources;

/**
 * One image of a grid: its asset path and whether it is the selected one.
 */
public class ItemOfCategoryResource {
	public String imagePath;
	public boolean isSelected;
}
