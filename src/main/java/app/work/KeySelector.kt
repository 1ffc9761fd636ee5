package app.work

import app.session.ClockTick

/**
 * The key a flow is told apart by (distinctUntilChangedBy): 17, a clock tick's version (its day);
 * 18, a clock tick's time; 19, the offered zones (the list itself).
 */
class KeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        17 -> (value as ClockTick).version
        18 -> (value as ClockTick).epochMillis
        else -> value
    }
}
