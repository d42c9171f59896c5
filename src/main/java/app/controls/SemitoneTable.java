package app.controls;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class SemitoneTable {
    public static final ArrayList semitoneRatios;

    static {
        C7.b_2 range = new C7.d_2(1, 10, 1);
        ArrayList arrayList = new ArrayList(k7.n_2.Z(range, 10));
        Iterator it = range.iterator();
        while (((C7.c_2) it).v) {
            int next = ((C7.c_2) it).a();
            // Each entry is log(next) divided by the constant, times 12; next = 1 gives 0.
            arrayList.add(Double.valueOf((Math.log(next) / z7.a_2.a) * 12));
        }
        semitoneRatios = arrayList;
    }
}
