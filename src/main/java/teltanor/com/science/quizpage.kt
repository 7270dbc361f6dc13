/*
 * Runs a quiz screen for one subject. onCreate loads the question texts and fills the question,
 * the four option buttons and the counter from the shared value object at value.currentquestion.
 * Each option handler compares the stored answer with the button texts, marks the chosen and the
 * correct button with right-hand icons, plays a sound and calls checkanswer or wrongans. When
 * value.firstclick is then true, a delayed callback animates the views and either advances the
 * shared indexes or, at value.lastquestion, shows a preloaded interstitial that leads to the
 * result screen. Back resets the shared quiz state and opens quizlist.
 */
package teltanor.com.science

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.google.android.gms.ads.InterstitialAd
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import kotlinx.android.synthetic.main.activity_quizpage.*
import teltanor.com.science.Model.value
import unnamed.ShowToast
import unnamed.checkanswer
import unnamed.startquiz
import unnamed.wrongans
import android.content.Intent
import android.view.animation.AnimationUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest

// Quiz activity state: view references, the ad handle, the break time and the arrays of
// questions, answers and options.
class quizpage : AppCompatActivity() {

    /**
     * Delay in milliseconds between marking an answer and moving on, so 2500 gives the user two
     * and a half seconds to see the icons and hear the sound.
     */
    var breacktime = 2500L
    /**
     * Created and set loading in onCreate; showInterstitial dereferences it with !!, so it must be
     * set before the last question's delayed step runs.
     */
    var  mInterstitialAd : InterstitialAd? = null

    var  Discription:TextView? = null
    var Examdate:TextView? = null

    var Question : Array<String> = arrayOf(String())
    var OptionA: Array<String> = arrayOf(String())
    var OptionB: Array<String> = arrayOf(String())
    var OptionC: Array<String> = arrayOf(String())
    var OptionD: Array<String> = arrayOf(String())
    var Answer : Array<String> = arrayOf(String())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The synthetic view properties question, buttona to buttond and counter resolve against
        // this layout, so they may only be used after this call.
        setContentView(R.layout.activity_quizpage)
        // subcat 0 is physics, 1 chemistry
        Question = startquiz(if (value.subcat == 0) R.array.quiz_physics else R.array.quiz_chemistry)
        // Only the question text comes from the local Question array, while the options and the
        // answer are read from the value object at the same index, so both sources must line up
        // for every value of value.currentquestion.
        question.text = Question[value.currentquestion]
        buttona.text = value.optiona[value.currentquestion]
        buttonb.text = value.optionb[value.currentquestion]
        buttonc.text = value.optionc[value.currentquestion]
        buttond.text = value.optiond[value.currentquestion]
        // Counter shows the 1-based position over a fixed ten, for example questoncouner 1 gives
        // "1/10".
        counter.text = "${value.questoncouner}/10"
        // The ad is built and requested here, so it has the whole quiz to load before
        // showInterstitial checks isLoaded.
        mInterstitialAd = newInterstitialAd()
        loadInterstitial()
    }

    /**
     * Click handler for the first option: if value.firstclick is already true the answer is
     * refused with a toast, otherwise the stored answer is compared with each button's text to
     * pick a branch.
     */
    fun optiona(v: View){

        if (value.firstclick) {
            ShowToast("Please Submit only one Answer")
        } else {
            // Correct pick: only buttona gets the correct mark on its right; the number icon is
            // passed again because this call replaces all four drawables at once.
            if (value.answer[value.currentquestion].equals(buttona.text)) {
                checkanswer()
                buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.correct, 0)
                MediaPlayer.create(applicationContext, R.raw.correct).start()
            }

            // Wrong pick: buttona gets the wrong mark and whichever button holds the answer gets
            // the correct mark, so the user sees both.
            if (value.answer[value.currentquestion].equals(buttonb.text)) {
                wrongans()
                buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.wrong, 0)
                buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.correct, 0)
                MediaPlayer.create(applicationContext, R.raw.wrong).start()
            } else if (value.answer[value.currentquestion].equals(buttonc.text)) {
                wrongans()
                buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.wrong, 0)
                buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.correct, 0)
                MediaPlayer.create(applicationContext, R.raw.wrong).start()
            } else if (value.answer[value.currentquestion].equals(buttond.text)) {
                wrongans()
                buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.wrong, 0)
                buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.correct, 0)
                MediaPlayer.create(applicationContext, R.raw.wrong).start()
            }

        }
        // After a short pause, move on to the next question or show the ad after the last one
        if (value.firstclick) {
            // Handler() binds to the looper of the calling thread, here the UI thread, so the
            // callback may touch views; it runs once after breacktime.
            Handler().postDelayed({
                Showanimation()
                // Worked case: with lastquestion 9, currentquestion 9 ends the quiz through the
                // ad, while 8 advances to index 9.
                if (value.currentquestion >= value.lastquestion) {
                    showInterstitial()
                } else {
                    // Passing 0 for the right drawable clears the correct and wrong marks while
                    // keeping each button's number icon on the left.
                    buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, 0, 0)
                    buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, 0, 0)
                    buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, 0, 0)
                    buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, 0, 0)


                    // Index and displayed count move together, so advancing from index 0 with
                    // count 1 shows index 1 and "2/10".
                    value.currentquestion++
                    value.questoncouner++
                    question.text = Question[value.currentquestion]
                    buttona.text = value.optiona[value.currentquestion]
                    buttonb.text = value.optionb[value.currentquestion]
                    buttonc.text = value.optionc[value.currentquestion]
                    buttond.text = value.optiond[value.currentquestion]
                    counter.text = "${value.questoncouner}/10"
                    // Clearing the flag lets the new question be answered; on the last question
                    // this branch is skipped and the flag keeps its value.
                    value.firstclick = false
                }
            }, breacktime)
        }
    }


    /**
     * Handler for the second option with the same flow as optiona and buttonb as the chosen
     * button; the four answer checks form one else-if chain, so at most one branch runs.
     */
    fun optionb(v : View){

        if (value.firstclick) {
            ShowToast("Please Submit only one Answer")
        } else {
            if (value.answer[value.currentquestion].equals(buttona.text)) {
                wrongans()
                // buttonb carries the wrong mark and buttona, which holds the answer, the correct
                // mark.
                buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.wrong, 0)
                buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.correct, 0)
                MediaPlayer.create(applicationContext, R.raw.wrong).start()


            } else if (value.answer[value.currentquestion].equals(buttonb.text)) {
                checkanswer()
                buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.correct, 0)
                MediaPlayer.create(applicationContext, R.raw.correct).start()


            } else if (value.answer[value.currentquestion].equals(buttonc.text)) {
                wrongans()
                buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.wrong, 0)
                buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.correct, 0)
                MediaPlayer.create(applicationContext, R.raw.wrong).start()


            } else if (value.answer[value.currentquestion].equals(buttond.text)) {
                wrongans()
                buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.wrong, 0)
                buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.correct, 0)
                MediaPlayer.create(applicationContext, R.raw.wrong).start()
            }
        }
        if (value.firstclick) {
            // Same delayed step as in optiona: animate, then either end the quiz at lastquestion
            // or clear the marks and load the next index.
            Handler().postDelayed({
                Showanimation()
                if (value.currentquestion >= value.lastquestion) {
                    showInterstitial()
                } else {
                    buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, 0, 0)
                    buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, 0, 0)
                    buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, 0, 0)
                    buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, 0, 0)

                    // The order of these two increments has no effect, since both values are read
                    // only after both have run.
                    value.questoncouner++
                    value.currentquestion++
                    question.text = Question[value.currentquestion]
                    buttona.text = value.optiona[value.currentquestion]
                    buttonb.text = value.optionb[value.currentquestion]
                    buttonc.text = value.optionc[value.currentquestion]
                    buttond.text = value.optiond[value.currentquestion]
                    counter.text = "${value.questoncouner}/10"
                    value.firstclick = false
                }
            }, breacktime)
        }
    }





    /**
     * Handler for the third option; == on these values calls equals, and buttonc receives the
     * wrong mark whenever another button holds the answer, while a correct pick marks only
     * buttonc.
     */
    fun optionc(v: View)
    {
        if(value.answer[value.currentquestion] == buttona.text)
        {
            wrongans();
            buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp,0,R.drawable.correct,0);
            buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp,0,R.drawable.wrong,0);
            MediaPlayer.create(applicationContext,R.raw.wrong).start();
        }
        else if(value.answer[value.currentquestion] == buttonb.text)
        {
            wrongans()
            buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp,0,R.drawable.correct,0)
            buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp,0,R.drawable.wrong,0)
            MediaPlayer.create(applicationContext,R.raw.wrong).start()
        }
        else if(value.answer[value.currentquestion] == buttonc.text)
        {
            checkanswer()
            buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp,0,R.drawable.correct,0)
            MediaPlayer.create(applicationContext,R.raw.correct).start()

        }
        else if(value.answer[value.currentquestion] == buttond.text)
        {
            wrongans()
            buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp,0,R.drawable.correct,0)
            buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp,0,R.drawable.wrong,0)
            MediaPlayer.create(applicationContext,R.raw.wrong).start()
        }

        // The advance is scheduled only if value.firstclick is true once the answer step has run.
        if(value.firstclick)
        {


            Handler().postDelayed({

                Showanimation()
                if(value.currentquestion >= value.lastquestion)
                {
                    showInterstitial()
                }
                else {
                    buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp,0,0,0)
                    buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp,0,0,0)
                    buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp,0,0,0)
                    buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp,0,0,0)

                    // Index and count move by one each, as in the other handlers, so the question,
                    // options and counter all refer to the same new position.
                    value.currentquestion = value.currentquestion + 1
                    value.questoncouner = value.questoncouner + 1
                    question.text = Question[value.currentquestion]

                    // Taking all the options in the string array
                    buttona.text = value.optiona[value.currentquestion]
                    buttonb.text = value.optionb[value.currentquestion]

                    buttonc.text = value.optionc[value.currentquestion]

                    buttond.text = value.optiond[value.currentquestion]

                    // Builds the same "n/10" text as the template form used elsewhere, by string
                    // concatenation.
                    counter.text = value.questoncouner.toString()+"/10"
                    value.firstclick = false
                }
            }, breacktime)
        }
    }

    /**
     * Handler for the fourth option, mirroring optionc: a wrong pick marks buttond wrong and the
     * answer's button correct, and a correct pick marks only buttond.
     */
    fun optiond(v: View)
    {
        if(value.answer[value.currentquestion] == buttona.text)
        {
            wrongans();
            buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp,0,R.drawable.correct,0);
            buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp,0,R.drawable.wrong,0);
            MediaPlayer.create(applicationContext,R.raw.wrong).start();
        }
        else if(value.answer[value.currentquestion] == buttonb.text)
        {
            wrongans();
            buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp,0,R.drawable.correct,0);
            buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp,0,R.drawable.wrong,0);
            MediaPlayer.create(applicationContext,R.raw.wrong).start();
        }
        else if(value.answer[value.currentquestion] == buttonc.text)
        {
            wrongans();
            buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp,0,R.drawable.correct,0);
            buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp,0,R.drawable.wrong,0);
            MediaPlayer.create(applicationContext,R.raw.wrong).start();
        }
        else if(value.answer[value.currentquestion] == buttond.text)
        {
            checkanswer();
            buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp,0,R.drawable.correct,0);
            MediaPlayer.create(applicationContext,R.raw.correct).start();
        }

        if(value.firstclick)
        {
            // The flag is cleared only inside this callback, so clicks made during the delay still
            // find it true.
            Handler().postDelayed({

                Showanimation()
                if (value.currentquestion >= value.lastquestion) {
                    showInterstitial()
                } else {
                    buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, 0, 0)
                    buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, 0, 0)
                    buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, 0, 0)
                    buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, 0, 0)

                    value.currentquestion = value.currentquestion + 1
                    value.questoncouner = value.questoncouner + 1
                    question.text = Question[value.currentquestion]

                    // Taking all the options in the string array
                    buttona.text = value.optiona[value.currentquestion]
                    buttonb.text = value.optionb[value.currentquestion]

                    buttonc.text = value.optionc[value.currentquestion]

                    buttond.text = value.optiond[value.currentquestion]

                    counter.text = value.questoncouner.toString()+"/10"
                    value.firstclick = false
                }
            }, breacktime)
        }
    }

    /**
     * Builds the ad with the unit id from string resources; the listener acts only on close, so
     * after a shown ad is dismissed the result screen opens, while load success and failure do
     * nothing here.
     */
    private fun newInterstitialAd(): InterstitialAd {
        val interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = getString(R.string.admob_interstitial_id)
        interstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(errorCode: Int) {
            }

            override fun onAdClosed() {
                // The result activity is the screen that follows the quiz on both the ad path and
                // the no-ad path.
                startActivity(Intent(applicationContext,result::class.java))
            }

        }
        return interstitialAd
    }

    /**
     * Sends a default request with no extra settings; the ?. call skips loading when
     * mInterstitialAd is null.
     */
    private fun loadInterstitial() {
        // Load the ad.
        val adRequest = AdRequest.Builder()
                .build()
        mInterstitialAd?.loadAd(adRequest)
    }

    private fun showInterstitial() {
        // Show the ad if it's ready, otherwise go straight to the result screen.
        if (mInterstitialAd!!.isLoaded) {
            mInterstitialAd?.show()
        } else {
            // Taken while the request is still pending or after it failed, so the quiz moves to
            // the result screen without waiting for the ad.
            startActivity(Intent(applicationContext,result::class.java))
        }
    }

    /**
     * Resets every shared counter and flag listed here, with questoncouner set to 1 so the next
     * quiz starts at "1/10", then opens quizlist; super.onBackPressed is not called, so this
     * replaces the default back handling.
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

        startActivity(Intent(this,quizlist::class.java))
    }

    /**
     * Loads five animation resources on each call and starts them together, one on each button and
     * a scale on the question; it runs before the texts change, so the new question and options
     * are what the animation shows.
     */
    fun Showanimation()
    {
        val atob = AnimationUtils.loadAnimation(this,R.anim.translate_left_two_right)
        val btoc = AnimationUtils.loadAnimation(this,R.anim.translatetwo)
        val ctod = AnimationUtils.loadAnimation(this,R.anim.translatethree)
        val dtoa = AnimationUtils.loadAnimation(this,R.anim.translatefour)
        val scaleq = AnimationUtils.loadAnimation(this,R.anim.scale)

        buttona.startAnimation(atob)
        buttonb.startAnimation(btoc)
        buttonc.startAnimation(ctod)
        buttond.startAnimation(dtoa)
        question.startAnimation(scaleq)
    }

}
