/*
 * Exercises the JSON decoder with an enum adapter and a subtype factory. The enum adapter maps
 * unknown SupportItemType values to Unknown, and the subtype factory picks a SupportScreenItem
 * class by its type label. Unknown enum values and unknown labels fall back only where a fallback
 * is configured; without one, decoding throws JsonDataException. Duplicate labels are refused when
 * the factory is built.
 */
package codec

import adapters.EnumFallbackAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import polymorphic.DefaultFallbackAdapter
import polymorphic.SubtypeAdapterFactory
import support.SupportFallback
import support.SupportItemType
import support.SupportScreenItem
import tormevan.rider.data.support.CallSupportScreenItem
import tormevan.rider.data.support.TutorialSupportScreenItem
import tormevan.rider.data.support.WebSupportScreenItem

class ArgumentDecoderTest {
    // Configured as the app's decoder binding configures it.
    private fun decoder(): ArgumentDecoder {
        val config = DecoderConfig(0)
        config.addForType(SupportItemType::class.java, EnumFallbackAdapter(SupportItemType::class.java, SupportItemType.Unknown, true))
        // Starts with tutorial as its only label, then withSubtype adds web and call; these labels
        // and subtypes are reused below.
        val support = SubtypeAdapterFactory(SupportScreenItem::class.java, listOf("tutorial"), listOf(TutorialSupportScreenItem::class.java), null)
            .withSubtype(WebSupportScreenItem::class.java, SupportItemType.Web.label())
            .withSubtype(CallSupportScreenItem::class.java, SupportItemType.Call.label())
        // Rebuilt with the same labels and subtypes, plus a DefaultFallbackAdapter wrapping the
        // first factory, so an unknown label gives SupportFallback instead of an error.
        config.add(SubtypeAdapterFactory(support.baseType, support.labels, support.subtypes, DefaultFallbackAdapter(support, SupportFallback)))
        return ArgumentDecoder(config)
    }

    @Test
    fun unknownEnumValueFallsBackAndKnownValuesStay() {
        val adapter = decoder().adapter(SupportItemType::class.java)
        // hologram is no known label, so the fallback Unknown comes back.
        assertEquals(SupportItemType.Unknown, adapter.fromJson("\"hologram\""))
        assertEquals(SupportItemType.Email, adapter.fromJson("\"email\""))
        // Writing gives the lower-case label.
        assertEquals("\"chat\"", adapter.toJson(SupportItemType.Chat))
    }

    @Test(expected = JsonDataException::class)
    fun enumWithoutFallbackRejectsAnUnknownValue() {
        EnumFallbackAdapter(SupportItemType::class.java, null, false).fromJson("\"hologram\"")
    }

    @Test
    fun unknownSupportItemTypeBecomesTheFallbackItem() {
        val type = Types.newParameterizedType(List::class.java, SupportScreenItem::class.java)
        // video has no subtype, so the second item decodes to the fallback. The third item puts
        // icon before type, which shows the type key need not come first.
        val items = decoder().adapter<List<SupportScreenItem>>(type).fromJson(
            """[{"type":"web","title":"Help","icon":"i","iconTint":"#fff","data":{"url":"https://help"}},
               {"type":"video","title":"New","icon":"v","iconTint":"#000"},
               {"icon":"c","type":"call","title":"Call us","iconTint":"#111","data":{"phone":"+370"}}]"""
        )!!
        assertEquals(3, items.size)
        assertEquals("https://help", (items[0] as WebSupportScreenItem).data?.url)
        // The very same fallback object, not an equal copy.
        assertSame(SupportFallback, items[1])
        assertEquals("+370", (items[2] as CallSupportScreenItem).data?.phone)
    }

    @Test(expected = JsonDataException::class)
    fun unknownSupportItemTypeWithoutFallbackFails() {
        // null fallback: nothing catches an unknown label.
        val factory = SubtypeAdapterFactory(SupportScreenItem::class.java, listOf("web"), listOf(WebSupportScreenItem::class.java), null)
        ArgumentDecoder(DecoderConfig(1).add(factory)).adapter(SupportScreenItem::class.java)
            .fromJson("""{"type":"video","title":"t","icon":"i","iconTint":"c"}""")
    }

    @Test(expected = IllegalArgumentException::class)
    fun labelsMustBeUnique() {
        // call is added under web, a label already taken, which must throw.
        SubtypeAdapterFactory(SupportScreenItem::class.java, listOf("web"), listOf(WebSupportScreenItem::class.java), null)
            .withSubtype(CallSupportScreenItem::class.java, "web")
    }
}
