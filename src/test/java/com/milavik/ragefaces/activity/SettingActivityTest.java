/*
 * Exercises SettingActivity, reached from the home screen's settings icon: the sound-effect box
 * and its stored state, the store links, and four share entries. tap clicks a view and returns the
 * last intent the screen started, or null if it started none. By default Robolectric lets any
 * intent start; onlyInstalledAppsTakeIntents turns that off so the fallback paths run.
 */
package com.milavik.ragefaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.milavik.ragefaces.R;
import com.milavik.ragefaces.utils.SharePrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class SettingActivityTest extends AppScreens {
	/**
	 * The web form of the Play store link, expected both as the fallback target and inside the
	 * shared text.
	 */
	private static final String STORE = "http://play.google.com/store/apps/details?id=";

	private static SettingActivity settings() throws Exception {
		MainActivity home = home();
		home.findViewById(R.id.imgSetting).performClick();
		return (SettingActivity) next(home);
	}

	private static Intent tap(SettingActivity screen, int id) {
		screen.findViewById(id).performClick();
		// getNextStartedActivity removes the intent it returns, so each tap is checked on its own.
		return shadowOf(screen).getNextStartedActivity();
	}

	/** From now on, starting an intent that no app takes throws ActivityNotFoundException. */
	private static void onlyInstalledAppsTakeIntents() {
		// The check applies to the whole application, so it stays on for the rest of the test.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	@Test
	public void soundEffectBoxShowsSavesAndSilencesSelection() throws Exception {
		// Starting with sound off means the box must open unchecked.
		SharePrefs.getInstance().saveSoundEffectState(false);
		SettingActivity screen = settings();
		CheckBox box = screen.findViewById(R.id.cbSoundEffect);
		assertFalse(box.isChecked());
		box.performClick();
		assertTrue(SharePrefs.getInstance().isTurnOnSoundEffect());
		// A second click turns the sound off again, so the later grid tap must not play.
		box.performClick();
		// The grid is a new screen, so silence there shows that the setting is read back from
		// preferences.
		ItemsOfCategoryActivity grid = grid(RAGE);
		tapCell(grid, 0);
		assertFalse(((MediaPlayer) ReflectionHelpers.getField(grid, "mMediaPlayer")).isPlaying());
		assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
		screen.findViewById(R.id.imgBack).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void removeAdAndRateUsOpenTheMarketOrElseTheWeb() throws Exception {
		SettingActivity screen = settings();
		// Remove Ad points the market at another package, while Rate Us points at this app.
		assertEquals(Uri.parse("market://details?id=com.milavik.sticktexting"),
				tap(screen, R.id.tvRemoveAd).getData());
		assertEquals(Uri.parse("market://details?id=com.milavik.ragefaces"),
				tap(screen, R.id.tvRateUs).getData());
		// With the check on, the market intent has no taker, so Rate Us falls back to the web URL.
		onlyInstalledAppsTakeIntents();
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + "com.milavik.ragefaces"));
		// Registering a ResolveInfo for the web intent gives it a taker, so it starts and can be
		// compared.
		shadowOf(screen.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		assertEquals(web.getData(), tap(screen, R.id.tvRateUs).getData());
	}

	@Test
	public void emailAndMessagesOpenTheChooserWithTheFormattedPost() throws Exception {
		SettingActivity screen = settings();
		for (int id : new int[] { R.id.tvShareEmail, R.id.tvShareMessages }) {
			Intent send = tap(screen, id).getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals("text/plain", send.getType());
			assertEquals(screen.getString(R.string.post_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
			// The message is post_message filled with the app's name and its store link.
			assertEquals(String.format(screen.getString(R.string.post_message), "Rage Faces",
					STORE + "com.milavik.ragefaces"), send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void facebookSharesTheLinkAndTwitterFallsBackToAToast() throws Exception {
		SettingActivity screen = settings();
		Intent facebook = tap(screen, R.id.tvShareFacebook);
		assertEquals(screen.getString(R.string.post_subject), facebook.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(facebook.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + "com.milavik.ragefaces"));
		// When nothing is checked, the Twitter entry starts an intent with a twitter: Uri.
		assertEquals("twitter", tap(screen, R.id.tvShareTwitter).getData().getScheme());
		onlyInstalledAppsTakeIntents();
		// Once no installed app takes that intent, nothing is started and a toast is shown
		// instead.
		assertEquals(null, tap(screen, R.id.tvShareTwitter));
		assertToast(R.string.not_share_twitter);
	}
}
