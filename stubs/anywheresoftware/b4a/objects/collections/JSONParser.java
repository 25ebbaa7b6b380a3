// Stand-in for the B4A runtime's JSONParser and JSONGenerator (no registry serves them): org.json underneath,
// objects become Map.MyMap and arrays java.util.List.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
	private String text;

	public void Initialize(String json) {
		text = json;
	}

	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject(toList(new JSONArray(text)));
		return l;
	}

	private static Object convert(Object v) throws JSONException {
		if (v instanceof JSONArray)
			return toList((JSONArray) v);
		if (v instanceof JSONObject) {
			JSONObject o = (JSONObject) v;
			Map.MyMap m = new Map.MyMap();
			for (java.util.Iterator<String> it = o.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, convert(o.get(k)));
			}
			return m;
		}
		return v == JSONObject.NULL ? null : v;
	}

	private static ArrayList<Object> toList(JSONArray a) throws JSONException {
		ArrayList<Object> l = new ArrayList<Object>();
		for (int i = 0; i < a.length(); i++)
			l.add(convert(a.get(i)));
		return l;
	}

	public static class JSONGenerator {
		private JSONObject json;

		public void Initialize(Map map) {
			json = new JSONObject(map.getObject());
		}

		public String ToString() {
			return json.toString();
		}
	}
}
