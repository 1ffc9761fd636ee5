// The payment screens name the keys of results handed back in package zu (see results.NavigationResultKey).
package zu

typealias NavigationResultKey = results.NavigationResultKey
