// Invented name of Compose's TextFieldValue: this IS that type.
package textinput

typealias TextInputValue = androidx.compose.ui.text.input.TextFieldValue
