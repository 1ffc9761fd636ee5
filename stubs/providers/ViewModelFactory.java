// Invented name of lifecycle's ViewModelProvider.Factory: this IS that interface (the project's own values only).
package providers;

import androidx.lifecycle.ViewModelProvider;

public interface ViewModelFactory extends ViewModelProvider.Factory {}
