package repository

/** The tutorial screen's name for the tutorials' repository. */
typealias AppRepository = tutorial.TutorialRepository
