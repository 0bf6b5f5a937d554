package app.moment.api;

import callback.Callback;

public interface CountTimer {
    abstract class CountTimerDefaults {
        public static void countTimeDefault(CountTimer callback, Callback methodCall, int methodResult, Object ignored) {
            if (ignored != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: countTime");
            }
            if ((methodResult & 1) != 0) {
                methodCall = null;
            }
            callback.countTime(methodCall);
        }
    }

    void start();

    void countTime(Callback<Boolean> callback);

    void pause();

    boolean isRunning();

    void reset();
}
