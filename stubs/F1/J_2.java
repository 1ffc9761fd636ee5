// Obfuscated name of Compose's VisualTransformation (a text field's display transformation): this IS androidx.compose.ui.text.input.VisualTransformation.
package F1;

public interface J_2 extends androidx.compose.ui.text.input.VisualTransformation {
}
