/*
 * Runs four flow transforms behind one three-argument function, chosen by caseIndex: selecting a
 * vehicle by plate, building FilterFields from vehicles and a set, turning a SearchState and
 * SearchFilter into a SearchRequest or null, and picking the preferred of two SortableVehicle
 * values. Each invoke call builds a new instance with the same receiver and case, stores the two
 * inputs in firstArg and secondArg, and runs invokeSuspend on that copy at once. invokeSuspend
 * reads the fields back, casts receiver to the case's type and returns the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.sharing.map

import androidx.lifecycle.viewModelScope
import app.otp.FieldIdentifier
import app.payment.ui2.CardBrandChoice
import app.payment.ui2.FilterFields
import app.payment.ui2.SearchEngine
import app.payment.ui2.SearchFilter
import app.payment.ui2.SearchModeMapping
import app.payment.ui2.SearchState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import location.AddressParts
import location.GeoPoint
import location.LocationAddress
import repository.SharingRepository
import tormevan.rider.data.vehicle.SharingVehicle
import app.payment.ui2.SearchRequest
import sorting.SortableVehicle
import sorting.VehicleComparator
import sorting.VehicleOrdering

/**
 * Suspend lambda shared by several flow transformations; [caseIndex] selects which one runs.
 */
class VehicleTaskLambda(
    receiver: Any,
    completion: Continuation<Any?>?,
    caseIndex: Int
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Cast per case to RideRepository, SharingRepository, SearchEngine or VehicleComparator, so a
     * receiver of the wrong type throws ClassCastException.
     */
    @JvmField
    val receiver: Any

    /**
     * Cases 0, 1 and 2 are matched explicitly; any other value runs the comparator case.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Set by invoke on the new instance before invokeSuspend reads it: the plate, the Set filter,
     * the SearchState or the first SortableVehicle, by case.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * The vehicle list in cases 0 and 1, the SearchFilter in case 2, the second SortableVehicle
     * otherwise.
     */
    @JvmField
    var secondArg: Any? = null

    init {
        this.receiver = receiver
        this.caseIndex = caseIndex
    }

    /**
     * thirdArg is the caller's continuation; a fresh instance per call keeps the argument fields
     * of separate calls apart.
     */
    override fun invoke(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?
    ): Any? {
        when (caseIndex) {
            0 -> {
                val lambda = VehicleTaskLambda(
                    receiver as RideRepository,
                    thirdArg as Continuation<Any?>?,
                    0
                )
                lambda.firstArg = firstArg as String?
                lambda.secondArg = secondArg as List<*>?
                lambda.invokeSuspend(Result.success(Unit))
                // Case 0 ignores what invokeSuspend returns and gives Unit, matching the
                // Unit-returning type vehicleLoading casts it to.
                return Unit
            }

            1 -> {
                val lambda = VehicleTaskLambda(
                    receiver as SharingRepository,
                    thirdArg as Continuation<Any?>?,
                    1
                )
                // The list goes to secondArg and the set to firstArg, matching where case 1 of
                // invokeSuspend reads them; swapping them breaks the casts there.
                lambda.secondArg = firstArg as List<*>?
                lambda.firstArg = secondArg as Set<*>?
                return lambda.invokeSuspend(Result.success(Unit))
            }

            2 -> {
                val lambda = VehicleTaskLambda(
                    receiver as SearchEngine,
                    thirdArg as Continuation<Any?>?,
                    2
                )
                lambda.firstArg = firstArg as SearchState?
                lambda.secondArg = secondArg as SearchFilter?
                return lambda.invokeSuspend(Result.success(Unit))
            }

            else -> {
                val lambda = VehicleTaskLambda(
                    receiver as VehicleComparator,
                    thirdArg as Continuation<Any?>?,
                    3
                )
                lambda.firstArg = firstArg as SortableVehicle?
                lambda.secondArg = secondArg as SortableVehicle?
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                // Rethrows a failure passed in; from invoke the result is always success(Unit) and
                // its value is unused.
                result.getOrThrow()
                val plate = firstArg as String?
                val vehicles = secondArg as List<SharingVehicle>?
                val viewModel = receiver as RideRepository
                // Nothing changes unless isRideBlocked(false) is true and a list exists; an empty
                // list or no plate match also leaves the selection alone, and a null plate matches
                // the first vehicle whose plate is null.
                if (viewModel.isRideBlocked(false) && vehicles != null) {
                    val target = vehicles.firstOrNull { it.plate == plate }
                    if (target != null) {
                        // The id is written before the reload coroutine is launched; launch
                        // returns at once, without waiting for it.
                        viewModel.selectedVehicleId.value = target.id
                        viewModel.viewModelScope.launch(
                            block = ReloadSuspendFunction(viewModel, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                return Unit
            }

            1 -> {
                result.getOrThrow()
                val vehicles = secondArg as List<SharingVehicle>?
                val variantFilter = firstArg as Set<*>?
                val vehicleTypes = receiver as SharingRepository
                val bikes =
                    vehicleTypes.fieldValueFor(vehicles, FieldIdentifier.BIKE, variantFilter)
                val scooters =
                    vehicleTypes.fieldValueFor(vehicles, FieldIdentifier.SCOOTER, variantFilter)
                val mopeds =
                    vehicleTypes.fieldValueFor(vehicles, FieldIdentifier.MOPED, variantFilter)
                val highSpeed =
                    vehicleTypes.fieldValueFor(vehicles, FieldIdentifier.HIGH_SPEED, variantFilter)
                val hasBox =
                    vehicleTypes.fieldValueFor(vehicles, FieldIdentifier.BOX, variantFilter)
                val hasSeat =
                    vehicleTypes.fieldValueFor(vehicles, FieldIdentifier.SEAT, variantFilter)
                // FilterFields takes seat before box, the reverse of the order computed above; the
                // arguments are positional, so this order must be kept.
                return FilterFields(bikes, scooters, mopeds, highSpeed, hasSeat, hasBox)
            }

            2 -> {
                result.getOrThrow()
                val searchState = firstArg as SearchState
                val filterUi = secondArg as SearchFilter?
                val searchDelegates = receiver as SearchEngine
                val criteria = searchDelegates.criteria
                // zoneChanged is true when a CardBrandChoice built from this point and its in-zone
                // flag is not equal to the state's zone.
                val point = GeoPoint.create(criteria.position)
                val inZone = searchDelegates.zones.contains(point)
                val zoneChanged = !CardBrandChoice(point, inZone).equals(searchState.zone)
                val optionalCode = searchDelegates.mode
                val range = searchState.range
                val fieldFilter = criteria.address

                // Whether the state or filter differs from the current criteria
                val needsUpdate: Boolean
                // A zone change or any bound differing from the range forces an update; only when
                // the zone and both bounds match do the filter fields decide.
                if (!zoneChanged && criteria.lower == range.lower() && criteria.upper == range.upper()) {
                    if (filterUi != null) {
                        val fields = filterUi.fields
                        val parts = fieldFilter?.parts
                        // By mode ordinal: 0 compares high speed and box, 1 never updates, 2
                        // compares all six fields; with no address, every part passed is null.
                        needsUpdate = when (optionalCode.ordinal) {
                            0 -> SearchFilter.differs(fields.highSpeed, parts?.highSpeed) ||
                                SearchFilter.differs(fields.hasBox, parts?.box)
                            1 -> false
                            2 -> SearchFilter.differs(fields.highSpeed, parts?.highSpeed) ||
                                SearchFilter.differs(fields.hasBox, parts?.box) ||
                                SearchFilter.differs(fields.bikes, parts?.bike) ||
                                SearchFilter.differs(fields.scooters, parts?.scooter) ||
                                SearchFilter.differs(fields.mopeds, parts?.moped) ||
                                SearchFilter.differs(fields.hasSeat, parts?.seat)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        needsUpdate = false
                    }
                } else {
                    needsUpdate = true
                }

                // Whether the range and filter are complete enough for a request
                val isComplete: Boolean
                // && binds tighter than ||, so this means range disabled, or both bounds set; an
                // enabled range with only a lower bound is incomplete and leads to null.
                if (!range.enabled || range.lower() != null && range.upper() != null) {
                    // Where modeCases maps the mode to 1, the request is complete only when there
                    // is no filter at all.
                    isComplete = when (SearchModeMapping.modeCases[optionalCode.ordinal]) {
                        1 -> filterUi == null
                        else -> if (filterUi != null) {
                            val fields = filterUi.fields
                            when (optionalCode.ordinal) {
                                // A null filter field counts as valid through the ?: true default;
                                // mode 1 accepts any filter, while mode 2 checks all six fields.
                                0 -> (fields.hasBox?.valid ?: true) && (fields.highSpeed?.valid ?: true)
                                1 -> true
                                2 -> (fields.hasBox?.valid ?: true) &&
                                    (fields.hasSeat?.valid ?: true) &&
                                    (fields.highSpeed?.valid ?: true) &&
                                    (fields.bikes?.valid ?: true) &&
                                    (fields.scooters?.valid ?: true) &&
                                    (fields.mopeds?.valid ?: true)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        } else {
                            true
                        }
                    }
                } else {
                    isComplete = false
                }

                // Both must hold, otherwise null is returned; e.g. a changed zone with an enabled
                // range lacking an upper bound gives null.
                if (needsUpdate && isComplete) {
                    // The request takes the zone point from searchState, not the criteria position
                    // read above.
                    val zonePoint = searchState.zone.point
                    val lower = range.lower()
                    val upper = range.upper()
                    val criteria2 = filterUi?.fields
                    val address: LocationAddress?
                    if (criteria2 != null) {
                        // AddressParts is positional: mopeds, box, bikes, scooters, high speed,
                        // seat; each null filter field contributes a null value.
                        val parts = AddressParts(
                            criteria2.mopeds?.value,
                            criteria2.hasBox?.value,
                            criteria2.bikes?.value,
                            criteria2.scooters?.value,
                            criteria2.highSpeed?.value,
                            criteria2.hasSeat?.value
                        )
                        address = LocationAddress(parts)
                    } else {
                        address = null
                    }

                    // Bounds come straight from the range, so a disabled range can produce a
                    // request with null bounds.
                    return SearchRequest(lower, upper, zonePoint, address)
                } else {
                    return null
                }
            }

            else -> {
                result.getOrThrow()
                val a = firstArg as SortableVehicle
                val b = secondArg as SortableVehicle
                // Higher priority wins outright, e.g. a.priority 2 and b.priority 5 returns b;
                // only on equal priority does VehicleOrdering.prefers with the receiver comparator
                // decide, and a is kept unless it prefers b.
                return if (b.priority > a.priority) {
                    b
                } else if (b.priority < a.priority) {
                    a
                } else if (VehicleOrdering.prefers(
                        b.value,
                        a.value,
                        receiver as VehicleComparator
                    )
                ) {
                    b
                } else {
                    a
                }
            }
        }
    }
}
