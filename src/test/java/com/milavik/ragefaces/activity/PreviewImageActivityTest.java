/*
 * Opens PreviewImageActivity by long-pressing a Meme cell, then checks that the image is drawn,
 * sized as a square and can be shared. Native graphics mode is needed so that drawing the decor
 * view into a Bitmap gives real pixels for centreColor to sample.
 */
package com.milavik.ragefaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.milavik.ragefaces.R;
import com.milavik.ragefaces.utils.SMSPhotoUtils;
import com.milavik.ragefaces.utils.SharePrefs;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewImageActivityTest extends AppScreens {

	private static PreviewImageActivity preview(int index) throws Exception {
		// Long press is the gesture that ItemsOfCategoryAdapter maps to the preview; next then
		// builds the activity from the recorded intent.
		ItemsOfCategoryActivity meme = grid(MEME);
		((GridView) meme.findViewById(R.id.gvItemsCategory)).getChildAt(index).performLongClick();
		return (PreviewImageActivity) next(meme);
	}

	/**
	 * The colour at the image's centre once it shows the expected one, or after five rounds of
	 * drawing the screen (Ion starts on the first draw) and letting the loaders and fade-in run.
	 */
	private static int centreColor(PreviewImageActivity screen, int expected) throws Exception {
		View content = screen.findViewById(R.id.imgContent), decor = screen.getWindow().getDecorView();
		// The bitmap covers the whole window, so the content's window coordinates can be used as
		// bitmap coordinates.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		int[] at = new int[2];
		// The offset within the window plus half the size gives the centre; a view at (10, 100)
		// sized 400 by 400 is sampled at (210, 300).
		content.getLocationInWindow(at);
		int color = 0;
		// The loop stops as soon as the expected colour appears, or after five rounds.
		for (int round = 0; round < 5 && color != expected; round++) {
			decor.draw(new Canvas(bitmap));
			waitForImages();
			// Advancing the clock by a second lets the fade-in animation finish before the second
			// draw.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			decor.draw(new Canvas(bitmap));
			color = bitmap.getPixel(at[0] + content.getWidth() / 2, at[1] + content.getHeight() / 2);
		}
		return color;
	}

	@Test
	public void previewShowsTheImageSquareAndSharesIt() throws Exception {
		PreviewImageActivity gif = preview(0);
		// Index 0 of Meme is meme1.gif.
		assertEquals(0xFF00BCD4, centreColor(gif, 0xFF00BCD4));
		PreviewImageActivity png = preview(1);
		ViewGroup.LayoutParams params = png.findViewById(R.id.imgContent).getLayoutParams();
		// The preview must be square, with a side equal to the screen width minus margin_medium; a
		// 480 px screen and a 16 px margin give 464.
		int side = SMSPhotoUtils.getScreenSize(png)[0]
				- png.getResources().getDimensionPixelSize(R.dimen.margin_medium);
		assertEquals(side, params.width);
		assertEquals(side, params.height);
		assertEquals(0xFF0000FF, centreColor(png, 0xFF0000FF));
		png.findViewById(R.id.imgMore).performClick();
		// Sharing from the preview also records the image as recently used.
		assertEquals("Meme/meme2.png", SharePrefs.getInstance().getRecentlyUsedItemsName());
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(png).getNextStartedActivity().getAction());
		assertEquals(View.GONE, png.findViewById(R.id.adView).getVisibility());
		png.findViewById(R.id.imgBack).performClick();
		assertTrue(png.isFinishing());
	}
}
