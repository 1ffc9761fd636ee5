package tormevan.rider.data.support

import support.SupportItemType
import support.SupportScreenItem
import tormevan.app.database.support.TypeData

/** Opens the app's tutorial. */
data class TutorialSupportScreenItem(
    override val title: String,
    override val icon: String,
    override val iconTint: String,
    override val type: SupportItemType = SupportItemType.Tutorial,
    override val data: TypeData? = null,
) : SupportScreenItem()

/** Opens the page at data.url. */
data class WebSupportScreenItem(
    override val title: String,
    override val icon: String,
    override val iconTint: String,
    override val type: SupportItemType = SupportItemType.Web,
    override val data: TypeData? = null,
) : SupportScreenItem()

/** Writes to data.email. */
data class EmailSupportScreenItem(
    override val title: String,
    override val icon: String,
    override val iconTint: String,
    override val type: SupportItemType = SupportItemType.Email,
    override val data: TypeData? = null,
) : SupportScreenItem()

/** Opens the in-app chat. */
data class ChatSupportScreenItem(
    override val title: String,
    override val icon: String,
    override val iconTint: String,
    override val type: SupportItemType = SupportItemType.Chat,
    override val data: TypeData? = null,
) : SupportScreenItem()

/** Calls data.phone. */
data class CallSupportScreenItem(
    override val title: String,
    override val icon: String,
    override val iconTint: String,
    override val type: SupportItemType = SupportItemType.Call,
    override val data: TypeData? = null,
) : SupportScreenItem()
