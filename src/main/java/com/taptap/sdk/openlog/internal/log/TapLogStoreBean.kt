/*
 * Wraps a TapLog payload with an action, a timestamp and a uuid for storage. The Orderable
 * comparison sorts records by time. Identity rests on action, timeMillis and uuid.
 */
package com.taptap.sdk.openlog.internal.log

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import com.taptap.sdk.openlog.internal.bean.TapLog
import kotlinx.serialization.Serializable
import java.util.Objects
import ordering.Orderable

@Serializable
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class TapLogStoreBean(
        val action: String,
        val timeMillis: Long,
        val uuid: String,
        val log: TapLog
) : Orderable<TapLogStoreBean> {


    companion object {
        private const val TAG = "TapLogBean"
    }

    /**
     * Ordering looks only at timeMillis. Two records stamped 1000 with different uuids compare as
     * 0 yet are unequal under equals.
     */
    override fun compareTo(other: TapLogStoreBean): Int {
        return timeMillis.compareTo(other.timeMillis)
    }

    // Equality ignores the log payload
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TapLogStoreBean

        if (action != other.action) return false
        if (timeMillis != other.timeMillis) return false
        if (uuid != other.uuid) return false

        return true
    }

    /**
     * Hashes the same three fields that equals checks, so equal records share a hash even when
     * their log payloads differ.
     */
    override fun hashCode(): Int {
        return Objects.hash(action, timeMillis, uuid)
    }
}
