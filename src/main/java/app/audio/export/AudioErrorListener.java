package app.audio.export;

import app.screen.ViewUtils;
import com.gardalix.audiocore.generated.ErrorListener;
import errors.NativeError;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import logging.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AudioErrorListener extends ErrorListener {
    @Override
    public final void onError(String s) {
        Logger2.error(s);
    }

    @Override
    public final void onAssert(String s) {
        String functionLine;
        // Each of the three scans walks the message's lines from the start and keeps only the
        // first line with its prefix; later lines with the same prefix are ignored.
        Iterator functionLines = ((Iterable) StringsKt.lines(s)).iterator();
        while (true) {
            if (!functionLines.hasNext()) {
                functionLine = null;
                break;
            }
            Object line = functionLines.next();
            if (StringsKt.startsWith((String) line, "FUNCTION:", false)) {
                functionLine = (String) line;
                break;
            }
        }
        // Only the prefix with its trailing space is stripped, so "FUNCTION: mix" gives "mix".
        String functionName = functionLine != null ? StringsKt.removePrefix(functionLine, "FUNCTION: ") : "unknown_function";

        String fileLine;
        Iterator fileLines = ((Iterable) StringsKt.lines(s)).iterator();
        while (true) {
            if (!fileLines.hasNext()) {
                fileLine = null;
                break;
            }
            Object line = fileLines.next();
            if (StringsKt.startsWith((String) line, "FILE:", false)) {
                fileLine = (String) line;
                break;
            }
        }
        String fileName;
        if (fileLine != null) {
            // For example "FILE: src/dsp/mix.cpp" yields the path src/dsp/mix.cpp and then the
            // name mix.cpp.
            String path = StringsKt.removePrefix(fileLine, "FILE: ");
            char[] delimiters = {'/'};
            List parts = StringsKt.split(path, delimiters, false, 0);
            // Only the last path segment is kept.
            fileName = (String) CollectionsKt.lastOrNull(parts);
            if (fileName == null) {
                fileName = "unknown_file";
            }
        } else {
            fileName = "unknown_file";
        }

        String lineEntry;
        Iterator lineEntries = ((Iterable) StringsKt.lines(s)).iterator();
        while (true) {
            if (!lineEntries.hasNext()) {
                lineEntry = null;
                break;
            }
            Object line = lineEntries.next();
            if (StringsKt.startsWith((String) line, "LINE:", false)) {
                lineEntry = (String) line;
                break;
            }
        }
        String lineText;
        int lineNumber;
        // The text after LINE: is trimmed, so "LINE:  42" gives 42; text that is not a decimal
        // integer makes parseInt throw NumberFormatException out of onAssert.
        if (lineEntry != null && (lineText = StringsKt.trim((CharSequence) StringsKt.removePrefix(lineEntry, "LINE:")).toString()) != null) {
            lineNumber = Integer.parseInt(lineText);
        } else {
            lineNumber = 0;
        }

        // The native location goes on top of the Java stack trace.
        StackTraceElement chunk = new StackTraceElement("[NATIVE]", functionName, fileName, lineNumber);
        NativeError err = new NativeError(s);
        StackTraceElement[] stackTrace = err.getStackTrace();
        // The copy is one slot longer: index 0 gets the native frame and each Java frame moves
        // down one, so three captured frames become four.
        StackTraceElement[] stack = new StackTraceElement[stackTrace.length + 1];
        for (int it = 0; it < stack.length; it++) {
            stack[it] = it == 0 ? chunk : stackTrace[it - 1];
        }
        err.setStackTrace(stack);
        ViewUtils.INSTANCE.reportError(err, null);
    }
}
