/*
 * Receives the result of a profile fetch: a Profile on success, or a TapTapException on failure.
 */
package tap.login

import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.login.internal.bean.Profile

/** The answer to TapLoginClient.fetchProfile. */
interface ProfileCallback {
    fun onSuccess(profile: Profile)
    fun onFailure(exception: TapTapException)
}
