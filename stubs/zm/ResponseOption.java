// Stand-in for a class of the support-chat SDK (not served): only what the project's zm files use.
package zm;

public class ResponseOption {
}
