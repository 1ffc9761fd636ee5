package tasks;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Produces a file of the app from its context; kind 1 is the preferences store's file.
 */
public final class ContextFunction implements Function0<File> {
    public final Context context;
    public final int kind;

    public ContextFunction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public File invoke() {
        switch (kind) {
            case 1:
                return PreferenceDataStoreFile.preferencesDataStoreFile(context, "rider_preferences");
            default:
                throw new AssertionError(kind);
        }
    }
}
