/*
 * Stateless Android helpers for screen size, orientation and dp/px conversion, error dialogs and
 * toasts, millisecond formatting, the app version name, and opening a Telegram link. Favourite
 * streams are kept as one JSON array string under FAV_STREAM_URL_LIST in Prefs. saveFavourites
 * reads the whole list through getFavouritesList, appends to it and writes it back, so both must
 * agree on the entry keys. Several helpers swallow exceptions and fall back to null, false or an
 * empty or partial list.
 */
package com.blogspot.zenmemex.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.net.Uri
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast
import com.blogspot.zenmemex.R
import com.blogspot.zenmemex.model.StreamUrl
import com.google.gson.Gson
import org.json.JSONArray

object Utils {
    private val TAG = "Utils"

    /**
     * Reads the pixel width and height of the default display from the WindowManager and returns
     * them as a new Point.
     */
    @JvmStatic fun getDisplaySize(context: Context): Point {
        val size = Point()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        size.x = display.width
        size.y = display.height
        return size
    }

    @JvmStatic fun isOrientationPortrait(context: Context): Boolean {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Both arguments may be null; the OK button only cancels the dialog and does nothing else.
     */
    @JvmStatic fun showErrorDialog(context: Context?, errorString: String?){
        val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(errorString)
                    .setPositiveButton(R.string.ok,
                            DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })
                .create()
        dialog.show()
    }

    fun showOopsDialog(context: Context, resourceId: Int) {
        AlertDialog.Builder(context)
                .setTitle(R.string.oops)
                .setMessage(context.getString(resourceId))
                .setPositiveButton(R.string.ok, {dialog, which -> dialog.cancel() })
                .setIcon(R.drawable.ic_action_alerts_and_states_warning)
                .create().show()
    }

    /**
     * Returns null if the package lookup throws or if the package has no versionName.
     */
    @JvmStatic fun getAppVersionName(context: Context): String?{
        var version: String? = null
        try {
            version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }
        catch (e : Exception){
            //do nothing
        }
        return version
    }

    fun showToast(context: Context, resourceId: Int) {
        Toast.makeText(context, context.getString(resourceId), Toast.LENGTH_LONG).show()
    }

    /**
     * Integer division drops any sub-second part. For example, 3725000 ms gives 3725 s, which is
     * hour 1, min 2, sec 5 and formats as "1:02:05". 65000 ms has no hour and formats as "1:05".
     */
    @JvmStatic fun formatMillis(millisec: Int): String {
        val second = millisec / 1000
        val hour = second / 3600
        val min = (second % 3600) / 60
        val sec = second % 60
        if (hour > 0) {
            return String.format("%d:%02d:%02d", hour, min, sec)
        }
        return String.format("%d:%02d", min, sec)
    }

    @JvmStatic fun pxToDp(px: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Scales by the horizontal physical dpi (xdpi) against the default density, not by the
        // logical density. For example, xdpi 320 gives a factor of 2, so 300 px becomes 150.
        return Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
    }

    @JvmStatic fun dpToPx(dp: Int, displayMetrics: DisplayMetrics): Int {
        // Inverse of pxToDp, but it uses the caller's metrics instead of the system ones.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
    }

    @JvmStatic
    fun getFavouritesList(activity: Context?): ArrayList<StreamUrl> {
        val streamUrlList = ArrayList<StreamUrl>()
        try {
            // A missing key falls back to "[]" and gives an empty list. An exception partway
            // through the loop returns only the entries added before it.
            val favStreamUrlListJson = Prefs.preferences.getString("FAV_STREAM_URL_LIST", "[]")!!
            val jsonArray = JSONArray(favStreamUrlListJson)
            if (jsonArray.length() > 0) {
                for (i in 0..jsonArray.length() - 1) {
                    // Each entry has the keys url, userid and imagepath; a missing key (a null
                    // field that Gson left out) reads as null.
                    streamUrlList.add(StreamUrl(jsonArray.getJSONObject(i).optString("url", null), jsonArray.getJSONObject(i).optString("userid", null), jsonArray.getJSONObject(i).optString("imagepath", null), 1))
                }
            }
        } catch (e: Exception) {
        }

        return streamUrlList
    }

    @JvmStatic
    fun saveFavourites(streamUrl: StreamUrl, activity: Context?) {
        try {
            // Read-modify-write of the whole stored list. There is no duplicate check, so saving
            // the same stream twice stores it twice.
            val favouritesList = Utils.getFavouritesList(activity)
            favouritesList.add(streamUrl)
            // Gson leaves out null fields; getFavouritesList reads them back as null.
            val listJson = Gson().toJson(favouritesList)
            Prefs.set("FAV_STREAM_URL_LIST", listJson)
        } catch (e: Exception) {
            // On failure the error is only printed, and the stored list stays as it was.
            System.out.println(e)
        }
    }

    @JvmStatic
    fun openTelegramChannel(channel: String?, context: Context) {
        var intent: Intent? = null
        try {
            // When the Telegram app is installed, the intent is pinned to that package. Otherwise
            // any handler of ACTION_VIEW may open the link. FLAG_ACTIVITY_NEW_TASK lets a
            // non-Activity context start it.
            if (isAppAvailable(context, "org.telegram.messenger")) {
                intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(channel)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.`package` = "org.telegram.messenger"
            } else {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(channel))
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (e: java.lang.Exception) {
        }

        // intent is null only if building it threw, for example while parsing the channel string.
        if (intent != null) {
            context?.startActivity(intent);
        } else {
            Toast.makeText(context, "Error while opening channel", Toast.LENGTH_LONG).show()
        }
    }

    @JvmStatic
    fun isAppAvailable(context: Context, appName: String?): Boolean {
        val pm = context.getPackageManager()
        return try {
            // A null appName throws at !!, and that is caught as well, so the method returns
            // false.
            pm.getPackageInfo(appName!!, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: java.lang.Exception) {
            false
        }

    }
}
