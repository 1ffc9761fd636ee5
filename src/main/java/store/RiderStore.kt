package store

import androidx.room.RoomDatabase

/** The rider database's record DAO (recordDao); it works on the shared [db]. */
class RiderStore(@JvmField val db: RoomDatabase)
