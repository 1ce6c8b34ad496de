/*
 * Turns random bits from one SecureRandom, kept per instance, into short base-32 strings.
 */
package com.mivano.wifi.password.generator;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Makes the password Animation shows: 60 random bits from SecureRandom, written in base 32
 * (digits and lower-case letters).
 */
public final class SessionIdentifierGenerator {
	private SecureRandom random = new SecureRandom();

	public String nextSessionId() {
		// Leading zeros are dropped, so a result has from one to twelve characters, since 60 bits
		// fill exactly twelve base-32 digits.
		return new BigInteger(60, random).toString(32);
	}
}
