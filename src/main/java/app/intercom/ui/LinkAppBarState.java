/*
 * Immutable value holding an int and two booleans, with equals, hashCode and toString all built
 * from the three fields.
 */
package app.intercom.ui;

import strings.TextBuilder;

public final class LinkAppBarState {
    public final int navigationIcon;
    public final boolean showHeader;
    public final boolean showOverflowMenu;

    public LinkAppBarState(int navigationIcon, boolean showHeader, boolean showOverflowMenu) {
        this.navigationIcon = navigationIcon;
        this.showHeader = showHeader;
        this.showOverflowMenu = showOverflowMenu;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinkAppBarState)) {
            return false;
        }
        LinkAppBarState other = (LinkAppBarState) o;
        if (navigationIcon != other.navigationIcon) {
            return false;
        }
        if (showHeader != other.showHeader) {
            return false;
        }
        return showOverflowMenu == other.showOverflowMenu;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with factor 31 and the Boolean.hashCode values 1231 for true and
        // 1237 for false. For (2, true, false) it gives (2*31 + 1231)*31 + 1237 = 41320, and equal
        // states always produce equal hashes.
        return (navigationIcon * 31 + (showHeader ? 1231 : 1237)) * 31 + (showOverflowMenu ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The last boolean and the closing parenthesis are handed to TextBuilder.finish instead of
        // being appended here.
        return TextBuilder.finish(new StringBuilder("LinkAppBarState(navigationIcon=").append(navigationIcon)
                .append(", showHeader=").append(showHeader)
                .append(", showOverflowMenu="), showOverflowMenu, ")");
    }
}
