/*
 * Shows a short toast; it needs a thread that has a Looper.
 */
package toast

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
