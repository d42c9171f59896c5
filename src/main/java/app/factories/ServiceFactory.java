/*
 * Holds one integer case number and one target object, and each call to invoke runs the action for
 * that case against the target, casting it to the type that case expects. The actions are
 * unrelated. They include opening preferences, building the application's dependency injector and
 * a transformer-style builder, reading a content URI, running one step of a video decoder pump,
 * building serialization descriptors, placing a fragment, tinting an icon, and enqueuing or
 * cancelling WorkManager work. No state is shared between cases, and instances keep no state of
 * their own beyond the two final fields.
 */
package app.factories;

import config.ConfigKey;

import L1.K_2;

import R2.c0_2;

import T7.f_2;
import T7.g;

import U1.H_2;

import X1.i_2;

import Z2.t_2;

import projects.ProjectStore;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.widget.ImageView;

import androidx.lifecycle.F_2;
import androidx.work.impl.WorkDatabase;

import app.talnevia.screen.TalneViaViewModel;
import app.talnevia.settings.SettingsComponent;
import controls.FileVideoInputPickerContract;
import app.controls.PlayerFragment;
import app.importer.RecorderState;
import app.injection.TalneViaAppInjector;
import app.spectrum.ImportPanel;
import app.theme.DynamicColorsHolder;
import app.ui.compose2.MultiplexFunction;
import app.video.decode.PlayerState;
import app.video.decode.VideoDecoder;
import documents.DocumentPicker;
import documents.DocumentSource;
import engine.EngineBridge;
import media.VideoInput;
import mixing.MixRepository;
import runtime.AppRuntime;

import com.gardalix.audio.io.controller.InternalAudioFocusManagerImpl;
import com.gardalix.talnevia.TalneViaApp;

import j7.k;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o3.n_2;
import o3.s_2;

import app.font.o_2;
import app.font.q_2;

import x7.h_2;
import x7.j;

public final class ServiceFactory implements Function0 {
	/**
	 * Selects the branch that invoke takes; any value outside 0 to 18 falls through to the default
	 * branch, which cancels all scheduled work.
	 */
	public final int caseId;
	/**
	 * Stored as Object and cast separately in each case, so a target of the wrong type for the
	 * chosen case fails with ClassCastException only when invoke runs, not at construction.
	 */
	public final Object arg;

	public ServiceFactory(int caseId, Object arg) {
		this.caseId = caseId;
		this.arg = arg;
	}

	/**
	 * Binds the function to case 18, so invoke simply calls it; the cast to h_2 means a function
	 * of any other type fails here at construction.
	 */
	public ServiceFactory(Function0 function) {
		this.caseId = 18;
		this.arg = (h_2) function;
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		Object target = this.arg;
		switch (caseId) {
			case 0:
				// Mode 0 is Context.MODE_PRIVATE, so the user_pref file is readable only by this
				// app.
				Context context = (Context) ((MultiHelper) target).context;
				return context.getSharedPreferences("user_pref", 0);
			case 1:
				return target;
			case 2: {
				int zero = TalneViaApp.zero;
				TalneViaApp talneViaApp = (TalneViaApp) target;
				Context applicationContext = talneViaApp.getApplicationContext();
				j.e(applicationContext, "getApplicationContext(...)");
				// The external cache is chosen only if it already exists or can be created, and is
				// writable; for example, when getExternalCacheDir returns null because no external
				// storage is mounted, the internal cache directory is used instead.
				File cacheDir = null;
				File externalCacheDir = talneViaApp.getApplicationContext().getExternalCacheDir();
				if (externalCacheDir != null) {
					if ((externalCacheDir.exists() || externalCacheDir.mkdirs()) && externalCacheDir.canWrite()) {
						cacheDir = externalCacheDir;
					}
				}
				if (cacheDir == null) {
					cacheDir = talneViaApp.getApplicationContext().getCacheDir();
				}
				j.c(cacheDir);
				// Every invoke builds fresh collaborators, so running case 2 twice yields two
				// injectors that share no instances.
				EngineBridge engineBridge = new EngineBridge();
				MixRepository mixRepository = new MixRepository(talneViaApp);
				ConfigKey configKey = AppRuntime.config;
				Context applicationContext2 = talneViaApp.getApplicationContext();
				j.e(applicationContext2, "getApplicationContext(...)");
				SettingsComponent settingsComponent = new SettingsComponent(applicationContext2);
				ProjectStore projectStore = new ProjectStore();
				InternalAudioFocusManagerImpl internalAudioFocusManagerImpl = new InternalAudioFocusManagerImpl();
				return new TalneViaAppInjector(applicationContext, cacheDir, engineBridge, mixRepository, settingsComponent, projectStore, internalAudioFocusManagerImpl);
			}
			case 3:
				// elapsedRealtimeNanos counts from boot and includes deep sleep, so wall-clock
				// changes do not affect the value.
				return Long.valueOf(SystemClock.elapsedRealtimeNanos());
			case 4:
				j7.j failure = z7.b_2.e(new IllegalStateException("Cannot open document chooser"));
				// With no callback, the value is kept in pendingResult for later pickup; with a
				// callback, pendingResult is cleared and the value is handed over at once.
				DocumentPicker documentPicker = (DocumentPicker) target;
				x7.c_2 callback = documentPicker.callback;
				if (callback != null) {
					documentPicker.pendingResult = null;
				}
				else {
					documentPicker.pendingResult = new k(failure);
				}
				if (callback != null) {
					FileVideoInputPickerContract contract = (FileVideoInputPickerContract) (Object) callback.u;
					FileVideoInputPickerContract fileVideoInputPickerContract = contract;
					// If the value carries an error, the error is logged and the view is told the
					// pick failed; otherwise the value is loaded as a video input with the import
					// options.
					Throwable error = k.a(failure);
					if (error != null) {
						W7.c_2 logger = W7.e_2.a;
						logger.getClass();
						W7.c_2.l("File picker error", error);
						fileVideoInputPickerContract.viewContext.onPickFailed();
					}
					else {
						VideoInput output = (VideoInput) (Object) failure;
						W7.c_2 logger = W7.e_2.a;
						String message = "Import from " + output;
						logger.getClass();
						W7.c_2.j(message);
						fileVideoInputPickerContract.controls.loader.load(output, fileVideoInputPickerContract.importHelper.options, false);
					}
				}
				return unit;
			case 5: {
				DocumentSource documentSource = (DocumentSource) target;
				documentSource.getClass();
				Uri uri = documentSource.uri;
				ContentResolver contentResolver = documentSource.contentResolver;
				// displayName stays null unless the first row has a non-empty _display_name; a
				// throwing query is wrapped as a j7.j value, which the instanceof check below
				// turns back into null, so a failed name lookup never stops the stream from
				// opening.
				Object displayName = null;
				try {
					Cursor query = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
					if (query != null) {
						try {
							if (query.moveToFirst()) {
								String string = query.getString(0);
								displayName = string;
								if ((string == null) || string.length() <= 0) {
									displayName = null;
								}
							}
						}
						catch(Throwable readError) {
							try {
								throw readError;
							}
							catch(Throwable rethrown) {
								a.a_2.E(query, readError);
								throw rethrown;
							}
						}
						// The same helper receives the cursor on the normal path with null and on
						// the error path with the read error.
						a.a_2.E(query, null);
					}
				}
				catch(Throwable queryError) {
					displayName = z7.b_2.e(queryError);
				}
				if (displayName instanceof j7.j) {
					displayName = null;
				}
				documentSource.displayName = (String) displayName;
				InputStream openInputStream;
				try {
					// ContentResolver.openInputStream declares FileNotFoundException, and it is
					// rethrown unchecked because invoke declares no checked exceptions.
					openInputStream = contentResolver.openInputStream(uri);
				}
				catch(FileNotFoundException notFound) {
					throw sneakyThrow(notFound);
				}
				if (openInputStream != null) {
					return openInputStream;
				}
				// A provider can return a null stream, and that case becomes an
				// IllegalStateException instead of a null result.
				throw new IllegalStateException("Cannot open input stream");
			}
			case 6:
				DynamicColorsHolder holder = (DynamicColorsHolder) target;
				// getClass serves only to throw NullPointerException on a null target; the
				// returned holder is a new one built with null.
				holder.getClass();
				return new DynamicColorsHolder(null);
			case 7: {
				// One call runs a single pump: it feeds samples and drains output until a frame is
				// rendered, an error occurs, the pass limit is hit, or playback is neither playing
				// nor seeking.
				VideoDecoder videoDecoder = (VideoDecoder) target;
				MediaCodec mediaCodec = videoDecoder.codec;
				if (mediaCodec != null) {
					AtomicReference state = videoDecoder.state;
					if (state.get() != PlayerState.Stopped) {
						Object currentState = state.get();
						boolean sequentialMode = videoDecoder.sequentialMode;
						if (currentState != PlayerState.Paused) {
							AtomicBoolean drainPending = videoDecoder.drainPending;
							boolean draining = drainPending.get();
							AtomicBoolean inputDone = videoDecoder.inputDone;
							// When input was already drained and marked done, rendered starts
							// true, so the do-while makes exactly one pass.
							boolean rendered = draining && inputDone.get();
							int iteration = 0;
							boolean failed = false;
							boolean timedOut;
							AtomicBoolean outputDone;
							AtomicReference seekPending;
							F_2 callbacks;
							do {
								// Input is fed only until drainPending is set; a zero timeout
								// makes dequeueInputBuffer return at once with a negative index if
								// no buffer is free.
								if (!drainPending.get()) {
									int inputIndex = mediaCodec.dequeueInputBuffer(0L);
									if (inputIndex >= 0) {
										ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputIndex);
										if (inputBuffer != null) {
											MediaExtractor mediaExtractor = videoDecoder.extractor;
											int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
											int sampleFlags = 0;
											// In sequential mode the flags passed with each sample
											// are 0 and are not read from the extractor.
											if (!sequentialMode) {
												sampleFlags = mediaExtractor.getSampleFlags();
											}
											// A negative size means the extractor has no more
											// samples. An empty end-of-stream buffer is queued, and drainPending
											// stops any further input.
											if (sampleSize < 0) {
												mediaCodec.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
												drainPending.set(true);
											}
											else {
												mediaCodec.queueInputBuffer(inputIndex, 0, sampleSize, mediaExtractor.getSampleTime(), sampleFlags);
												// advance returns false after the last sample, so
												// drainPending becomes true as soon as that sample
												// is queued.
												drainPending.set(!mediaExtractor.advance());
											}
										}
									}
								}
								int nextIteration = iteration + 1;
								// Give up after a bounded number of passes in one call.
								timedOut = iteration >= 150;
								MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
								int outputIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0L);
								outputDone = videoDecoder.outputDone;
								seekPending = videoDecoder.seekPending;
								callbacks = videoDecoder.callbacks;
								// -1: no output available yet
								if (outputIndex != -1) {
									// -3: output buffers changed, nothing to do
									if (outputIndex == -3) {
									}
									// -2: output format changed
									else if (outputIndex == -2) {
										mediaCodec.getOutputFormat();
									}
									else if (outputIndex >= 0) {
										// Flag 4 marks the end of stream.
										if ((bufferInfo.flags & 4) != 0 || bufferInfo.size <= 0 || bufferInfo.presentationTimeUs < 0L) {
											inputDone.set(true);
											outputDone.set(false);
										}
										if (bufferInfo.size != 0) {
											videoDecoder.needsFlush.set(true);
											videoDecoder.lastSeekUs = bufferInfo.presentationTimeUs;
											callbacks.getClass();
											// On the final pass in sequential mode the frame is
											// rendered whatever the seek state, and the position
											// jumps to the seek target.
											if (timedOut && sequentialMode) {
												videoDecoder.renderOutputBuffer(outputIndex, bufferInfo);
												videoDecoder.previousPositionUs = videoDecoder.seekTargetUs;
											}
											else {
												// While seeking, frames before seekTargetUs are
												// released unrendered; for example, with a target of
												// 2,000,000 µs a frame at 1,966,667 is dropped, and
												// a frame at 2,000,000 clears seekPending and is
												// rendered.
												if ((Boolean) seekPending.get()) {
													long lastSeekUs = videoDecoder.lastSeekUs;
													long seekTargetUs = videoDecoder.seekTargetUs;
													if (lastSeekUs >= seekTargetUs) {
														videoDecoder.previousPositionUs = seekTargetUs;
														seekPending.set(Boolean.FALSE);
													}
												}
												// Once input is exhausted, frames are rendered even
												// during a seek, so the tail of the stream is not
												// dropped.
												if (drainPending.get() || !((Boolean) seekPending.get())) {
													videoDecoder.renderOutputBuffer(outputIndex, bufferInfo);
													rendered = true;
												}
												else {
													mediaCodec.releaseOutputBuffer(outputIndex, false);
												}
											}
										}
										else {
											mediaCodec.releaseOutputBuffer(outputIndex, false);
										}
									}
									else {
										// Any other negative status is reported as an Error
										// through the callbacks and ends the loop.
										String message = Y2.b_2.h(outputIndex, "Unexpected media decoder status: ");
										Error error = new Error(message);
										((MultiplexFunction) ((w3.e_2) callbacks.u).t).dispatch(error);
										failed = true;
									}
								}
								else {
									// With no output ready, the loop stops once input is
									// exhausted, and inputDone follows the same flag.
									rendered = drainPending.get();
									inputDone.set(rendered);
								}
								// Reaching the pass limit without rendering a frame counts as a
								// failure.
								if (timedOut && !rendered) {
									failed = true;
								}
								iteration = nextIteration;
							} while (!timedOut && !failed && !rendered && (state.get() == PlayerState.Playing || (Boolean) seekPending.get()));
							// Outside sequential mode, a seek cut short by the pass limit stays
							// pending so the next call continues it.
							if (!timedOut || sequentialMode) {
								seekPending.set(Boolean.FALSE);
							}
							// outputDone flips to true here and stays true until an end-of-stream
							// buffer resets it, so this notification runs only once per end of
							// stream.
							if (inputDone.get() && !outputDone.get()) {
								outputDone.set(true);
								callbacks.getClass();
							}
							return unit;
						}
						// While paused, each call sleeps 100 ms outside sequential mode, which
						// slows down callers that poll case 7 in a loop.
						if (!sequentialMode) {
							try {
								Thread.sleep(100L);
							}
							catch(InterruptedException interrupted) {
								throw sneakyThrow(interrupted);
							}
						}
					}
				}
				return unit;
			}
			case 8: {
				T7.c_2 kind = T7.c_2.f;
				f_2[] typeParameters = new f_2[0];
				S7.c_2 serializer = (S7.c_2) target;
				// The descriptor gets the serial name kotlinx.serialization.Polymorphic, no type
				// parameters and a case 6 MultiplexFunction over the serializer, and is paired
				// below with the serializer's field a.
				g descriptor = a.a_2.y("kotlinx.serialization.Polymorphic", kind, typeParameters, new MultiplexFunction(6, serializer));
				x7.e_2 baseClass = serializer.a;
				return new T7.b_2(descriptor, baseClass);
			}
			case 9: {
				T7.c_2 kind = T7.c_2.g;
				f_2[] typeParameters = new f_2[0];
				S7.e_2 serializer = (S7.e_2) target;
				// Builds the descriptor under the serial name shown, with no type parameters, and
				// passes the serializer to S7.d_2 with 0.
				return a.a_2.y("com.gardalix.common.strings.TextRes", kind, typeParameters, new S7.d_2(serializer, 0));
			}
			case 10: {
				g descriptor = (g) target;
				return V7.k.d(descriptor, descriptor.g);
			}
			case 11: {
				Application application = (Application) ((q_2) target).t;
				c0_2 builder = new c0_2(application);
				// Each MIME type is tested by category before it is set on the builder, and the
				// test result is passed to i_2.d along with a message naming the type.
				String videoMimeType = H_2.j("video/avc");
				boolean isVideo = H_2.i(videoMimeType);
				i_2.d("Not a video MIME type: " + videoMimeType, isVideo);
				builder.c = videoMimeType;
				String audioMimeType = H_2.j("audio/mp4a-latm");
				boolean isAudio = H_2.g(audioMimeType);
				i_2.d("Not an audio MIME type: " + audioMimeType, isAudio);
				builder.b = audioMimeType;
				return builder.a();
			}
			case 12:
				// A new editor is returned on each call; its changes persist only once the caller
				// commits or applies them.
				return ((SharedPreferences) target).edit();
			case 13: {
				((RecorderState) target).events.c(unit);
				return unit;
			}
			case 14:
				((TalneViaViewModel) target).dismiss();
				return unit;
			case 15: {
				K_2 fragmentManager = (K_2) target;
				L1.a_2 transaction = new L1.a_2(fragmentManager);
				// Each call creates a new PlayerFragment and gives it, the container id and the
				// tag StretchFragment to a transaction on the given manager.
				transaction.f(2131361888, new PlayerFragment(), "StretchFragment", 2);
				transaction.e(false, true);
				return unit;
			}
			case 16:
				Object[] array = (Object[]) target;
				return j.j(array);
			case 17: {
				ImportPanel importPanel = (ImportPanel) target;
				ColorStateList tint = w5.a_2.z(importPanel.imageView.getContext(), 2131099812);
				ImageView imageView = importPanel.imageView;
				imageView.setImageResource(2131231241);
				// mutate gives this view its own drawable state, so the tint does not spread to
				// other users of the same resource.
				Drawable drawable = imageView.getDrawable().mutate();
				drawable.setTintList(tint);
				return drawable;
			}
			case 18:
				((Function0) (h_2) target).invoke();
				return unit;
			case 19: {
				n_2 continuation = (n_2) target;
				String tag = x3.a_2.a;
				// The cycle check comes before any database write, so a cyclic continuation throws
				// and leaves the database untouched.
				if (n_2.t0(continuation, new HashSet<>())) {
					throw new IllegalStateException("WorkContinuation has cycles (" + continuation + ")");
				}
				o3.q_2 workManager = continuation.d;
				WorkDatabase workDatabase = workManager.v;
				n3.a_2 configuration = workManager.u;
				// The calls c, o and k bracket the enqueue writes and the scheduling check; k sits
				// in finally so it runs even when the writes throw, while o runs only after both
				// steps succeed.
				workDatabase.c();
				boolean needsScheduling;
				try {
					s_2.g(workDatabase, configuration, continuation);
					needsScheduling = x3.a_2.a(continuation);
					workDatabase.o();
				}
				finally {
					workDatabase.k();
				}
				// Scheduling runs after the transaction closes, and only when the check inside it
				// reported a need.
				if (needsScheduling) {
					o3.i_2.b(configuration, workManager.v, workManager.x);
				}
				return unit;
			}
			default: {
				o3.q_2 workManager = (o3.q_2) target;
				workManager.getClass();
				int sdkInt = Build.VERSION.SDK_INT;
				String tag = r3.d_2.y;
				Context appContext = workManager.t;
				// On API 34 and above, a second scheduler obtained from r3.a_2.b is also cleared
				// with cancelAll.
				if (sdkInt >= 34) {
					r3.a_2.b(appContext).cancelAll();
				}
				JobScheduler jobScheduler = (JobScheduler) appContext.getSystemService("jobscheduler");
				ArrayList jobs = r3.d_2.d(appContext, jobScheduler);
				// A null or empty job list means there is nothing to cancel here.
				if (jobs != null && !jobs.isEmpty()) {
					for (JobInfo jobInfo : (ArrayList<JobInfo>) jobs) {
						r3.d_2.c(jobScheduler, jobInfo.getId());
					}
				}
				WorkDatabase workDatabase = workManager.v;
				o_2 workSpecDao = workDatabase.t();
				WorkDatabase daoDatabase = workSpecDao.a;
				// statement.d receives the compiled statement in the outer finally, after the
				// inner transaction bracket closes, whether or not the execution threw.
				daoDatabase.b();
				t_2 statement = workSpecDao.l;
				f3.i_2 compiledStatement = statement.a();
				try {
					daoDatabase.c();
					try {
						compiledStatement.a();
						daoDatabase.o();
					}
					finally {
						daoDatabase.k();
					}
				}
				finally {
					statement.d(compiledStatement);
				}
				// Scheduling runs again after the jobs and stored work are cleared.
				o3.i_2.b(workManager.u, workDatabase, workManager.x);
				return unit;
			}
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site and the cast is erased, so the
		// checked exception propagates unchanged; the RuntimeException return type lets callers
		// write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
