// Invented name of a library type: this IS Compose's androidx.compose.foundation.layout.PaddingValues (the project's own values only).
package layout;

public interface PaddingSpec extends androidx.compose.foundation.layout.PaddingValues {}
