// Obfuscated name of Timber's facade (com.jakewharton.timber:timber 5.0.1, served): g(tag) is Timber.tag, the tag that the next log call writes under.
package ym

import timber.log.Timber

class a_2 {
    fun g(tag: String): Timber.Tree = Timber.tag(tag)

    companion object {
        @JvmField val a = a_2()
    }
}
