package device

import android.content.Context
import com.taptap.sdk.kit.internal.TapTapKit
import java.util.UUID

/** Facts about this install that requests carry. */
object DeviceInfo {
    /** A random id made once per install and kept. */
    @Synchronized
    fun uuid(): String {
        val preferences = TapTapKit.getContext().getSharedPreferences("com.taptap.sdk.DEVICE", Context.MODE_PRIVATE)
        return preferences.getString("uuid", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("uuid", it).apply() }
    }
}
