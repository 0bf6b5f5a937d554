package themis

/** Hears the Themis library's answers: the OAID it read and the device data it collected. */
interface ThemisListener {
    fun onThemisOaid(oaid: String?)
    fun onThemisOneIdData(oneId: String?)
}
