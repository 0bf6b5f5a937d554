package storage

/** Where a stored value lives: shared by all users, or kept per user. */
class StorageScope private constructor(val name: String) {
    companion object {
        fun defaultScope() = StorageScope("default")
        fun userScope(userId: String) = StorageScope("user_$userId")
    }
}
