package teltanor.com.science

import android.content.Context
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import teltanor.com.science.Model.value

class mostasked: AppCompatActivity() {
    private var mInterstitialAd: InterstitialAd?=null

    private fun newInterstitialAd(): InterstitialAd {
        val interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = getString(R.string.admob_interstitial_id)
        interstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {

            }

            override fun onAdFailedToLoad(errorCode: Int)
            {

            }

            // The next screen opens here rather than in showInterstitial, so it appears only after
            // the ad is dismissed. Keep this imageposition mapping identical to the fallback
            // below.
            override fun onAdClosed() {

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
        // Does nothing while mInterstitialAd is null.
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
     * super is not called, so this activity is not finished and MainActivity is started on top of
     * it.
     */
    override fun onBackPressed() {
        startActivity(Intent(applicationContext,MainActivity::class.java))
    }

}
