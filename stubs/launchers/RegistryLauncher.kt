// Invented name of androidx.activity's ActivityResultLauncher: the real type.
package launchers

typealias RegistryLauncher = androidx.activity.result.ActivityResultLauncher<*>
