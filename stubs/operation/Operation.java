// Stand-in for the push SDK's queued operation (not rebuilt): only named as a list element type.
package operation;

public abstract class Operation {
}
