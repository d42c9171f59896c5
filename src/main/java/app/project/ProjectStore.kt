package app.project

/** The app-wide project store; the screens look it up by its class. It has no state yet. */
class ProjectStore
