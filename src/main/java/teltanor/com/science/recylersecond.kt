/*
 * A RecyclerView adapter that shows each MyData entry as a list_item row, with its text as the
 * title and its bitmap as the image. Each new holder gets the asset font and its click handlers
 * once. Binding a row fills in the data, then replaces mInterstitialAd with a fresh interstitial
 * ad and starts loading it. Tapping a row's image stores its position in the shared value object
 * and opens quizlist when value.imageposition is 3, otherwise sub_list. Tapping a title stores its
 * text in value.postiion.
 */
package teltanor.com.science

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

import java.util.ArrayList

import teltanor.com.science.Model.MyData
import teltanor.com.science.Model.value

/**
 * The list is indexed directly by getItemCount and binding, so changes to it only appear after the
 * adapter is notified.
 */
class recylersecond(val context: Context, val list: ArrayList<MyData>) : RecyclerView.Adapter<recylersecond.MyViewHolder>() {
    /**
     * Set on every bind, so showInterstitial can only run once at least one row has been bound;
     * before that, reading this lateinit field throws.
     */
    lateinit var mInterstitialAd: InterstitialAd
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val v = LayoutInflater.from(context)
            .inflate(R.layout.list_item, parent, false)
        return MyViewHolder(v)
    }

    override
    fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val listitem = list[position]
        holder.bindItems(listitem)

        // Every bind drops the previous ad object and starts a new load.
        mInterstitialAd = newInterstitialAd()

        loadInterstitial()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun newInterstitialAd(): InterstitialAd {
        val interstitialAd = InterstitialAd(context)
        interstitialAd.adUnitId = context.getString(R.string.admob_interstitial_id)
        // All three callbacks are empty, so a load, a load failure or a close causes no action
        // here.
        interstitialAd.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(errorCode: Int) {
            }

            override fun onAdClosed() {
            }
        })

        return interstitialAd
    }

    private fun loadInterstitial() {
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequest)
    }


    /**
     * If an ad has loaded, it is only shown. Otherwise it navigates by the same rule as an image
     * tap, then creates and loads a new ad; for example, imageposition 3 opens quizlist.
     */
    private fun showInterstitial() {
        // Show the ad if it's ready. Otherwise open the next screen and reload the ad.
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        } else {
            if (value.imageposition == 3) {
                val intent = Intent(context, quizlist::class.java)

                context.startActivity(intent)
                mInterstitialAd = newInterstitialAd()
                loadInterstitial()

            } else {
                val intent = Intent(context, sub_list::class.java)

                context.startActivity(intent)
                mInterstitialAd = newInterstitialAd()
                loadInterstitial()

            }


        }
    }


    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Runs once per holder, so the font and listeners are reused as the holder is recycled.
         * The listeners read adapterPosition and titleTextView at click time, so they reflect
         * whatever row is bound then.
         */
        init {
            val titleTextView = itemView.findViewById<TextView>(R.id.txvTitle)
            val imageView = itemView.findViewById<ImageView>(R.id.imgShare)
            val myCustomFont = Typeface.createFromAsset(context.assets, "Eczar_Regular.ttf")

            titleTextView.typeface = myCustomFont

            imageView.setOnClickListener {

                // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder has no current
                // adapter position.
                value.subcat = adapterPosition

                if (value.imageposition == 3) {

                    val intent = Intent(context, quizlist::class.java)

                    context.startActivity(intent)

                } else {
                    val intent = Intent(context, sub_list::class.java)

                    context.startActivity(intent)
                }

            }

            titleTextView.setOnClickListener {

                value.postiion = titleTextView.text.toString()

            }

        }


        /**
         * Looks the views up again on every bind rather than keeping the ones found in init.
         */
        fun bindItems(m: MyData) {

            val titleTextView = itemView.findViewById<TextView>(R.id.txvTitle)
            val imageView = itemView.findViewById<ImageView>(R.id.imgShare)

            titleTextView.text = m.text

            imageView.setImageBitmap(m.image)


        }
    }


}
