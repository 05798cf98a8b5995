/*
 * Shows recently used streams, saved as a JSON array under STREAM_URL_LIST, in a two-column grid,
 * and flags each one whose url is also in the favourites list. onViewCreated and onResume both
 * reload, so coming back to the fragment picks up changes to either preference. Every reload calls
 * loadFavList before loadStreamUrlList, because the flag comes from mfav; in the other order,
 * streams would be matched against the previous favourites.
 */
package com.blogspot.zenmemex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blogspot.zenmemex.model.StreamUrl
import com.blogspot.zenmemex.utils.MediaStreamAdaptor
import com.blogspot.zenmemex.utils.Prefs

import org.json.JSONArray

/**
 * A simple [Fragment] subclass showing the recent streams.
 */

class HomeFragment : Fragment() {

    var streamlist : ArrayList<StreamUrl> = ArrayList();

    lateinit var recentRecyclerView: RecyclerView
    var adapter: MediaStreamAdaptor? = null
    /**
     * Used as a set of favourite urls: only keys are checked, and values are always empty strings.
     */
    var mfav : HashMap<String,String> = HashMap();
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }
    /**
     * On first display this follows onViewCreated, so both lists load twice, each load rebuilding
     * everything from preferences.
     */
    override fun onResume() {
        super.onResume()
        loadFavList()
        loadStreamUrlList()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recentRecyclerView = view.findViewById(R.id.recentRecyclerView);
        recentRecyclerView.setHasFixedSize(true)
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(context, 2)

        recentRecyclerView.layoutManager = layoutManager
        recentRecyclerView.itemAnimator = DefaultItemAnimator()
        loadFavList()
        loadStreamUrlList()
    }

    private fun loadFavList(){
        try {
            val app_pref = Prefs.preferences;
            val strlist = app_pref.getString("FAV_STREAM_URL_LIST","[]")
            val jsonArray = JSONArray(strlist)
            // Drop favourites that were removed since the last load
            mfav.clear()
            for (i in 0 until jsonArray.length()) {
                // Duplicate urls collapse into one key; an entry without a url is stored under a
                // null key.
                mfav.put(jsonArray.getJSONObject(i).optString("url", null),"")
            }
        }catch (e:Exception){
            // Do nothing
        }
    }

    fun loadStreamUrlList() {
        try {
            val app_pref = Prefs.preferences;
            val strlist = app_pref.getString("STREAM_URL_LIST","[]")
            val jsonArray = JSONArray(strlist);
            streamlist = ArrayList()
            for (i in 0 until jsonArray.length()) {
                // Example: favourites hold url A and the recent list holds A and B, so A gets flag
                // 1 and B gets 0.
                streamlist.add(StreamUrl(jsonArray.getJSONObject(i).optString("url", null), jsonArray.getJSONObject(i).optString("userid", null), jsonArray.getJSONObject(i).optString("imagepath", null),if(mfav.containsKey(jsonArray.getJSONObject(i).optString("url", null))) 1 else 0));
            }
            adapter = MediaStreamAdaptor(context, streamlist)

            recentRecyclerView.adapter = adapter;
            // Notified directly here, unlike FavoritesFragment, which posts the call to the main
            // looper.
            adapter!!.notifyDataSetChanged();
        }catch (e:Exception){

        }
    }


}
