/*
 * Holds two mutable integer sets, one for inputs and one for outputs.
 */
package com.gardalix.audio.io.controller

internal data class WiredRoute(var ins: HashSet<Int> = hashSetOf(), var outs: HashSet<Int> = hashSetOf())
