/*
 * The static initializer builds all four instances once, when the class is first initialized.
 * Lambda0, Lambda2 and Lambda3 wrap EmptyContent ZERO, ONE and TWO.
 */
package app.talnevia.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared static ComposableLambda values. Each pairs a fixed integer key with one body instance above and
 * passes false.
 */
public abstract class ComposableLambdas {

    public static final ComposableLambda Lambda0;
    public static final ComposableLambda Lambda1;
    public static final ComposableLambda Lambda2;
    public static final ComposableLambda Lambda3;

    static {
        EmptyContent EMPTY0 = EmptyContent.ZERO;
        Lambda0 = ComposableLambdaKt.composableLambdaInstance(593573034, false, EMPTY0);

        NoOpContent NoOP = NoOpContent.INSTANCE;
        // Lambda1 alone wraps a four-argument body, so its callers must pass two non-null
        // Function0 values ahead of the composer and flags.
        Lambda1 = ComposableLambdaKt.composableLambdaInstance(-850425474, false, NoOP);

        EmptyContent EMPTY1 = EmptyContent.ONE;
        Lambda2 = ComposableLambdaKt.composableLambdaInstance(-2137796438, false, EMPTY1);

        EmptyContent EMPTY2 = EmptyContent.TWO;
        Lambda3 = ComposableLambdaKt.composableLambdaInstance(551067010, false, EMPTY2);

    }

}
