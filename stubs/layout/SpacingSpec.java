// Invented name of a library type: this IS Compose's Arrangement.Horizontal (the project's own values only).
package layout;

public interface SpacingSpec extends androidx.compose.foundation.layout.Arrangement.Horizontal {}
