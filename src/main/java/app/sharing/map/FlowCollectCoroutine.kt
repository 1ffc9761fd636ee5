/*
 * Passes routeRepository.routeFlow and toRoute to ui.C_2.p, then collects the result into
 * setState.
 */
package app.sharing.map

private suspend fun SharingViewModel.collectRoutes() {
    ui.C_2.p(routeRepository.routeFlow, ::toRoute).collect(::setState)
}
