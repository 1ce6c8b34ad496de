// Stand-in for the Google Mobile Ads banner: a plain View that the layouts inflate; it shows no
// ad, as there is no ad server.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	/**
	 * Only the inflation constructor exists here, whereas the real AdView can also be made in code
	 * from just a Context.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
