// Stand-in for the B4A runtime's StringBuilder object (no registry serves it).
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
	public void Initialize() {
		setObject(new StringBuilder());
	}

	public StringBuilderWrapper Append(String s) {
		getObject().append(s);
		return this;
	}

	@Override
	public String toString() {
		return getObject().toString();
	}
}
