/*
 * Checks that support items from the backend decode into their own subtypes, with unknown kinds
 * turned into SupportFallback. The test builds a Backends over a DecoderConfig that registers the
 * same adapters the app's container uses. It then adds an item of an unknown type to the fake
 * backend and fetches the list through SupportApi. It compares the decoded classes and then
 * fetches the web item's page over HTTP.
 */
package support

import adapters.EnumFallbackAdapter
import backend.Backends
import codec.DecoderConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import polymorphic.DefaultFallbackAdapter
import polymorphic.SubtypeAdapterFactory
import tormevan.rider.data.support.ChatSupportScreenItem
import tormevan.rider.data.support.EmailSupportScreenItem
import tormevan.rider.data.support.TutorialSupportScreenItem
import tormevan.rider.data.support.WebSupportScreenItem

class SupportApiTest {
    // The support-item adapters as the app's container registers them.
    private val backends = Backends(DecoderConfig(0).apply {
        // Unknown values of SupportItemType decode to SupportItemType.Unknown instead of failing.
        addForType(SupportItemType::class.java, EnumFallbackAdapter(SupportItemType::class.java, SupportItemType.Unknown, true))
        // Maps the "tutorial" label to TutorialSupportScreenItem; web, email and chat are added
        // with withSubtype.
        val items = SubtypeAdapterFactory(SupportScreenItem::class.java, listOf("tutorial"), listOf(TutorialSupportScreenItem::class.java), null)
            .withSubtype(WebSupportScreenItem::class.java, "web")
            .withSubtype(EmailSupportScreenItem::class.java, "email")
            .withSubtype(ChatSupportScreenItem::class.java, "chat")
        // Rebuilds the factory from the same base type, labels and subtypes, adding a
        // DefaultFallbackAdapter so any unmatched label decodes to SupportFallback.
        add(SubtypeAdapterFactory(items.baseType, items.labels, items.subtypes, DefaultFallbackAdapter(items, SupportFallback)))
    })

    @After
    fun stop() = backends.close()

    @Test
    fun supportItemsArriveAsTheirKinds() = runBlocking {
        // "fax" matches no registered label, so it must come back as SupportFallback.
        backends.backend.supportItems.add(mapOf("title" to "Fax", "icon" to "fax", "iconTint" to "#FF000000", "type" to "fax"))
        val items = backends.api(SupportApi::class.java).supportItems()
        // The backend's own four items arrive first in their order, and the added unknown item
        // arrives last as the fallback.
        assertEquals(
            listOf(TutorialSupportScreenItem::class, WebSupportScreenItem::class, EmailSupportScreenItem::class, ChatSupportScreenItem::class, SupportFallback::class),
            items.map { it::class },
        )
        assertEquals("support@example.org", items[2].data?.email)
        // Fetches the web item's link with a plain OkHttp client to show the URL points at a page
        // the backend serves.
        val faq = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(items[1].data!!.url!!).build()).execute()
        assertEquals(200, faq.code)
    }
}
