package Hl

/** The screens' navigator under the name the language screen uses. */
typealias AppNavigator = navigation.AppNavigator
