// Invented name of navigation's back-stack entry (for Kotlin callers): this IS androidx.navigation.NavBackStackEntry.
package navigation

typealias NavArguments = androidx.navigation.NavBackStackEntry
