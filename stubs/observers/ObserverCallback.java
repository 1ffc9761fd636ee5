// Stand-in for the payment provider's SDK (not served here): its mapped form-values flow; only the type is used so far.
package observers;

public class ObserverCallback {
}
