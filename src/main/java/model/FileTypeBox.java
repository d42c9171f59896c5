/*
 * Box type that carries a BoxPayload and reports a fixed integer type code through getType.
 */
package model;

import media.BoxPayload;

public final class FileTypeBox implements BoxType {
    public final BoxPayload payload;

    public FileTypeBox(BoxPayload boxPayload) {
        this.payload = boxPayload;
    }

    @Override // model.BoxType
    public final int getType() {
        return 1718776947;
    }
}
