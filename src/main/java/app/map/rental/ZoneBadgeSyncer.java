/*
 * Redraws zone badges and polygons from a zone list. Badges are built only for zones that have
 * one, keyed by the zone's id, and drawn through the badge renderer. Then every zone, with or
 * without a badge, is wrapped as a ZoneEntityState and passed to the polygon manager that the
 * supplier returns. Badges are drawn before polygons, and nothing suspends.
 */
package app.map.rental;

import android.content.Context;

import app.callbacks.ActionCallback;
import app.callbacks.EffectBlock;
import app.collections.CollectionSizes;
import app.context.ContextHolder;
import app.home.ResultUtils;
import app.location.LocationState;
import app.map.zone.ZonePolygonManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import zones.ZoneEntityState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tormevan.core.data.map.Coordinates;
import tormevan.core.data.map.ZoneBadge;
import tormevan.rider.data.app.ZoneSettings;
import tormevan.rider.database.zone.ZoneEntity;

public final class ZoneBadgeSyncer extends SuspendLambda implements EffectBlock {
  public final Context context;
  public final List zones;
  public final ActionCallback mapProvider;
  public final ContextHolder badgeRenderer;
  public final LocationState map;

  public ZoneBadgeSyncer(List zones, ActionCallback mapProvider, ContextHolder badgeRenderer, LocationState map, Context context, Continuation continuation) {
    super(2, continuation);
    this.zones = zones;
    this.mapProvider = mapProvider;
    this.badgeRenderer = badgeRenderer;
    this.map = map;
    this.context = context;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ZoneBadgeSyncer(zones, mapProvider, badgeRenderer, map, context, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object cont) {
    ((ZoneBadgeSyncer)create(scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultUtils.throwOnFailure(result);
    Unit unit = Unit.INSTANCE;
    List zones = this.zones;
    // A null list returns before the supplier is called, so neither the badges nor the polygons
    // change.
    if (zones == null) return unit;

    // The supplier's result has to be a ZonePolygonManager; the cast fails otherwise.
    ZonePolygonManager polygonManager = (ZonePolygonManager) this.mapProvider.invoke();

    Iterable entities = zones;
    ArrayList badges = new ArrayList();
    Iterator iter = entities.iterator();
    while (iter.hasNext()) {
      ZoneEntity entity = (ZoneEntity) iter.next();
      ZoneBadge badge = entity.getBadge();
      ZoneBadge copied = null;
      if (badge != null) {
        int id = entity.getId();
        Integer idObj = new Integer(id);
        ZoneBadge origBadge = entity.getBadge();
        String label = origBadge.name;
        Coordinates coords = entity.getBadge().coordinates;
        // The copy is built from the zone's id together with the badge's name and coordinates.
        copied = new ZoneBadge(idObj, label, coords);
      }
      if (copied != null) {
        badges.add(copied);
      }
    }
    // For example, zone 4 with a badge and zone 9 without one give a single badge here but two
    // polygon states below.
    this.badgeRenderer.drawBadges(this.map, this.context, badges, 11.0F);

    ArrayList states = new ArrayList(CollectionSizes.sizeOrDefault(entities, 10));
    Iterator iter2 = entities.iterator();
    while (iter2.hasNext()) {
      ZoneEntity entity2 = (ZoneEntity) iter2.next();
      // Every zone gets a state flagged true; nothing is filtered out at this step.
      states.add(new ZoneEntityState(entity2, true));
    }

    // The polygons are updated with the same LocationState and context that the badges used.
    polygonManager.updatePolygons(this.map, this.context, states, new ZoneSettings(0, null, 3, null));

    return unit;
  }
}
