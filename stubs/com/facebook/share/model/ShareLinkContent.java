// Stand-in for the Facebook SDK's link content: a title, a description and a URL.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
	public String contentTitle;
	public String contentDescription;
	public Uri contentUrl;

	public static class Builder {
		private final ShareLinkContent mContent = new ShareLinkContent();

		public Builder setContentTitle(String contentTitle) {
			mContent.contentTitle = contentTitle;
			return this;
		}

		public Builder setContentDescription(String contentDescription) {
			mContent.contentDescription = contentDescription;
			return this;
		}

		public Builder setContentUrl(Uri contentUrl) {
			mContent.contentUrl = contentUrl;
			return this;
		}

		/**
		 * Returns one shared object each call; the SDK builds a new one.
		 */
		public ShareLinkContent build() {
			return mContent;
		}
	}
}
