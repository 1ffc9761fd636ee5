// The app's request runner (app.rider.nav.FlowCollector) under the name the fleet join screen uses.
package requests

typealias AccountRepository = app.rider.nav.FlowCollector
