/*
 * Orders zone entities by the lowercased text of their badges.
 */
package app.map.rental;

import java.util.Comparator;
import java.util.Locale;

import app.home.NullableComparisons;
import tormevan.core.data.map.ZoneBadge;
import tormevan.rider.database.zone.ZoneEntity;

/**
 * Case-insensitive order by badge text. Both zones need a badge.
 */
public final class BadgeNameComparator implements Comparator {
  @Override
  public final int compare(Object a, Object b) {
    ZoneBadge badgeA = ((ZoneEntity) a).getBadge();
    Locale locale = Locale.ROOT;
    // Lowercasing with Locale.ROOT keeps the order the same on every device locale. A null text
    // throws NullPointerException before any comparison.
    String nameA = badgeA.text.toLowerCase(locale);
    String nameB = ((ZoneEntity) b).getBadge().text.toLowerCase(locale);
    return NullableComparisons.compareNullsFirst(nameA, nameB);
  }
}
