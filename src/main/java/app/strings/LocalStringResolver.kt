package app.strings

/** The translated texts for the composables below: the app's string resources unless a screen provides others (locals.ResolverLocals). */
val LocalStringResolver = locals.ResolverLocals.LocalStringResolver
