/*
 * Declares a public class with no fields, methods or explicit constructor.
 */
package talrovia.ast;

public class autoinicio {}
