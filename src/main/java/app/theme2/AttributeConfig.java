/*
 * Snapshots settings from a Context at construction: one boolean and three ints looked up by
 * resource id, with defaults false and 0, plus the display density.
 */
package app.theme2;

import app.common.CoroutineUtils;
import app.ui.ContextUtils;

import android.content.Context;

public final class AttributeConfig {
   /**
    * Math.round of 5.1000000000000005 gives 5, so DEFAULT_SIZE is 5.
    */
   public static final int DEFAULT_SIZE = (int)Math.round(5.1000000000000005D);
   public final boolean enabled;
   public final int primaryAttr;
   public final int secondaryAttr;
   public final int tertiaryAttr;
   public final float density;

   public AttributeConfig(Context context) {
      boolean enabled = CoroutineUtils.resolveBoolean(context, 2130969011, false);
      int primaryAttr = ContextUtils.resolveInt(context, 2130969010, 0);
      int secondaryAttr = ContextUtils.resolveInt(context, 2130969009, 0);
      int tertiaryAttr = ContextUtils.resolveInt(context, 2130968880, 0);
      // Density is the display scale factor, for example 2.0 on a screen with twice the baseline
      // pixel density.
      float density = context.getResources().getDisplayMetrics().density;
      this.enabled = enabled;
      this.primaryAttr = primaryAttr;
      this.secondaryAttr = secondaryAttr;
      this.tertiaryAttr = tertiaryAttr;
      this.density = density;
   }
}
