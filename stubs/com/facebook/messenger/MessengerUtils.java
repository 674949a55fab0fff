// Stand-in for the Messenger SDK: it hands the content to the Messenger app as a plain
// ACTION_SEND intent, started for a result with the caller's request code.
package com.facebook.messenger;

import android.app.Activity;
import android.content.Intent;

public class MessengerUtils {
	public static final String PACKAGE_NAME = "com.facebook.orca";

	public static void shareToMessenger(Activity activity, int requestCode,
			ShareToMessengerParams params) {
		Intent intent = new Intent(Intent.ACTION_SEND).setPackage(PACKAGE_NAME)
				.setType(params.mimeType)
				.putExtra(Intent.EXTRA_STREAM, params.uri);
		activity.startActivityForResult(intent, requestCode);
	}
}
