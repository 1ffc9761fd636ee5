package database;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

/**
 * Collects what a Room database is built with: its migrations and the two flags for a version
 * step without a migration (migrationRequired: fail; destructiveFallback: drop and recreate).
 */
public final class DatabaseBuilder<T extends RoomDatabase> {
    public final RoomDatabase.Builder<T> builder;
    public boolean migrationRequired = true;
    public boolean destructiveFallback;

    public DatabaseBuilder(RoomDatabase.Builder<T> builder) {
        this.builder = builder;
    }

    public DatabaseBuilder<T> addMigration(Migration migration) {
        builder.addMigrations(migration);
        return this;
    }

    public T build() {
        if (destructiveFallback) {
            builder.fallbackToDestructiveMigration(true);
        } else if (!migrationRequired) {
            builder.fallbackToDestructiveMigrationOnDowngrade(true);
        }
        return builder.build();
    }
}
