package scope;

/**
 * What the activity's component offers to scoped objects.
 */
public interface ScopeEntryPoint {
}
