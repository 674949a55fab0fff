/*
 * Drives ItemsOfCategoryActivity through the real home screen, opening an entry by position with
 * AppScreens' grid helper. The tests then check the cells, the selection, stored preferences, sent
 * intents, and side effects such as playback and ads. The helpers read the grid's adapter data and
 * view visibility, so the assertions see what the screen shows.
 */
package com.milavik.ragefaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavik.ragefaces.R;
import com.milavik.ragefaces.resources.ItemOfCategoryResource;
import com.milavik.ragefaces.utils.SMSPhotoUtils;
import com.milavik.ragefaces.utils.SharePrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

public class ItemsOfCategoryActivityTest extends AppScreens {

	private static GridView cells(ItemsOfCategoryActivity screen) {
		return screen.findViewById(R.id.gvItemsCategory);
	}

	private static String path(ItemsOfCategoryActivity screen, int index) {
		return ((ItemOfCategoryResource) cells(screen).getAdapter().getItem(index)).imagePath;
	}

	private static int visibility(ItemsOfCategoryActivity screen, int id) {
		return screen.findViewById(id).getVisibility();
	}

	@Test
	public void categoryGridShowsTheFolderImagesAndTitle() throws Exception {
		// HAPPY is home position 3, so this opens the Happy folder's grid.
		ItemsOfCategoryActivity screen = grid(HAPPY);
		assertEquals("Happy", ((TextView) screen.findViewById(R.id.tvTitle)).getText());
		// The folder holds two assets, listed so that happy2.png comes second.
		assertEquals(2, cells(screen).getCount());
		assertEquals("Happy/happy2.png", path(screen, 1));
		// ImageLoader decodes off the main thread, so the drawable is a BitmapDrawable only after
		// waitForImages has idled the looper.
		waitForImages();
		assertTrue(((ImageView) cells(screen).getChildAt(1)).getDrawable() instanceof BitmapDrawable);
		// With images present the no-photo label is gone, and the ad view stays hidden.
		assertEquals(View.GONE, visibility(screen, R.id.tvNoPhoto));
		assertEquals(View.GONE, visibility(screen, R.id.adView));
		screen.findViewById(R.id.imgBack).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void favoritesGridListsStoredFavoritesNewestFirst() throws Exception {
		// Favorites opened before anything is stored shows the no-photo label.
		assertEquals(View.VISIBLE, visibility(grid(FAVORITES), R.id.tvNoPhoto));
		// The stored string is already newest-first, the order StringSet writes, so rage2 is
		// expected at index 0.
		SharePrefs.getInstance().saveFavoriteItemsName("Rage/rage2.png,Happy/happy1.png");
		ItemsOfCategoryActivity screen = grid(FAVORITES);
		assertEquals(2, cells(screen).getCount());
		assertEquals("Rage/rage2.png", path(screen, 0));
		assertEquals(View.GONE, visibility(screen, R.id.tvNoPhoto));
	}

	@Test
	public void recentlyUsedGridListsSelectionsNewestFirst() throws Exception {
		assertEquals(View.VISIBLE, visibility(grid(RECENTLY_USED), R.id.tvNoPhoto));
		ItemsOfCategoryActivity rage = grid(RAGE);
		// Tapping cell 0 and then cell 1 records rage1 and then rage2. Each selection moves to the
		// front, so rage2 leads the Recently Used grid.
		tapCell(rage, 0);
		tapCell(rage, 1);
		ItemsOfCategoryActivity screen = grid(RECENTLY_USED);
		assertEquals(2, cells(screen).getCount());
		assertEquals("Rage/rage2.png", path(screen, 0));
	}

	@Test
	public void selectingAnImageMarksPlaysRecordsAndReadiesIt() throws Exception {
		// Marking happy2 as a favorite first lets the test check that selecting it lights the
		// favorite button.
		SharePrefs.getInstance().saveFavoriteItemsName("Happy/happy2.png");
		ItemsOfCategoryActivity screen = grid(HAPPY);
		tapCell(screen, 1);
		// Activation comes from the adapter's isSelected flags, so only the tapped cell is
		// activated.
		assertTrue(cells(screen).getChildAt(1).isActivated());
		assertFalse(cells(screen).getChildAt(0).isActivated());
		// The player is a private field, read by reflection to confirm the tap sound plays.
		assertTrue(((MediaPlayer) ReflectionHelpers.getField(screen, "mMediaPlayer")).isPlaying());
		assertTrue(screen.findViewById(R.id.imgFavorite).isSelected());
		assertEquals(View.INVISIBLE, visibility(screen, R.id.tvMessageTap));
		assertEquals(View.VISIBLE, visibility(screen, R.id.rlButton));
		// Preferences start empty, so the recently used string holds only the one tapped path.
		assertEquals("Happy/happy2.png", SharePrefs.getInstance().getRecentlyUsedItemsName());
		// A file of 87 bytes shows that the asset was copied whole to the external path that
		// getImageFileName names.
		assertEquals(87, new File(SMSPhotoUtils.getImageFileName("Happy/happy2.png").getPath()).length());
		tapCell(screen, 0);
		// happy1 is not a favorite, so selecting it clears the favorite button.
		assertFalse(screen.findViewById(R.id.imgFavorite).isSelected());
	}

	@Test
	public void pausingTheGridReleasesItsIdlePlayer() throws Exception {
		ItemsOfCategoryActivity screen = grid(RAGE);
		// The player exists before anything is tapped, and onPause must release it anyway, which
		// puts its shadow in the END state.
		MediaPlayer player = (MediaPlayer) ReflectionHelpers.getField(screen, "mMediaPlayer");
		screen.onPause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void favoriteButtonAddsAndRemovesTheSelection() throws Exception {
		ItemsOfCategoryActivity screen = grid(RAGE);
		// With no selection the button only shows a toast.
		screen.findViewById(R.id.imgFavorite).performClick();
		assertToast(R.string.please_select_a_photo);
		tapCell(screen, 1);
		screen.findViewById(R.id.imgFavorite).performClick();
		assertToast(R.string.favorite_a_item);
		ItemsOfCategoryActivity favorites = grid(FAVORITES);
		assertEquals("Rage/rage2.png", path(favorites, 0));
		// Unfavoriting in the Favorites grid removes the cell at once and stores an empty string.
		tapCell(favorites, 0);
		favorites.findViewById(R.id.imgFavorite).performClick();
		assertToast(R.string.unfavorite_a_item);
		assertEquals(0, cells(favorites).getCount());
		assertEquals("", SharePrefs.getInstance().getFavoriteItemsName());
	}

	@Test
	public void messengerButtonHandsOnTheSelectedImage() throws Exception {
		ItemsOfCategoryActivity screen = grid(MEME);
		// The Messenger button also needs a selection before it acts.
		screen.findViewById(R.id.imgFacebookMessenger).performClick();
		assertToast(R.string.please_select_a_photo);
		tapCell(screen, 1);
		screen.findViewById(R.id.imgFacebookMessenger).performClick();
		// Messenger is started for a result with request code 123 and the Uri of the copied file;
		// index 1 of Meme is meme2.png.
		IntentForResult sent = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(123, sent.requestCode);
		assertEquals(SMSPhotoUtils.getImageFileName("Meme/meme2.png"),
				sent.intent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void shareButtonOpensTheImageChooser() throws Exception {
		ItemsOfCategoryActivity screen = grid(MEME);
		tapCell(screen, 0);
		screen.findViewById(R.id.imgMore).performClick();
		// The chooser carries the real send intent in EXTRA_INTENT, so the test unwraps it before
		// checking it.
		Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(SMSPhotoUtils.getImageFileName("Meme/meme1.gif"),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void openingAGridLoadsAndShowsTheFullScreenAd() throws Exception {
		grid(RAGE);
		// The interstitial is checked through log output under the InterstitialAd tag, whose first
		// entry must be "show".
		assertEquals("show", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
	}
}
