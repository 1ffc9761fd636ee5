/*
 * Restyles rental-vehicle markers after the selection changes. The map supplier returns
 * marker-to-vehicle pairs. The body finds the marker of the selected vehicle and redraws it plain
 * at size 10, then finds the marker of the previous vehicle and redraws it labelled at size 12.
 * Each draw uses map icons from the vehicle's model in the response when one matches. Everything
 * runs in one pass with no suspension and ends by handing previousVehicle to onSelected.
 */
package app.map.rental;

import android.content.Context;

import app.callbacks.ActionCallback;
import app.callbacks.EffectBlock;
import app.home.ResultUtils;
import app.map.marker.MapMarker;
import app.payment2.MarkerHitTester;
import app.rides.map.RentalMapScreens;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tormevan.rider.data.rent.RentVehicleModel;
import tormevan.rider.data.rent.RentalVehicle;
import tormevan.rider.data.rent.RentalVehiclesResponse;
import tormevan.rider.data.vehicle.MapIcons;

public final class RentalMarkerUpdater2 extends SuspendLambda implements EffectBlock {
  public final Context context;
  public final ActionCallback mapProvider;
  public final String label;
  public final List availableIds;
  public final Function1 onUnavailable;
  public final Function1 onSelected;
  public final RentalVehicle selectedVehicle;
  public final RentalVehicle previousVehicle;
  public final RentalVehiclesResponse response;

  public RentalMarkerUpdater2(String label, ActionCallback map, RentalVehicle selected, RentalVehicle previous, Function1 onSelected, List availableIds, Function1 onUnavailable, Context context, RentalVehiclesResponse response, Continuation continuation) {
    super(2, continuation);
    this.label = label;
    this.mapProvider = map;
    this.selectedVehicle = selected;
    this.previousVehicle = previous;
    this.onSelected = onSelected;
    this.availableIds = availableIds;
    this.onUnavailable = onUnavailable;
    this.context = context;
    this.response = response;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new RentalMarkerUpdater2(label, mapProvider, selectedVehicle, previousVehicle, onSelected, availableIds, onUnavailable, context, response, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object cont) {
    ((RentalMarkerUpdater2)create(scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultUtils.throwOnFailure(result);
    Unit unit = Unit.INSTANCE;
    // Without a label nothing is redrawn, and onSelected is not called either.
    if (this.label == null) {
      return unit;
    }

    // The supplier has to return a Map keyed by MapMarker with RentalVehicle values; the casts
    // below fail otherwise.
    Map map = (Map) this.mapProvider.invoke();
    RentalVehiclesResponse responseVar = this.response;
    RentalVehicle selected = this.selectedVehicle;
    RentalVehicle previous = this.previousVehicle;

    if (selected != null) {
      int selectedId = selected.id;
      // The redraw is skipped when the previous vehicle has the same id, which leaves the
      // previous-vehicle step as the only draw: with both ids 7, marker 7 ends up labelled at size
      // 12.
      if (previous == null || previous.id != selectedId) {
        // Linear search in the map's iteration order: the first entry with a matching id wins, and
        // no match leaves result2 null so no marker is touched.
        Iterator iter = map.entrySet().iterator();
        Object result2;
        while (true) {
          if (iter.hasNext()) {
            result2 = iter.next();
            Map.Entry entry = (Map.Entry) result2;
            RentalVehicle vehicle = (RentalVehicle) entry.getValue();
            if (vehicle.id == selectedId) break;
            continue;
          }
          result2 = null;
          break;
        }

        Map.Entry entry = (Map.Entry) result2;
        if (entry != null) {
          MapMarker marker = (MapMarker) entry.getKey();
          RentalVehicle v = (RentalVehicle) entry.getValue();

          List availableList = this.availableIds;
          // Boxing the id makes contains compare by Integer equality against the list's elements.
          boolean available = availableList.contains(new Integer(selectedId));
          // always false, so the marker is always redrawn
          if (Boolean.FALSE.equals(Boolean.TRUE) && !available) {
            this.onUnavailable.invoke(marker);
            MarkerHitTester.resetMarker(marker);
          } else {
            // The icons stay null when the response, its model list or a model with the vehicle's
            // modelId is missing, and drawVehicleMarker then receives null.
            MapIcons modelIcons = null;
            if (responseVar != null) {
              List models = responseVar.models;
              if (models != null) {
                Iterator modelIter = models.iterator();
                Object modelResult;
                while (true) {
                  if (modelIter.hasNext()) {
                    modelResult = modelIter.next();
                    RentVehicleModel candidateModel = (RentVehicleModel) modelResult;
                    if (candidateModel.id == v.modelId) break;
                    continue;
                  }
                  modelResult = null;
                  break;
                }

                RentVehicleModel foundModel = (RentVehicleModel) modelResult;

                if (foundModel != null) {
                  modelIcons = foundModel.mapIcons;
                }
              }
            }

            // Size 10, the literal string in the label slot and false set this draw apart from the
            // labelled one below. For example, selected 5 with previous 3 gives marker 5 plain at
            // 10 and marker 3 labelled at 12.
            RentalMapScreens.drawVehicleMarker(marker, this.context, v, 10.0F, "212121", false, modelIcons);
          }
        }
      }
    }

    // This runs whether or not the selected step ran, so a null selection still redraws the
    // previous marker with the label.
    if (previous != null) {
      Iterator iter2 = map.entrySet().iterator();
      Object result3;
      while (true) {
        if (iter2.hasNext()) {
          result3 = iter2.next();
          Map.Entry e = (Map.Entry) result3;
          RentalVehicle v = (RentalVehicle) e.getValue();
          if (v.id == previous.id) break;
          continue;
        }
        result3 = null;
        break;
      }

      Map.Entry e2 = (Map.Entry) result3;
      if (e2 != null) {
        MapMarker marker = (MapMarker) e2.getKey();
        // Reads the field again; it holds the same vehicle as previous, which is non-null here.
        RentalVehicle prev = this.previousVehicle;

        MapIcons icons = null;

        if (responseVar != null) {
          List models = responseVar.models;
          if (models != null) {
            Iterator modelIter = models.iterator();
            Object modelResult;
            while (true) {
              if (modelIter.hasNext()) {
                modelResult = modelIter.next();
                RentVehicleModel candidateModel = (RentVehicleModel) modelResult;
                // Same model lookup as above, keyed by the previous vehicle's modelId, with a null
                // result when nothing matches.
                if (candidateModel.id == prev.modelId) break;
                continue;
              }
              modelResult = null;
              break;
            }

            RentVehicleModel foundModel = (RentVehicleModel) modelResult;
            if (foundModel != null) {
              icons = foundModel.mapIcons;
            }
          }
        }

        String label = this.label;
        RentalMapScreens.drawVehicleMarker(marker, this.context, prev, 12.0F, label, true, icons);
      }
    }

    // The callback receives previousVehicle, which may be null, rather than selectedVehicle.
    this.onSelected.invoke(this.previousVehicle);

    return unit;
  }
}
