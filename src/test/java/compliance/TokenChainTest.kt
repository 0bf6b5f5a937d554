/*
 * Checks the order in which the real-name check looks for a player's token. It first upgrades a
 * legacy token, then uses the signed-in account's record, then asks the server for the current
 * player's token, and it opens fast authorization when none of them answers. It also checks that
 * tokens are kept per player. The private restart helper repeats the check with the stored v2
 * token emptied, so each step must find a token further down the chain.
 */
package compliance

import account.AccountStore
import app.dialog.AuthorizationDialog
import app.moment.api.IdentityVerifier
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.KVStorage
import storage.StorageScope
import testing.RealName
import testing.TestSdk

@RunWith(RobolectricTestRunner::class)
class TokenChainTest {
    /**
     * Clears the heard codes and empties the stored v2 token, then starts the check and waits for
     * the expected code.
     */
    private fun restart(activity: android.app.Activity, code: Int) {
        RealName.codes.clear()
        KVStorage.putString("access_token_v2", "", StorageScope.userScope("game-user"))
        IdentityVerifier.startVerify(activity, "game-user")
        RealName.awaitCode(code)
    }

    @Test
    fun eachPlayerOnTheDeviceKeepsTheirOwnToken() {
        val activity = RealName.start()
        // The server ties the account signed in as "player" to the adult ID number.
        TestSdk.server.realNames["player"] = RealName.ADULT_ID
        RealName.signIn(activity)
        IdentityVerifier.startVerify(activity, "alice")
        RealName.awaitCode(500)
        RealName.awaitMonitorCheck()
        // Logging out and clearing the account leave no sign-in for the next player.
        ZenvaRioManager.onLogout()
        AccountStore.clear()
        RealName.codes.clear()
        IdentityVerifier.startVerify(activity, "bob")
        // bob has no token of his own, so fast authorization opens and no 500 is heard.
        RealName.dialog<AuthorizationDialog>(activity, "TapAuthorizationDialog")
        assertFalse(500 in RealName.codes)

        // alice's token, kept under her own user scope, still lets her in.
        IdentityVerifier.startVerify(activity, "alice")
        RealName.awaitCode(500)
    }

    @Test
    fun fallsThroughUpgradeLocalTokenServerFetchAndFastAuth() {
        val activity = RealName.start()
        // A legacy token the server knows is upgraded.
        TestSdk.server.legacyTokens["v1-token"] = 30
        KVStorage.putString("access_token", "v1-token", StorageScope.userScope("game-user"))
        KVStorage.putInt("age_limit", 18, StorageScope.userScope("game-user"))
        restart(activity, 500)
        // The upgrade spends the legacy token, so the server no longer holds it.
        assertFalse(TestSdk.server.legacyTokens.containsKey("v1-token"))

        // Once it is spent, the signed-in account's real-name record is used.
        TestSdk.server.realNames["player"] = RealName.ADULT_ID
        RealName.signIn(activity)
        restart(activity, 500)

        // Without an account the server fetch answers for the current player's token...
        AccountStore.clear()
        // Without an account, the server fetch for the current player's token answers.
        restart(activity, 500)

        // ...and once the player has left, nothing is found and fast authorization opens.
        RealName.awaitMonitorCheck()
        ZenvaRioManager.onLogout()
        // Logging out makes the listeners hear 1001.
        RealName.awaitCode(1001)
        RealName.codes.clear()
        KVStorage.putString("access_token_v2", "", StorageScope.userScope("game-user"))
        IdentityVerifier.startVerify(activity, "game-user")
        // With no token anywhere, the authorization dialog opens and no code is heard.
        RealName.dialog<AuthorizationDialog>(activity, "TapAuthorizationDialog")
        assertTrue(RealName.codes.isEmpty())
    }
}
