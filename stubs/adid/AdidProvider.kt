/*
 * Stand-in for the device's advertising-id services (OAID on Chinese devices, GAID elsewhere),
 * which are not here. It answers with the ids it was given, null by default, as a device without
 * them would.
 */
package adid

object AdidProvider {
    class AdInfo(val id: String?)

    @JvmStatic
    var oaid: String? = null

    @JvmStatic
    var gaid: String? = null

    fun queryOaid(callback: (String?) -> Unit) = callback(oaid)

    fun queryGaid(callback: (AdInfo?) -> Unit) = callback(gaid?.let { AdInfo(it) })
}
