package screen;

/** A bound reference to one of a screen ViewModel's actions. */
public interface FunctionMember extends kotlin.reflect.KFunction {}
