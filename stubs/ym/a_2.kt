// Stand-in for the app's obfuscated logging facade (a logging library the registry does not serve): g(tag) names the tag that the next log call writes under.
package ym

class a_2 {
    @Volatile var tag: String? = null
        private set

    fun g(tag: String): a_2 = apply { this.tag = tag }

    companion object {
        @JvmField val a = a_2()
    }
}
