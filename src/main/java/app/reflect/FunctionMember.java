/*
 * Adds function-only modifier queries, such as inline and suspend, to CallableMember.
 */
package app.reflect;

import kotlin.Function;

public interface FunctionMember extends CallableMember, Function {
    boolean isExternal();
    boolean isInfix();
    boolean isInline();
    boolean isOperator();
    boolean isSuspend();
}
