/*
 * Robolectric tests that drive the app's two screens: the launcher list of scanned networks, and
 * the Animation screen that fills text blocks on a timer and then shows a password dialog. Helpers
 * fake the scan results, start activities through Robolectric and move the main looper clock to
 * fixed offsets from Animation's start. The other tests check the level-to-icon buckets at their
 * edges, the clipboard copy and that generated passwords vary.
 */
package com.mivano.wifi.password.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Fakes the scan, then starts whatever activity the package's launch intent names, so a change
	 * of launcher activity fails here first.
	 */
	private SecondActivity launch(ScanResult... results) {
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE))
				.setScanResults(results.length == 0 ? null : Arrays.asList(results));
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SecondActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
	}

	private static ScanResult scan(String ssid, int level) {
		// Empty BSSID and capabilities and a fixed frequency, so only SSID and level vary between
		// rows.
		return ShadowScanResult.newInstance(ssid, "", "", level, 2412);
	}

	private static int icon(View row) {
		ImageView image = row.findViewById(R.id.imageView1);
		// Returns the resource id the row's drawable was made from, so icons compare as ints.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Uptime at which Animation was built, the zero point for at().
	 */
	private long created;

	/** Runs the main looper until the given time after Animation's onCreate. */
	private void at(long millis) {
		// Idles only the gap still left, so calls must come with rising times: after at(1000),
		// at(2000) idles just 1000 ms.
		long now = SystemClock.uptimeMillis() - created;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis - now));
	}

	private Animation animation() {
		Intent intent = new Intent(app, Animation.class).putExtra("Value", "Home");
		// Read before setup, so every timer onCreate posts starts at or after this mark.
		created = SystemClock.uptimeMillis();
		return Robolectric.buildActivity(Animation.class, intent).setup().get();
	}

	private AlertDialog passwordDialog() {
		animation();
		// 9500 ms is when the dialog first appears, as the timing test checks.
		at(9500);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void launcherStartsListWithIconPerLevel() {
		ListView list = (ListView) launch(scan("Home", -45), scan("Cafe", -80)).findViewById(R.id.listView1);
		assertEquals(2, list.getAdapter().getCount());
		View home = list.getAdapter().getView(0, null, list);
		View cafe = list.getAdapter().getView(1, null, list);
		assertEquals("Home", text(home, R.id.nameOfWifi));
		assertEquals(R.drawable.icon3, icon(home));
		assertEquals("Cafe", text(cafe, R.id.nameOfWifi));
		assertEquals(R.drawable.icon1, icon(cafe));
	}

	@Test
	public void wifiOffShowsToast() {
		launch();
		assertEquals("Turn On Your Wi-Fi. . .!!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tapOpensAnimationWithSsid() {
		SecondActivity activity = launch(scan("Home", -45), scan("Cafe", -80));
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		shadowOf(list).performItemClick(1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Animation.class.getName(), started.getComponent().getClassName());
		assertEquals("Cafe", started.getStringExtra("Value"));
	}

	@Test
	public void animationShowsBlocksOnTimeThenPasswordDialog() {
		Animation animation = animation();
		View screen = animation.findViewById(R.id.scrollview1);
		// Each block must be empty 1 ms before its time and filled at it; for example, textView2
		// is still empty at 3499 ms and set at 3500.
		int[] times = { 1000, 2000, 3500, 5500, 8000 };
		int[] ids = { R.id.animation1, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4 };
		for (int i = 0; i < times.length; i++) {
			at(times[i] - 1);
			assertEquals("", text(screen, ids[i]));
			at(times[i]);
			assertNotEquals("", text(screen, ids[i]));
		}
		assertTrue(text(screen, R.id.animation1).contains("Home"));
		assertTrue(text(screen, R.id.textView2).contains("Home"));
		at(9499);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		at(9500);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Password", shadowOf(dialog).getTitle().toString());
		// Base 32 uses 0-9 and a-v, the generator's alphabet.
		assertTrue(shadowOf(dialog).getMessage().toString().matches("Password is : [0-9a-v]+"));
		dialog.onBackPressed();
		// The dialog stays up after Back, so it must remain non-cancelable.
		assertTrue(dialog.isShowing());
	}

	@Test
	public void copyPutsPasswordOnClipboardAndCloseDismisses() {
		AlertDialog dialog = passwordDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets work that the click posted to the looper run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard holds the bare password, without the message prefix.
		assertEquals(shadowOf(dialog).getMessage().toString(), "Password is : " + clipboard.getText());

		// A second Animation run gives a new dialog to test Close on.
		dialog = passwordDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void levelBucketsAtTheirEdges() {
		int[] levels = { 0, -20, -21, -40, -41, -60, -61, -75, -76, -90, -91, -100, 1, -101 };
		// Expected bucket per level: both edges of a band fall in it, for example -40 in 4 and -41
		// in 3, and -1 marks levels outside 0 to -100, which get the help icon.
		int[] buckets = { 5, 5, 4, 4, 3, 3, 2, 2, 1, 1, 0, 0, -1, -1 };
		List<String> titles = new ArrayList<String>();
		List<bean> beans = new ArrayList<bean>();
		for (int level : levels) {
			bean b = new bean();
			b.setLevel(level);
			beans.add(b);
			titles.add("n" + level);
		}
		// Built but not set up, so only field initializers have run, and images is read straight
		// from them.
		int[] images = Robolectric.buildActivity(SecondActivity.class).get().images;
		CustomAdapter adapter = new CustomAdapter(app, titles, images, beans);
		for (int i = 0; i < levels.length; i++) {
			int expected = buckets[i] < 0 ? android.R.drawable.ic_menu_help : images[buckets[i]];
			assertEquals("level " + levels[i], expected, icon(adapter.getView(i, null, null)));
		}
	}

	@Test
	public void passwordsDiffer() {
		SessionIdentifierGenerator generator = new SessionIdentifierGenerator();
		// Equal ids would need the same 60 random bits twice, a chance of 1 in 2^60.
		assertNotEquals(generator.nextSessionId(), generator.nextSessionId());
	}
}
