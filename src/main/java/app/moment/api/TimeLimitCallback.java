/*
 * Declares optional hooks for the start and end of a limit, which do nothing by default, so
 * implementers override only what they need; the nested helper's static versions also do nothing.
 */
package app.moment.api;

public interface TimeLimitCallback {
    abstract class TimeLimitCallbackDefaults {
        public static void onLimitStart(TimeLimitCallback callback) {
        }

        public static void onLimitEnd(TimeLimitCallback callback) {
        }
    }

    default void onLimitStart() {
    }

    default void onLimitEnd() {
    }
}
