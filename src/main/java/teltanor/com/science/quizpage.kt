package teltanor.com.science

import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.google.android.gms.ads.InterstitialAd

// Quiz activity state: view references, the ad handle, the break time and the arrays of
// questions, answers and options.
class quizpage : AppCompatActivity() {

    var breacktime = 2500L
    /**
     * Null until an ad object is assigned, so every use needs a null check.
     */
    var  mInterstitialAd : InterstitialAd? = null

    var  Discription:TextView? = null
    var Examdate:TextView? = null

    /**
     * Each array starts holding one element, not zero, so its size is 1 until it is reassigned.
     */
    var Question : Array<String> = arrayOf(String())
    var OptionA: Array<String> = arrayOf(String())
    var OptionB: Array<String> = arrayOf(String())
    var OptionC: Array<String> = arrayOf(String())
    var OptionD: Array<String> = arrayOf(String())
    var Answer : Array<String> = arrayOf(String())



}
