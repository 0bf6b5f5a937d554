package com.taptap.sdk.login

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A MAC access token: its id (kid), the key that signs requests with it, and the scopes it grants.
 * It travels as JSON from the token endpoint and as a Parcelable in the sign-in answer.
 */
@Serializable
data class AccessToken(
    val kid: String = "",
    @SerialName("mac_key") val macKey: String = "",
    @SerialName("scope") val scopes: Set<String> = emptySet(),
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(kid)
        dest.writeString(macKey)
        dest.writeStringList(scopes.toList())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccessToken> {
            override fun createFromParcel(source: Parcel): AccessToken = AccessToken(
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.createStringArrayList().orEmpty().toSet(),
            )

            override fun newArray(size: Int): Array<AccessToken?> = arrayOfNulls(size)
        }
    }
}
