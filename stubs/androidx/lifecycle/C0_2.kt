// Obfuscated name of androidx.lifecycle.ViewModel (lifecycle-viewmodel): this IS that class.
package androidx.lifecycle

typealias C0_2 = ViewModel
