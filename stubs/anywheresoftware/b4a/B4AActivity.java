// Stand-in for the B4A runtime's B4AActivity (no registry serves it): the activities take their
// menu items through it.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
