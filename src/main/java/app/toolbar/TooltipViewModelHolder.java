package app.toolbar;

import app.talnevia.screen.TalneViaViewModel;

import x7.j;

/**
 * Holds an {@link TalneViaViewModel} reference.
 */
public final class TooltipViewModelHolder {
    /**
     * The view model is fixed at construction and never replaced.
     */
    public final TalneViaViewModel viewModel;

    public TooltipViewModelHolder(TalneViaViewModel vm) {
        j.f(vm, "vm");
        this.viewModel = vm;
    }
}
