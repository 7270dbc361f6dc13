package teltanor.com.science

import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.google.android.gms.ads.InterstitialAd

class quizsecond : AppCompatActivity() {

    /**
     * These views stay null until assigned, so callers must null-check them.
     */
    var Discription: TextView? = null
    var Examdate: TextView? = null
    /**
     * Each array starts with one element, not empty, so reading index 0 works before real
     * questions are assigned.
     */
    var Answer: Array<String> = arrayOf(String())
    var mInterstitialAd: InterstitialAd? = null
    var OptionA: Array<String> = arrayOf(String())
    var OptionB: Array<String> = arrayOf(String())
    var OptionC: Array<String> = arrayOf(String())
    var OptionD: Array<String> = arrayOf(String())
    var Question: Array<String> = arrayOf(String())
    var breacktime: Long = 2500
}
