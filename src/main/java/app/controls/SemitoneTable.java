/*
 * For each whole-number frequency ratio n from 1 to 10, stores its size in semitones as 12 times
 * log2(n): n=1 gives 0, n=2 gives 12, n=3 about 19.02 and n=4 gives 24.
 */
package app.controls;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class SemitoneTable {
    public static final ArrayList semitoneRatios;

    static {
        kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 10);
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> it = range.iterator();
        while (it.hasNext()) {
            int next = it.next();
            arrayList.add(Double.valueOf((Math.log(next) / Math.log(2.0d)) * 12));
        }
        semitoneRatios = arrayList;
    }
}
