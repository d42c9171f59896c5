/*
 * Bundles many unrelated helpers behind five untyped slots whose meaning is set by the constructor
 * used. The instance methods cast the slots back to the types their constructor stored, so calling
 * a method on an instance built by a different constructor can fail with a ClassCastException. One
 * group keeps a pool plus pending and postponed lists of adapter updates and rewrites item
 * positions through them. Another drives video decoding onto a Surface, optionally backed by an
 * offscreen EGL pbuffer. Others map text offsets to cursor x positions with cached per-paragraph
 * Bidi data, measure styled paragraphs, turn a timed caption tree into Caption objects, keep
 * string preferences with in-memory overrides, publish keyed state to flows, and assemble
 * transport events or an EventScheduler.
 */
package app.factories;

import savedstate.StateSnapshotProvider;

import strings.StringExtensions;
import strings.StringPredicates;

import gl.TextureReader;

import coroutines.CoroutineBuilders;
import coroutines.DispatcherProvider;

import textlayout.IntrinsicWidthInitializer;
import textlayout.ParagraphAttributes;
import textlayout.ParagraphIntrinsicEntry;
import textlayout.ParagraphMerging;
import textlayout.ParagraphMetrics;
import textlayout.PlatformParagraphAttributes;
import textlayout.SpanAttributes;
import textlayout.StyledRange;
import textlayout.StyledText;
import textlayout.StyledTextUtils;
import textlayout.TextAttributes;

import flow.MutableStateFlow;
import flow.ValueFlow;

import fonts.FontResolver;

import logging.Logger2;
import logging.LoggerHolder;

import mediautil.AudioMath;

import scope.CoroutineScope;

import sync.MutexFactory;

import delegates.LazyFactory;

import base.LazyMode;
import base.LazyValue;
import base.SynchronizedLazy;

import collections.EmptyLists;
import collections.ListSearch;
import collections.MapConversions;

import runtime.Intrinsics;

import trackers.ConnectivityTracker;
import trackers.ConnectivityTrackers;
import trackers.ReceiverTracker;

import ranges.IndexProgression;
import ranges.IndexRange;

import render.WaveformRenderer;

import adapterops.PendingUpdate;

import pools.ObjectPool;

import listupdates.AdapterCallback;

import captionparse.CaptionNode;
import captionparse.CaptionRegion;
import captionparse.RemovableSpan;

import captionmodel.Caption;
import captionmodel.CaptionBuilder;

import subtitles.TimedCaptions;

import inject.InstanceFactory;

import providers.ValueProvider;

import suppliers.InstanceSupplier;

import scheduling.EventScheduler;

import backends.BackendLookup;

import work.WorkPlanner;

import storage.EventStorage;

import guard.CriticalSection;

import tasks.ScheduleTask;

import transport.EncodedPayload;
import transport.TransportEventRecord;
import transport.TransportRuntime;
import transport.TransportTarget;

import transportapi.Encoding;
import transportapi.ScheduleCallback;
import transportapi.Transformer;
import transportapi.TransportEvent;

import eventbuilder.EventRecordBuilder;

import dispatchers.DefaultDispatcher;
import dispatchers.IoDispatcher;

import textstyle.LineSpacingStyle;
import textstyle.TextDirections;
import textstyle.TextIndentation;
import textstyle.TextMotionMode;

import platformtext.PlatformParagraphIntrinsics;

import units.DensityProvider;

import bidi.BidiRun;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.Surface;
import android.view.View;

import androidx.lifecycle.F_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.compose2.MultiplexFunction;
import app.font.CryptoPatternHolder;
import app.font.ErrorHolder;
import app.font.PreferenceDelegate;
import app.font.TaskExecutor;
import app.screen.ViewUtils;
import app.video.decode.FrameListener;
import app.video.decode.PlayerState;
import app.video.decode.VideoDecoder;

import com.gardalix.talnevia.waveform.WaveformView;
import com.google.android.gms.internal.measurement.G1_2;

import java.io.FileDescriptor;
import java.io.IOException;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

// Each constructor gives the five slots their own meaning for one component.
public final class MultiHelper implements ParagraphMetrics, TimedCaptions, InstanceFactory {
    /**
     * The only final slot, and each constructor writes it exactly once. Depending on the
     * constructor it holds a mutex, a ReentrantLock, the output Surface, an overlay view, a flow
     * map, a ConnectivityTracker, the bidi flag array, the caption regions map, a lazy max-ratio
     * value, the adapter callback or a CryptoInfo.
     */
    public final Object fourth;
    /**
     * Reassigned after construction by setDataSource, which stores the chosen VideoDecoder, and by
     * getCursorX, which keeps a reusable char buffer here. Readers treat null as no decoder or no
     * buffer yet.
     */
    public Object fifth;
    /**
     * Not reassigned outside constructors; the Layout, caption, video and adapter methods cast it
     * back to the Layout, caption root, owner or PendingUpdate pool stored here.
     */
    public Object first;
    public Object second;
    /**
     * setDataSource stores the active MediaExtractor here, and stopPlayback releases it and sets
     * the slot back to null.
     */
    public Object third;

    /**
     * Stores the five values unchanged. Methods using this form expect particular types.
     * enqueueRequest reads a TransportTarget, a transport name, an Encoding, a Transformer and a
     * TransportRuntime in slot order. get() expects providers of an Executor, BackendLookup,
     * WorkPlanner, EventStorage and CriticalSection.
     */
    public MultiHelper(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public MultiHelper(Context context, CoroutineScope scope) {
        first = context;
        second = scope;
        // The SharedPreferences object is built lazily by PreferencesInitializer on the first
        // getPreferences call. getPreferences casts this slot to SynchronizedLazy, so the factory
        // result must be of that type.
        third = LazyFactory.create(new PreferencesInitializer(0, this));
        fourth = MutexFactory.create();
        // In-memory string overrides keyed by preference name, which getStringValue consults
        // before the stored preferences. A ConcurrentHashMap cannot hold null values, which is why
        // updateStringValue turns a null value into a removal.
        fifth = new ConcurrentHashMap<>();
    }

    /**
     * Video playback variant. The owner and output Surface are handed to every VideoDecoder that
     * findVideoTrack creates, and the lock in the fourth slot serializes start2. The third
     * (extractor) and fifth (decoder) slots stay null until setDataSource succeeds.
     */
    public MultiHelper(F_2 owner, Surface surface) {
        first = owner;
        second = surface;
        fourth = new ReentrantLock();
    }

    /**
     * Offscreen variant. Creates an EGL display, context and width-by-height pbuffer surface, then
     * a texture from TextureReader wrapped in a SurfaceTexture, with an output Surface over it in
     * the fourth slot. Frame-available callbacks go to FrameListener through a Handler on a
     * dedicated HandlerThread rather than the constructing thread.
     */
    public MultiHelper(int width, int height, float scale, MultiplexFunction callback) {
        first = callback;
        PreferenceDelegate eglCore = new PreferenceDelegate();
        // The new holder is set to the no-display and no-context markers and the locals copy those
        // values. For a freshly built holder this guard therefore passes and the context branch
        // below runs.
        EGLDisplay currentDisplay = (EGLDisplay) (eglCore.display = EGL14.EGL_NO_DISPLAY);
        EGLContext currentContext = (EGLContext) (eglCore.context = EGL14.EGL_NO_CONTEXT);
        if (currentDisplay != EGL14.EGL_NO_DISPLAY) {
            throw new IllegalStateException("EGL already set up");
        }
        EGLContext sharedContext = EGL14.EGL_NO_CONTEXT;
        // Display 0 is EGL's default display. A failed lookup leaves the holder with the
        // no-display marker and aborts construction.
        EGLDisplay display = EGL14.eglGetDisplay(0);
        eglCore.display = display;
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        // eglInitialize writes the major version into index 0 and the minor into index 1 through
        // the two offsets. On failure the display is cleared to null before throwing.
        int[] version = new int[2];
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            eglCore.display = null;
            throw new RuntimeException("unable to initialize EGL14");
        }
        if (currentContext == EGL14.EGL_NO_CONTEXT) {
            // The array is read as attribute key/value pairs. The pair at indices 10 and 11 is
            // overwritten before eglChooseConfig sees it, so the initial values there never take
            // effect.
            int[] attribList = {12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12344, 0, 12344};
            attribList[10] = 12339;
            attribList[11] = 1;
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];
            EGLConfig config;
            // Asks for at most one matching config. A false return is logged and turned into a
            // null config, which then raises the RuntimeException below, so construction cannot
            // continue without a config.
            if (!EGL14.eglChooseConfig(display, attribList, 0, configs, 0, 1, numConfigs, 0)) {
                LoggerHolder.LOGGER.getClass();
                Logger2.error("unable to find RGB8888 / EGLConfig");
                config = null;
            } else {
                config = configs[0];
            }
            if (config == null) {
                throw new RuntimeException("Unable to find a suitable EGLConfig");
            }
            // The new context shares with no other context. The chosen config is saved on the
            // holder because the pbuffer surface below is created with that same config.
            EGLContext createdContext = EGL14.eglCreateContext(display, config, sharedContext, new int[]{12440, 2, 12344}, 0);
            PreferenceDelegate.checkEglError("eglCreateContext");
            eglCore.config = config;
            eglCore.context = createdContext;
        }
        // The client version is queried back from the created context only to be logged.
        int[] clientVersion = new int[1];
        EGL14.eglQueryContext(display, (EGLContext) eglCore.context, 12440, clientVersion, 0);
        Logger2 logger = LoggerHolder.LOGGER;
        String message = "EGLContext created, client version " + clientVersion[0];
        logger.getClass();
        Logger2.info(message);
        G1_2 surfaceHolder = new G1_2(9, false);
        surfaceHolder.u_3 = eglCore;
        surfaceHolder.v = EGL14.EGL_NO_SURFACE;
        // Key/value attribute list giving the pbuffer its width and height; offset 0 means the
        // whole array is read.
        int[] surfaceAttribs = {12375, width, 12374, height, 12344};
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, (EGLConfig) eglCore.config, surfaceAttribs, 0);
        PreferenceDelegate.checkEglError("eglCreatePbufferSurface");
        if (surface == null) {
            throw new IllegalStateException("surface was null");
        }
        // The holder keeps the no-surface marker until creation succeeds, and it is published to
        // the second slot only after the surface is known to be non-null.
        surfaceHolder.v = surface;
        second = surfaceHolder;
        // The thread is started before its Looper is requested, because HandlerThread.getLooper
        // returns null for a thread that was never started.
        HandlerThread handlerThread = new HandlerThread("FrameHandlerThread");
        handlerThread.start();
        surfaceHolder.n();
        // TextureReader must be built before the SurfaceTexture, because its texture id is what
        // the SurfaceTexture binds; it is also kept in the fifth slot.
        TextureReader textureReader = new TextureReader(scale, width, height);
        fifth = textureReader;
        SurfaceTexture surfaceTexture = new SurfaceTexture(textureReader.textureId);
        third = surfaceTexture;
        surfaceTexture.setOnFrameAvailableListener(new FrameListener(this), new Handler(handlerThread.getLooper()));
        // Producers render into this Surface, and each frame they queue reaches the SurfaceTexture
        // and then FrameListener on the handler thread.
        fourth = new Surface(surfaceTexture);
    }

    public MultiHelper(CoroutineScope scope, View view) {
        // Views are fetched by resource id from the given root. fillWaveform writes plotted points
        // into the renderers of WaveformView instances like these.
        WaveformView mainWaveform = (WaveformView) ViewUtils.requireView(view, 2131362314);
        WaveformView secondaryWaveform = (WaveformView) ViewUtils.requireView(view, 2131362302);
        View overlayView = ViewUtils.requireView(view, 2131362301);
        second = scope;
        first = mainWaveform;
        third = secondaryWaveform;
        fourth = overlayView;
    }

    /**
     * Keyed state store. The first slot holds a mutable map built from the initial entries, and
     * the second, third and fourth slots start as empty LinkedHashMaps. putAndNotify writes values
     * into the first map and pushes them into any flows registered under the same key in the third
     * and fourth maps.
     */
    public MultiHelper(Map initialState) {
        Intrinsics.checkParameter(initialState, "initialState");
        first = MapConversions.toMutableMap(initialState);
        second = new LinkedHashMap<>();
        third = new LinkedHashMap<>();
        fourth = new LinkedHashMap<>();
        fifth = new StateSnapshotProvider(3, this);
    }

    /**
     * Builds four trackers on the application context, all sharing the same task executor: three
     * ReceiverTracker instances distinguished by the mode numbers 0, 1 and 2, and one
     * ConnectivityTracker. The first slot keeps the context as passed in, not the application
     * context.
     */
    public MultiHelper(Context context, TaskExecutor taskExecutor) {
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkExpression(applicationContext, "context.applicationContext");
        Intrinsics.checkParameter(taskExecutor, "taskExecutor");
        ReceiverTracker firstReceiverTracker = new ReceiverTracker(applicationContext, taskExecutor, 0);
        Context applicationContext1 = context.getApplicationContext();
        Intrinsics.checkExpression(applicationContext1, "context.applicationContext");
        Intrinsics.checkParameter(taskExecutor, "taskExecutor");
        ReceiverTracker secondReceiverTracker = new ReceiverTracker(applicationContext1, taskExecutor, 1);
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkExpression(applicationContext2, "context.applicationContext");
        String logTag = ConnectivityTrackers.LOG_TAG;
        Intrinsics.checkParameter(taskExecutor, "taskExecutor");
        ConnectivityTracker connectivityTracker = new ConnectivityTracker(applicationContext2, taskExecutor);
        Context applicationContext3 = context.getApplicationContext();
        Intrinsics.checkExpression(applicationContext3, "context.applicationContext");
        Intrinsics.checkParameter(taskExecutor, "taskExecutor");
        ReceiverTracker thirdReceiverTracker = new ReceiverTracker(applicationContext3, taskExecutor, 2);
        Intrinsics.checkParameter(taskExecutor, "taskExecutor");
        first = context;
        second = firstReceiverTracker;
        third = secondReceiverTracker;
        fourth = connectivityTracker;
        fifth = thirdReceiverTracker;
    }

    /**
     * Cursor helper over a text Layout. The second slot holds each paragraph's exclusive end
     * offset, including its newline. The third holds one lazily computed Bidi per paragraph, the
     * fourth flags which of those have been computed, and the fifth is a reusable char buffer that
     * starts null.
     */
    public MultiHelper(Layout layout) {
        first = layout;
        ArrayList paragraphEnds = new ArrayList<>();
        int index = 0;
        int end = 0;
        do {
            // Searches for the next newline starting from end. A paragraph ends one past its
            // newline, or at the text length for the last one. For "ab\ncd" this yields ends [3,
            // 5], "ab\n" yields just [3], and empty text yields [0], so the list is never empty.
            end = StringExtensions.indexOf(((Layout) first).getText(), '\n', end, false, 4);
            if (end < 0) {
                end = ((Layout) first).getText().length();
            } else {
                end++;
            }
            paragraphEnds.add(Integer.valueOf(end));
        } while (end < ((Layout) first).getText().length());
        second = paragraphEnds;
        int size = paragraphEnds.size();
        // Null entries reserve one Bidi cache slot per paragraph so getCursorX can set them by
        // index. The separate flag array tells a cached null, meaning no Bidi is needed, apart
        // from a paragraph not yet examined.
        ArrayList bidis = new ArrayList<>(size);
        for (; index < size; index++) {
            bidis.add(null);
        }
        third = bidis;
        fourth = new boolean[((ArrayList) second).size()];
        ((ArrayList) second).size();
    }

    /**
     * Caption variant. The third slot is an unmodifiable view of the layouts map, the fourth maps
     * region ids to CaptionRegion, and the fifth maps image ids to Base64 strings that
     * buildCaptionItems decodes. Event times are gathered into a TreeSet, so the long array stored
     * in the second slot is sorted ascending with duplicates removed.
     */
    public MultiHelper(CaptionNode root, HashMap layouts, HashMap regions, HashMap vectorDrawables) {
        first = root;
        this.fourth = regions;
        this.fifth = vectorDrawables;
        third = Collections.unmodifiableMap(layouts);
        TreeSet eventTimes = new TreeSet<>();
        int index = 0;
        root.collectEventTimes(eventTimes, false);
        long[] times = new long[eventTimes.size()];
        Iterator iterator = eventTimes.iterator();
        while (iterator.hasNext()) {
            times[index] = (Long) iterator.next();
            index++;
        }
        second = times;
    }

    /**
     * Paragraph intrinsics variant. It splits the styled text into paragraph ranges and merges
     * each range's paragraph attributes onto the default style. For each paragraph it builds a
     * PlatformParagraphIntrinsics with its placeholders moved to paragraph-relative offsets,
     * storing the list in the fifth slot. The third and fourth slots are lazy values created
     * before that list exists and evaluated only on first access by getMinRatio and getMaxRatio.
     */
    public MultiHelper(StyledText text, TextAttributes style, List placeholders, DensityProvider density, FontResolver fontResolver) {
        first = text;
        this.second = placeholders;
        LazyMode mode = LazyMode.NONE;
        this.third = LazyFactory.createWithMode(mode, new IntrinsicWidthInitializer(this, 1));
        fourth = LazyFactory.createWithMode(mode, new IntrinsicWidthInitializer(this, 0));
        int sentinel = StyledTextUtils.SENTINEL;
        int length = text.text.length();
        List paragraphRanges = text.paragraphRanges;
        if (paragraphRanges == null) {
            paragraphRanges = EmptyLists.EMPTY;
        }
        // Split the text into paragraphs, filling gaps with the default paragraph style.
        ArrayList ranges = new ArrayList<>();
        // Example: text of length 10 with one paragraph range [2, 5). The loop adds [0, 2) with
        // the default style and [2, 5) with merged attributes, and the check after the loop adds
        // [5, 10). paragraphStyle is reset to the default at the top of every iteration, so when
        // the loop breaks the trailing gap also gets the default style.
        int size = paragraphRanges.size();
        int index = 0;
        int lastEnd = 0;
        ParagraphAttributes paragraphStyle;
        while (true) {
            paragraphStyle = style.paragraph;
            if (index >= size) {
                break;
            }
            StyledRange range = (StyledRange) paragraphRanges.get(index);
            ParagraphAttributes attributes = (ParagraphAttributes) range.item;
            int start = range.start;
            if (start != lastEnd) {
                ranges.add(new StyledRange(lastEnd, start, paragraphStyle));
            }
            paragraphStyle.getClass();
            // A range without attributes keeps the plain default style; otherwise its attributes
            // are merged over the default.
            if (attributes != null) {
                LineSpacingStyle lineHeightStyle = attributes.lineHeightStyle;
                int lineBreak = attributes.lineBreak;
                paragraphStyle = ParagraphMerging.merge(paragraphStyle, attributes.alignment, attributes.direction, attributes.lineHeight,
                        attributes.indent, attributes.platformStyle, lineHeightStyle, lineBreak, attributes.hyphens, attributes.motion);
            }
            lastEnd = range.end;
            ranges.add(new StyledRange(start, lastEnd, paragraphStyle));
            index++;
        }
        if (lastEnd != length) {
            ranges.add(new StyledRange(lastEnd, length, paragraphStyle));
        }
        // Empty text with no ranges would otherwise produce no paragraph, so a single empty range
        // guarantees at least one entry is built.
        if (ranges.isEmpty()) {
            ranges.add(new StyledRange(0, 0, paragraphStyle));
        }
        int rangeCount = ranges.size();
        ArrayList infos = new ArrayList<>(rangeCount);
        int rangeTotal = ranges.size();
        for (int i = 0; i < rangeTotal; i++) {
            StyledRange range = (StyledRange) ranges.get(i);
            int start = range.start;
            int end = range.end;
            String paragraphText;
            // An empty range gets an empty string instead of a substring call.
            if (start != end) {
                paragraphText = text.text.substring(start, end);
                Intrinsics.checkExpression(paragraphText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            } else {
                paragraphText = "";
            }
            List spanStyles = StyledTextUtils.spanStylesIn(text, start, end);
            StyledText paragraph = new StyledText(paragraphText, spanStyles, null, null);
            ParagraphAttributes attributes = (ParagraphAttributes) range.item;
            // A direction equal to Integer.MIN_VALUE is replaced with the default paragraph
            // direction before merging, and all other attributes are copied unchanged.
            if (TextDirections.same(attributes.direction, Integer.MIN_VALUE)) {
                int direction = paragraphStyle.direction;
                int hyphens = attributes.hyphens;
                TextMotionMode motion = attributes.motion;
                int alignment = attributes.alignment;
                long lineHeight = attributes.lineHeight;
                TextIndentation indent = attributes.indent;
                PlatformParagraphAttributes platformStyle = attributes.platformStyle;
                LineSpacingStyle lineHeightStyle = attributes.lineHeightStyle;
                int lineBreak = attributes.lineBreak;
                attributes = new ParagraphAttributes(alignment, direction, lineHeight, indent, platformStyle, lineHeightStyle, lineBreak, hyphens, motion);
            }
            paragraphStyle.getClass();
            LineSpacingStyle lineHeightStyle = attributes.lineHeightStyle;
            int lineBreak = attributes.lineBreak;
            ParagraphAttributes merged = ParagraphMerging.merge(paragraphStyle, attributes.alignment, attributes.direction, attributes.lineHeight,
                    attributes.indent, attributes.platformStyle, lineHeightStyle, lineBreak, attributes.hyphens, attributes.motion);
            SpanAttributes spanStyle = style.span;
            TextAttributes paragraphTextStyle = new TextAttributes(spanStyle, merged);
            List paragraphSpans = paragraph.spanStyles();
            // Only placeholders that overlap this paragraph are kept. Each must lie entirely
            // inside it, so a placeholder straddling a paragraph boundary throws
            // IllegalArgumentException.
            List allPlaceholders = (List) this.second;
            int placeholderCount = allPlaceholders.size();
            ArrayList intersecting = new ArrayList<>(placeholderCount);
            int placeholderTotal = allPlaceholders.size();
            int placeholderIndex = 0;
            int paragraphStart;
            while (true) {
                paragraphStart = range.start;
                if (placeholderIndex >= placeholderTotal) {
                    break;
                }
                Object candidate = allPlaceholders.get(placeholderIndex);
                StyledRange placeholder = (StyledRange) candidate;
                if (StyledTextUtils.intersects(paragraphStart, end, placeholder.start, placeholder.end)) {
                    intersecting.add(candidate);
                }
                placeholderIndex++;
            }
            int intersectingCount = intersecting.size();
            ArrayList shifted = new ArrayList<>(intersectingCount);
            int intersectingTotal = intersecting.size();
            int shiftIndex = 0;
            while (shiftIndex < intersectingTotal) {
                StyledRange placeholder = (StyledRange) intersecting.get(shiftIndex);
                int placeholderStart = placeholder.start;
                // Offsets become relative to the paragraph start. Example: in paragraph [5, 10) a
                // placeholder at [6, 7) becomes [1, 2), while one at [4, 6) overlaps the start and
                // throws.
                if (paragraphStart <= placeholderStart) {
                    int placeholderEnd = placeholder.end;
                    if (placeholderEnd <= end) {
                        Object item = placeholder.item;
                        shifted.add(new StyledRange(placeholderStart - paragraphStart, placeholderEnd - paragraphStart, item));
                        shiftIndex++;
                        continue;
                    }
                }
                throw new IllegalArgumentException("placeholder can not overlap with paragraph.");
            }
            PlatformParagraphIntrinsics intrinsics = new PlatformParagraphIntrinsics(paragraphText, paragraphTextStyle, paragraphSpans, shifted,
                    fontResolver, density);
            // Each entry keeps the paragraph's absolute start and end next to its intrinsics.
            infos.add(new ParagraphIntrinsicEntry(intrinsics, paragraphStart, end));
        }
        fifth = infos;
    }

    /**
     * Adapter update helper. The first slot is an ObjectPool created with size 30 for
     * PendingUpdate objects. The second holds pending updates and the third postponed ones. The
     * fourth is the AdapterCallback that dispatches and applies them.
     */
    public MultiHelper(AdapterCallback callback) {
        first = new ObjectPool(30);
        second = new ArrayList<>();
        third = new ArrayList<>();
        this.fourth = callback;
        fifth = new AdapterCallback(this);
    }

    /**
     * Holds a fresh MediaCodec.CryptoInfo. A CryptoPatternHolder wrapping it is created only when
     * AudioMath.API_LEVEL is at least 24; otherwise the fifth slot stays null.
     */
    public MultiHelper() {
        fourth = new MediaCodec.CryptoInfo();
        fifth = AudioMath.API_LEVEL >= 24 ? new CryptoPatternHolder((MediaCodec.CryptoInfo) fourth) : null;
    }

    /**
     * Looks up the index range registered for the view's current lines per second. A missing entry
     * logs a warning and skips both filling and the redraw. Otherwise the range's sample pairs are
     * turned into x/y points and the view is invalidated.
     */
    public static final void fillWaveform(MultiHelper helper, Map map, WaveformView view) {
        IndexProgression range = (IndexRange) map.get(view.getLinesPerSec());
        if (range == null) {
            Logger2 logger = LoggerHolder.LOGGER;
            String message = "fillWaveform: " + view.getLinesPerSec() + " is not in " + map;
            logger.getClass();
            Logger2.warn(message);
        } else {
            WaveformRenderer renderer = view.waveformRenderer;
            float spacing = renderer.metrics.spacing;
            float[] input = view.samples;
            float[] output = renderer.points;
            Intrinsics.checkParameter(input, "input");
            Intrinsics.checkParameter(output, "output");
            if (input.length != 0) {
                if (output.length == 0) {
                    throw new IllegalStateException("Output array cannot be empty");
                }
                // Each sample pair takes four output floats: x with the first sample, then the
                // same x with the second. Example: first 4, last 10 and spacing 2 give outIndex 8
                // and three pairs. The first pair writes output[8..11] = 4, input[4], 4, input[5],
                // since x is (4 / 2 + 0) * 2 using integer division.
                int startIndex = range.first;
                int outIndex = startIndex * 2;
                int pairCount = (range.last - startIndex) / 2;
                // Each sample pair becomes two points sharing the same x position.
                for (int i = 0; i < pairCount; i++) {
                    float xPosition = output[outIndex] = (startIndex / 2 + i) * spacing;
                    int sampleIndex = i * 2 + startIndex;
                    output[outIndex + 1] = input[sampleIndex];
                    int lastSlot = outIndex + 3;
                    output[outIndex + 2] = xPosition;
                    outIndex += 4;
                    output[lastSlot] = input[sampleIndex + 1];
                }
            }
            // postInvalidate lets the redraw request come from a non-UI thread, and it runs even
            // when the sample array is empty.
            view.postInvalidate();
        }
    }

    /**
     * Records the update as postponed and immediately applies its position offsets through the
     * callback. Commands follow the code's own error messages: 1 add, 2 remove, 4 update, 8 move.
     * Any other value throws, with the update already added to the postponed list.
     */
    public void postponeAndUpdate(PendingUpdate update) {
        ((ArrayList) third).add(update);
        int cmd = update.cmd;
        AdapterCallback callback = (AdapterCallback) this.fourth;
        if (cmd != 1) {
            if (cmd != 2) {
                if (cmd != 4) {
                    if (cmd != 8) {
                        throw new IllegalArgumentException("Unknown update op type for " + update);
                    }
                    callback.offsetForMove(update.positionStart, update.itemCount);
                } else {
                    callback.markItemsChanged(update.positionStart, update.itemCount);
                }
            } else {
                // Removal goes straight to the RecyclerView with a false flag, whereas
                // dispatchLastUpdates and dispatchFirstPassOp pass true for the same call.
                int start = update.positionStart;
                int count = update.itemCount;
                RecyclerView recyclerView = (RecyclerView) callback.recyclerView;
                recyclerView.R(start, count, false);
                recyclerView.A0 = true;
            }
        } else {
            callback.offsetForAdd(update.positionStart, update.itemCount);
        }
    }

    /**
     * Returns every update to the pool and then clears the list, so the list no longer references
     * pooled objects that may be reused. getClass throws on a null entry before it reaches the
     * pool.
     */
    public void recycleUpdates(ArrayList updates) {
        int size = updates.size();
        for (int i = 0; i < size; i++) {
            PendingUpdate update = (PendingUpdate) updates.get(i);
            update.getClass();
            ((ObjectPool) first).release(update);
        }
        updates.clear();
    }

    /**
     * Uses the generic slot layout: target, transport name, encoding, transformer and runtime. The
     * request priority is applied to a derived target, and the payload passes through the
     * transformer into an EncodedPayload. The runtime's event and uptime clocks stamp the record,
     * and a ScheduleTask carrying the callback is handed to the scheduler's executor.
     */
    public void enqueueRequest(TransportEvent request, ScheduleCallback responseCallback) {
        TransportTarget target = (TransportTarget) first;
        String transportName = (String) this.second;
        Transformer transformer = (Transformer) this.fourth;
        // The transformer is checked before any record is built, so a missing transformer fails
        // with nothing scheduled.
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        Encoding encoding = (Encoding) this.third;
        TransportRuntime runtime = (TransportRuntime) this.fifth;
        TransportTarget prioritizedTarget = target.withPriority(request.priority);
        EventRecordBuilder builder = new EventRecordBuilder();
        builder.metadata = new HashMap<>();
        builder.eventMillis = runtime.eventClock.now();
        builder.uptimeMillis = runtime.uptimeClock.now();
        builder.transportName = transportName;
        builder.payload = new EncodedPayload(encoding, (byte[]) transformer.apply(request.payload));
        builder.code = null;
        TransportEventRecord record = builder.build();
        EventScheduler scheduler = (EventScheduler) runtime.scheduler;
        scheduler.getClass();
        ScheduleTask task = new ScheduleTask(scheduler, prioritizedTarget, responseCallback, record, 2);
        scheduler.executor.execute(task);
    }

    /**
     * The first map is updated before any flow, so a collector woken by the flow update reads the
     * new value there too. A key with no registered flow in the third or fourth map is only
     * stored.
     */
    public void putAndNotify(Object newValue, String key) {
        Intrinsics.checkParameter(key, "key");
        ((LinkedHashMap) first).put(key, newValue);
        ValueFlow flow = (ValueFlow) ((LinkedHashMap) third).get(key);
        if (flow != null) {
            ((MutableStateFlow) flow).update(newValue);
        }
        ValueFlow otherFlow = (ValueFlow) ((LinkedHashMap) fourth).get(key);
        if (otherFlow != null) {
            ((MutableStateFlow) otherFlow).update(newValue);
        }
    }

    /**
     * A null value drops the override at once and launches RemoveValueTask for the name on the IO
     * dispatcher. A non-null value becomes an override immediately, so getStringValue returns it
     * without waiting for the task started by postUpdate.
     */
    public void updateStringValue(String name, String value) {
        Intrinsics.checkParameter(name, "name");
        ConcurrentHashMap overrides = (ConcurrentHashMap) this.fifth;
        if (value == null) {
            overrides.remove(name);
            DefaultDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
            IoDispatcher dispatcher = IoDispatcher.INSTANCE;
            RemoveValueTask task = new RemoveValueTask(this, name, null);
            CoroutineBuilders.launch((CoroutineScope) second, dispatcher, null, task, 2);
        } else {
            overrides.put(name, value);
            postUpdate();
        }
    }

    /**
     * Opens the file twice. A throwaway extractor and decoder compute the sync-sample list and
     * frame interval, and the finally block releases them even if probing throws. A second
     * extractor, kept in the third slot, then gets a fresh decoder carrying those values. Without
     * a video track the probe yields an empty list and zero interval, and the second pass calls
     * stopPlayback, which releases the new extractor, and returns false.
     */
    public boolean setDataSource(FileDescriptor fd) throws IOException {
        List syncSamples = EmptyLists.EMPTY;
        // A first extractor only reads the sync-frame index.
        MediaExtractor probeExtractor = new MediaExtractor();
        VideoDecoder probeDecoder = null;
        long frameInterval;
        try {
            probeExtractor.setDataSource(fd);
            probeDecoder = findVideoTrack(probeExtractor);
            if (probeDecoder != null) {
                probeExtractor.selectTrack(probeDecoder.index);
                probeDecoder.buildSyncIndex();
                syncSamples = probeDecoder.syncSamples;
                frameInterval = probeDecoder.frameIntervalUs;
            } else {
                frameInterval = 0L;
            }
        } finally {
            if (probeDecoder != null) {
                probeDecoder.releaseCodec();
            }
            probeExtractor.release();
        }
        Number number = frameInterval;
        List samples = (List) syncSamples;
        long frameIntervalUs = number.longValue();
        MediaExtractor mediaExtractor = new MediaExtractor();
        third = mediaExtractor;
        mediaExtractor.setDataSource(fd);
        VideoDecoder decoder = findVideoTrack(mediaExtractor);
        if (decoder == null) {
            stopPlayback();
            return false;
        }
        Intrinsics.checkParameter(samples, "<set-?>");
        decoder.syncSamples = samples;
        decoder.frameIntervalUs = frameIntervalUs;
        fifth = decoder;
        // The decoder's track is selected and the extractor rewound to time 0, so playback starts
        // from the beginning.
        mediaExtractor.selectTrack(decoder.index);
        mediaExtractor.seekTo(0L, 0);
        return true;
    }

    /**
     * Maps a position back through the postponed updates from last to first, while shifting those
     * updates by one item for the change being made. Direction 1 shifts for an add and 2 for a
     * remove; other values such as 4 leave the updates untouched. Example: a postponed add at 2 of
     * 3 items with position 6 gives 6 - 3 = 3. A postponed add starting at 8 with direction 2
     * becomes an add at 7 and leaves the position alone.
     */
    public int transformPosition(int position, int direction) {
        ArrayList postponed = (ArrayList) this.third;
        for (int i = postponed.size() - 1; i >= 0; i--) {
            PendingUpdate update = (PendingUpdate) postponed.get(i);
            int cmd = update.cmd;
            if (cmd == 8) {
                int from = update.positionStart;
                int to = update.itemCount;
                int lower;
                int upper;
                if (from < to) {
                    lower = from;
                    upper = to;
                } else {
                    upper = from;
                    lower = to;
                }
                // For a move, positionStart is the source and itemCount the destination. A
                // position inside the moved span shifts by one, up for a forward move and down for
                // a backward one, and the matching end of the move stretches or shrinks. A
                // position below both ends shifts the whole move instead.
                if (position >= lower && position <= upper) {
                    if (lower == from) {
                        if (direction == 1) {
                            to++;
                            update.itemCount = to;
                        } else if (direction == 2) {
                            to--;
                            update.itemCount = to;
                        }
                        position++;
                    } else {
                        if (direction == 1) {
                            from++;
                            update.positionStart = from;
                        } else if (direction == 2) {
                            from--;
                            update.positionStart = from;
                        }
                        position--;
                    }
                } else if (position < from) {
                    if (direction == 1) {
                        from++;
                        update.positionStart = from;
                        to++;
                        update.itemCount = to;
                    } else if (direction == 2) {
                        from--;
                        update.positionStart = from;
                        to--;
                        update.itemCount = to;
                    }
                }
            } else {
                int start = update.positionStart;
                if (start <= position) {
                    if (cmd == 1) {
                        position -= update.itemCount;
                    } else if (cmd == 2) {
                        position += update.itemCount;
                    }
                } else if (direction == 1) {
                    start++;
                    update.positionStart = start;
                } else if (direction == 2) {
                    start--;
                    update.positionStart = start;
                }
            }
        }
        // The second pass drops updates left empty by the shifting: moves whose ends met or whose
        // destination went negative, and other updates whose count is zero or less. Each removed
        // update goes back to the pool.
        for (int i = postponed.size() - 1; i >= 0; i--) {
            PendingUpdate update = (PendingUpdate) postponed.get(i);
            int cmd = update.cmd;
            ObjectPool pool = (ObjectPool) first;
            if (cmd == 8) {
                int to = update.itemCount;
                if (to == update.positionStart || to < 0) {
                    postponed.remove(i);
                    pool.release(update);
                }
            } else if (update.itemCount <= 0) {
                postponed.remove(i);
                pool.release(update);
            }
        }
        return position;
    }

    /**
     * Evaluated from the third slot on first call and returned as a float; the value comes from
     * the IntrinsicWidthInitializer created with mode 1.
     */
    @Override
    public float getMinRatio() {
        return ((Number) ((LazyValue) third).getValue()).floatValue();
    }

    @Override
    public int indexOfTime(long timeUs) {
        // Returns the index from a ceiling search over the sorted event times, or -1 when that
        // search lands at or past the end of the array.
        long[] times = (long[]) this.second;
        int index = AudioMath.ceilingIndex(times, timeUs, false);
        return index >= times.length ? -1 : index;
    }

    /**
     * Stops at the first paragraph that reports a visible line. The list always holds at least one
     * entry, since the constructor adds an empty range for empty text.
     */
    @Override
    public boolean hasAnyVisibleLine() {
        ArrayList infos = (ArrayList) this.fifth;
        int size = infos.size();
        boolean found = false;
        for (int i = 0; i < size; i++) {
            if (((ParagraphIntrinsicEntry) infos.get(i)).intrinsics.hasAnyVisibleLine()) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Lazy counterpart of getMinRatio, backed by the initializer created with mode 0 in the fourth
     * slot.
     */
    @Override
    public float getMaxRatio() {
        return ((Number) ((LazyValue) fourth).getValue()).floatValue();
    }

    /**
     * Checks whether the item placed by a postponed move, or any item inserted by a postponed add,
     * lands at position once the postponed updates after it are replayed. Example: with only an
     * add of 2 items at 3 postponed, positions 3 and 4 are affected and 5 is not.
     */
    public boolean isPositionAffected(int position) {
        ArrayList postponed = (ArrayList) this.third;
        int size = postponed.size();
        for (int i = 0; i < size; i++) {
            PendingUpdate update = (PendingUpdate) postponed.get(i);
            int cmd = update.cmd;
            if (cmd == 8) {
                if (resolvePosition(update.itemCount, i + 1) == position) {
                    return true;
                }
            } else if (cmd == 1) {
                int start = update.positionStart;
                int end = update.itemCount + start;
                for (; start < end; start++) {
                    if (resolvePosition(start, i + 1) == position) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the event time at index from the sorted array; an index outside it throws.
     */
    @Override
    public long getTimeAt(int index) {
        return ((long[]) second)[index];
    }

    /**
     * Resolves the five providers in slot order on each call, so every call builds a new
     * EventScheduler.
     */
    @Override
    public Object get() {
        Executor executor = (Executor) ((ValueProvider) first).get();
        BackendLookup backendLookup = (BackendLookup) ((ValueProvider) second).get();
        WorkPlanner workPlanner = (WorkPlanner) ((InstanceSupplier) third).get();
        EventStorage eventStorage = (EventStorage) ((ValueProvider) fourth).get();
        CriticalSection criticalSection = (CriticalSection) ((ValueProvider) fifth).get();
        return new EventScheduler(executor, backendLookup, workPlanner, eventStorage, criticalSection);
    }

    /**
     * Postponed updates already had their offsets applied, so they are only dispatched before
     * being recycled. Pending updates are then both dispatched and applied. In the pending loop an
     * unrecognised command is skipped rather than rejected.
     */
    public void dispatchLastUpdates() {
        ArrayList postponed = (ArrayList) this.third;
        int size = postponed.size();
        for (int i = 0; i < size; i++) {
            PendingUpdate update = (PendingUpdate) postponed.get(i);
            ((AdapterCallback) this.fourth).dispatchUpdate(update);
        }
        recycleUpdates(postponed);
        ArrayList pending = (ArrayList) this.second;
        int pendingSize = pending.size();
        for (int i = 0; i < pendingSize; i++) {
            PendingUpdate update = (PendingUpdate) pending.get(i);
            int cmd = update.cmd;
            AdapterCallback callback = (AdapterCallback) this.fourth;
            if (cmd != 1) {
                if (cmd != 2) {
                    if (cmd != 4) {
                        if (cmd == 8) {
                            callback.dispatchUpdate(update);
                            callback.offsetForMove(update.positionStart, update.itemCount);
                        }
                    } else {
                        callback.dispatchUpdate(update);
                        callback.markItemsChanged(update.positionStart, update.itemCount);
                    }
                } else {
                    callback.dispatchUpdate(update);
                    int start = update.positionStart;
                    int count = update.itemCount;
                    RecyclerView recyclerView = (RecyclerView) callback.recyclerView;
                    recyclerView.R(start, count, true);
                    recyclerView.A0 = true;
                    recyclerView.x0.c += count;
                }
            } else {
                callback.dispatchUpdate(update);
                callback.offsetForAdd(update.positionStart, update.itemCount);
            }
        }
        recycleUpdates(pending);
    }

    // Splits a remove or update into runs of consecutive positions before dispatching them.
    public void dispatchFirstPass(PendingUpdate updateOp) {
        // Adds and moves throw here; only removes and updates are split. tmpStart is the first
        // item's position after mapping it back through the postponed updates.
        int cmd = updateOp.cmd;
        if (cmd == 1 || cmd == 8) {
            throw new IllegalArgumentException("should not dispatch add or move for pre layout");
        }
        int tmpStart = transformPosition(updateOp.positionStart, cmd);
        int offsetStart = updateOp.positionStart;
        int currentCmd = updateOp.cmd;
        // For a removal every step maps the unchanged start position (multiplier 0). For an update
        // each step maps start plus step (multiplier 1).
        int positionMultiplier;
        if (currentCmd != 2) {
            if (currentCmd != 4) {
                throw new IllegalArgumentException("op should be remove or update." + updateOp);
            }
            positionMultiplier = 1;
        } else {
            positionMultiplier = 0;
        }
        int step = 1;
        int tmpCount = 1;
        ObjectPool pool;
        while (true) {
            int count = updateOp.itemCount;
            pool = (ObjectPool) first;
            if (step >= count) {
                break;
            }
            int updatedPos = transformPosition(positionMultiplier * step + updateOp.positionStart, updateOp.cmd);
            int opCmd = updateOp.cmd;
            // A removal run continues while the mapped position equals the run start, and an
            // update run while it equals the run start plus one. Example: removing 3 items at 5
            // with nothing postponed maps to 5 every step, so one remove of 3 at 5 is dispatched.
            if (opCmd != 2 ? opCmd == 4 && updatedPos == tmpStart + 1 : updatedPos == tmpStart) {
                tmpCount++;
            } else {
                PendingUpdate tmp = obtainUpdate(opCmd, tmpStart, tmpCount);
                dispatchFirstPassOp(tmp, offsetStart);
                pool.release(tmp);
                if (updateOp.cmd == 4) {
                    // For updates, the offset passed to the next run advances past the items just
                    // dispatched; removals leave it unchanged.
                    offsetStart += tmpCount;
                }
                tmpCount = 1;
                tmpStart = updatedPos;
            }
            step++;
        }
        // The original update is returned to the pool, and the last run, which always holds at
        // least one item, is dispatched after the loop.
        pool.release(updateOp);
        if (tmpCount > 0) {
            PendingUpdate tmp = obtainUpdate(updateOp.cmd, tmpStart, tmpCount);
            dispatchFirstPassOp(tmp, offsetStart);
            pool.release(tmp);
        }
    }

    /**
     * Dispatches one split run and applies it at updatedPos, the offset computed by
     * dispatchFirstPass, rather than at the run's own mapped start.
     */
    public void dispatchFirstPassOp(PendingUpdate update, int updatedPos) {
        AdapterCallback callback = (AdapterCallback) this.fourth;
        callback.dispatchUpdate(update);
        int cmd = update.cmd;
        if (cmd != 2) {
            if (cmd != 4) {
                throw new IllegalArgumentException("only remove and update ops can be dispatched in first pass");
            }
            callback.markItemsChanged(updatedPos, update.itemCount);
        } else {
            int count = update.itemCount;
            RecyclerView recyclerView = (RecyclerView) callback.recyclerView;
            recyclerView.R(updatedPos, count, true);
            recyclerView.A0 = true;
            recyclerView.x0.c += count;
        }
    }

    /**
     * Replays the postponed updates from index fromLine onward onto position, returning -1 when a
     * postponed removal covers it. Example: with a remove of 2 items at 2, position 3 gives -1 and
     * position 5 gives 3. With a move from 4 to 1, position 4 becomes 1.
     */
    public int resolvePosition(int position, int fromLine) {
        ArrayList postponed = (ArrayList) this.third;
        int size = postponed.size();
        for (; fromLine < size; fromLine++) {
            PendingUpdate update = (PendingUpdate) postponed.get(fromLine);
            int cmd = update.cmd;
            if (cmd == 8) {
                int from = update.positionStart;
                if (from == position) {
                    position = update.itemCount;
                } else {
                    // Otherwise the position is first moved past the vacated source and then past
                    // the destination slot. Example: a move from 1 to 4 maps position 3 to 2 and
                    // position 5 to 5.
                    if (from < position) {
                        position--;
                    }
                    if (update.itemCount <= position) {
                        position++;
                    }
                }
            } else {
                int start = update.positionStart;
                if (start <= position) {
                    if (cmd == 2) {
                        int count = update.itemCount;
                        if (position < start + count) {
                            return -1;
                        }
                        position -= count;
                    } else if (cmd == 1) {
                        position += update.itemCount;
                    }
                }
            }
        }
        return position;
    }

    /**
     * An offset past the end of its line is clamped to that end. The left corner uses the primary
     * horizontal position and the right corner the secondary one.
     */
    public float getHorizontalOffset(int indexInText, boolean isLeftCornerOfCursor) {
        Layout layout = (Layout) first;
        int lineEnd = layout.getLineEnd(layout.getLineForOffset(indexInText));
        if (indexInText > lineEnd) {
            indexInText = lineEnd;
        }
        return isLeftCornerOfCursor ? layout.getPrimaryHorizontal(indexInText) : layout.getSecondaryHorizontal(indexInText);
    }

    /**
     * Builds the captions active at timeUs: image captions first, then one text caption per region
     * in the TreeMap's key order. An image whose id has no Base64 entry is skipped. A decoded
     * image takes line, anchor, position, width and height from its region.
     */
    @Override
    public ArrayList buildCaptionItems(long timeUs) {
        CaptionNode root = (CaptionNode) first;
        ArrayList images = new ArrayList<>();
        root.collectImages(timeUs, root.region, images);
        TreeMap texts = new TreeMap<>();
        root.collectTexts(timeUs, false, root.region, texts);
        HashMap regions = (HashMap) this.fourth;
        root.applyStyles(timeUs, (Map) third, regions, root.region, texts);
        ArrayList captions = new ArrayList<>();
        for (Pair pair : (ArrayList<Pair>) images) {
            Object imageId = pair.second;
            String encoded = (String) ((HashMap) fifth).get(imageId);
            if (encoded == null) {
                continue;
            }
            byte[] bytes = Base64.decode(encoded, 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            CaptionRegion region = (CaptionRegion) regions.get(pair.first);
            region.getClass();
            float height = region.height;
            float line = region.line;
            int lineAnchor = region.lineAnchor;
            float position = region.position;
            float width = region.width;
            int verticalType = region.verticalType;
            captions.add(new Caption(null, null, null, bitmap, line, 0, lineAnchor, position, 0, Integer.MIN_VALUE, -3.4028235E38F, width, height,
                    -16777216, verticalType, 0.0F));
        }
        for (Map.Entry entry : (Set<Map.Entry>) texts.entrySet()) {
            CaptionRegion region = (CaptionRegion) regions.get(entry.getKey());
            region.getClass();
            CaptionBuilder builder = (CaptionBuilder) entry.getValue();
            CharSequence text = builder.text;
            text.getClass();
            SpannableStringBuilder spannable = (SpannableStringBuilder) text;
            // Text covered by each RemovableSpan is deleted. Span bounds are read fresh for every
            // span because earlier deletions shift later offsets.
            for (RemovableSpan span : spannable.getSpans(0, spannable.length(), RemovableSpan.class)) {
                spannable.replace(spannable.getSpanStart(span), spannable.getSpanEnd(span), "");
            }
            // Collapse runs of spaces and trim spaces around line breaks.
            for (int i = 0; i < spannable.length(); i++) {
                if (spannable.charAt(i) == ' ') {
                    int scan;
                    int runStart = scan = i + 1;
                    for (; scan < spannable.length() && spannable.charAt(scan) == ' '; scan++) {}
                    int extraSpaces = scan - runStart;
                    if (extraSpaces > 0) {
                        spannable.delete(i, extraSpaces + i);
                    }
                }
            }
            if (spannable.length() > 0 && spannable.charAt(0) == ' ') {
                spannable.delete(0, 1);
            }
            for (int i = 0; i < spannable.length() - 1; i++) {
                if (spannable.charAt(i) == '\n') {
                    int next = i + 1;
                    if (spannable.charAt(next) == ' ') {
                        spannable.delete(next, i + 2);
                    }
                }
            }
            if (spannable.length() > 0 && spannable.charAt(spannable.length() - 1) == ' ') {
                spannable.delete(spannable.length() - 1, spannable.length());
            }
            for (int i = 0; i < spannable.length() - 1; i++) {
                if (spannable.charAt(i) == ' ') {
                    int next = i + 1;
                    if (spannable.charAt(next) == '\n') {
                        spannable.delete(i, next);
                    }
                }
            }
            if (spannable.length() > 0 && spannable.charAt(spannable.length() - 1) == '\n') {
                spannable.delete(spannable.length() - 1, spannable.length());
            }
            // Region geometry and text size replace whatever the builder held before build()
            // creates the caption.
            builder.line = region.line;
            builder.lineType = region.lineType;
            builder.lineAnchor = region.lineAnchor;
            builder.position = region.position;
            builder.size = region.width;
            builder.textSize = region.textSize;
            builder.textSizeType = region.textSizeType;
            builder.verticalType = region.verticalType;
            captions.add(builder.build());
        }
        return captions;
    }

    /**
     * Horizontal text goes straight to getHorizontalOffset. Vertical text needs extra work only
     * when the offset sits on a line boundary inside the text. There the paragraph's Bidi runs, in
     * visual order, decide whether the cursor sits at a neighbouring run's edge or at the line's
     * left or right end.
     */
    public float getCursorX(int indexInText, boolean isLeftCornerOfCursor, boolean isTextVertical) {
        if (!isTextVertical) {
            return getHorizontalOffset(indexInText, isLeftCornerOfCursor);
        }
        Layout layout = (Layout) first;
        int line;
        // Offsets at or before the start use the first line and offsets at or after the end use
        // the last. An offset equal to its line's start is attributed to the previous line.
        if (indexInText <= 0) {
            line = 0;
        } else if (indexInText >= layout.getText().length()) {
            line = layout.getLineCount();
            line--;
        } else {
            line = layout.getLineForOffset(indexInText);
            int lineStart = layout.getLineStart(line);
            int lineEnd = layout.getLineEnd(line);
            if (lineStart == indexInText || lineEnd == indexInText) {
                if (lineStart != indexInText) {
                    if (!isTextVertical) {
                        line++;
                    }
                } else if (isTextVertical) {
                    line--;
                }
            }
        }
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (indexInText != lineStart && indexInText != lineEnd) {
            return getHorizontalOffset(indexInText, isLeftCornerOfCursor);
        }
        // The very start and end of the text fall back to the plain offset.
        if (indexInText != 0 && indexInText != layout.getText().length()) {
            ArrayList paragraphEnds = (ArrayList) this.second;
            // Maps the offset to a paragraph index. A negative search result r becomes -(r + 1),
            // and an exact hit moves to the next paragraph. Example with ends [3, 5]: offset 3
            // first gives 1, which the check below moves back to 0 because 3 ends paragraph 0.
            int paragraph = ListSearch.binarySearch(paragraphEnds, indexInText);
            if (paragraph < 0) {
                paragraph++;
                paragraph = -paragraph;
            } else {
                paragraph++;
            }
            if (isTextVertical && paragraph > 0) {
                int previous = paragraph - 1;
                if (indexInText == ((Number) paragraphEnds.get(previous)).intValue()) {
                    paragraph = previous;
                }
            }
            boolean rtl;
            // rtl starts as the paragraph's base direction, read from the line holding the
            // paragraph's first offset.
            if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraph))) == -1) {
                rtl = true;
            } else {
                rtl = false;
            }
            // The line end used for Bidi excludes trailing whitespace, and both line ends are made
            // relative to the paragraph start for createLineBidi.
            int visibleEnd = skipTrailingSpaces(lineEnd, lineStart);
            int paragraphStart = getParagraphStart(paragraph);
            int lineStartInParagraph = lineStart - paragraphStart;
            int lineEndInParagraph = visibleEnd - paragraphStart;
            boolean[] bidiProcessed = (boolean[]) this.fourth;
            boolean processed = bidiProcessed[paragraph];
            ArrayList paragraphBidis = (ArrayList) this.third;
            Bidi bidi;
            // Each paragraph is analysed at most once. A cached null means either no bidirectional
            // text or a single run, and the flag keeps that result from being recomputed.
            if (processed) {
                bidi = (Bidi) paragraphBidis.get(paragraph);
            } else {
                ArrayList ends = (ArrayList) this.second;
                int start;
                if (paragraph == 0) {
                    start = 0;
                } else {
                    start = ((Number) ends.get(paragraph - 1)).intValue();
                }
                int end = ((Number) ends.get(paragraph)).intValue();
                int length = end - start;
                char[] buffer = (char[]) this.fifth;
                // The shared buffer is reused when it is long enough; otherwise a new one of
                // exactly the paragraph length is allocated.
                if (buffer == null || buffer.length < length) {
                    buffer = new char[length];
                }
                Layout textLayout = (Layout) first;
                TextUtils.getChars(textLayout.getText(), start, end, buffer, 0);
                if (Bidi.requiresBidi(buffer, 0, length)) {
                    // Flag 1 asks java.text.Bidi for a right-to-left base and 0 for left-to-right,
                    // following the layout's paragraph direction.
                    int flags = textLayout.getParagraphDirection(textLayout.getLineForOffset(getParagraphStart(paragraph))) == -1 ? 1 : 0;
                    bidi = new Bidi(buffer, 0, null, 0, length, flags);
                    if (bidi.getRunCount() == 1) {
                        bidi = null;
                    }
                } else {
                    bidi = null;
                }
                paragraphBidis.set(paragraph, bidi);
                bidiProcessed[paragraph] = true;
                // When a Bidi is kept, the array it was built from is not left in the fifth slot.
                // If it was the shared buffer, the slot is cleared; if it was newly allocated, the
                // old buffer stays. With no Bidi kept, the current buffer becomes the shared one.
                if (bidi != null) {
                    char[] cached = (char[]) this.fifth;
                    if (buffer == cached) {
                        buffer = null;
                    } else {
                        buffer = cached;
                    }
                }
                this.fifth = buffer;
            }
            Bidi lineBidi;
            if (bidi != null) {
                lineBidi = bidi.createLineBidi(lineStartInParagraph, lineEndInParagraph);
            } else {
                lineBidi = null;
            }
            // A line with several runs gets BidiRun objects in absolute offsets, with odd levels
            // marking right-to-left runs, and Bidi.reorderVisually puts them into visual order.
            if (lineBidi != null && lineBidi.getRunCount() != 1) {
                int runCount = lineBidi.getRunCount();
                BidiRun[] runs = new BidiRun[runCount];
                for (int r = 0; r < runCount; r++) {
                    runs[r] = new BidiRun(lineBidi.getRunStart(r) + lineStart, lineBidi.getRunLimit(r) + lineStart,
                            lineBidi.getRunLevel(r) % 2 == 1);
                }
                int levelCount = lineBidi.getRunCount();
                byte[] levels = new byte[levelCount];
                for (int r = 0; r < levelCount; r++) {
                    levels[r] = (byte) lineBidi.getRunLevel(r);
                }
                Bidi.reorderVisually(levels, 0, runs, 0, runCount);
                // At the line start, the run beginning at the offset is found, and rtl is flipped
                // when the left corner is wanted or the run's direction matches it. Then the
                // visually first run with rtl maps to the line's left edge and the last run
                // without rtl to its right edge. Otherwise the start of the previous run (rtl) or
                // the next run is used.
                if (indexInText == lineStart) {
                    int runIndex = 0;
                    while (true) {
                        if (runIndex >= runCount) {
                            runIndex = -1;
                            break;
                        }
                        if (runs[runIndex].start == indexInText) {
                            break;
                        }
                        runIndex++;
                    }
                    BidiRun run = runs[runIndex];
                    if (isLeftCornerOfCursor || rtl == run.rtl) {
                        if (!rtl) {
                            rtl = true;
                        } else {
                            rtl = false;
                        }
                    }
                    if (runIndex == 0 && rtl) {
                        return layout.getLineLeft(line);
                    }
                    if (runIndex == runCount - 1 && !rtl) {
                        return layout.getLineRight(line);
                    }
                    if (rtl) {
                        return layout.getPrimaryHorizontal(runs[runIndex - 1].start);
                    }
                    return layout.getPrimaryHorizontal(runs[runIndex + 1].start);
                }
                // At the line end, an offset inside trailing whitespace is pulled back to the last
                // visible character, and the run ending there is located. rtl flips only for the
                // right corner when directions differ, and neighbouring run ends replace starts.
                if (indexInText > visibleEnd) {
                    indexInText = skipTrailingSpaces(indexInText, lineStart);
                }
                int runIndex = 0;
                while (true) {
                    if (runIndex >= runCount) {
                        runIndex = -1;
                        break;
                    }
                    if (runs[runIndex].end == indexInText) {
                        break;
                    }
                    runIndex++;
                }
                BidiRun run = runs[runIndex];
                if (!isLeftCornerOfCursor && rtl != run.rtl) {
                    if (!rtl) {
                        rtl = true;
                    } else {
                        rtl = false;
                    }
                }
                if (runIndex == 0 && rtl) {
                    return layout.getLineLeft(line);
                }
                if (runIndex == runCount - 1 && !rtl) {
                    return layout.getLineRight(line);
                }
                if (rtl) {
                    return layout.getPrimaryHorizontal(runs[runIndex - 1].end);
                }
                return layout.getPrimaryHorizontal(runs[runIndex + 1].end);
            }
            // With no multi-run Bidi for the line, the direction of its first character stands in
            // for the run direction. The same flip rule then picks the line's left or right edge.
            boolean rtlAtLineStart = layout.isRtlCharAt(lineStart);
            if (isLeftCornerOfCursor || rtl == rtlAtLineStart) {
                if (!rtl) {
                    rtl = true;
                } else {
                    rtl = false;
                }
            }
            return (indexInText == lineStart ? rtl : !rtl) ? layout.getLineLeft(line) : layout.getLineRight(line);
        }
        return getHorizontalOffset(indexInText, isLeftCornerOfCursor);
    }

    public int getParagraphStart(int paragraphIndex) {
        // Paragraph 0 starts at 0, and every later paragraph starts at the previous paragraph's
        // end.
        return paragraphIndex == 0 ? 0 : ((Number) ((ArrayList) second).get(paragraphIndex - 1)).intValue();
    }

    public SharedPreferences getPreferences() {
        // The first call loads the preferences through the lazy initializer, and later calls
        // return the same object.
        Object value = ((SynchronizedLazy) third).getValue();
        Intrinsics.checkExpression(value, "getValue(...)");
        return (SharedPreferences) value;
    }

    @Override
    public int size2() {
        // Number of distinct event times in the caption tree.
        return ((long[]) second).length;
    }

    public PlayerState getPlayerState() {
        // Falls back to Initial when there is no decoder yet or its state reference holds nothing.
        VideoDecoder decoder = (VideoDecoder) this.fifth;
        PlayerState playerState;
        if (decoder != null) {
            AtomicReference stateRef = decoder.state;
            if (stateRef != null) {
                playerState = (PlayerState) stateRef.get();
                if (playerState != null) {
                    return playerState;
                }
            }
        }
        playerState = PlayerState.Initial;
        return playerState;
    }

    public String getStringValue(String name, String defaultValue) {
        Intrinsics.checkParameter(name, "name");
        // An override counts only if it is a String. Otherwise the stored preference is returned,
        // or defaultValue when absent, which loads the preferences on first use.
        Object stored = ((ConcurrentHashMap) fifth).get(name);
        String override;
        if (stored instanceof String) {
            override = (String) stored;
        } else {
            override = null;
        }
        return override == null ? getPreferences().getString(name, defaultValue) : override;
    }

    /**
     * Returns a decoder for the first track whose MIME type starts with "video/", bound to the
     * owner and Surface from the first two slots, or null when the file has no such track.
     */
    public VideoDecoder findVideoTrack(MediaExtractor extractor) {
        int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            Intrinsics.checkExpression(trackFormat, "getTrackFormat(...)");
            String string = trackFormat.getString("mime");
            if (string != null && StringPredicates.startsWith(string, "video/", false)) {
                Surface surface = (Surface) this.second;
                F_2 owner = (F_2) first;
                return new VideoDecoder(i, string, trackFormat, extractor, owner, surface);
            }
        }
        return null;
    }

    public boolean hasPendingUpdates() {
        // True while the second slot holds updates that dispatchLastUpdates has not yet processed.
        return ((ArrayList) second).size() > 0;
    }

    /**
     * A decoder that is playing or paused is set to Stopped, its decode thread is joined for up to
     * 5000 ms, and the decoder is stopped. Any exception is reported through the decoder's error
     * holder before stopping. Whenever a decoder exists, its state is then reset to Initial and
     * its codec released. The extractor is released and cleared, so a second call finds none to
     * release.
     */
    public void stopPlayback() {
        PlayerState playerState = getPlayerState();
        PlayerState stopped = PlayerState.Stopped;
        if (playerState != stopped) {
            VideoDecoder decoder = (VideoDecoder) this.fifth;
            if (decoder != null) {
                try {
                    Object current = decoder.state.get();
                    PlayerState playing = PlayerState.Playing;
                    AtomicReference stateRef = decoder.state;
                    if (current == playing || stateRef.get() == PlayerState.Paused) {
                        stateRef.set(stopped);
                        Thread thread = decoder.decodeThread;
                        if (thread != null) {
                            thread.join(5000L);
                        }
                        decoder.decodeThread = null;
                        decoder.stop();
                    }
                } catch (Exception e) {
                    ((MultiplexFunction) ((ErrorHolder) decoder.callbacks.errorHolder).target).emitError(e);
                    decoder.stop();
                }
            }
        }
        PlayerState initial = PlayerState.Initial;
        VideoDecoder decoder = (VideoDecoder) this.fifth;
        if (decoder != null) {
            AtomicReference stateRef = decoder.state;
            if (stateRef != null) {
                stateRef.set(initial);
            }
        }
        VideoDecoder currentDecoder = (VideoDecoder) this.fifth;
        if (currentDecoder != null) {
            currentDecoder.releaseCodec();
        }
        MediaExtractor mediaExtractor = (MediaExtractor) this.third;
        if (mediaExtractor == null) {
            return;
        }
        mediaExtractor.release();
        this.third = null;
    }

    /**
     * Launches PersistValuesTask in the second slot's scope on IoDispatcher and returns without
     * waiting for it.
     */
    public void postUpdate() {
        DefaultDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
        IoDispatcher dispatcher = IoDispatcher.INSTANCE;
        PersistValuesTask task = new PersistValuesTask(this, null);
        CoroutineBuilders.launch((CoroutineScope) second, dispatcher, null, task, 2);
    }

    /**
     * Moves endIndex back over trailing whitespace but never past lineStart. That whitespace is
     * the space, newline, U+1680, U+205F, U+3000, and code points 8192 through 8202 except U+2007.
     * Example: for line text "ab  " with lineStart 0 and endIndex 4 the result is 2.
     */
    public int skipTrailingSpaces(int endIndex, int lineStart) {
        for (; endIndex > lineStart; endIndex--) {
            char charAt = ((Layout) first).getText().charAt(endIndex - 1);
            if (charAt != ' ' && charAt != '\n' && charAt != '\u1680'
                    && (Intrinsics.compare(charAt, 8192) < 0 || Intrinsics.compare(charAt, 8202) > 0 || charAt == '\u2007')
                    && charAt != '\u205f' && charAt != '\u3000') {
                break;
            }
        }
        return endIndex;
    }

    /**
     * Reuses a pooled update when one is available. All three fields are overwritten, so nothing
     * from its previous use survives.
     */
    public PendingUpdate obtainUpdate(int cmd, int positionStart, int itemCount) {
        PendingUpdate update = (PendingUpdate) ((ObjectPool) first).acquire();
        if (update == null) {
            update = new PendingUpdate();
        }
        update.cmd = cmd;
        update.positionStart = positionStart;
        update.itemCount = itemCount;
        return update;
    }

    /**
     * Runs under the lock from the fourth slot and acts only when the state is Stopped. Because
     * Playing is set inside the lock, a second concurrent call skips. Immediate mode builds the
     * sync index if no frame interval is known and creates the codec on the calling thread.
     * Otherwise the decoder runs on a new thread named MediaPlayer. A failure is reported through
     * the error holder and stops the decoder.
     */
    public void start2() {
        ReentrantLock lock = (ReentrantLock) this.fourth;
        lock.lock();
        try {
            if (getPlayerState() == PlayerState.Stopped) {
                VideoDecoder decoder = (VideoDecoder) this.fifth;
                if (decoder != null) {
                    boolean immediateMode = decoder.preferImmediateMode;
                    if (immediateMode && decoder.frameIntervalUs == 0L) {
                        decoder.buildSyncIndex();
                    }
                    try {
                        decoder.state.set(PlayerState.Playing);
                        if (!immediateMode) {
                            Thread thread = new Thread(decoder, "MediaPlayer");
                            decoder.decodeThread = thread;
                            thread.start();
                        } else {
                            decoder.createCodec();
                        }
                    } catch (Exception e) {
                        ((MultiplexFunction) ((ErrorHolder) decoder.callbacks.errorHolder).target).emitError(e);
                        decoder.stop();
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
