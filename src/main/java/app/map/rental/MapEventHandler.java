/*
 * Runs as a coroutine body that applies one MapEvent to the map state. A move event recenters the
 * camera on the event's location. A marker event replaces the marker with an icon built from the
 * event's image, sized 24 dp converted to pixels for the captured context. create stores the event
 * in event before invokeSuspend reads it.
 */
package app.map.rental;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.map.MapEvent;
import app.map.MapEventMarker;
import app.map.MapEventMoved;
import app.payment2.MapGeometry;
import app.payment2.MarkerIcon;
import app.payment2.RideEndMapper;
import maps.LocationState;

public final class MapEventHandler extends SuspendLambda implements Function2 {
    public Object event;
    public final Context $context;
    public final LocationState $mapState;

    public MapEventHandler(LocationState locationState, Context context, Continuation continuation) {
        super(2, continuation);
        this.$mapState = locationState;
        this.$context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        MapEventHandler mapEventHandler = new MapEventHandler(this.$mapState, this.$context, continuation);
        mapEventHandler.event = obj;
        return mapEventHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MapEventHandler) create((MapEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MapEvent mapEvent = (MapEvent) this.event;
        // Both branches act on the same LocationState captured at construction.
        LocationState locationState = this.$mapState;
        if (mapEvent instanceof MapEventMoved) {
            MapGeometry.moveCameraToLocation(locationState, ((MapEventMoved) mapEvent).location);
        } else {
            // Only the two handled event kinds pass. Any other MapEvent subtype, or a null event,
            // fails both instanceof checks and throws NoWhenBranchMatchedException.
            if (!(mapEvent instanceof MapEventMarker)) {
                throw new NoWhenBranchMatchedException();
            }
            MapEventMarker mapEventMarker = (MapEventMarker) mapEvent;
            // The int cast truncates the float pixel value from dpToPx toward zero before it
            // reaches MarkerIcon.create.
            locationState.setMarker(MarkerIcon.create(mapEventMarker.image, (int) RideEndMapper.dpToPx(24.0f, this.$context)));
        }
        return Unit.INSTANCE;
    }
}
