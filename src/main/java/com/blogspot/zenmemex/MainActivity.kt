/*
 * Runs the app's main screen. It has a URL field with a play button, a collapsing app bar, a
 * bottom navigation bar that switches between two fragments, and a Cast button with an intro
 * overlay. onCreate looks up the views and wires every listener, and it must run before onResume,
 * because it creates the Cast state listener that onResume and onPause then add and remove in
 * pairs. Pressing play first appends the typed URL to a JSON list kept in Prefs, which
 * streamUrlList reads back, and then opens LocalPlayerActivity for it. Focusing the field grows
 * the app bar through resizeWithAnimation, and the toolbar's close icon shrinks it back.
 */
package com.blogspot.zenmemex

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRouter
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blogspot.zenmemex.mediaplayer.LocalPlayerActivity
import com.blogspot.zenmemex.model.StreamUrl
import com.blogspot.zenmemex.utils.MediaItem
import com.blogspot.zenmemex.utils.Prefs
import com.blogspot.zenmemex.utils.Utils
import com.blogspot.zenmemex.utils.VideoProvider
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import org.json.JSONArray

class MainActivity : AppCompatActivity() {

    private val mIsHoneyCombOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
    private val REQUEST_PERMISSION = 1
    val fm = supportFragmentManager
    private val homeFragment: Fragment = HomeFragment()
    private val favoritesFragment: Fragment = FavoritesFragment()

    private val ALERT_INTERNET_CONNECTION_ERROR_TITLE = ""
    private val ALERT_INTERNET_CONNECTION_ERROR_BODY =
        "Something went wrong... Please check internet Connection"

    /**
     * Both paths are built once, when the activity object is constructed, from the external
     * storage root.
     */
    var iconsBaseStoragePath =
        Environment.getExternalStorageDirectory().toString() + "/SDownloader/"
    var iconsStoragePath = Environment.getExternalStorageDirectory().toString() + "/SDownloader/cache/"
    private var activeFragment = homeFragment
    private val activeFragmentPosition = 1

    private var card: MaterialCardView? = null
    lateinit var collapsingtoolbarlayout: CollapsingToolbarLayout
    private var mCastContext: CastContext? = null
    private var mCastStateListener: CastStateListener? = null
    private var mIntroductoryOverlay: IntroductoryOverlay? = null
    private var mToolbar: Toolbar? = null
    lateinit var materialToolbar: MaterialToolbar
    lateinit var mediaRouteMenuItem: MenuItem
    var nDialog: ProgressDialog? = null
    lateinit var playBtn: Button
    lateinit var search: TextInputEditText
    private var streamLogo: ImageView? = null
    private var telegram_community: Chip? = null
    private var telegram_container: LinearLayout? = null
    private var telegram_official: Chip? = null
    private var telegram_redirect_text: TextView? = null
    lateinit var topAppBarLayout: AppBarLayout
    lateinit var bottomNav: BottomNavigationView

    companion object {
        private const val TAG = "MainActivity"
    }

    /**
     * Handles clicks for the play button only, since only that id is matched. It reads the field's
     * text at click time and uses it both for the saved entry and for the player's media.
     */
    val listener: View.OnClickListener =
        View.OnClickListener { view ->
            when (view.id) {
                R.id.playBtn -> {
                    val url = search.text.toString()

                    // Clicks arrive on the UI thread, so runOnUiThread runs the save at once,
                    // before the intent is built. The text is saved even when empty, and each
                    // press adds a new entry, even for a URL already in the list.
                    runOnUiThread { saveUrlData(url, "", "") }
                    val intent = Intent(applicationContext, LocalPlayerActivity::class.java)
                    val item: MediaItem? = VideoProvider.buildMediaWithUrl(url)

                    // If buildMediaWithUrl returns null, the "media" extra is null, and the player
                    // is still started.
                    intent.putExtra("media", item?.toBundle())
                    intent.putExtra("shouldStart", false)
                    intent.putExtra("Title", "Video")
                    intent.putExtra("tvtype", "0")
                    startActivity(intent)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setupActionBar()
        // Prefs must be set up before saveUrlData or streamUrlList touch it, and both are only
        // reached from later clicks.
        Prefs.init(this)
        mCastContext = CastContext.getSharedInstance(this)
        materialToolbar = findViewById(R.id.topAppBar)
        topAppBarLayout = findViewById(R.id.topAppBarLayout)
        collapsingtoolbarlayout = findViewById(R.id.collapsingtoolbarlayout)

        telegram_redirect_text = findViewById(R.id.telegram_redirect_text)
        telegram_container = findViewById(R.id.telegram_container)
        telegram_official = findViewById(R.id.telegram_official)
        telegram_community = findViewById(R.id.telegram_community)
        // Puts the Cast button into the toolbar's own menu. onCreateOptionsMenu sets this field
        // again, and whichever call runs last decides which item showIntroductoryOverlay checks.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(
            applicationContext,
            materialToolbar.menu,
            R.id.media_route_menu_item
        )
        // Fires on every state except NO_DEVICES_AVAILABLE, so the overlay check repeats each time
        // a device appears or a session changes state. The listener is only built here; it is
        // registered in onResume.
        mCastStateListener = CastStateListener { newState ->
            if (newState != CastState.NO_DEVICES_AVAILABLE) {
                showIntroductoryOverlay()
            }
        }
        nDialog = ProgressDialog(this)
        nDialog!!.setMessage("Loading..")
        nDialog!!.setTitle("Get Data")
        nDialog!!.setIndeterminate(false)
        nDialog!!.setCancelable(true)
        playBtn = findViewById(R.id.playBtn)
        playBtn.setOnClickListener(listener)
        search = findViewById<TextInputEditText>(R.id.searchInput)
        search.setFocusable(true)
        // Only gaining focus (b true) acts; losing focus leaves the bar as it is.
        search.onFocusChangeListener =
            View.OnFocusChangeListener { view, b ->
                if (b) {
                    materialToolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
                    materialToolbar.setTitle("")
                    // The combined height of the collapsing layout and the toolbar, already in
                    // pixels. The app bar is then animated to that value over 200 ms.
                    val barHeight: Int =
                        collapsingtoolbarlayout.getHeight() + materialToolbar.getHeight()
                    // The close icon's handler is set anew on each focus gain. It shows the field,
                    // button and links again and shrinks the bar.
                    materialToolbar.setNavigationOnClickListener(
                        View.OnClickListener { navigationClickAction() })
                    resizeWithAnimation(topAppBarLayout, 200, barHeight)
                }
            }

        // Runs on every onCreate, including when the activity is recreated and the fragment
        // manager has already restored a fragment into the container.
        loadFragment(HomeFragment())
        bottomNav = findViewById(R.id.bottom_navigation)
        // Each selection builds a fresh fragment instance, so the shown fragment's state is not
        // kept between switches. Returning true marks the tapped item as selected, even for an id
        // that loads nothing.
        bottomNav.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.bottom_navigation_home -> {
                    loadFragment(HomeFragment())
                }
                R.id.bottom_navigation_favorite -> {
                    loadFragment(FavoritesFragment())
                }
            }
            true
        }

        // Both chips hand a fixed invite link to Utils.openTelegramChannel along with the
        // application context.
        telegram_official!!.setOnClickListener { v: View? ->
            Utils.openTelegramChannel(
                "https://t.me/+ExampleOfficialInvite",
                applicationContext
            )
        }
        telegram_community!!.setOnClickListener { v: View? ->
            Utils.openTelegramChannel(
                "https://t.me/+ExampleCommunityInvite",
                applicationContext
            )
        }

        // From API 23 on, WAKE_LOCK is requested only when it is not already granted, under
        // request code REQUEST_PERMISSION. On older versions nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WAKE_LOCK
            ) != PackageManager.PERMISSION_GRANTED
        ) ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.WAKE_LOCK),
            REQUEST_PERMISSION
        )
    }

    override fun onResume() {
        super.onResume()
        // The !! relies on onCreate having built the listener already. Adding it here and removing
        // it in onPause means Cast state changes do not trigger the overlay while the activity is
        // paused.
        mCastContext?.addCastStateListener(mCastStateListener!!)
    }

    override fun onPause() {
        super.onPause()
        mCastContext?.removeCastStateListener(mCastStateListener!!)
    }

    private fun setupActionBar() {
        // If the layout has no view with this id, mToolbar stays null, the title step is skipped
        // and setSupportActionBar receives null.
        mToolbar = findViewById<Toolbar>(R.id.toolbar)
        if (mToolbar != null) {
            mToolbar!!.setTitle(R.string.app_name)
        }
        setSupportActionBar(mToolbar)
    }

    private fun navigationClickAction() {
        search.visibility = View.VISIBLE
        search.visibility = View.GONE
        search.visibility = View.VISIBLE
        playBtn.setVisibility(View.VISIBLE)
        telegram_redirect_text!!.setVisibility(View.VISIBLE)
        telegram_container!!.setVisibility(View.VISIBLE)
        materialToolbar.setNavigationIcon(null)
        materialToolbar.setTitle(R.string.page_title_new)
        // Shrinks the app bar to a fixed 400 over 200 ms. Layout heights are in pixels, so this is
        // 400 px on every screen density.
        resizeWithAnimation(topAppBarLayout, 200, 400)
    }

    /**
     * Animates v's layout height from its measured height at call time to targetHeight. For
     * example, going from 600 to 400, at interpolatedTime 0.5 the height is 600 + (400 − 600) ×
     * 0.5 = 500. A target of 0 sets the view to GONE on the final frame. If v has not been
     * measured yet, prevHeight is 0 and the view grows from nothing.
     */
    private fun resizeWithAnimation(v: View, duration: Int, targetHeight: Int) {
        val prevHeight: Int = v.measuredHeight
        v.setVisibility(View.VISIBLE)
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f && targetHeight == 0) {
                    v.setVisibility(View.GONE)
                }
                v.getLayoutParams().height =
                    (prevHeight + (targetHeight - prevHeight) * interpolatedTime).toInt()
                v.requestLayout()
            }

            // Returning true tells the animation system that the view's bounds change while the
            // animation runs.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        a.setDuration(duration.toLong())
        v.startAnimation(a)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.browse, menu)
        // Rebinds the Cast button into the inflated options menu and replaces the item stored in
        // onCreate.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(
            applicationContext,
            menu,
            R.id.media_route_menu_item
        )
        return true
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy is called")
        super.onDestroy()
    }

    /**
     * Only logs the detection; the route info is ignored.
     */
    fun onCastDeviceDetected(info: MediaRouter.RouteInfo?) {
        Log.i(TAG, "CAST DEVICE DETECTED")
    }

    /**
     * Each call replaces the container's fragment. Once a fragment is shown, the transaction is
     * pushed onto the back stack, so Back returns to the previous fragment, and from the first
     * one it closes the activity.
     */
    private fun loadFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.main_container, fragment)
        if (supportFragmentManager.findFragmentById(R.id.main_container) != null) transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun showIntroductoryOverlay() {
        // Any overlay still showing is removed before a new one is built, so at most one is held
        // at a time.
        if (mIntroductoryOverlay != null) mIntroductoryOverlay!!.remove()
        // The overlay is only built while the Cast menu item is visible, since it is anchored to
        // that item. setSingleTime makes the Cast framework show it only once.
        if (mediaRouteMenuItem != null && mediaRouteMenuItem.isVisible()) {
            Looper.myLooper().run {
                mIntroductoryOverlay =
                    IntroductoryOverlay.Builder(
                        this@MainActivity,
                        mediaRouteMenuItem
                    )
                        .setTitleText("Introducing Cast")
                        .setSingleTime()
                        .setOnOverlayDismissedListener(
                            object : IntroductoryOverlay.OnOverlayDismissedListener {
                                // Clearing the field on dismissal lets the next call skip
                                // remove().
                                override fun onOverlayDismissed() {
                                    mIntroductoryOverlay = null
                                }
                            })
                        .build()
                mIntroductoryOverlay!!.show()
            }
        }
    }

    /**
     * Reads the whole stored list, appends one entry with 0 as its fourth field, serializes the
     * list with Gson and writes it back under STREAM_URL_LIST. Below KitKat nothing is saved. Any
     * exception is dropped, so a failed save never stops the player from opening.
     */
    private fun saveUrlData(url: String, userid: String, imagepath: String) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // streamUrlList builds a new list on every read, so adding to it stores nothing
                // until Prefs.set below.
                val list: ArrayList<StreamUrl> = streamUrlList
                list.add(StreamUrl(url, userid, imagepath, 0))
                val json = Gson().toJson(list)
                Prefs.set("STREAM_URL_LIST", json)
                if (url.endsWith(".m3u8") || url.endsWith(".ts") || url.endsWith(".mp4") || url.endsWith(
                        ".m3u"
                    )
                ) {
                }
            }
        } catch (e: Exception) {
        }
    }

    //Loads the stored url string list from prefs
    private val streamUrlList: ArrayList<StreamUrl>
        get() {
            val list: ArrayList<StreamUrl> = ArrayList()
            try {
                // The stored value is read back as a JSON array, and a missing key yields "[]", so
                // the first run gives an empty list. A missing "url", "userid" or "imagepath"
                // reads as null. The fourth field is always 0, whatever was stored.
                val string_list = Prefs.preferences.getString("STREAM_URL_LIST", "[]")
                // A stored value that is not a valid JSON array throws here. The catch prints the
                // error, and the method returns whatever entries were added before the failure,
                // possibly none.
                val array = JSONArray(string_list)
                val len = array.length()
                for (i in 0 until len) {
                    list.add(
                        StreamUrl(
                            array.getJSONObject(i).optString("url", null),
                            array.getJSONObject(i).optString("userid", null),
                            array.getJSONObject(i).optString("imagepath", null),
                            0
                        )
                    )
                }
            } catch (e: Exception) {
                println(e)
            }
            return list
        }

}
