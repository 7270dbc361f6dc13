/*
 * Shared screen for the reading sections. A subclass gives only a layout id and an adapter. This
 * base inflates the layout, sets the adapter, scrolls to value.questioncatclicked and loads the
 * banner.
 */
package teltanor.com.science

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ListAdapter
import android.widget.ListView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import teltanor.com.science.Model.value

/**
 * Landing list of a reading section: shows the arrays that mostasked loaded into value.counter and
 * value.content through the section's adapter, scrolled to the tapped row
 * value.questioncatclicked. Back opens mostasked again, as daikylanding's does.
 */
abstract class sectionlanding(private val layout: Int) : AppCompatActivity() {
    lateinit var mAdView : AdView

    abstract fun adapter(): ListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        val listview = findViewById<ListView>(R.id.listview)
        // adapter() is called only here, after setContentView, so subclasses build it from
        // whatever value holds when the screen is created.
        listview.adapter = adapter()
        // The row goes to the top only if the list can scroll that far; near the end the list
        // stops at its last row.
        listview.setSelection(value.questioncatclicked)
        mAdView = findViewById(R.id.adView)
        mAdView.loadAd(AdRequest.Builder().build())
    }

    override fun onBackPressed() {
        // super is not called, so this screen is not finished and stays under the mostasked it
        // starts.
        startActivity(Intent(applicationContext, mostasked::class.java))
    }
}
