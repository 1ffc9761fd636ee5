package support

import tormevan.app.database.support.TypeData

/**
 * One entry of the support screen: its title, icon and what it opens.
 */
abstract class SupportScreenItem {
    abstract val title: String
    abstract val icon: String
    abstract val iconTint: String
    abstract val type: SupportItemType
    abstract val data: TypeData?
}

/**
 * Stands for an entry of a kind this app version doesn't know; the support screen leaves it out.
 */
object SupportFallback : SupportScreenItem() {
    override val title: String get() = ""
    override val icon: String get() = ""
    override val iconTint: String get() = ""
    override val type: SupportItemType get() = SupportItemType.Unknown
    override val data: TypeData? get() = null
}
