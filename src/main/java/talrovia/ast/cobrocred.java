/*
 * A public class with no members, so it holds no state.
 */
package talrovia.ast;

public class cobrocred {}
