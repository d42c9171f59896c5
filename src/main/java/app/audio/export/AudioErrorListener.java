package app.audio.export;

import app.screen.ViewUtils;
import com.gardalix.audiocore.generated.ErrorListener;
import errors.NativeError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AudioErrorListener extends ErrorListener {
    @Override
    public final void onError(String s) {
        W7.c_2.k(s);
    }

    /**
     * Takes the first "FUNCTION:", "FILE:" and "LINE:" lines of the message. Any that are missing
     * fall back to "unknown_function", "unknown_file" or 0.
     */
    @Override
    public final void onAssert(String s) {
        String functionLine;
        Iterator functionLines = ((Iterable) F7.g.p0(s)).iterator();
        while (true) {
            if (!functionLines.hasNext()) {
                functionLine = null;
                break;
            }
            Object line = functionLines.next();
            if (F7.g.h0((String) line, "FUNCTION:")) {
                functionLine = (String) line;
                break;
            }
        }
        // The prefix is removed together with its trailing space.
        String functionName = functionLine != null ? F7.g.r0(functionLine, "FUNCTION: ") : "unknown_function";

        String fileLine;
        Iterator fileLines = ((Iterable) F7.g.p0(s)).iterator();
        while (true) {
            if (!fileLines.hasNext()) {
                fileLine = null;
                break;
            }
            Object line = fileLines.next();
            if (F7.g.h0((String) line, "FILE:")) {
                fileLine = (String) line;
                break;
            }
        }
        String fileName;
        if (fileLine != null) {
            // For example, "FILE: src/dsp/Engine.cpp" yields "Engine.cpp".
            String path = F7.g.r0(fileLine, "FILE: ");
            char[] delimiters = {'/'};
            List parts;
            if (delimiters.length != 1) {
                F7.g.s0(0);
                F7.c_2 matches = new F7.c_2(path, 0, 0, new F7.o_2(1, delimiters, false));
                E7.k ranges = new E7.k(0, matches);
                ArrayList pieces = new ArrayList<>(k7.n_2.Z(ranges, 10));
                Iterator rangeIterator = ranges.iterator();
                while (true) {
                    F7.b_2 rangeCursor = (F7.b_2) rangeIterator;
                    if (!rangeCursor.hasNext()) {
                        break;
                    }
                    C7.b_2 range = (C7.d_2) rangeCursor.next();
                    int end = range.u + 1;
                    pieces.add(path.subSequence(range.t, end).toString());
                }
                parts = pieces;
            } else {
                parts = F7.g.t0(0, path, String.valueOf(delimiters[0]), false);
            }
            // Only the last path segment is kept.
            fileName = (String) k7.l_2.m0(parts);
            // An empty result list falls back to "unknown_file".
            if (fileName == null) {
                fileName = "unknown_file";
            }
        } else {
            fileName = "unknown_file";
        }

        String lineEntry;
        Iterator lineEntries = ((Iterable) F7.g.p0(s)).iterator();
        while (true) {
            if (!lineEntries.hasNext()) {
                lineEntry = null;
                break;
            }
            Object line = lineEntries.next();
            if (F7.g.h0((String) line, "LINE:")) {
                lineEntry = (String) line;
                break;
            }
        }
        String lineText;
        int lineNumber;
        // The value is trimmed before parsing, and non-numeric text makes parseInt throw out of
        // onAssert. For example, "LINE:  42 " gives 42.
        if (lineEntry != null && (lineText = F7.g.A0(F7.g.r0(lineEntry, "LINE: ")).toString()) != null) {
            lineNumber = Integer.parseInt(lineText);
        } else {
            lineNumber = 0;
        }

        // The native location goes on top of the Java stack trace.
        StackTraceElement chunk = new StackTraceElement("[NATIVE]", functionName, fileName, lineNumber);
        NativeError err = new NativeError(s);
        StackTraceElement[] stackTrace = err.getStackTrace();
        // The new array is one element longer. Index 0 holds the native frame and every Java frame
        // shifts down by one, so 12 frames become 13.
        StackTraceElement[] stack = new StackTraceElement[stackTrace.length + 1];
        for (int it = 0; it < stack.length; it++) {
            stack[it] = it == 0 ? chunk : stackTrace[it - 1];
        }
        err.setStackTrace(stack);
        ViewUtils.reportError(err, null);
    }
}
