package session

/** The core screens' name for the application's context holder. */
typealias Session = app.controller.ApplicationContext
