package tormevan.core.database

import storage.ItemHandler

import dao.BatchSender

/**
 * A subclass supplies the userDao implementation; callers reach the user store through it.
 */
abstract class AppDatabase : ItemHandler() {
    abstract fun userDao(): BatchSender
}
