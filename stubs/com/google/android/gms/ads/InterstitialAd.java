// Stand-in for the Google Mobile Ads interstitial: it counts as loaded once loadAd is called, and
// show() has no ad to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * No ad unit ID is needed here, while the real loadAd throws if setAdUnitId was not called
	 * first.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
	}
}
