/*
 * Shows one reading section picked by the shared value.imageposition and opens its landing screen
 * for the tapped row. onCreate fills the shared value.counter and value.content arrays through
 * section, and only then builds the list adapter from them. A tap stores the row in
 * value.questioncatclicked and calls showInterstitial. That opens the landing screen straight away
 * when no interstitial has loaded, or shows the ad and leaves the navigation to onAdClosed. Both
 * routes pick the same screen from imageposition.
 */
package teltanor.com.science

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.AdapterView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import kotlinx.android.synthetic.main.activity_mostasked.*
import teltanor.com.science.Model.value

class mostasked: AppCompatActivity() {
    /**
     * Stays null until onCreate assigns it. showInterstitial dereferences it with !!, so it must
     * only run after onCreate.
     */
    private var mInterstitialAd: InterstitialAd?=null
    lateinit var mAdView : AdView

    /**
     * Lists the reading section of dashboard tile value.imageposition (4 to 7). Its two parallel
     * arrays go to value.counter (questions or headings) and value.content (answers or texts),
     * where the landing screens read them. A tap only stores the row: the landing screen opens
     * through showInterstitial.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mostasked)
        // These checks are separate ifs over one value, so at most one runs. For a value outside 4
        // to 7, no section runs: value.counter and value.content keep their earlier contents and
        // the title is unchanged.
        if (value.imageposition == 4) {
            section(R.array.mostasked_questions, R.array.mostasked_answers, "हर बार पुछे जाने वाले प्रश्न")
        }
        if (value.imageposition == 5) {
            section(R.array.facts_headings, R.array.facts_texts, "रोचक तथ्य")
        }
        if (value.imageposition == 6) {
            section(R.array.daily_questions, R.array.daily_answers, "दैनिक विज्ञान")
        }
        if (value.imageposition == 7) {
            section(R.array.oneliner_questions, R.array.oneliner_answers, "एक पंक्ति के प्रश्न")
        }
        mAdView = findViewById(R.id.adView)
        mAdView.loadAd(AdRequest.Builder().build())
        mInterstitialAd = newInterstitialAd()
        loadInterstitial()
        // Must come after the section calls, because the adapter is built from the arrays they
        // store.
        listview.adapter = liner(this, value.counter, value.content)
        listview.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            value.questioncatclicked = position
            showInterstitial()
        }
    }

    private fun section(counter: Int, content: Int, name: String) {
        value.counter = resources.getStringArray(counter)
        value.content = resources.getStringArray(content)
        title = name
    }

    private fun newInterstitialAd(): InterstitialAd {
        val interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = getString(R.string.admob_interstitial_id)
        // The load and failure callbacks do nothing. A failed load just leaves isLoaded false, so
        // taps open the screen directly.
        interstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {

            }

            override fun onAdFailedToLoad(errorCode: Int)
            {

            }

            override fun onAdClosed() {

                // Uses the same imageposition routing as the fallback in showInterstitial, so the
                // landing screen opens only once the shown ad is dismissed.
                if(value.imageposition==4) {
                    startActivity(Intent(applicationContext, mostaskedlanding::class.java))
                }

                if(value.imageposition==5)
                {
                    startActivity(Intent(applicationContext,tathy::class.java))
                }

                if(value.imageposition==6)
                {
                    startActivity(Intent(applicationContext,daikylanding::class.java))
                }

                if(value.imageposition==7)
                {
                    startActivity(Intent(applicationContext,onelinerlanding::class.java))
                }
            }

        }
        return interstitialAd
    }

    private fun loadInterstitial() {
        // Load the ad.
        val adRequest = AdRequest.Builder()
            .build()
        mInterstitialAd?.loadAd(adRequest)
    }

    private fun showInterstitial() {
        // Show the ad if it's ready. Otherwise open the selected screen directly.
        if (mInterstitialAd!!.isLoaded()){
            mInterstitialAd?.show()
        } else {


            if(value.imageposition==4) {
                startActivity(Intent(applicationContext, mostaskedlanding::class.java))
            }

            if(value.imageposition==5)
            {
                startActivity(Intent(applicationContext,tathy::class.java))
            }

            if(value.imageposition==6)
            {
                startActivity(Intent(applicationContext,daikylanding::class.java))
            }

            if(value.imageposition==7)
            {
                startActivity(Intent(applicationContext,onelinerlanding::class.java))
            }
        }

    }

    /**
     * Starts MainActivity without calling super or finish, so this activity is not closed by the
     * back key.
     */
    override fun onBackPressed() {
        startActivity(Intent(applicationContext,MainActivity::class.java))
    }

}
