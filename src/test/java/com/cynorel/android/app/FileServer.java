/*
 * Serves a fixed byte array over local HTTP for download tests, recording each request's Range
 * header and holding every request until the gate opens. With no executor set, the server runs
 * handlers on its single dispatcher thread, so a held request also delays the requests after it.
 */
package com.cynorel.android.app;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Serves its content on 127.0.0.1 at any path: /missing answers 404, /norange ignores Range and
 * says Accept-Ranges: none, /silent ignores Range and says nothing of it, every other path honours
 * "Range: bytes=K-". Requests wait for `gate`.
 */
public final class FileServer implements AutoCloseable {
	public final byte[] content;
	/**
	 * One entry per request, in arrival order; a request without Range adds the text "null". It is
	 * synchronized because the server thread writes while the test reads.
	 */
	public final List<String> ranges = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Counted down at construction when open is true; otherwise the test opens it, and a waiting
	 * request goes on anyway after 10 seconds.
	 */
	public final CountDownLatch gate = new CountDownLatch(1);
	private final HttpServer server;

	public FileServer(int size, boolean open) throws IOException {
		this(new byte[size], open);
		for (int i = 0; i < size; i++) {
			// A repeating pattern the tests can check byte by byte; each int is cut to its low
			// byte, so i = 9 gives 286, which is stored as 30.
			content[i] = (byte) (i * 31 + 7);
		}
	}

	public FileServer(byte[] content, boolean open) throws IOException {
		this.content = content;
		if (open) {
			gate.countDown();
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			gate.await(10, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		String path = exchange.getRequestURI().getPath();
		String range = exchange.getRequestHeaders().getFirst("Range");
		ranges.add(String.valueOf(range));
		if (path.equals("/missing")) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		int from = 0;
		if (path.equals("/norange")) {
			exchange.getResponseHeaders().add("Accept-Ranges", "none");
		} else if (!path.equals("/silent")) {
			exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
			if (range != null) {
				// Keeps only the digits, so "bytes=1000-" resumes at 1000 with a 206 and the
				// remaining length, while "bytes=0-" gets a plain 200.
				from = Integer.parseInt(range.replaceAll("\\D", ""));
			}
		}
		exchange.sendResponseHeaders(from > 0 ? 206 : 200, content.length - from);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(content, from, content.length - from);
		}
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
