// Invented name of navigation's back-stack entry (for the where-to-go screen): this IS androidx.navigation.NavBackStackEntry.
package app.wallet.screens

typealias NavArguments = androidx.navigation.NavBackStackEntry
