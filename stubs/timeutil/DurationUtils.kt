// Obfuscated name of kotlin.time's Int.toDuration: hands on to the real function (a Duration is a long to Java).
package timeutil

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object DurationUtils {
    @JvmStatic
    @JvmName("toDuration")
    fun toDuration(value: Int, unit: DurationUnit): kotlin.time.Duration = value.toDuration(unit)
}
