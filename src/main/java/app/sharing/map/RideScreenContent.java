/*
 * Captures every input of one screen call and replays it when invoked with a composer. invoke
 * forwards the 51 stored values, in declaration order, to x8.n0_2.d, then adds the composer and
 * three ints derived from flags, maxItems and minItems. All fields are final and set only in the
 * constructor, so each invocation of the same instance passes the same references. invoke returns
 * Ph.z_2.a whatever x8.n0_2.d does, and the Integer second argument is only unboxed.
 */
package app.sharing.map;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.app.RiderSettings;
import tormevan.rider.data.vehicle.SharingVehicle;

/**
 * Implements fi.d_2 as a two-argument callable. The same object can be invoked many times, and
 * each call stands alone because the class keeps no state beyond its final fields.
 */
public final class RideScreenContent implements fi.d_2 {
	/**
	 * The fields are public and final, but the objects behind them are not shielded: a list or set
	 * passed in stays the caller's object, so later changes to it are seen by the next invoke.
	 */
	public final zl.a_2 session;
	public final fi.a_2 onBack;
	public final RiderSettings settings;
	public final int contentPadding;
	public final fi.a_2 onRetry;
	public final E8.g_2 mapState;
	public final Sj.b0_2 routeState;
	public final Function1 onSelect;
	public final fi.a_2 onDismiss;
	public final List items;
	public final List pinnedItems;
	public final List warnings;
	public final boolean isLoading;
	public final boolean isEnabled;
	public final List options;
	public final int selectedIndex;
	public final List tabs;
	public final List routes;
	public final List markers;
	public final fi.d_2 onAction;
	public final fi.a_2 onClose;
	public final Function1 onPageChanged;
	public final Function1 onQueryChanged;
	public final List suggestions;
	public final Function1 onPlaceClicked;
	public final Function1 onMapReady;
	public final boolean showMap;
	public final boolean showDetails;
	public final Function1 onVehicleSelected;
	public final SharingVehicle vehicle;
	public final Integer badgeCount;
	public final fi.a_2 onConfirm;
	public final Ph.i_2 uiState;
	public final fi.a_2 onOpenSettings;
	public final List history;
	public final Set selectedIds;
	public final boolean isExpanded;
	public final boolean isVisible;
	public final Function1 onItemClick;
	public final fi.a_2 onRefresh;
	public final MapViewModel viewModel;
	public final String title;
	public final fi.a_2 onNavigateUp;
	public final String subtitle;
	public final String message;
	public final String buttonLabel;
	public final List entries;
	public final Function1 onEntryClick;
	public final List footerItems;
	public final jl.h_2 sheetState;
	public final SharingViewModel controller;
	/**
	 * The last three ints are not forwarded as stored. invoke runs each through E0.c_2.K first,
	 * and flags also gets its lowest bit set.
	 */
	public final int flags;
	public final int maxItems;
	public final int minItems;

	public RideScreenContent(
            zl.a_2 session,
            fi.a_2 onBack,
            RiderSettings settings,
            int contentPadding,
            fi.a_2 onRetry,
            E8.g_2 mapState,
            Sj.b0_2 routeState,
            Function1 onSelect,
            fi.a_2 onDismiss,
            List items,
            List pinnedItems,
            List warnings,
            boolean isLoading,
            boolean isEnabled,
            List options,
            int selectedIndex,
            List tabs,
            List routes,
            List markers,
            fi.d_2 onAction,
            fi.a_2 onClose,
            Function1 onPageChanged,
            Function1 onQueryChanged,
            List suggestions,
            Function1 onPlaceClicked,
            Function1 onMapReady,
            boolean showMap,
            boolean showDetails,
            Function1 onVehicleSelected,
            SharingVehicle vehicle,
            Integer badgeCount,
            fi.a_2 onConfirm,
            Ph.i_2 uiState,
            fi.a_2 onOpenSettings,
            List history,
            Set selectedIds,
            boolean isExpanded,
            boolean isVisible,
            Function1 onItemClick,
            fi.a_2 onRefresh,
            MapViewModel viewModel,
            String title,
            fi.a_2 onNavigateUp,
            String subtitle,
            String message,
            String buttonLabel,
            List entries,
            Function1 onEntryClick,
            List footerItems,
            jl.h_2 sheetState,
            SharingViewModel controller,
            int flags,
            int maxItems,
            int minItems
    ) {
		// Assigns each argument to the field of the same name, with no null check and no copying.
		// A null passed here only surfaces, if at all, inside x8.n0_2.d.
		this.session = session;
		this.onBack = onBack;
		this.settings = settings;
		this.contentPadding = contentPadding;
		this.onRetry = onRetry;
		this.mapState = mapState;
		this.routeState = routeState;
		this.onSelect = onSelect;
		this.onDismiss = onDismiss;
		this.items = items;
		this.pinnedItems = pinnedItems;
		this.warnings = warnings;
		this.isLoading = isLoading;
		this.isEnabled = isEnabled;
		this.options = options;
		this.selectedIndex = selectedIndex;
		this.tabs = tabs;
		this.routes = routes;
		this.markers = markers;
		this.onAction = onAction;
		this.onClose = onClose;
		this.onPageChanged = onPageChanged;
		this.onQueryChanged = onQueryChanged;
		this.suggestions = suggestions;
		this.onPlaceClicked = onPlaceClicked;
		this.onMapReady = onMapReady;
		this.showMap = showMap;
		this.showDetails = showDetails;
		this.onVehicleSelected = onVehicleSelected;
		this.vehicle = vehicle;
		this.badgeCount = badgeCount;
		this.onConfirm = onConfirm;
		this.uiState = uiState;
		this.onOpenSettings = onOpenSettings;
		this.history = history;
		this.selectedIds = selectedIds;
		this.isExpanded = isExpanded;
		this.isVisible = isVisible;
		this.onItemClick = onItemClick;
		this.onRefresh = onRefresh;
		this.viewModel = viewModel;
		this.title = title;
		this.onNavigateUp = onNavigateUp;
		this.subtitle = subtitle;
		this.message = message;
		this.buttonLabel = buttonLabel;
		this.entries = entries;
		this.onEntryClick = onEntryClick;
		this.footerItems = footerItems;
		this.sheetState = sheetState;
		this.controller = controller;
		this.flags = flags;
		this.maxItems = maxItems;
		this.minItems = minItems;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// The first argument must be a Composer and the second an Integer. A wrong type throws
		// ClassCastException, and a null second argument throws NullPointerException when unboxed,
		// before anything is forwarded.
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
		((Integer) p2).intValue();
		// OR-ing with 1 forces the lowest bit on before E0.c_2.K sees it. For example, flags 6
		// (binary 110) becomes 7 (111), while flags 7 stays 7.
		int changed = E0.c_2.K(this.flags | 1);
		// changed1 and changed2 come from maxItems and minItems in that order and are passed last,
		// after changed, so their positions must match.
		int changed1 = E0.c_2.K(this.maxItems);
		int changed2 = E0.c_2.K(this.minItems);

		// Argument order must match the field list exactly. Many neighbours share a type, such as
		// the fi.a_2 callbacks onBack, onRetry and onDismiss or the several List fields, so a swap
		// would still compile and silently route the wrong value.
		x8.n0_2.d(
                this.session,
                this.onBack,
                this.settings,
                this.contentPadding,
                this.onRetry,
                this.mapState,
                this.routeState,
                this.onSelect,
                this.onDismiss,
                this.items,
                this.pinnedItems,
                this.warnings,
                this.isLoading,
                this.isEnabled,
                this.options,
                this.selectedIndex,
                this.tabs,
                this.routes,
                this.markers,
                this.onAction,
                this.onClose,
                this.onPageChanged,
                this.onQueryChanged,
                this.suggestions,
                this.onPlaceClicked,
                this.onMapReady,
                this.showMap,
                this.showDetails,
                this.onVehicleSelected,
                this.vehicle,
                this.badgeCount,
                this.onConfirm,
                this.uiState,
                this.onOpenSettings,
                this.history,
                this.selectedIds,
                this.isExpanded,
                this.isVisible,
                this.onItemClick,
                this.onRefresh,
                this.viewModel,
                this.title,
                this.onNavigateUp,
                this.subtitle,
                this.message,
                this.buttonLabel,
                this.entries,
                this.onEntryClick,
                this.footerItems,
                this.sheetState,
                this.controller,
                composer,
                changed,
                changed1,
                changed2
        );

		// Returns the same Ph.z_2.a on every call; nothing from x8.n0_2.d is returned.
		return Ph.z_2.a;
	}
}
