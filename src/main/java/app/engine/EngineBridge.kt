package app.engine

/**
 * The video-player factory that the video preview is given ("videoPlayerFactory"). Its one
 * method, which builds the player, is inlined at its caller (PrepareSurfaceCoroutine).
 */
class EngineBridge
