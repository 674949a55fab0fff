// Stand-in for the Facebook SDK's share dialog, a sign-in service not rebuilt here: it shows link
// content only, handing it on as a plain text/plain ACTION_SEND intent (the title as the subject,
// the description and URL as the text).
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
	private final Activity mActivity;

	public ShareDialog(Activity activity) {
		mActivity = activity;
	}

	public static boolean canShow(Class<?> contentType) {
		return contentType == ShareLinkContent.class;
	}

	public void show(ShareLinkContent content) {
		mActivity.startActivity(new Intent(Intent.ACTION_SEND)
				.setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, content.contentTitle)
				.putExtra(Intent.EXTRA_TEXT, content.contentDescription + "\n"
						+ content.contentUrl));
	}
}
