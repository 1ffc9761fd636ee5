// The payment screens name the app's navigation in package sy: the same classes as in package navigation.
package sy

typealias NavigationController = navigation.NavigationController

