// Stand-in for an obfuscated static helper; called member: a(context, class, name) starts a Room database builder.
package androidx.datastore.preferences.protobuf;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import database.DatabaseBuilder;

public final class q0_2 {
    private q0_2() {
    }

    public static <T extends RoomDatabase> DatabaseBuilder<T> a(Context context, Class<T> type, String name) {
        return new DatabaseBuilder<>(Room.databaseBuilder(context, type, name));
    }
}
