/*
 * Receives an integer event code with a map of named parameters; IdentityVerifier registers
 * implementations as listeners.
 */
package app.moment.api;

import java.util.Map;

public interface EventCallback {
    void onEvent(int event, Map<String, Object> params);
}
