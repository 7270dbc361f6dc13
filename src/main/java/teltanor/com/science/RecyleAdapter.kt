/*
 * Turns the MyData list into grid tiles and routes taps on a tile's image by its adapter position,
 * so behaviour depends on the order in which MainActivity builds the list. Positions 0 to 3 open
 * rasayan_main, 4 to 7 open mostasked, 8 sends a plain-text message containing the store link
 * through ACTION_SEND, and 9 opens the store listing. Binding and tapping both write to the shared
 * value object.
 */
package teltanor.com.science

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.content.Intent
import android.net.Uri
import com.google.android.gms.ads.InterstitialAd
import teltanor.com.science.Model.MyData
import teltanor.com.science.Model.value


class RecyleAdapter(val context: Context, val list: java.util.ArrayList<MyData>) : RecyclerView.Adapter<RecyleAdapter.MyViewHolder>() {
    lateinit var mInterstitialAd: InterstitialAd
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyleAdapter.MyViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyleAdapter.MyViewHolder, position: Int) {
        val objects = list[position]
        holder.bindItems(objects)
        // Overwritten on every bind, so after scrolling it holds the last bound position, not a
        // selected one; the image click handler resets it before routing.
        value.imageposition = position
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        /**
         * Listeners are attached once per holder and read the position only at click time, because
         * a recycled holder shows different items over its life.
         */
        init {

            var txv = itemView.findViewById<TextView>(R.id.txvTitle)
            var shar = itemView.findViewById<ImageView>(R.id.imgShare)
            txv.typeface = Typeface.createFromAsset(context.assets, "Eczar_Regular.ttf")

            shar.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Route by tile position
                    value.imageposition = adapterPosition
                    if (value.imageposition == 0 || value.imageposition == 1 || value.imageposition == 2 || value.imageposition == 3) {
                        context.startActivity(Intent(context, rasayan_main::class.java))
                    }
                    if (value.imageposition == 4 || value.imageposition == 5 || value.imageposition == 6 || value.imageposition == 7) {
                        context.startActivity(Intent(context, mostasked::class.java))
                    }
                    if (value.imageposition == 8) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            "General Science....You also check it https://play.google.com/store/apps/details?id=" +
                                    "teltanor.com.science"
                        )
                        intent.type = "text/plain"
                        ContextCompat.startActivity(context, intent, null)
                    }
                    if (value.imageposition == 9) {
                        val myIntent = Intent(Intent.ACTION_VIEW)
                        myIntent.data =
                            Uri.parse("https://play.google.com/store/apps/details?id=teltanor.com.science")
                        ContextCompat.startActivity(context, myIntent, null)
                    }
                }

            })




            txv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Stores the tapped tile's title text in value.postiion; tapping the title
                    // itself does not navigate anywhere.
                    value.postiion = txv.text.toString()
                }

            })


        }

        fun bindItems(objects: MyData) {
            // bindItems only sets the title and bitmap; all click behaviour comes from the
            // listeners set up in init.
            val txvTitle = itemView.findViewById<TextView>(R.id.txvTitle)
            val imgShare = itemView.findViewById<ImageView>(R.id.imgShare)

            txvTitle.text = objects.text
            imgShare.setImageBitmap(objects.image)


        }
    }


}
