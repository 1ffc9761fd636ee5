package network;

import java.util.Arrays;

import polymorphic.DefaultFallbackAdapter;
import polymorphic.SubtypeAdapterFactory;

import tormevan.core.data.DialogIcon;

/**
 * Adapters that every decoder of the app's JSON shares.
 */
public final class ResponseAdapters {
    /**
     * Dialog icons by their "type": RES, URL or EMOJI; an icon of any other type reads as
     * UnknownDialogIcon.
     */
    public static final SubtypeAdapterFactory polymorphicFactory;

    static {
        SubtypeAdapterFactory icons = new SubtypeAdapterFactory(DialogIcon.class,
                Arrays.asList("RES", "URL", "EMOJI"),
                Arrays.asList(DialogIcon.ResDialogIcon.class, DialogIcon.UrlDialogIcon.class, DialogIcon.EmojiDialogIcon.class),
                null);
        polymorphicFactory = new SubtypeAdapterFactory(icons.baseType, icons.labels, icons.subtypes,
                new DefaultFallbackAdapter(icons, DialogIcon.UnknownDialogIcon.INSTANCE));
    }

    private ResponseAdapters() {
    }
}
