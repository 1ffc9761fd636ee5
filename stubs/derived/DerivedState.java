// Stand-in for the payment provider's SDK (not served here): its state derived from other flows; only the type is used so far.
package derived;

public class DerivedState {
}
