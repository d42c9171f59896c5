package app.controls;

/**
 * Abstract so it is not instantiated; it holds only this id table.
 */
public abstract class AttrIds {
    // Attribute resource ids.
    public static final int[] attrIds = {2130968626, 2130969401, 2130969414, 2130969529, 2130969612, 2130969675,
            2130969689, 2130969828, 2130969887, 2130969899};
}
