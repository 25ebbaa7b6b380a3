// Stand-in for the B4A runtime's exception wrapper (no registry serves it): what
// Common.LastException returns; its text is the wrapped exception's message.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
	public String getMessage() {
		if (getObject() == null)
			return "";
		String m = getObject().getMessage();
		return m != null ? m : getObject().toString();
	}

	@Override
	public String toString() {
		return getObject() == null ? "" : getObject().toString();
	}
}
