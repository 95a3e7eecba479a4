/*
 * Stands in for the app's backend (its webservices and images), which can't be had here. It serves
 * the image table in stubs/catalogue.tsv and the image files that it names.
 * Start from the project's root: java stubs/Backend.java <port>
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToIntFunction;

public class Backend {

	static final Path DIR = Paths.get("stubs");

	/** Serves on the loopback port given (0 takes a free one) and returns the started server. */
	public static HttpServer serve(int port) throws IOException {
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(DIR.resolve("catalogue.tsv"))) {
			if (!line.startsWith("#")) rows.add(line.split("\t"));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/webservices/getimgsubcat.php", ex -> {
			String query = String.valueOf(ex.getRequestURI().getQuery());
			List<String[]> items = new ArrayList<>();
			for (String[] row : rows) {
				if (query.equals("subcat_id=" + row[1])) items.add(row);
			}
			send(ex, 200, json(items, "imgid"), "application/json");
		});
		feed(server, rows, "latest100", r -> num(r, 0));
		feed(server, rows, "top100likes", r -> num(r, 3));
		feed(server, rows, "top100shares", r -> num(r, 4));
		feed(server, rows, "best100", r -> num(r, 3) + num(r, 4));
		server.createContext("/img/", ex -> {
			Path file = DIR.resolve(ex.getRequestURI().getPath().substring(1));
			if (Files.isRegularFile(file)) {
				send(ex, 200, Files.readAllBytes(file), "image/png");
			} else {
				send(ex, 404, new byte[0], "text/plain");
			}
		});
		server.start();
		return server;
	}

	/** A ranked feed: at most 100 rows, highest rank first. */
	static void feed(HttpServer server, List<String[]> rows, String name, ToIntFunction<String[]> rank) {
		server.createContext("/webservices/" + name + ".php", ex -> {
			List<String[]> items = new ArrayList<>(rows);
			items.sort(Comparator.comparingInt(rank).reversed());
			send(ex, 200, json(items.subList(0, Math.min(100, items.size())), "img_id"), "application/json");
		});
	}

	static int num(String[] row, int column) {
		return Integer.parseInt(row[column]);
	}

	static byte[] json(List<String[]> items, String idKey) {
		StringBuilder out = new StringBuilder("{\"response\":{\"items\":[");
		for (String[] row : items) {
			if (out.charAt(out.length() - 1) == '}') out.append(',');
			out.append("{\"path\":\"").append(row[2]).append("\",\"").append(idKey).append("\":").append(row[0]).append('}');
		}
		return out.append("]}}").toString().getBytes(StandardCharsets.UTF_8);
	}

	static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = serve(Integer.parseInt(args[0]));
		System.out.println("Backend stand-in on http://127.0.0.1:" + server.getAddress().getPort());
	}
}
