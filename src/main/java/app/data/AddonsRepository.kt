// The add-on info screen's third dependency; its container slot passes the application context.
package app.data

typealias AddonsRepository = app.controller.ApplicationContext
