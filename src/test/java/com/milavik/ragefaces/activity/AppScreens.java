package com.milavik.ragefaces.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.milavik.ragefaces.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the screens the way the app joins them: the home screen, then whatever it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {
	/** Home-screen positions, in the order MainActivity gives the placeholder assets. */
	static final int FAVORITES = 0, RECENTLY_USED = 1, RAGE = 2, HAPPY = 3, MEME = 4;

	@Before
	public void giveMediaPlayerItsSound() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
	}

	@After
	public void destroyImageLoader() {
		ImageLoader.getInstance().destroy();
	}

	static MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Starts the screen that the given one asked for last. */
	static Activity next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	static ItemsOfCategoryActivity grid(int position) throws ClassNotFoundException {
		MainActivity home = home();
		((GridView) home.findViewById(R.id.gvCategory)).performItemClick(null, position, 0);
		return (ItemsOfCategoryActivity) next(home);
	}

	static void tapCell(Activity grid, int index) {
		((GridView) grid.findViewById(R.id.gvItemsCategory)).getChildAt(index).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void assertToast(int stringId) {
		assertEquals(RuntimeEnvironment.getApplication().getString(stringId),
				ShadowToast.getTextOfLatestToast());
	}

	/** Lets ImageLoader's and Ion's threads finish and hand their results to the screen. */
	static void waitForImages() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
