// Stand-in for androidx.media3.transformer.EditedMediaItemSequence (media3-transformer is not
// served here): the items played one after another, as the app's video preview builds them.
package androidx.media3.transformer;

import java.util.Arrays;
import java.util.List;

public final class EditedMediaItemSequence {
    public final List<EditedMediaItem> editedMediaItems;

    public EditedMediaItemSequence(List<EditedMediaItem> editedMediaItems) {
        if (editedMediaItems.isEmpty()) {
            throw new IllegalArgumentException("The sequence must contain at least one EditedMediaItem.");
        }
        this.editedMediaItems = editedMediaItems;
    }

    public EditedMediaItemSequence(EditedMediaItem... editedMediaItems) {
        this(Arrays.asList(editedMediaItems));
    }
}
