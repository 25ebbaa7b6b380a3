/*
 * An empty public class; it has no state and no behaviour.
 */
package talrovia.ast;

public class charts {}
