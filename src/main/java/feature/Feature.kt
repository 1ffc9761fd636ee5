package feature

import android.content.Context
import kotlin.coroutines.CoroutineContext

/** A configured value, absent when nothing is set. */
class ConfigValue(val value: String?)

/** A client made for [context] with the configured [key], working on [workContext] (app.flow.ActionHandler kind 16). */
class ContextClient(val context: Context, val key: String?, val workContext: CoroutineContext)

/** The key of a list item (app.flow.ActionHandler kinds 5 and 10): a booking by its id, any other item by itself. */
class ItemKeyFunction(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = if (kind == 15) (item as tormevan.rider.data.rent.Booking).id else item.toString()
}
