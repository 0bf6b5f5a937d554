package storage

import compliance.ZenvaRioManager

/** Where a stored value lives: kept per user, the default being the current player's. */
class StorageScope private constructor(val name: String) {
    companion object {
        fun defaultScope() = userScope(ZenvaRioManager.userIdentity)
        fun userScope(userId: String) = StorageScope("user_$userId")
    }
}
