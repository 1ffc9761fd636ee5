// Invented name of a getter of an animated colour (a Compose State's value): the real function type.
package widgets

typealias ColorSource = () -> androidx.compose.ui.graphics.Color
