/*
 * Each of the three shared instances is a two-argument content body that takes a Composer and an
 * int flag. The index chosen at construction only picks a switch branch.
 */
package app.talnevia.screen;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Content bodies selected by index. All three branches only run the getSkipping()/skipToGroupEnd() check and emit nothing
 * else, so ZERO, ONE and TWO behave alike.
 */
public final class EmptyContent implements Function2 {

    public static final EmptyContent ZERO = new EmptyContent(0);
    public static final EmptyContent ONE = new EmptyContent(1);
    public static final EmptyContent TWO = new EmptyContent(2);

    /**
     * 0, 1 and 2 are used by the shared instances; any other value takes the default branch.
     */
    public final int index;

    public EmptyContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.index) {
            case 0:
                {
                    Composer composerZero = (Composer) composer;
                    // The group is skipped only when the low two bits of the flags equal 2 and
                    // getSkipping() returns true. For example, 2 or 6 can skip, while 0, 1 and 3
                    // always fall through and just return Unit.
                    if ((((Number) changed).intValue() & 3) == 2 && composerZero.getSkipping()) {
                        composerZero.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composerOne = (Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2 && composerOne.getSkipping()) {
                        composerOne.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composerTwo = (Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2 && composerTwo.getSkipping()) {
                        composerTwo.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
