package controls;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The activity that hosts the player screen: its flow carries the launcher's one-shot events
 * (events.Event of an app.controls.ViewEvent, null when none is pending) to the player.
 */
public interface ControlsHost {
    MutableStateFlow getStateFlow();
}
