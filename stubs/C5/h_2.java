// Obfuscated class (no library holds this name) that only an identity lambda of RouteSelectorLambda names: a plain type, no members are called.
package C5;

public class h_2 {
}
