// Stand-in for the Cast SDK's CastButtonFactory (see CastContext.kt): the menu item stays a plain
// item, with no route picker behind it.
package com.google.android.gms.cast.framework

import android.content.Context
import android.view.Menu
import android.view.MenuItem

object CastButtonFactory {
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, menu: Menu, menuResourceId: Int): MenuItem =
        menu.findItem(menuResourceId)
}
