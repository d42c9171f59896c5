/*
 * Binder that gives a bound client the player component through its public controls field.
 */
package app.engine;

import app.audio.export.PlayerComponent;

import android.os.Binder;

public final class ControlsBinder extends Binder {
    public final PlayerComponent controls;

    public ControlsBinder(PlayerComponent controls) {
        this.controls = controls;
    }
}
