package app.reflect;

import functions.ActionHandler;

/**
 * Adds function-only modifiers such as infix, inline and suspend to CallableMember.
 */
public interface FunctionMember extends CallableMember, ActionHandler {
    boolean isExternal();
    boolean isInfix();
    boolean isInline();
    boolean isOperator();
    boolean isSuspend();
}
