/*
 * Holds the outcome of a login as a serializable value, where the JSON key "state" maps to id.
 * fromBundle rebuilds an instance from Bundle extras named under the "com.taptap.sdk.response."
 * prefix. The state entry is the one required entry. The token is read from a JSON string entry,
 * with a parcelable entry as the second source. Equality, hashing and the text form each cover the
 * same six fields.
 */
package com.taptap.sdk.login.internal.bean

import android.os.Bundle
import com.taptap.sdk.login.AccessToken
import json.TapJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import log.TapLog

@Serializable
internal class LoginResponse(
        @SerialName("state")
        val id: String = "",
        val token: AccessToken? = null,
        val code: String? = null,
        @SerialName("error_message")
        val errorMessage: String? = null,
        val cancel: Boolean = false,
        @SerialName("server_uri")
        val serverUri: String? = null
) {

    companion object {

        /**
         * Returns null only when the state string is absent. Every other absent entry becomes
         * null, or false for cancel, so a response that carries just a state still builds.
         */
        fun fromBundle(data: Bundle): LoginResponse? {
            val id: String = data.getString("com.taptap.sdk.response.state") ?: return null
            // The JSON token wins; the parcelable one is the fallback when it is missing or unreadable
            val token: AccessToken? = data.getString("com.taptap.sdk.response.token")
                    ?.let {
                        // An empty JSON string counts as no token, so the parcelable entry is
                        // tried instead of decoding "" and failing.
                        if (it.isEmpty()) {
                            null
                        } else {
                            try {
                                TapJson.json.decodeFromString<AccessToken>(it)
                            } catch (e: Exception) {
                                // A decode failure is logged and turned into null, so a malformed
                                // token falls through to the parcel rather than aborting the whole
                                // response.
                                TapLog.error("TapJson", throwable = e)
                                null
                            }
                        }
                    }
                    ?: data.getParcelable("com.taptap.sdk.response.token.parcel")

            return LoginResponse(
                    id = id,
                    token = token,
                    code = data.getString("com.taptap.sdk.response.code"),
                    errorMessage = data.getString("com.taptap.sdk.response.error"),
                    cancel = data.getBoolean("com.taptap.sdk.response.cancel", false),
                    serverUri = data.getString("com.taptap.sdk.response.server_uri")
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginResponse) return false

        if (id != other.id) return false
        if (token != other.token) return false
        if (code != other.code) return false
        if (errorMessage != other.errorMessage) return false
        if (cancel != other.cancel) return false
        if (serverUri != other.serverUri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Folds each field with the multiplier 31, counting null as 0 and cancel as 1 or 0, over
        // the fields equals compares, so equal responses hash equally.
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (if (cancel) 1 else 0)
        result = 31 * result + (serverUri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginResponse(id=$id, token=$token, code=$code, errorMessage=$errorMessage, cancel=$cancel, serverUri=$serverUri)"
    }

}
