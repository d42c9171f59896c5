/*
 * Runnable whose run re-enables the shared click gate in DebouncedClickListener when type is 0;
 * every other type makes run do nothing.
 */
package app.screen;


public final class ClickReset implements Runnable {
    public final int type;

    public ClickReset(int i) {
        this.type = i;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DebouncedClickListener.enabled = true;
                break;
            default:
                // Other types do nothing.
                break;
        }
    }
}
