/*
 * Wraps a non-null TalneViaViewModel; the constructor rejects null through Kotlin's parameter
 * check.
 */
package app.toolbar;

import app.talnevia.screen.TalneViaViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds an {@link TalneViaViewModel} reference.
 */
public final class TooltipViewModelHolder {
    public final TalneViaViewModel viewModel;

    public TooltipViewModelHolder(TalneViaViewModel vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        this.viewModel = vm;
    }
}
