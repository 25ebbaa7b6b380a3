/*
 * Declares an empty public class with no fields or methods.
 */
package talrovia.ast;

public class parametros {}
