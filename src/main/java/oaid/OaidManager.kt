package oaid

/** Holds the certificate that the device's OAID service asks for. */
object OaidManager {
    var oaidCert: String? = null
}
