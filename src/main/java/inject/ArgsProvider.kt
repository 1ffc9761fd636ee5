package inject

/** A provider that DI hands in, read with get(). */
typealias ArgsProvider = javax.inject.Provider<*>
