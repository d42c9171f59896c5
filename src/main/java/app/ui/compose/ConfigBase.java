/*
 * Empty abstract base implementing ContentScope; adds no members or behaviour.
 */
package app.ui.compose;

import layout.ContentScope;

public abstract class ConfigBase implements ContentScope {}
