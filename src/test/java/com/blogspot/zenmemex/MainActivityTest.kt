/*
 * Robolectric tests that drive MainActivity through its views and check what it writes to Prefs
 * and which activities it starts. Each test builds the activity with start(), which also idles the
 * main looper so posted work and fragment changes finish. Tests that need saved streams write
 * Prefs before calling start(). Started intents are read back from the shadow application. find
 * and findText walk the view tree for views that have no usable id, such as action-mode and
 * toolbar buttons.
 */
package com.blogspot.zenmemex

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionBarContextView
import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView
import com.blogspot.zenmemex.mediaplayer.LocalPlayerActivity
import com.blogspot.zenmemex.utils.MediaItem
import com.blogspot.zenmemex.utils.Prefs
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun start(): MainActivity {
        // setup() runs the activity through create, start and resume before the looper is idled.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return activity
    }

    /**
     * Advances the main looper's clock by 500 ms and runs every task due within that window, so
     * short delayed posts also complete.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Removes and returns the next started intent, so each call sees a different one.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun cards(activity: MainActivity, list: Int): RecyclerView = activity.findViewById(list)

    /**
     * Each entry has the url, userid and imagepath fields of a stored stream. Prefs.init must run
     * before the write.
     */
    private fun saveStreams(vararg urls: String) {
        Prefs.init(RuntimeEnvironment.getApplication())
        Prefs["STREAM_URL_LIST"] =
            JSONArray(urls.map { mapOf("url" to it, "userid" to "", "imagepath" to "") }).toString()
    }

    @Test
    fun startOpensMainScreenWithHomeTab() {
        val activity = start()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(R.id.bottom_navigation_home, nav.selectedItemId)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is HomeFragment)
        assertEquals(activity.getString(R.string.page_title_new), activity.materialToolbar.title)

        // On the home tab, back finishes the activity rather than switching tabs.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun playSavesUrlAndStartsPlayerWithIt() {
        Prefs.init(RuntimeEnvironment.getApplication())
        // This entry lacks userid and imagepath, yet it still shows as one card.
        Prefs["STREAM_URL_LIST"] = """[{"url":"http://localhost:9/old.ts"}]"""
        val activity = start()
        assertEquals(1, cards(activity, R.id.recentRecyclerView).adapter!!.itemCount)
        activity.findViewById<TextInputEditText>(R.id.searchInput).setText("http://localhost:9/live.m3u8")
        activity.findViewById<View>(R.id.playBtn).performClick()

        val saved = JSONArray(Prefs.preferences.getString("STREAM_URL_LIST", "[]"))
        // The typed URL is appended after the existing entry, so it sits at index 1 of a two-entry
        // list.
        assertEquals(2, saved.length())
        assertEquals("http://localhost:9/live.m3u8", saved.getJSONObject(1).getString("url"))
        val intent = nextStarted()
        assertEquals(LocalPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("http://localhost:9/live.m3u8",
            MediaItem.fromBundle(intent.getBundleExtra("media")!!).getUrl())
        // Play opens the player paused, with the fixed title "Video".
        assertFalse(intent.getBooleanExtra("shouldStart", true))
        assertEquals("Video", intent.getStringExtra("Title"))
    }

    @Test
    fun homeTabListsSavedStreamsAndCardClickPlaysIt() {
        saveStreams("http://localhost:9/a.mp4", "http://localhost:9/b.ts")
        val activity = start()
        val list = cards(activity, R.id.recentRecyclerView)
        assertEquals(2, list.adapter!!.itemCount)

        // Tapping the second card must hand its own URL through the intent. Building the player
        // from that intent checks the whole path into VideoView.
        list.getChildAt(1).performClick()
        val intent = nextStarted()
        val player = Robolectric.buildActivity(LocalPlayerActivity::class.java, intent).setup().get()
        assertEquals("http://localhost:9/b.ts", shadowOf(player.videoView).videoURIString)
    }

    @Test
    fun longPressAddsFavouriteShownInFavouritesTab() {
        saveStreams("http://localhost:9/a.mp4")
        Prefs["FAV_STREAM_URL_LIST"] = """[{"url":"http://localhost:9/old.ts"}]"""
        val activity = start()
        cards(activity, R.id.recentRecyclerView).getChildAt(0).performLongClick()
        settle()
        val bar = activity.findViewById<ActionBarContextView>(androidx.appcompat.R.id.action_mode_bar)
        // A long press opens an action mode titled with the card's URL. Only the unfilled
        // favourite action shows, so it is the first ActionMenuItemView found.
        assertEquals("http://localhost:9/a.mp4", bar.title)
        val menuView = find(bar, ActionMenuView::class.java)!!
        assertFalse(menuView.menu.findItem(R.id.favorite_icon).isVisible)
        val addButton = find(bar, ActionMenuItemView::class.java)!!
        assertEquals(R.id.favorite_unfilled_icon, addButton.itemData.itemId)
        addButton.performClick()

        val favourites = JSONArray(Prefs.preferences.getString("FAV_STREAM_URL_LIST", "[]"))
        // The new favourite is appended after the seeded one, and the action swaps which icon is
        // visible.
        assertEquals("http://localhost:9/a.mp4", favourites.getJSONObject(1).getString("url"))
        assertTrue(menuView.menu.findItem(R.id.favorite_icon).isVisible)
        assertFalse(menuView.menu.findItem(R.id.favorite_unfilled_icon).isVisible)

        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        nav.selectedItemId = R.id.bottom_navigation_favorite
        settle()
        assertEquals(2, cards(activity, R.id.favouritesRecyclerView).adapter!!.itemCount)
        nav.selectedItemId = R.id.bottom_navigation_home
        settle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is HomeFragment)
        // The home list still has its single card after the tab round trip.
        assertEquals(1, cards(activity, R.id.recentRecyclerView).childCount)

        // Back from home now returns to the favourites tab, whose list is still two long, instead
        // of finishing as in the first test.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(2, cards(activity, R.id.favouritesRecyclerView).adapter!!.itemCount)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun focusingUrlFieldShowsCloseIconThatRestoresTheBar() {
        val activity = start()
        // Measured before focus. Focusing the field must set the app bar to exactly this sum, add
        // a navigation icon and blank the title.
        val barHeight = activity.collapsingtoolbarlayout.height + activity.materialToolbar.height
        activity.search.requestFocus()
        settle()
        assertEquals(barHeight, activity.topAppBarLayout.layoutParams.height)
        assertTrue(activity.search.hasFocus())
        val toolbar = activity.materialToolbar
        assertTrue(toolbar.navigationIcon != null)
        assertEquals("", toolbar.title)

        // The navigation button is the first ImageButton in the toolbar. Pressing it must clear
        // the icon, restore the title and make the four views visible again.
        find(toolbar, ImageButton::class.java)!!.performClick()
        assertNull(toolbar.navigationIcon)
        assertEquals(activity.getString(R.string.page_title_new), toolbar.title)
        for (id in intArrayOf(R.id.searchInput, R.id.playBtn, R.id.telegram_redirect_text, R.id.telegram_container)) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(id).visibility)
        }
    }

    @Test
    fun telegramChipsOpenTheirLinks() {
        val activity = start()
        activity.findViewById<View>(R.id.telegram_official).performClick()
        val official = nextStarted()
        assertEquals(Intent.ACTION_VIEW, official.action)
        assertEquals("https://t.me/+ExampleOfficialInvite", official.dataString)
        // Without Telegram installed the intent names no package, so any app that handles the link
        // may open it.
        assertNull(official.`package`)

        // With Telegram installed, the link goes to it.
        val info = android.content.pm.PackageInfo()
        info.packageName = "org.telegram.messenger"
        shadowOf(activity.packageManager).installPackage(info)
        activity.findViewById<View>(R.id.telegram_community).performClick()
        val community = nextStarted()
        assertEquals("https://t.me/+ExampleCommunityInvite", community.dataString)
        assertEquals("org.telegram.messenger", community.`package`)
    }

    @Test
    fun castDevicesFoundShowsIntroductoryOverlay() {
        val activity = start()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val cast = CastContext.getSharedInstance(activity)
        assertNull(findText(content, "Introducing Cast"))
        cast.castState = CastState.NOT_CONNECTED
        settle()
        assertTrue(findText(content, "Introducing Cast")!!.isShown)
    }

    /**
     * Depth-first: the root itself if it matches, else the first match in child order, else null.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun findText(root: ViewGroup, text: String): View? {
        val found = ArrayList<View>()
        // TextView matches when its text contains the searched string, ignoring case.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull()
    }
}
