// Stand-in for the B4A runtime's Map (no registry serves it): wraps an insertion-ordered map.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public static class MyMap extends java.util.LinkedHashMap<Object, Object> {
	}

	public void Initialize() {
		setObject(new MyMap());
	}

	public boolean ContainsKey(Object key) {
		return getObject().containsKey(key);
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}
}
