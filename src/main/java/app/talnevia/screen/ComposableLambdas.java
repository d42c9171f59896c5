package app.talnevia.screen;

import W.a_2;

/**
 * Shared static W.a_2 values. Each pairs a fixed integer key with one body instance above and
 * passes false.
 */
public abstract class ComposableLambdas {

    public static final a_2 Lambda0;
    public static final a_2 Lambda1;
    public static final a_2 Lambda2;
    public static final a_2 Lambda3;

    static {
        EmptyContent EMPTY0 = EmptyContent.ZERO;
        Lambda0 = new a_2(593573034, EMPTY0, false);

        NoOpContent NoOP = NoOpContent.INSTANCE;
        Lambda1 = new a_2(-850425474, NoOP, false);

        EmptyContent EMPTY1 = EmptyContent.ONE;
        Lambda2 = new a_2(-2137796438, EMPTY1, false);

        EmptyContent EMPTY2 = EmptyContent.TWO;
        Lambda3 = new a_2(551067010, EMPTY2, false);

    }

}
