// Stand-in for a class of the support-chat SDK (not served): only what the project's chat files use.
package app.sync.model;

public class ModelResolver {
}
