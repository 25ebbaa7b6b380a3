/*
 * Declares an empty public class; it has no fields or methods.
 */
package talrovia.ast;

public class csalas {}
