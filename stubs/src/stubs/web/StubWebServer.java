// The replacement web server: stand-in for the sites and the community board server that can't be had here.
package stubs.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves <root>/<host>/<path> for any proxied GET; for {@link #COMMUNITY_HOST} it is the community board:
 * GET /feeds?app=&board=, POST /feeds (app, board, text), GET /partners?app=&board=,
 * POST /partners (app, board, then label/value pairs in order), POST /partners/heart?id= answers {"id":n,"hearts":n}.
 */
public class StubWebServer {
	public static final String COMMUNITY_HOST = "bbs.example";

	private static class Post {
		int id;
		String app, board, text;
	}

	private static class Card {
		int id;
		String app, board;
		List<String[]> fields = new ArrayList<>();
		int hearts;
	}

	private final File root;
	private final List<Post> posts = new ArrayList<>();
	private final List<Card> cards = new ArrayList<>();
	private int nextId = 1;
	private int port;
	private HttpServer server;
	private ExecutorService executor;

	public StubWebServer(File root) {
		this.root = root;
	}

	public int start() {
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		executor = Executors.newCachedThreadPool();
		server.setExecutor(executor);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				try {
					answer(ex);
				} catch (Exception e) {
					send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
				} finally {
					ex.close();
				}
			}
		});
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	public static void useAsProxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	public static void main(String[] args) {
		StubWebServer s = new StubWebServer(new File(args[0]));
		s.port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
		System.out.println(s.start());
	}

	private void answer(HttpExchange ex) throws IOException {
		URI uri = ex.getRequestURI();
		String host = uri.getHost();
		String path = uri.getPath();
		if (path == null || path.isEmpty())
			path = "/";
		if (COMMUNITY_HOST.equals(host)) {
			List<String[]> params = parseForm(uri.getRawQuery());
			if ("POST".equals(ex.getRequestMethod()))
				params.addAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			String json = board(ex.getRequestMethod(), path, params);
			if (json != null) {
				send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
				return;
			}
		}
		if (path.endsWith("/"))
			path += "index.html";
		File f = new File(root, host + path);
		if (!f.isFile()) {
			send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		send(ex, 200, contentType(f.getName()), Files.readAllBytes(f.toPath()));
	}

	/** The community board; null when the request is none of its calls. */
	private synchronized String board(String method, String path, List<String[]> params) {
		String app = param(params, "app"), board = param(params, "board");
		StringBuilder sb = new StringBuilder();
		if (path.equals("/feeds") && method.equals("GET")) {
			sb.append("{\"feeds\":[");
			for (int i = posts.size() - 1; i >= 0; i--) {
				Post p = posts.get(i);
				if (!p.app.equals(app) || !p.board.equals(board))
					continue;
				if (sb.charAt(sb.length() - 1) == '}')
					sb.append(',');
				sb.append("{\"id\":").append(p.id).append(",\"text\":").append(quote(p.text)).append('}');
			}
			return sb.append("]}").toString();
		}
		if (path.equals("/feeds") && method.equals("POST")) {
			Post p = new Post();
			p.id = nextId++;
			p.app = app;
			p.board = board;
			p.text = param(params, "text");
			posts.add(p);
			return "{\"id\":" + p.id + "}";
		}
		if (path.equals("/partners") && method.equals("GET")) {
			sb.append("{\"partners\":[");
			for (int i = cards.size() - 1; i >= 0; i--) {
				Card c = cards.get(i);
				if (!c.app.equals(app) || !c.board.equals(board))
					continue;
				if (sb.charAt(sb.length() - 1) == '}')
					sb.append(',');
				sb.append("{\"id\":").append(c.id).append(",\"hearts\":").append(c.hearts).append(",\"fields\":[");
				for (int j = 0; j < c.fields.size(); j++) {
					sb.append(j > 0 ? "," : "").append("{\"label\":").append(quote(c.fields.get(j)[0]))
							.append(",\"value\":").append(quote(c.fields.get(j)[1])).append('}');
				}
				sb.append("]}");
			}
			return sb.append("]}").toString();
		}
		if (path.equals("/partners") && method.equals("POST")) {
			Card c = new Card();
			c.id = nextId++;
			c.app = app;
			c.board = board;
			String label = null;
			for (String[] kv : params) {
				if (kv[0].equals("label"))
					label = kv[1];
				else if (kv[0].equals("value"))
					c.fields.add(new String[] { label, kv[1] });
			}
			cards.add(c);
			return "{\"id\":" + c.id + "}";
		}
		if (path.equals("/partners/heart") && method.equals("POST")) {
			String id = param(params, "id");
			for (Card c : cards) {
				if (String.valueOf(c.id).equals(id)) {
					c.hearts++;
					return "{\"id\":" + c.id + ",\"hearts\":" + c.hearts + "}";
				}
			}
		}
		return null;
	}

	private static String param(List<String[]> params, String key) {
		for (String[] kv : params) {
			if (kv[0].equals(key))
				return kv[1];
		}
		return "";
	}

	private static List<String[]> parseForm(String s) {
		List<String[]> out = new ArrayList<>();
		if (s == null || s.isEmpty())
			return out;
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
			out.add(new String[] { URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8) });
		}
		return out;
	}

	private static String quote(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char ch : s.toCharArray()) {
			if (ch == '"' || ch == '\\')
				sb.append('\\');
			sb.append(ch);
		}
		return sb.append('"').toString();
	}

	private static String contentType(String name) {
		String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
		if (ext.equals("html") || ext.equals("htm") || ext.equals("shtm"))
			return "text/html; charset=utf-8";
		return "application/octet-stream";
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
