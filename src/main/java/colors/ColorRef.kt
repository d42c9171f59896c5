package colors

/** A colour as the theme names it (resource, value or blend), resolved where it is drawn. */
sealed interface ColorRef
