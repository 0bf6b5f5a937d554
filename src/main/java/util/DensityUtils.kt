/*
 * Uses the system display density and adds 0.5 to round. For example, 10dp at density 2.75 gives
 * 28px.
 */
package util

import android.content.res.Resources

object DensityUtils {
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
