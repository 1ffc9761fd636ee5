package store

/** The same store under the name the phone confirmation screen uses. */
typealias StateStore<S> = base.StateStore<S>
