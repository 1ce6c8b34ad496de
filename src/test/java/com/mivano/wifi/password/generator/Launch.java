/*
 * Prints what a user would see on opening the app. It fakes scan results from a system property,
 * starts the launcher activity and lists each row's name and icon resource. It can then tap a row,
 * run the opened screen's timers and dump its text and any dialog. Activities are started from the
 * class name their intent carries, so one helper serves both the list and whatever it opens.
 */
package com.mivano.wifi.password.generator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a phone's launcher does, with Robolectric as the host (the README's start
 * command; not a test). -Dwifi="SSID:level,..." are the scan results the device gives (none
 * given: no scan results); -Drow=N taps row N and runs the screen it opens for 9.5 s.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String wifi = System.getProperty("wifi", "");
		if (!wifi.isEmpty()) {
			List<ScanResult> results = new ArrayList<ScanResult>();
			for (String pair : wifi.split(",")) {
				// lastIndexOf keeps colons inside the SSID, so "A:B:-50" gives SSID A:B and level
				// -50, and trim allows a space after the colon.
				int colon = pair.lastIndexOf(':');
				results.add(ShadowScanResult.newInstance(pair.substring(0, colon), "", "",
						Integer.parseInt(pair.substring(colon + 1).trim()), 2412));
			}
			// Set only when the property is given, leaving the shadow's default otherwise.
			shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(results);
		}
		Activity list = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// Reports any toast the list screen raised on start, such as the wifi-off warning.
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
		ListView listView = (ListView) list.findViewById(R.id.listView1);
		ListAdapter adapter = listView.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, listView);
			ImageView icon = row.findViewById(R.id.imageView1);
			// Mapped back to its entry name below, so the output reads like icon3 rather than a
			// number.
			int iconId = shadowOf(icon.getDrawable()).getCreatedFromResId();
			System.out.println("Row " + i + ": " + ((TextView) row.findViewById(R.id.nameOfWifi)).getText()
					+ "  icon " + app.getResources().getResourceEntryName(iconId));
		}
		String row = System.getProperty("row", "");
		if (row.isEmpty()) {
			return;
		}
		shadowOf(listView).performItemClick(Integer.parseInt(row));
		// The tap only records an intent, so the opened activity must be built from it here.
		Activity opened = start(shadowOf(list).getNextStartedActivity());
		// 9.5 s covers every timed block and the password dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9500));
		print(opened.findViewById(android.R.id.content));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
		}
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Walks the tree depth-first, printing each TextView's text in layout order and skipping other
	 * leaf views.
	 */
	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
