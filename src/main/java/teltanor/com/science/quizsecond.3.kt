package teltanor.com.science

import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

import teltanor.com.science.Model.value

import unnamed.checkanswer
import unnamed.wrongans

/**
 * Quiz screen whose progress lives in the shared value object. Each option handler marks the
 * correct option, plays a sound, then after breacktime either shows the next question or ends
 * through showInterstitial.
 */
class quizsecond : AppCompatActivity() {



    /**
     * Handler for option C. The stored answer is checked against the button texts in order A to D,
     * so the correct answer is found by its text, not its position.
     */
    fun optionc(v: View) {
        // If the answer is another option, that option gets the correct mark and C gets the wrong
        // mark. If no button text matches, nothing is marked and neither checkanswer nor wrongans
        // runs, but the advance below still happens.
        if (value.answer[value.currentquestion] == findViewById<Button>(R.id.buttona).text) {
            wrongans(this@quizsecond)
            findViewById<Button>(R.id.buttona).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.correct, 0)
            findViewById<Button>(R.id.buttonc).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.wrong, 0)
            var mp = MediaPlayer.create(applicationContext, R.raw.wrong)
            mp.start()

        } else {
            if (value.answer[value.currentquestion] == findViewById<Button>(R.id.buttonb).text) {
                wrongans(this@quizsecond)
                findViewById<Button>(R.id.buttonb).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.correct, 0)
                findViewById<Button>(R.id.buttonc).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.wrong, 0)
                var mp = MediaPlayer.create(applicationContext, R.raw.wrong)
                mp.start()
            } else {
                if (value.answer[value.currentquestion] == findViewById<Button>(R.id.buttonc).text) {
                    checkanswer(this)
                    findViewById<Button>(R.id.buttonc).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.correct, 0)

                    var mp = MediaPlayer.create(applicationContext, R.raw.correct)
                    mp.start()

                } else {
                    if (value.answer[value.currentquestion] == findViewById<Button>(R.id.buttond).text) {
                        wrongans(this@quizsecond)
                        findViewById<Button>(R.id.buttond).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.correct, 0)
                        findViewById<Button>(R.id.buttonc).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.wrong, 0)
                        var mp = MediaPlayer.create(applicationContext, R.raw.wrong)
                        mp.start()
                    }
                }
            }
        }
        val handler = Handler()
        // The advance is scheduled only while value.firstclick is true, and the delayed block sets
        // it false after moving on. Taps made while it is false still mark and play sounds but do
        // not advance.
        if (value.firstclick) {
            handler.postDelayed({
                Showanimation()

                // On the last question the index is not incremented, so currentquestion never goes
                // past lastquestion and the option arrays are read only up to that index.
                if (value.currentquestion >= value.lastquestion) {

                    showInterstitial()

                } else {

                    // Clear the correct and wrong marks before the next question's text appears.
                    // Only the number icons stay.
                    findViewById<Button>(R.id.buttona).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, 0, 0)
                    findViewById<Button>(R.id.buttonb).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, 0, 0)
                    findViewById<Button>(R.id.buttonc).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, 0, 0)
                    findViewById<Button>(R.id.buttond).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, 0, 0)


                    // Increment before reading the arrays so the new question and its options come
                    // from the same index.
                    value.currentquestion = value.currentquestion + 1
                    value.questoncouner = value.questoncouner + 1

                    findViewById<TextView>(R.id.question).text = question[value.currentquestion]
                    findViewById<Button>(R.id.buttona).text = value.optiona[value.currentquestion]
                    findViewById<Button>(R.id.buttonb).text = value.optionb[value.currentquestion]
                    findViewById<Button>(R.id.buttonc).text = value.optionc[value.currentquestion]
                    findViewById<Button>(R.id.buttond).text = value.optiond[value.currentquestion]
                    // The total is fixed at 10. questoncouner starts at 1, so the first advance
                    // shows "2/10".
                    findViewById<TextView>(R.id.counter).text = "${value.questoncouner}/10"
                    value.firstclick = false

                }
            }, breacktime)
        }
    }

    /**
     * Mirrors optionc, with D as the tapped option.
     */
    fun optiond(v: View) {
        if (value.answer[value.currentquestion] == findViewById<Button>(R.id.buttona).text) {
            wrongans(this@quizsecond)
            findViewById<Button>(R.id.buttona).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.correct, 0)
            findViewById<Button>(R.id.buttond).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.wrong, 0)
            var mp = MediaPlayer.create(applicationContext, R.raw.wrong)
            mp.start()

        } else {
            if (value.answer[value.currentquestion] == findViewById<Button>(R.id.buttonb).text) {
                wrongans(this@quizsecond)
                findViewById<Button>(R.id.buttonb).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.correct, 0)
                findViewById<Button>(R.id.buttond).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.wrong, 0)
                var mp = MediaPlayer.create(applicationContext, R.raw.wrong)
                mp.start()
            } else {
                if (value.answer[value.currentquestion] == findViewById<Button>(R.id.buttonc).text) {
                    wrongans(this@quizsecond)
                    findViewById<Button>(R.id.buttonc).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.correct, 0)
                    findViewById<Button>(R.id.buttond).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.wrong, 0)
                    var mp = MediaPlayer.create(applicationContext, R.raw.wrong)
                    mp.start()
                } else {
                    if (value.answer[value.currentquestion] == findViewById<Button>(R.id.buttond).text) {
                        checkanswer(this@quizsecond)
                        findViewById<Button>(R.id.buttond).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.correct, 0)
                        var mp = MediaPlayer.create(applicationContext, R.raw.correct)
                        mp.start()

                    }
                }

            }

        }
        val handler = Handler()
        if (value.firstclick) {
            handler.postDelayed({
                Showanimation()
                if (value.currentquestion >= value.lastquestion) {
                    showInterstitial()

                } else {
                    findViewById<Button>(R.id.buttona).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, 0, 0)
                    findViewById<Button>(R.id.buttonb).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, 0, 0)
                    findViewById<Button>(R.id.buttonc).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, 0, 0)
                    findViewById<Button>(R.id.buttond).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, 0, 0)


                    value.currentquestion = value.currentquestion + 1
                    value.questoncouner = value.questoncouner + 1

                    findViewById<TextView>(R.id.question).text = question[value.currentquestion]
                    findViewById<Button>(R.id.buttona).text = value.optiona[value.currentquestion]
                    findViewById<Button>(R.id.buttonb).text = value.optionb[value.currentquestion]
                    findViewById<Button>(R.id.buttonc).text = value.optionc[value.currentquestion]
                    findViewById<Button>(R.id.buttond).text = value.optiond[value.currentquestion]
                    findViewById<TextView>(R.id.counter).text = "${value.questoncouner}/10"
                    value.firstclick = false

                }
            }, breacktime)
        }
    }

    private var mInterstitialAd: InterstitialAd? = null

    private fun newInterstitialAd(): InterstitialAd {

        return InterstitialAd(this).apply {
            adUnitId = getString(R.string.admob_interstitial_id)
            adListener = (object : AdListener() {

                override fun onAdLoaded() {
                }

                // While no ad has loaded, isLoaded stays false and showInterstitial opens the
                // result screen directly.
                override fun onAdFailedToLoad(errorCode: Int) {
                }

                // Closing the ad is the only way the result screen opens when an ad was shown.
                override fun onAdClosed() {
                    val i = Intent(applicationContext, result::class.java)
                    startActivity(i)

                }
            })
        }
    }

    private fun loadInterstitial() {
        val adRequest = AdRequest.Builder()

            .build()
        mInterstitialAd?.loadAd(adRequest)
    }

    /**
     * Either branch leads to the result screen exactly once: directly, or after the ad closes.
     */
    private fun showInterstitial() {

        // mInterstitialAd must be assigned before the last question is answered, because the !!
        // check throws on null.
        if (mInterstitialAd!!.isLoaded) {
            mInterstitialAd?.show()
        } else {
            val j = Intent(applicationContext, result::class.java)
            startActivity(j)

        }
    }

    /**
     * Resets every shared quiz field so the next quiz starts from question zero. questoncouner
     * goes back to 1 because the counter is 1-based.
     */
    override fun onBackPressed() {
        value.correctanswer = 0
        value.wronganswer = 0


        value.firstclick = false
        value.lastquestion = 0
        value.currentquestion = 0
        value.questoncouner = 1
        value.totalquestion = 0
        value.actualquestioncatno = 0
        value.questioncatclicked = 0
        // Opens quizlist instead of calling super, so the default back navigation never runs.
        val go = Intent(this, quizlist::class.java)
        startActivity(go)
    }

    // Delay in milliseconds before moving on to the next question
    private var breacktime: Long = 2500

    /**
     * Each button gets its own animation, and the question text scales. This runs in the same
     * delayed block just before the new question's text is set.
     */
    fun Showanimation() {
        var slideright = AnimationUtils.loadAnimation(this, R.anim.translate_left_two_right)
        var slideleft = AnimationUtils.loadAnimation(this, R.anim.translatetwo)
        var slideleftlow = AnimationUtils.loadAnimation(this, R.anim.translatethree)
        var slideleftsuperlow = AnimationUtils.loadAnimation(this, R.anim.translatefour)
        var ScaleText = AnimationUtils.loadAnimation(this, R.anim.scale)
        findViewById<Button>(R.id.buttona).startAnimation(slideright)
        findViewById<Button>(R.id.buttonb).startAnimation(slideleft)
        findViewById<Button>(R.id.buttonc).startAnimation(slideleftlow)
        findViewById<Button>(R.id.buttond).startAnimation(slideleftsuperlow)
        findViewById<TextView>(R.id.question).startAnimation(ScaleText)



    }
}
