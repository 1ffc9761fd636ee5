/*
 * Abstract Room database whose one accessor, userDao, returns a BatchSender.
 */
package tormevan.core.database

import androidx.room.RoomDatabase as ItemHandler

import sending.BatchSender

abstract class AppDatabase : ItemHandler() {
    abstract fun userDao(): BatchSender
}
