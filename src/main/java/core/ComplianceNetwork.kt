package core

import http.HttpClient

/** The real-name and play-time feature's HTTP client. */
object ComplianceNetwork {
    private val client by lazy { HttpClient.newBuilder("TapCompliance", "4.3.10").host(host()).build() }

    fun host(): String = "compliance.api-cn.example"

    fun client(): HttpClient = client
}
