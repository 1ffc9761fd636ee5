// Stand-in for a bundled library's marker interface of parsed response models; it has no members.
package cache;

public interface AppContext {
}
