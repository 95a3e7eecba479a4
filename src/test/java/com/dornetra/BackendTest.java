package com.dornetra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;

import stubs.Backend;

/**
 * Starts the backend stand-in once, points the app at it and counts the Volley requests that end.
 */
public abstract class BackendTest {

	/**
	 * Static, so the first test starts the server and later tests reuse it.
	 */
	static HttpServer server;
	int finished;

	@Before
	public void pointAtBackend() throws IOException {
		// Port 0 takes a free port; the port chosen is read back from the server.
		if (server == null) server = Backend.serve(0);
		// Set before each test builds its activity, since tests build their expected URLs from
		// urlq.
		MainActivity.urlq = "http://127.0.0.1:" + server.getAddress().getPort();
		MyVolley.getRequestQueue().addRequestEventListener((request, event) -> {
			// Counts every request that ends, whether it succeeded or failed.
			if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) finished++;
		});
	}

	/** Idles the main looper, so replies are delivered, until done holds. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 10 ms, about 5 s. Sleeping lets the network threads work, and
		// idling delivers the replies they posted.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
		assertTrue(done.getAsBoolean());
	}
}
