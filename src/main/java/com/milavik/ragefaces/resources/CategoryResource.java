package com.milavik.ragefaces.resources;

/**
 * One home-screen entry: its title and the asset path of its cover image.
 */
public class CategoryResource {
	public String title;
	public String imagePath;
}
