package app.registration

/** What the alternative registration screen hands on to the navigation. */
interface NavigationEvent
