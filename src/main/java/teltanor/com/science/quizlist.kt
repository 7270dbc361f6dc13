/*
 * Shows a numbered list of quizzes for the science subcategory held in value.subcat, and passes
 * the tapped index on to a quiz screen. onCreate picks one of four pairs of parallel arrays and a
 * title by subcat, loads a banner ad and one interstitial, then binds the arrays to the ListView
 * through liner. A tap writes the position into value.questioncatclicked and calls
 * showInterstitial. The quiz screen is started from the interstitial's onAdClosed callback, or at
 * once when no ad is loaded. Subcats 0 and 1 open quizpage and every other value opens quizsecond,
 * so the shared value object is the only channel to the next screen.
 */
package teltanor.com.science

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import teltanor.com.science.Model.value

/**
 * Quiz list activity that reads value.subcat in onCreate, in the ad close callback and in
 * showInterstitial, so subcat must be set before this screen is launched.
 */
@Suppress("NAME_SHADOWING")
class quizlist : AppCompatActivity() {

     /**
      * Row labels shown in the list. The one-element placeholder stays when value.subcat is not 0
      * through 3, which gives a single blank row.
      */
     var itemname:Array<String> = arrayOf("")
    /**
     * Per-row prefix passed to liner next to itemname. Every branch below makes it the same length
     * as itemname (25, 45, 60 or 61), so one position indexes both arrays.
     */
    var counter:Array<String> =  arrayOf("")




    /**
     * Nullable because it is only created in onCreate. showInterstitial dereferences it with !!,
     * so it must be assigned before any list tap is handled.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Banner view looked up from the layout in onCreate. It is lateinit, so reading it before that
     * lookup throws UninitializedPropertyAccessException.
     */
    lateinit var mAdView: AdView


    /**
     * setContentView must run before the findViewById calls for the banner and the list.
     * Interstitial loading starts before the click listener is installed, so an early tap can find
     * the ad not yet loaded and go straight to the quiz.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quizlist)
        // These branches are separate ifs, not else-ifs. Because subcat holds one value, at most
        // one matches. For values outside 0..3 none matches, which leaves the placeholders and the
        // default title.
        if (value.subcat == 0) {


            // 25 entries. The label ending in i+1 sits at position i, and that index is what gets
            // stored into value.questioncatclicked on tap.
            itemname = arrayOf(
                " प्रश्नोतरी -  1",
                " प्रश्नोतरी -  2",
                " प्रश्नोतरी -  3",
                " प्रश्नोतरी -  4",
                " प्रश्नोतरी -  5",
                " प्रश्नोतरी -  6",
                " प्रश्नोतरी -  7",
                " प्रश्नोतरी -  8",
                " प्रश्नोतरी -  9",
                " प्रश्नोतरी -  10",
                " प्रश्नोतरी -  11",
                " प्रश्नोतरी -  12",
                " प्रश्नोतरी -  13",
                " प्रश्नोतरी -  14",
                " प्रश्नोतरी -  15",
                " प्रश्नोतरी -  16",
                " प्रश्नोतरी -  17",
                " प्रश्नोतरी -  18",
                " प्रश्नोतरी -  19",
                " प्रश्नोतरी -  20",
                " प्रश्नोतरी -  21",
                " प्रश्नोतरी -  22",
                " प्रश्नोतरी -  23",
                " प्रश्नोतरी -  24",
                " प्रश्नोतरी -  25"
            )
            // Rows of 10, 10 and 5 give 25, matching itemname.
            counter = arrayOf(
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र"
            )
            setTitle("भौतिक विज्ञान प्रश्नोत्तरी")

        }
        // Same layout as subcat 0, but with 45 rows.
        if (value.subcat == 1) {


            itemname = arrayOf(
                " प्रश्नोतरी  -  1",
                " प्रश्नोतरी  -  2",
                " प्रश्नोतरी  -  3",
                " प्रश्नोतरी  -  4",
                " प्रश्नोतरी  -  5",
                " प्रश्नोतरी  -  6",
                " प्रश्नोतरी  -  7",
                " प्रश्नोतरी  -  8",
                " प्रश्नोतरी  -  9",
                " प्रश्नोतरी  -  10",
                " प्रश्नोतरी  -  11",
                " प्रश्नोतरी  -  12",
                " प्रश्नोतरी  -  13",
                " प्रश्नोतरी  -  14",
                " प्रश्नोतरी  -  15",
                " प्रश्नोतरी  -  16",
                " प्रश्नोतरी  -  17",
                " प्रश्नोतरी  -  18",
                " प्रश्नोतरी  -  19",
                " प्रश्नोतरी  -  20",
                " प्रश्नोतरी  -  21",
                " प्रश्नोतरी  -  22",
                " प्रश्नोतरी  -  23",
                " प्रश्नोतरी  -  24",
                " प्रश्नोतरी  -  25",
                " प्रश्नोतरी  -  26",
                " प्रश्नोतरी  -  27",
                " प्रश्नोतरी  -  28",
                " प्रश्नोतरी  -  29",
                " प्रश्नोतरी  -  30",
                " प्रश्नोतरी  -  31",
                " प्रश्नोतरी  -  32",
                " प्रश्नोतरी  -  33",
                " प्रश्नोतरी  -  34",
                " प्रश्नोतरी  -  35",
                " प्रश्नोतरी  -  36",
                " प्रश्नोतरी  -  37",
                " प्रश्नोतरी  -  38",
                " प्रश्नोतरी  -  39",
                " प्रश्नोतरी  -  40",
                " प्रश्नोतरी  -  41",
                " प्रश्नोतरी  -  42",
                " प्रश्नोतरी  -  43",
                " प्रश्नोतरी  -  44",
                " प्रश्नोतरी  -  45"
            )
            // Five rows of nine give 45, matching itemname.
            counter = arrayOf(
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र"
            )



            setTitle("रसायन विज्ञान प्रश्नोत्तरी")

        }
        if (value.subcat == 2) {



            // 60 labels for subcat 2.
            itemname = arrayOf(
                " प्रश्नोतरी  -  1",
                " प्रश्नोतरी  -  2",
                " प्रश्नोतरी  -  3",
                " प्रश्नोतरी  -  4",
                " प्रश्नोतरी  -  5",
                " प्रश्नोतरी  -  6",
                " प्रश्नोतरी  -  7",
                " प्रश्नोतरी  -  8",
                " प्रश्नोतरी  -  9",
                " प्रश्नोतरी  -  10",
                " प्रश्नोतरी  -  11",
                " प्रश्नोतरी  -  12",
                " प्रश्नोतरी  -  13",
                " प्रश्नोतरी  -  14",
                " प्रश्नोतरी  -  15",
                " प्रश्नोतरी  -  16",
                " प्रश्नोतरी  -  17",
                " प्रश्नोतरी  -  18",
                " प्रश्नोतरी  -  19",
                " प्रश्नोतरी  -  20",
                " प्रश्नोतरी  -  21",
                " प्रश्नोतरी  -  22",
                " प्रश्नोतरी  -  23",
                " प्रश्नोतरी  -  24",
                " प्रश्नोतरी  -  25",
                " प्रश्नोतरी  -  26",
                " प्रश्नोतरी  -  27",
                " प्रश्नोतरी  -  28",
                " प्रश्नोतरी  -  29",
                " प्रश्नोतरी  -  30",
                " प्रश्नोतरी  -  31",
                " प्रश्नोतरी  -  32",
                " प्रश्नोतरी  -  33",
                " प्रश्नोतरी  -  34",
                " प्रश्नोतरी  -  35",
                " प्रश्नोतरी  -  36",
                " प्रश्नोतरी  -  37",
                " प्रश्नोतरी  -  38",
                " प्रश्नोतरी  -  39",
                " प्रश्नोतरी  -  40",
                " प्रश्नोतरी  -  41",
                " प्रश्नोतरी  -  42",
                " प्रश्नोतरी  -  43",
                " प्रश्नोतरी  -  44",
                " प्रश्नोतरी  -  45",
                " प्रश्नोतरी  -  46",
                " प्रश्नोतरी  -  47",
                " प्रश्नोतरी  -  48",
                " प्रश्नोतरी  -  49",
                " प्रश्नोतरी  -  50",
                " प्रश्नोतरी  -  51",
                " प्रश्नोतरी  -  52",
                " प्रश्नोतरी  -  53",
                " प्रश्नोतरी  -  54",
                " प्रश्नोतरी  -  55",
                " प्रश्नोतरी  -  56",
                " प्रश्नोतरी  -  57",
                " प्रश्नोतरी  -  58",
                " प्रश्नोतरी  -  59",
                " प्रश्नोतरी  -  60"
            )

            // Six rows of nine plus six give 60, so both arrays stay aligned.
            counter = arrayOf(
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र"
            )


            setTitle("जीव विज्ञान प्रश्नोत्तरी")

        }
        if (value.subcat == 3) {



            // 61 labels. Unlike the other branches, these have no leading space.
            itemname = arrayOf(
                "प्रश्नोतरी  -  1",
                "प्रश्नोतरी  -  2",
                "प्रश्नोतरी  -  3",
                "प्रश्नोतरी  -  4",
                "प्रश्नोतरी  -  5",
                "प्रश्नोतरी  -  6",
                "प्रश्नोतरी  -  7",
                "प्रश्नोतरी  -  8",
                "प्रश्नोतरी  -  9",
                "प्रश्नोतरी  -  10",
                "प्रश्नोतरी  -  11",
                "प्रश्नोतरी  -  12",
                "प्रश्नोतरी  -  13",
                "प्रश्नोतरी  -  14",
                "प्रश्नोतरी  -  15",
                "प्रश्नोतरी  -  16",
                "प्रश्नोतरी  -  17",
                "प्रश्नोतरी  -  18",
                "प्रश्नोतरी  -  19",
                "प्रश्नोतरी  -  20",
                "प्रश्नोतरी  -  21",
                "प्रश्नोतरी  -  22",
                "प्रश्नोतरी  -  23",
                "प्रश्नोतरी  -  24",
                "प्रश्नोतरी  -  25",
                "प्रश्नोतरी  -  26",
                "प्रश्नोतरी  -  27",
                "प्रश्नोतरी  -  28",
                "प्रश्नोतरी  -  29",
                "प्रश्नोतरी  -  30",
                "प्रश्नोतरी  -  31",
                "प्रश्नोतरी  -  32",
                "प्रश्नोतरी  -  33",
                "प्रश्नोतरी  -  34",
                "प्रश्नोतरी  -  35",
                "प्रश्नोतरी  -  36",
                "प्रश्नोतरी  -  37",
                "प्रश्नोतरी  -  38",
                "प्रश्नोतरी  -  39",
                "प्रश्नोतरी  -  40",
                "प्रश्नोतरी  -  41",
                "प्रश्नोतरी  -  42",
                "प्रश्नोतरी  -  43",
                "प्रश्नोतरी  -  44",
                "प्रश्नोतरी  -  45",
                "प्रश्नोतरी  -  46",
                "प्रश्नोतरी  -  47",
                "प्रश्नोतरी  -  48",
                "प्रश्नोतरी  -  49",
                "प्रश्नोतरी  -  50",
                "प्रश्नोतरी  -  51",
                "प्रश्नोतरी  -  52",
                "प्रश्नोतरी  -  53",
                "प्रश्नोतरी  -  54",
                "प्रश्नोतरी  -  55",
                "प्रश्नोतरी  -  56",
                "प्रश्नोतरी  -  57",
                "प्रश्नोतरी  -  58",
                "प्रश्नोतरी  -  59",
                "प्रश्नोतरी  -  60",
                "प्रश्नोतरी  -  61"
            )
            // Six rows of nine plus seven give 61, keeping counter aligned with itemname.
            counter = arrayOf(
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र",
                "प्र", "प्र", "प्र", "प्र", "प्र", "प्र", "प्र"
            )



            setTitle("मिश्रित विज्ञान प्रश्नोत्तरी")

        }

        // The banner gets its own request, separate from the interstitial below.
        mAdView = findViewById(R.id.adView)

        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // Created and loaded once per onCreate. The listener wired in newInterstitialAd decides
        // which screen opens after the ad closes.
        mInterstitialAd = newInterstitialAd()
        loadInterstitial()

        val listview=findViewById<ListView>(R.id.listview)
        // liner receives counter and itemname as parallel arrays, so a row's position is its index
        // in both.
        listview.adapter=liner(this,counter,itemname)

        listview.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // The position is zero-based, so tapping the label ending in 1 stores 0. It is
                // written before showInterstitial, so the index is already in place when either
                // path starts the next screen.
                value.questioncatclicked = position
                showInterstitial()



            }


        }
    }
    /**
     * Builds the interstitial with the ad unit id from string resources. Its listener holds the
     * navigation that runs once the user dismisses the ad.
     */
    private fun newInterstitialAd(): InterstitialAd {
        val interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = getString(R.string.admob_interstitial_id)
        interstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {

            }

            // A failed load is ignored. isLoaded stays false, so showInterstitial takes its direct
            // route to the quiz.
            override fun onAdFailedToLoad(errorCode: Int) {

            }

            // Uses the same subcat routing as the fallback in showInterstitial: 0 or 1 goes to
            // quizpage, and anything else, including values outside 0..3, goes to quizsecond. The
            // two copies must be kept in step.
            override fun onAdClosed() {
                if(value.subcat==0 || value.subcat==1) {
                    startActivity(Intent(applicationContext, quizpage::class.java))
                }
                else
                {
                    startActivity(Intent(applicationContext, quizsecond::class.java))
                }
            }
        }

        return interstitialAd
    }
    /**
     * Requests content for the single interstitial. The ?. call skips loading when mInterstitialAd
     * is null.
     */
    private fun loadInterstitial() {
        val adRequest = AdRequest.Builder()
            .build()
        mInterstitialAd?.loadAd(adRequest)
    }
    private fun showInterstitial() {
        // Show the ad if it's ready; otherwise open the quiz directly.


        if (mInterstitialAd!!.isLoaded) {
            // Nothing is started here. Navigation waits for onAdClosed in the listener set up by
            // newInterstitialAd.
            mInterstitialAd?.show()
        } else {
            // For example, with subcat 2 and no ad loaded, quizsecond is started immediately.
            if(value.subcat==0 || value.subcat==1) {
                startActivity(Intent(applicationContext, quizpage::class.java))
            }
            else
            {
                startActivity(Intent(applicationContext, quizsecond::class.java))
            }
        }
    }

    /**
     * Starts rasayan_main without calling super, so this activity is not finished and stays in the
     * back stack beneath the new one.
     */
    override fun onBackPressed() {

        startActivity(Intent(applicationContext,rasayan_main::class.java))

    }



}
