package com.milavik.ragefaces.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Steps shared by the screens that pick an image and send it, or send a text.
 */
public class SMSPhotoUtils {

	/**
	 * Puts the image first in Recently Used and copies the asset to the file that
	 * getImageFileName names, so that other apps can read it.
	 */
	public static void handleAfterSelectImage(Activity activity, String path) {
		StringSet stringSetRecentlyUsed = new StringSet(SharePrefs
				.getInstance().getRecentlyUsedItemsName());
		stringSetRecentlyUsed.add(path);
		SharePrefs.getInstance().saveRecentlyUsedItemsName(
				stringSetRecentlyUsed.toString());
		File file = new File(getImageFileName(path).getPath());
		file.getParentFile().mkdirs();
		try (InputStream in = activity.getAssets().open(path);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			for (int count; (count = in.read(buffer)) > 0;) {
				out.write(buffer, 0, count);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The Uri of the file on external storage that a selected asset is copied to.
	 */
	public static Uri getImageFileName(String path) {
		return Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
				"RageFaces" + File.separator + path));
	}

	public static void shareImageViaIntents(Activity activity, String path) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
				.putExtra(Intent.EXTRA_STREAM, getImageFileName(path));
		activity.startActivity(Intent.createChooser(intent, null));
	}

	public static void shareTextViaIntents(Activity activity, String subject,
			String text) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, subject)
				.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, null));
	}

	/**
	 * The screen's width and height in pixels.
	 */
	public static int[] getScreenSize(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}
}
