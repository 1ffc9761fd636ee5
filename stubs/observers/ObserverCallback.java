// Stand-in for an R8-merged class of the app's inlined flow operators (a mapped flow and the kind of mapping; no
// library holds it under any name): only its type is used so far.
package observers;

public class ObserverCallback {
}
