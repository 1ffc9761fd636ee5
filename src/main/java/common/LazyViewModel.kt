package common

/** A view model obtained lazily (by viewModels()), read through [Lazy.value]. */
typealias LazyViewModel = Lazy<*>
