package contentslots;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * The launcher's four content slots: slot0 and slot3 go to the main content (content, dialog),
 * slot1 and slot2 to the settings sheet (offer card, footer).
 */
public final class ContentSlots {
    public ComposableLambda slot0;
    public ComposableLambda slot1;
    public ComposableLambda slot2;
    public ComposableLambda slot3;
}
