package language

/** Holds the language the game prefers for the SDK's texts. */
object LanguageManager {
    var language: String = ""
}
