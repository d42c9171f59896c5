/*
 * Has no members, and the private constructor blocks instances.
 */
package com.gardalix.audio.validation.api;

public final class ValidationApiConstants {
    private ValidationApiConstants() {
    }
}
