// Obfuscated name of lifecycle's ViewModelProvider.Factory: the factories the app's screens get (X4.q_2) are this type and hand on to Hilt's.
package Wg;

public interface f_2 extends androidx.lifecycle.ViewModelProvider.Factory {}
