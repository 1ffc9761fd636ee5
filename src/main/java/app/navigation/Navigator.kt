// The app's navigator under the name some screens give it: the container's navigation.AppNavigator.
package app.navigation

typealias Navigator = navigation.AppNavigator
