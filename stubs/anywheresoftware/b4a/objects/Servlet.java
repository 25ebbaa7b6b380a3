// Stand-in for the B4A HttpServer library's Servlet types (no registry serves it): the request
// (path, URL-decoded parameters of the query string or form body, peer address) and the response
// that HttpServer sends once the event sub has returned.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

public class Servlet {
	public static class ServletRequestWrapper extends AbsObjectWrapper<HttpExchange> {
		private final HashMap<String, String> params = new HashMap<>();

		ServletRequestWrapper(HttpExchange ex) throws IOException {
			setObject(ex);
			parse(ex.getRequestURI().getRawQuery());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("application/x-www-form-urlencoded"))
				parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		}

		private void parse(String query) {
			if (query == null)
				return;
			for (String pair : query.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0)
					params.putIfAbsent(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}

		public String getRequestURI() {
			return getObject().getRequestURI().getRawPath();
		}

		public String GetParameter(String name) {
			return params.getOrDefault(name, "");
		}

		public String getRemoteAddress() {
			return getObject().getRemoteAddress().getAddress().getHostAddress();
		}
	}

	public static class ServletResponseWrapper {
		final ByteArrayOutputStream body = new ByteArrayOutputStream();
		String contentType;
		int status = 200;

		public void SetContentType(String type) {
			contentType = type;
		}

		public void SendString(String text) {
			body.writeBytes(text.getBytes(StandardCharsets.UTF_8));
		}

		public void SendFile(String dir, String file) throws IOException {
			body.writeBytes(Files.readAllBytes(dir.isEmpty() ? Paths.get(file) : Paths.get(dir, file)));
		}

		public void setStatus(int status) {
			this.status = status;
		}
	}
}
