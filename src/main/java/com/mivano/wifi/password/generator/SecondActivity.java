/*
 * Lists the Wi-Fi networks from the last scan, each with a signal icon, and opens Animation for
 * the tapped network. onCreate sets up ads, fills wifiList and signalLevels in loadWifiList, and
 * then hands both lists and the icon array to CustomAdapter. Because of this order, the list shows
 * the scan entries as soon as it is attached. Each scan result adds one name and one bean at the
 * same index, which keeps the two lists aligned for the adapter.
 */
package com.mivano.wifi.password.generator;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.appnext.appnextsdk.Appnext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class SecondActivity extends ActionBarActivity implements
		AdapterView.OnItemClickListener {
	ListView listView;

	public List<String> wifiList;
	/**
	 * Holds the level of the scan result being copied, just before it goes into a bean.
	 */
	int level;
	List<bean> signalLevels;
	/**
	 * Ordered from weakest to strongest to match CustomAdapter's indexing: icon0 is for levels -91
	 * to -100 and icon5 for 0 to -20.
	 */
	int images[] = { R.drawable.icon0, R.drawable.icon1, R.drawable.icon2,
			R.drawable.icon3, R.drawable.icon4, R.drawable.icon5 };
	List<ScanResult> results;
	Appnext appnext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second);
		appnext=new Appnext(this);
		appnext.setAppID("YOUR_APPNEXT_APP_ID");
		appnext.showBubble();
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		listView = (ListView) findViewById(R.id.listView1);
		wifiList = new ArrayList<String>();
		signalLevels = new ArrayList<bean>();
		// The activity is its own click listener, and onItemClick below handles the taps.
		listView.setOnItemClickListener(this);
		loadWifiList(this);
		CustomAdapter adapter = new CustomAdapter(this, wifiList, images,
				signalLevels);
		listView.setAdapter(adapter);
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The row position equals the wifiList index because the adapter is built on this list.
		String valString = wifiList.get(position);
		Intent animationIntent = new Intent(this, Animation.class);
		// The key "Value" must match the getStringExtra call in Animation.
		animationIntent.putExtra("Value", valString);
		startActivity(animationIntent);

	}

	/**
	 * Appends to wifiList and signalLevels without clearing them, so each call adds one entry per
	 * scan result on top of any earlier ones.
	 */
	public void loadWifiList(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();

		// Connected or not, the list comes from getScanResults in the same way. When not
		// connected, the Toast shows if Wi-Fi is off or the scan throws.
		try {
			if (networkInfo.isConnected()) {
				if (wifiInfo != null) {
					if (!wifiInfo.getSSID().equals("")) {
						wifiInfo.getSSID();
					}
				}
				wifiInfo = wifiManager.getConnectionInfo();

				// getScanResults returns the results of the most recent scan. This method does not
				// request a new scan.
				List<ScanResult> results = wifiManager.getScanResults();

				for (ScanResult result : results) {
					wifiList.add(result.SSID);
					level = result.level;
					bean beanObj = new bean();
					beanObj.setLevel(level);
					signalLevels.add(beanObj);
				}

			} else {
				List<ScanResult> results = wifiManager.getScanResults();
				for (ScanResult result : results) {
					wifiList.add(result.SSID);
					level = result.level;
					bean beanObj = new bean();
					beanObj.setLevel(level);
					signalLevels.add(beanObj);
				}				
				// The Toast only informs the user, and any results already read stay in the lists.
				if (!wifiManager.isWifiEnabled()) {
					Toast.makeText(this, "Turn On Your Wi-Fi. . .!!!", Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception e) {
			// If an exception came from the try block while connected, the scan results are read
			// once more. Entries added before the exception stay in the lists.
			if (networkInfo.isConnected()) {
			List<ScanResult> results = wifiManager.getScanResults();

			for (ScanResult result : results) {
				wifiList.add(result.SSID);
				level = result.level;
				bean beanObj = new bean();
				beanObj.setLevel(level);
				signalLevels.add(beanObj);
			}
			}
			else{
				Toast.makeText(this, "Turn On Your Wi-Fi. . .!!!", Toast.LENGTH_LONG).show();
			}
		}

	}

}
