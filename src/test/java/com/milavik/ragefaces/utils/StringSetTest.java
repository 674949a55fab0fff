/*
 * Checks StringSet parsing and ordering: empty parts are dropped, add moves an existing item to
 * the front and ignores an empty string, and toString round-trips through the constructor.
 */
package com.milavik.ragefaces.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringSetTest {

	@Test
	public void addPutsItemsFirstOnceAndStringFormRoundTrips() {
		StringSet stringSet = new StringSet(",a,,b,");
		assertEquals(2, stringSet.size());
		assertEquals("a,b", stringSet.toString());
		stringSet.add("b");
		stringSet.add("c");
		stringSet.add("");
		assertEquals("c,b,a", stringSet.toString());
		assertEquals("c,b,a", new StringSet(stringSet.toString()).toString());
		assertEquals("", new StringSet("").toString());
	}
}
