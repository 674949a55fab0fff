package com.milavik.ragefaces;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the app's LAUNCHER activity as the Android host does and prints what the
 * home screen shows. Run it with: mvn -q test -Dtest=HomeScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreen {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		GridView grid = home.findViewById(R.id.gvCategory);
		// Covers load on ImageLoader's threads; give them up to five seconds.
		for (int tries = 0; tries < 50; tries++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println(home.getString(R.string.app_name) + " home screen:");
		for (int i = 0; i < grid.getChildCount(); i++) {
			View cell = grid.getChildAt(i);
			boolean shown = ((ImageView) cell.findViewById(R.id.imgCover)).getDrawable() != null;
			System.out.println("  " + ((TextView) cell.findViewById(R.id.tvTitle)).getText()
					+ " - cover " + (shown ? "shown" : "not shown"));
		}
	}
}
