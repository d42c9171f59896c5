/*
 * Turns a language list into an Android LocaleList in the list's order, and either wraps it in a
 * LocaleSpan or applies it to a text editor's locales. Both methods build the list the same way,
 * from each element's a field.
 */
package app.locale;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import k7.n_2;

public final class LocaleSpans {
    public static final LocaleSpans INSTANCE = new LocaleSpans();

    public final Object createLocaleSpan(O0.b_2 languages) {
        List<Locale> list = new ArrayList<>(n_2.Z(languages, 10));
        for (Object loc : languages) list.add(((O0.a_2) loc).a);
        // LocaleList rejects repeated locales with IllegalArgumentException, so the input must not
        // contain the same locale twice.
        Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
        Locale[] newArray = Arrays.copyOf(locales, locales.length);
        LocaleList localeList = new LocaleList(newArray);
        return new LocaleSpan(localeList);
    }

    public final void applyTextLocales(P0.e_2 textEditor, O0.b_2 languages) {
        List<Locale> list = new ArrayList<>(n_2.Z(languages, 10));
        for (Object language : languages) list.add(((O0.a_2) language).a);
        Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
        Locale[] newArray = Arrays.copyOf(locales, locales.length);
        LocaleList localeList = new LocaleList(newArray);
        textEditor.setTextLocales(localeList);
    }
}
