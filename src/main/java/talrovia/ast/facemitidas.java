/*
 * A public class with no members; it does nothing on its own.
 */
package talrovia.ast;

public class facemitidas {}
