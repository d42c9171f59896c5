/*
 * Supplies a pair of dispatcher callbacks chosen by kind. For kind 0, a() returns LambdaDispatcher
 * 1 and b() returns 2; for any other kind they return 3 and 4.
 */
package app.ui.theme;

public final class TransitionSpecs implements x.o0_2 {
    public final int kind;

    public TransitionSpecs(int kind) {
        this.kind = kind;
    }

    /**
     * Each call builds a new dispatcher; no instance is cached.
     */
    @Override
    public final w7.c_2 a() {
        switch (kind) {
            case 0: return new app.ui.compose.LambdaDispatcher(1);
            default:
                return new app.ui.compose.LambdaDispatcher(3);
        }
    }

    @Override
    public final w7.c_2 b() {
        switch (kind) {
            case 0: return new app.ui.compose.LambdaDispatcher(2);
            default:
                return new app.ui.compose.LambdaDispatcher(4);
        }
    }
}
