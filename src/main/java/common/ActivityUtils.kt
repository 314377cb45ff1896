package common

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

/**
 * Starts a screen with the pairs as its extras; a list goes in as a parcelable list.
 */
object ActivityUtils {

    @Suppress("UNCHECKED_CAST")
    fun start(activity: Activity, cls: Class<*>, pairs: Array<out Pair<String, Any?>>) {
        val intent = Intent(activity, cls)
        for ((key, value) in pairs) {
            when (value) {
                is ArrayList<*> -> intent.putParcelableArrayListExtra(key, value as ArrayList<out Parcelable>)
                is Parcelable -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
            }
        }
        activity.startActivity(intent)
    }
}
