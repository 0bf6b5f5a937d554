/*
 * Declares a timer contract to start, pause, reset, check whether it is running, and run a count
 * step that reports a Boolean to a callback; the nested helper fills in defaults for callers that
 * leave out the callback.
 */
package app.moment.api;

import callback.Callback;

public interface CountTimer {
    abstract class CountTimerDefaults {
        public static void countTimeDefault(CountTimer timer, Callback callback, int mask, Object marker) {
            // A non-null marker means a super call with default arguments, which this helper
            // rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: countTime");
            }
            // Bit 0 of the mask marks the callback as omitted; for example, mask 1 ends in
            // countTime(null).
            if ((mask & 1) != 0) {
                callback = null;
            }
            timer.countTime(callback);
        }
    }

    void start();

    void countTime(Callback<Boolean> callback);

    void pause();

    boolean isRunning();

    void reset();
}
