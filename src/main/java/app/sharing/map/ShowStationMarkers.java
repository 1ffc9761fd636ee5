/*
 * Keeps the map's station markers in step with a station list, starting from the current
 * marker-to-station-id map read from zone. When the gate is false and clustering is on, it
 * refreshes markers whose station still exists and drops those whose station is gone. It then adds
 * markers for stations not yet shown and passes the merged map to the scope callback. When the
 * gate is true or clustering is off, it resets every marker and passes an empty map instead. A
 * null gate or a null station list makes the run do nothing, and the callback is not called.
 */
package app.sharing.map;

import android.content.Context;
import android.graphics.Bitmap;

import app.home.ResultUtils;
import app.payment2.CardFormHelpers;
import app.payment2.IconRenderer;
import app.payment2.MarkerHitTester;
import app.payment2.RideEndMapper;

import collections.EmptyMap;
import collections.MapHelpers;

import kotlin.coroutines.Continuation;
import coroutines.jvm.SuspendLambda;

import functions.ActionCallback;
import functions.EffectBlock;

import icons.IconBundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import maps.LocationState;
import maps.model.MapMarker;
import maps.model.MarkerSpec;

import tormevan.rider.data.vehicle.Station;

import kotlin.Pair;
import kotlin.Unit;

public final class ShowStationMarkers extends SuspendLambda implements EffectBlock {
    /**
     * Gate read in invokeSuspend: null skips the run, true clears all markers, and false allows
     * syncing when clustering is on.
     */
    public final Boolean stations;
    /**
     * The Station list to display; null skips the run.
     */
    public final List markers;
    /**
     * Returns the current map from each MapMarker to its station id, whose values are read as
     * Numbers.
     */
    public final ActionCallback zone;
    public final boolean effect;
    /**
     * Receives the resulting marker-to-id map; it is called once per run that gets past both null
     * checks.
     */
    public final Function1 scope;
    public final Context content;
    /**
     * Adds new markers; it may return null, in which case that station gets no entry.
     */
    public final LocationState context;

    public ShowStationMarkers(Boolean selected, List stations, ActionCallback zone, boolean clustered, Function1 onLoaded, Context context, LocationState markerFactory, Continuation continuation) {
        super(2, continuation);
        this.stations = selected;
        this.markers = stations;
        this.zone = zone;
        this.effect = clustered;
        this.scope = onLoaded;
        this.content = context;
        this.context = markerFactory;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowStationMarkers showStationMarkers = new ShowStationMarkers(this.stations, this.markers, this.zone, this.effect, this.scope, this.content, this.context, continuation);
        return showStationMarkers;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ShowStationMarkers showStationMarkers = (ShowStationMarkers) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showStationMarkers.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        Boolean selected = this.stations;
        if (selected != null) {
            boolean clustered = this.effect;
            Context context = this.content;
            List marker = this.markers;
            if (marker != null) {
                Map stationMap = (Map) this.zone.invoke();
                Function1 function1 = this.scope;
                // Syncing happens only for a false gate with clustering on; a true gate or
                // clustering off falls through to clearing everything below.
                if (!selected.equals((Object) Boolean.valueOf(true)) && clustered) {
                    Iterable stationList = marker;
                    LinkedHashSet<MapMarker> markersToRemove = new LinkedHashSet<>();
                    // refresh markers whose station still exists, collect the others for removal
                    for (Map.Entry entry : (Set<Map.Entry>) stationMap.entrySet()) {
                        MapMarker marker2 = (MapMarker) entry.getKey();
                        int stationId = ((Number) entry.getValue()).intValue();
                        Station station = null;
                        // Linear search by id, in which the first station with a matching id wins.
                        // Cost grows with markers times stations.
                        for (Object element : stationList) {
                            if (((Station) element).id == stationId) {
                                station = (Station) element;
                                break;
                            }
                        }
                        if (station != null) {
                            Bitmap renderStationIcon = IconRenderer.renderStationIcon(context, station.selected, station.effect);
                            marker2.setTitle(station.label.text());
                            marker2.setIcon(CardFormHelpers.fromBitmap(renderStationIcon));
                            // Anchor x is 17.5 dp in pixels divided by the bitmap width, and y is
                            // 1.0. For example, 35 px on a 70 px wide icon gives (0.5, 1.0).
                            IconBundle iconBundle = new IconBundle(renderStationIcon.getWidth(), renderStationIcon.getHeight(), new Pair(Float.valueOf(RideEndMapper.dpToPx(17.5f, context) / renderStationIcon.getWidth()), Float.valueOf(1.0f)), null, false, 24);
                            marker2.applyIconBundle(iconBundle);
                            Pair anchor = iconBundle.anchor;
                            marker2.setAnchor(((Number) anchor.first).floatValue(), ((Number) anchor.second).floatValue());
                        } else {
                            markersToRemove.add(marker2);
                        }
                    }
                    // Removed markers are dropped from the map before being reset, so the callback
                    // never receives them.
                    Map remainingMarkers = MapHelpers.withoutKeys(stationMap, markersToRemove);
                    for (MapMarker m : markersToRemove) {
                        MarkerHitTester.resetMarker(m);
                    }
                    markersToRemove.clear();
                    // stations that have no marker yet
                    ArrayList destination = new ArrayList();
                    // Each station is checked against the original map. This cannot match a
                    // removed marker, because a marker is removed only when no station carries its
                    // id.
                    for (Object element : stationList) {
                        Station station4 = (Station) element;
                        Object matchingEntry = null;
                        Iterator iterator = stationMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Object entry = iterator.next();
                            if (((Number) ((Map.Entry) entry).getValue()).intValue() == station4.id) {
                                matchingEntry = entry;
                                break;
                            }
                        }
                        if (matchingEntry == null) {
                            destination.add(element);
                        }
                    }
                    ArrayList newMarkers = new ArrayList();
                    for (Object element : destination) {
                        Station m2 = (Station) element;
                        Bitmap renderStationIcon2 = IconRenderer.renderStationIcon(context, m2.selected, m2.effect);
                        MarkerSpec markerOptions = new MarkerSpec();
                        markerOptions.title = m2.label.text();
                        markerOptions.icon = CardFormHelpers.fromBitmap(renderStationIcon2);
                        markerOptions.zIndex = 13.0f;
                        MapMarker marker3 = this.context.addMarker(markerOptions);
                        Pair markerEntry = null;
                        if (marker3 != null) {
                            IconBundle iconBundle = new IconBundle(renderStationIcon2.getWidth(), renderStationIcon2.getHeight(), new Pair(Float.valueOf(RideEndMapper.dpToPx(17.5f, context) / renderStationIcon2.getWidth()), Float.valueOf(1.0f)), null, false, 24);
                            marker3.applyIconBundle(iconBundle);
                            Pair anchor = iconBundle.anchor;
                            marker3.setAnchor(((Number) anchor.first).floatValue(), ((Number) anchor.second).floatValue());
                            markerEntry = new Pair(marker3, Integer.valueOf(m2.id));
                        }
                        // Stations whose marker could not be added are left out of the merged map.
                        if (markerEntry != null) {
                            newMarkers.add(markerEntry);
                        }
                    }
                    // The callback gets the kept existing markers merged with the new marker and
                    // id pairs.
                    function1.invoke(MapHelpers.mergeMarkers(remainingMarkers, (List) newMarkers));
                    return unit;
                }
                // Clear path: every marker in the map is passed to resetMarker and the callback
                // gets an empty map.
                for (Map.Entry entry : (Set<Map.Entry>) stationMap.entrySet()) {
                    MarkerHitTester.resetMarker((MapMarker) entry.getKey());
                }
                function1.invoke(EmptyMap.INSTANCE);
            }
        }
        return unit;
    }
}
