/*
 * Suspend lambda that redraws zone overlays on the map from values captured at construction: when
 * opened, zones and settings are all non-null it either swaps polygons for zone badges (opened
 * true) or badges for polygons (opened false). create copies every captured value into the new
 * instance, and invoke runs that copy at once and returns Unit.
 */
package app.sharing.map;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import tormevan.core.data.map.ZoneBadge;
import tormevan.rider.data.app.RiderSettings;
import tormevan.rider.database.zone.ZoneEntity;

import app.home.ResultUtils;
import app.map.zone.ZonePolygonManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.ActionCallback;
import functions.EffectBlock;
import maps.LocationState;
import rendering.ContextHolder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import zones.ZoneEntityState;

public final class ZoneBadgesCoroutine extends SuspendLambda implements EffectBlock {
    /**
     * Three states: null skips all drawing, TRUE shows badges, FALSE shows polygons.
     */
    public final Boolean $opened;
    public final List $zones;
    public final RiderSettings $settings;
    public final ActionCallback $settingsProvider;
    public final ContextHolder $renderer;
    public final LocationState $mapHandle;
    public final Context $context;

    public ZoneBadgesCoroutine(Boolean bool, List list, RiderSettings riderSettings, ActionCallback actionCallback, ContextHolder zoneBadgeRenderer, LocationState locationState, Context context, Continuation continuation) {
        super(2, continuation);
        this.$opened = bool;
        this.$zones = list;
        this.$settings = riderSettings;
        this.$settingsProvider = actionCallback;
        this.$renderer = zoneBadgeRenderer;
        this.$mapHandle = locationState;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ZoneBadgesCoroutine(this.$opened, this.$zones, this.$settings, this.$settingsProvider, this.$renderer, this.$mapHandle, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZoneBadgesCoroutine zoneBadgesCoroutineCreate = (ZoneBadgesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        zoneBadgesCoroutineCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // If any of these three is null nothing is cleared or drawn.
        if (this.$opened != null && this.$zones != null && this.$settings != null) {
            // The polygon manager is fetched from the callback only after the null checks, and is
            // used in both branches.
            ZonePolygonManager zonePolygonManager = (ZonePolygonManager) this.$settingsProvider.invoke();
            if (this.$opened.equals(Boolean.TRUE)) {
                // The polygon layer is emptied before the badges are drawn.
                zonePolygonManager.clear();
                Iterable iterable = (Iterable) this.$zones;
                Collection arrayList2 = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    ZoneEntity zoneEntity = ((ZoneEntityState) it.next()).zone;
                    // Zones without a badge are skipped and each badge takes its zone's id; three
                    // zones of which one has a badge give a one-item list.
                    ZoneBadge badge = zoneEntity.getBadge() != null ? new ZoneBadge(new Integer(zoneEntity.getId()), zoneEntity.getBadge().text, zoneEntity.getBadge().coordinates) : null;
                    if (badge != null) {
                        arrayList2.add(badge);
                    }
                }
                // The badge list, possibly empty, is rendered on the captured map handle and
                // context.
                this.$renderer.render(this.$mapHandle, this.$context, arrayList2, 0.0f);
            } else {
                // Badges are cleared before the polygons are redrawn with settings.zoneSettings.
                this.$renderer.clear();
                zonePolygonManager.updatePolygons(this.$mapHandle, this.$context, this.$zones, this.$settings.zoneSettings);
            }
        }
        return Unit.INSTANCE;
    }
}
