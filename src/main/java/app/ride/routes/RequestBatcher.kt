/*
 * Writes localization items to the sender's database in two steps.
 */
package app.ride.routes

import androidx.room.util.performSuspending
import app.otp.LocalizationQuery
import sending.BatchSender

object RequestBatcher {
    suspend fun flushQueue(sender: BatchSender, items: List<*>) {
        performSuspending(sender.db, false, true, LocalizationQuery(14))
        // Elements that are not LocalizationItem are dropped, and this insert runs as a separate
        // transaction after the query step.
        performSuspending(sender.db, false, true) { connection -> sender.adapter.insert(connection, items.filterIsInstance<tormevan.core.data.app.LocalizationItem>()) }
    }
}
