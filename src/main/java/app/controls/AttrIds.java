package app.controls;

/**
 * Abstract so it is not instantiated; it holds only this id table.
 */
public abstract class AttrIds {
    // AdjustView's attributes, in index order (res/values/player.xml). The ids were written here as
    // numbers (0x7f040032...), which Debian's aapt can't keep: it puts attrs at 0x7f01....
    public static final int[] attrIds = com.gardalix.talnevia.R.styleable.AdjustView;
}
