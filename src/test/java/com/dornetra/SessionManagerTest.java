/*
 * Uses a new SessionManager for each call, so the push id must outlast the object that stored it;
 * before any setpush, getpush gives an empty string.
 */
package com.dornetra;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

	@Test
	public void storesThePushId() {
		assertEquals("", new SessionManager(RuntimeEnvironment.getApplication()).getpush());
		new SessionManager(RuntimeEnvironment.getApplication()).setpush("push-42");
		assertEquals("push-42", new SessionManager(RuntimeEnvironment.getApplication()).getpush());
	}
}
