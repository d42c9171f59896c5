/*
 * Holds no members; the private constructor blocks creating instances from outside.
 */
package com.gardalix.audio.io.controller;

public final class ControllerConstants {

    private ControllerConstants() { }

}
