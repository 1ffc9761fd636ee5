// Invented name under which the fleet join screen takes the app's request runner (app.rider.nav.FlowCollector).
package requests

typealias AccountRepository = app.rider.nav.FlowCollector
