// Stand-in for the StringUtils library object (no registry serves it).
package anywheresoftware.b4a.objects;

import java.net.URLDecoder;
import java.nio.charset.Charset;

public class StringUtils {
	public String DecodeUrl(String url, String charset) {
		return URLDecoder.decode(url, Charset.forName(charset));
	}
}
