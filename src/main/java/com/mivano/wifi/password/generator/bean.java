/*
 * Holds one scan result's signal level, in dBm, for CustomAdapter.
 */
package com.mivano.wifi.password.generator;

public class bean {
	int level;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
