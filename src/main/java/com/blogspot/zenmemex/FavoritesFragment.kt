/*
 * Reads the favourite streams saved as a JSON array under FAV_STREAM_URL_LIST and shows them in a
 * two-column grid. onViewCreated configures the RecyclerView first and only then calls
 * loadStreamUrlList, which attaches the adapter to it. Each load builds a fresh streamlist and a
 * new MediaStreamAdaptor over it. Favourites load only when the view is created, not again on
 * resume.
 */
package com.blogspot.zenmemex

import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
 * A simple [Fragment] subclass showing the favourite streams.
 */
class FavoritesFragment : Fragment() {

    var streamlist : ArrayList<StreamUrl> = ArrayList();

    lateinit var favouritesRecyclerView: RecyclerView
    var adapter: MediaStreamAdaptor? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_favorites, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before loadStreamUrlList runs, since that method sets the adapter on
        // this view.
        favouritesRecyclerView = view.findViewById(R.id.favouritesRecyclerView);
        favouritesRecyclerView.setHasFixedSize(true)

        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(context, 2)

        favouritesRecyclerView.layoutManager = layoutManager
        favouritesRecyclerView.itemAnimator = DefaultItemAnimator()
        loadStreamUrlList()
    }



    /**
     * An absent preference parses as an empty array and gives an empty grid; any exception, such
     * as malformed JSON, ends the load without setting an adapter.
     */
    private fun loadStreamUrlList() {
        try {
            val app_pref = Prefs.preferences;
            val strlist = app_pref.getString("FAV_STREAM_URL_LIST","[]")
            val jsonArray = JSONArray(strlist)
            streamlist = ArrayList()
            for (i in 0 until jsonArray.length()) {
                // Every entry gets 1 as its last argument, the value HomeFragment gives streams
                // whose url is in the favourites list; missing keys fall back to null.
                streamlist.add(StreamUrl(jsonArray.getJSONObject(i).optString("url", null), jsonArray.getJSONObject(i).optString("userid", null), jsonArray.getJSONObject(i).optString("imagepath", null),1));
            }
            adapter = MediaStreamAdaptor(context, streamlist)

            favouritesRecyclerView.adapter = adapter;
            // The notify is posted to the main looper, so it runs after the current lifecycle
            // callback returns.
            Handler(Looper.getMainLooper()).post{
                adapter!!.notifyDataSetChanged();
            }

        }catch (e:Exception){
            // Do not perform any action
        }
    }


}
