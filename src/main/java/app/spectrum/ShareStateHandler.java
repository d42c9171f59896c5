/*
 * Reacts to each ImportState of an export by updating the tooltip and, on success, offers the
 * exported file through the system share sheet. create stores the emitted state, and invoke runs
 * the body at once without suspending. Loading shows the progress text, and progress updates move
 * the progress bar while the stretch engine is exporting. Success shares the file and then resets
 * the export state to idle, failure shows an error with its cause, and idle hides the tooltip.
 */
package app.spectrum;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;


import java.io.File;

import app.controls.ControlsPresenter;
import app.controls.ShareHost;
import com.gardalix.talnevia.R;

import app.audio.state.ImportFailure;
import app.audio.state.ImportIdle;
import app.audio.state.ImportResult;
import app.audio.state.ImportState;
import app.audio.state.ImportSuccess;
import app.audio.state.ImportedFile;
import app.audio.state.PlaybackStateError;
import app.audio.state.PlaybackStateLoading;
import app.toolbar.TooltipController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ShareStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ImportState passed to create, which the body casts and matches to exactly one
     * branch.
     */
    public Object state;
    public final OverlayHost overlay;
    public final ControlsPresenter presenter;

    public ShareStateHandler(OverlayHost overlay, ControlsPresenter controlsPresenter, Continuation continuation) {
        super(2, continuation);
        this.overlay = overlay;
        this.presenter = controlsPresenter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ShareStateHandler shareStateHandler = new ShareStateHandler(this.overlay, this.presenter, continuation);
        shareStateHandler.state = obj;
        return shareStateHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ShareStateHandler shareStateHandler = (ShareStateHandler) create((ImportState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        shareStateHandler.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ImportState importState = (ImportState) this.state;
        OverlayHost overlay = this.overlay;
        boolean areEqual = Intrinsics.areEqual(importState, PlaybackStateLoading.INSTANCE);
        // overlay.target must be a TooltipController, and every branch below reports through it.
        TooltipController tooltipController = (TooltipController) overlay.target;
        if (areEqual) {
            // Loading and the first progress update both show this same export_progress text.
            tooltipController.showResource(R.string.export_progress);
        } else {
            boolean z = importState instanceof PlaybackStateError;
            ControlsPresenter controlsPresenter = this.presenter;
            if (z) {
                // The double progress is cast to float for showProgress, and the first argument is
                // always 0.
                double d = ((PlaybackStateError) importState).progress;
                // Progress states that arrive while no export is running are ignored.
                if (controlsPresenter.player.stretchController.stretchEngine.isExporting()) {
                    // show the progress tooltip first if it is not visible yet
                    if (!((Boolean) tooltipController.viewModel.enabled.getValue())) {
                        tooltipController.showResource(R.string.export_progress);
                    }
                    tooltipController.showProgress(0, (float) d);
                }
            } else if (importState instanceof ImportSuccess) {
                ImportResult importResult = (ImportResult) ((ImportSuccess) importState).result;
                controlsPresenter.getClass();
                Intrinsics.checkNotNullParameter(importResult, "result");
                ImportedFile importedFile = importResult.holder.track;
                controlsPresenter.tracker.getClass();
                ShareHost shareHost = controlsPresenter.shareHost;
                Context context = shareHost.context;
                File file = importResult.file;
                Intrinsics.checkNotNullParameter(file, "file");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                share:
                {
                    Uri uriForFile;
                    try {
                        // The authority is the app's package name followed by ".sharing";
                        // getUriForFile throws when the file lies outside the paths that provider
                        // exposes, and that case is caught below.
                        uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".sharing", file);
                    } catch (Exception e) {
                        timber.log.Timber.e(e);
                        String message = e.getMessage();
                        shareHost.reporter.report(e, "Cannot share file " + file + ": " + message);
                        // On failure the error is logged and reported, the chooser is skipped, and
                        // control still reaches the reset below.
                        break share;
                    }
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    intent.setType("audio/*");
                    String string = context.getString(R.string.share_intent_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    context.startActivity(Intent.createChooser(intent, string));
                }
                // The reset to idle and the tooltip hide run whether or not the share step
                // succeeded.
                kotlinx.coroutines.flow.MutableStateFlow shareState = controlsPresenter.player.exporter.getExportState();
                ImportIdle importIdle = ImportIdle.INSTANCE;
                shareState.setValue(importIdle);
                tooltipController.hide();
            } else if (importState instanceof ImportFailure) {
                Throwable th = ((ImportFailure) importState).cause;
                Context context2 = (Context) overlay.context;
                // The text is the localized error string, a newline, then the cause's message, so
                // a cause with a null message shows the word null on the second line.
                tooltipController.showMessage(context2.getString(R.string.errno_cannotsavefile) + '\n' + th.getMessage());
            } else {
                if (!(importState instanceof ImportIdle)) {
                    // Any other ImportState subtype fails with an exception instead of being
                    // skipped.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                tooltipController.hide();
            }
        }
        return unit;
    }
}
