/*
 * Reacts to a map tap by building a ResumeOnFalse block from the view model and controller and
 * handing it, with the stored scope, to ri.B_2.A; the tapped point is not read.
 */
package app.sharing.map;

import com.google.android.gms.maps.model.LatLng;

public final class MapClickListener implements E8.d_2 {
	public final ri.z_2 scope;
	public final MapViewModel viewModel;
	public final SharingViewModel controller;

	public MapClickListener(ri.z_2 scope, MapViewModel viewModel, SharingViewModel controller) {
		this.scope = scope;
		this.viewModel = viewModel;
		this.controller = controller;
	}

	@Override
    public final void a(LatLng point) {
		ResumeOnFalse launchBlock = new ResumeOnFalse(viewModel, controller, null);
		ri.B_2.A(scope, null, 0, launchBlock, 3);
	}
}
