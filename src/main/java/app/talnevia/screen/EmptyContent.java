package app.talnevia.screen;

import O.p_2;

import j7.Unit;

import w7.Function2;

/**
 * Content bodies selected by index. All three branches only run the x()/L() check and emit nothing
 * else, so ZERO, ONE and TWO behave alike.
 */
public final class EmptyContent implements Function2 {

    public static final EmptyContent ZERO = new EmptyContent(0);
    public static final EmptyContent ONE = new EmptyContent(1);
    public static final EmptyContent TWO = new EmptyContent(2);

    public final int index;

    public EmptyContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Any index other than 0 or 1 falls to the default branch, so an instance built with index
        // 5 acts like TWO.
        switch (this.index) {
            case 0:
                {
                    p_2 composerZero = (p_2) composer;
                    if ((((Number) changed).intValue() & 3) == 2 && composerZero.x()) {
                        composerZero.L();
                    }
                    return Unit.a;
                }
            case 1:
                {
                    p_2 composerOne = (p_2) composer;
                    if ((((Number) changed).intValue() & 3) == 2 && composerOne.x()) {
                        composerOne.L();
                    }
                    return Unit.a;
                }
            default:
                {
                    p_2 composerTwo = (p_2) composer;
                    if ((((Number) changed).intValue() & 3) == 2 && composerTwo.x()) {
                        composerTwo.L();
                    }
                    return Unit.a;
                }
        }
    }
}
