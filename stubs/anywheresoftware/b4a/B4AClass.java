// Stand-in for the B4A runtime's B4AClass (no registry serves it): base of the project's classes.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;

		/** The BA of the activity the class lives in, or its own BA outside an activity. */
		public BA getActivityBA() {
			BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
			return a != null ? a : ba;
		}
	}
}
