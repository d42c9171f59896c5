/*
 * Holds one shared a_2, built once at class load around WindowSizeIconContent.INSTANCE.
 */
package app.importer;

import W.a_2;

public abstract class IconComposables {

    public static final a_2 windowSizeIcon;

    static {
        WindowSizeIconContent content;
        content = WindowSizeIconContent.INSTANCE;
        windowSizeIcon = new a_2(-706940049, content, false);
    }
}
