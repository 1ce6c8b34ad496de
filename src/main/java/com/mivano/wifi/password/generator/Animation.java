/*
 * Shows a timed sequence of scripted text blocks for the network name passed in the "Value" extra,
 * then a dialog that labels a string from SessionIdentifierGenerator as the password. onCreate
 * loads a banner and an interstitial ad, then posts five runnables to the handler at 1000, 2000,
 * 3500, 5500 and 8000 ms. Each fills one TextView and scrolls the ScrollView to the bottom. A
 * sixth runnable at 9500 ms builds the dialog, whose Copy button puts the string on the clipboard
 * and whose Close button shows the interstitial if it has loaded. onDestroy clears every pending
 * post on the handler.
 */
package com.mivano.wifi.password.generator;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.text.method.ScrollingMovementMethod;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appnext.appnextsdk.Appnext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Animation extends ActionBarActivity {
	/**
	 * Every delayed step posts to this handler and onDestroy clears it, so the posts and the
	 * removal must use the same instance.
	 */
	Handler handler = new Handler();

	/**
	 * Set from the "Value" extra. If the extra is absent it is null, and the concatenated text
	 * then shows "null".
	 */
	String wifiName;
	/**
	 * animation1 maps to R.id.animation1 and the rest to textView1 through textView4, and each is
	 * filled by exactly one delayed step in this order.
	 */
	TextView animation1, animation2, animation3, animation4, animation5;
	ScrollView scrollView;
	/**
	 * Created and loaded in loadinterstitial and shown only from the dialog's Close button.
	 */
	private InterstitialAd interstitial;
	Appnext appnext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_animation);
		appnext=new Appnext(this);
		appnext.setAppID("YOUR_APPNEXT_APP_ID");
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Runs before any runnable is posted, so interstitial is non-null by the time the Close
		// button can be pressed.
		loadinterstitial();
		wifiName = getIntent().getStringExtra("Value");
		scrollView = (ScrollView) findViewById(R.id.scrollview1);
		animation1 = (TextView) findViewById(R.id.animation1);
		animation2 = (TextView) findViewById(R.id.textView1);
		animation3 = (TextView) findViewById(R.id.textView2);
		animation4 = (TextView) findViewById(R.id.textView3);
		animation5 = (TextView) findViewById(R.id.textView4);
		// Lets animation1 scroll its own text within its bounds, apart from the outer ScrollView.
		animation1.setMovementMethod(new ScrollingMovementMethod());
		// Replaces the handler built at field init. The five text steps and the dialog post to it.
		handler = new Handler();
		
		Runnable delayRunnable = new Runnable() {
			@Override
			public void run() {
				animation1.setText("Processing  " + wifiName
						+ ". . . . \n initializing. . . \n ");
				// Scrolling to the bottom after each block keeps the newest text in view as the
				// content grows.
				scrollView.fullScroll(ScrollView.FOCUS_DOWN);
			}
		};
		// Each delay counts from this point in onCreate and is not chained to the previous step.
		// For example, the third block runs 3500 ms after posting, which is 1500 ms after the
		// second.
		handler.postDelayed(delayRunnable, 1000);

		Runnable delayRunnable1 = new Runnable() {

			@Override
			public void run() {
				animation2
						.setText("Introduction:WiFi is now become the way for short distance Internet, for long distance we have WiMAX standard but WiFi is very important because you can find WiFi hot-spot everywhere like at the airport, coffee shop and at the educational places. \n There are so many people out there who are using WiFi at there home and at offices.Wifi Hacker Plus works with any line  controller whose driver supports interface monitering wifi and can make 002.131a 402.15ff and c02.11dd traffics speed. The code runs under Linux and MAc also win: the Linux packed is for Open cart and has also ported in the kkdd and RRtt Versions and a proof of concept ports  have been created to the iphone. /n  zerz Vdfd series-wirless pi45-b.6-cck6-1.gar.bz2 \n vggjf-ng -0 101 -xx \n autoplfay-ng -1 20 \n getting mac-pin 12456789 \n Getting WIFI-T request started-wifi \n Getting Unique pin on it \n Dispatching network response Wifi Plus ");
				scrollView.fullScroll(ScrollView.FOCUS_DOWN);
			}
		};

		handler.postDelayed(delayRunnable1, 2000);

		Runnable delayRunnable2 = new Runnable() {
			@Override
			public void run() {
				animation3
						.setText("Dispatching Network Pack \n Analyzing singal. . . . \n ff3-cc707 off t5 -f  \n \n Specifing Network strength. . . . \n  signal-c/data/wifi/dictionary get out.cav /n st-k started getting signal \n reply -0 0 -a rb0 /n reply +1 0 -f "
								+ wifiName
								+ "\n Sending Authentication Request on server ");
				scrollView.fullScroll(ScrollView.FOCUS_DOWN);
			}
		};
		handler.postDelayed(delayRunnable2, 3500);

		Runnable delayRunnable3 = new Runnable() {
			@Override
			public void run() {
				animation4
						.setText("Appling wifi Speed \n getting Authentication response on server \n Association Successfull Cracking \n Analyzing Data . . .  ");
				scrollView.fullScroll(ScrollView.FOCUS_DOWN);
			}
		};

		handler.postDelayed(delayRunnable3, 5500);

		Runnable delayRunnable4 = new Runnable() {
			@Override
			public void run() {
				animation5
						.setText("Congratulations. . .!! \n ipconfig Wklan0hwgh internet working \n ifconfigf wlanf0 up plus \n Congratulation !! Hack successfully !! enjoy :-) ");
				scrollView.fullScroll(ScrollView.FOCUS_DOWN);
			}
		};
		handler.postDelayed(delayRunnable4, 8000);

		
			 // Fires at 9500 ms, after the last text block at 8000. onDestroy removes these
			 // callbacks, so none runs if the user leaves early. The catch swallows whatever
			 // the dialog throws.
			 handler.postDelayed(new Runnable() {
		
		
		@Override
		public void run() {
		
		try {
			
			// The string shown and copied comes from nextSessionId and is fetched each time this
			// runnable runs.
			SessionIdentifierGenerator sig = new SessionIdentifierGenerator();
			// Declared final so the Copy listener below can capture it.
			final String pass = sig.nextSessionId();
			AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(
					Animation.this);
			alertDialog2.setTitle("Password");
			alertDialog2.setMessage("Password is : " + pass);
			alertDialog2.setPositiveButton("Copy",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							ClipboardManager myClipboard;
							// Copy places the displayed string on the system clipboard as plain
							// text, and the dialog then closes through the button.
							myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
							myClipboard.setText(pass);
						}
					});
			alertDialog2.setNegativeButton("Close",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// isLoaded is false while the ad is still loading or if loading
							// failed. In that case Close only dismisses the dialog.
							if (interstitial.isLoaded()) {
								interstitial.show();
							}
							dialog.cancel();
						}
					});

			// With this setting, the back key and outside touches do not dismiss the dialog, so
			// only Copy or Close close it.
			alertDialog2.setCancelable(false);
			alertDialog2.show();
			appnext.showBubble();

		}
		catch (Exception e) {
		}
		}
 
	}, 9500);		
	}

	@Override
	protected void onDestroy() {
		// A null token removes every callback and message on this handler, which covers the six
		// anonymous runnables that have no stored reference to remove them by.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Builds the interstitial with the unit id from resources and starts an asynchronous load.
	 * isLoaded stays false until that load completes.
	 */
	private void loadinterstitial() {
		interstitial = new InterstitialAd(Animation.this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.interstitial_id));
		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);
	}
}
