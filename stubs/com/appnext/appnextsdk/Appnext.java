// Stand-in for the Appnext ad SDK, which is not rebuilt here: no bubble is shown.
package com.appnext.appnextsdk;

import android.content.Context;

public class Appnext {
	public Appnext(Context context) {
	}

	/**
	 * The app ID is dropped, whereas the real SDK keeps it for its ad requests.
	 */
	public void setAppID(String appId) {
	}

	public void showBubble() {
	}
}
