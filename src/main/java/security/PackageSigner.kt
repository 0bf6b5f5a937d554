package security

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

/** The app's signing certificate as the servers know it: the hex SHA-256 of its first signature. */
object PackageSigner {
    fun getSignature(context: Context): String? {
        return try {
            @Suppress("DEPRECATION")
            val signatures = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            val first = signatures?.firstOrNull() ?: return null
            MessageDigest.getInstance("SHA-256").digest(first.toByteArray())
                .joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            log.TapLog.warn("TapTapSdk", throwable = e)
            null
        }
    }
}
