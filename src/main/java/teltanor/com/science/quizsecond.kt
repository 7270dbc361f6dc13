/*
 * Runs a quiz screen: it loads the chosen subject's question text, shows four option buttons,
 * scores a tap and, after a pause, moves to the next question or to the result screen. Question
 * text is held here in Question, while options, answers, the current index, the counter and the
 * firstclick flag sit in the shared value object that every handler reads and writes. Each option
 * handler marks the tapped and the correct button, plays a sound, and when firstclick is set posts
 * a delayed step that animates, clears the marks and loads the next index. Past the last index an
 * interstitial ad or the result activity follows.
 */
package teltanor.com.science

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.google.android.gms.ads.InterstitialAd
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import kotlinx.android.synthetic.main.activity_quizsecond.*
import teltanor.com.science.Model.value
import teltanor.com.science.Model.value.currentquestion
import teltanor.com.science.Model.value.firstclick
import teltanor.com.science.Model.value.lastquestion
import teltanor.com.science.Model.value.optiona
import teltanor.com.science.Model.value.optionb
import teltanor.com.science.Model.value.optionc
import teltanor.com.science.Model.value.optiond
import teltanor.com.science.Model.value.questoncouner
import unnamed.ShowToast
import unnamed.checkanswer
import unnamed.startquiz
import unnamed.wrongans
import android.content.Intent
import android.view.animation.AnimationUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest

/**
 * The four public option handlers never read their View parameter; they differ only in which
 * button they treat as tapped and in how their comparison chains are nested.
 */
class quizsecond : AppCompatActivity() {

    var Discription: TextView? = null
    var Examdate: TextView? = null
    var Answer: Array<String> = arrayOf(String())
    /**
     * Created and loaded once in onCreate; showInterstitial dereferences it with !!, so it must
     * not run before onCreate has assigned it.
     */
    var mInterstitialAd: InterstitialAd? = null
    var OptionA: Array<String> = arrayOf(String())
    var OptionB: Array<String> = arrayOf(String())
    var OptionC: Array<String> = arrayOf(String())
    var OptionD: Array<String> = arrayOf(String())
    /**
     * Question text for the current subject, filled by startquiz in onCreate and indexed by the
     * shared currentquestion in step with the option and answer arrays held in value.
     */
    var Question: Array<String> = arrayOf(String())
    /**
     * Delay in milliseconds between scoring a tap and moving on; 2500 ms keeps the correct and
     * wrong marks visible for 2.5 seconds.
     */
    var breacktime: Long = 2500

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quizsecond)
        // subcat 2 is biology, 3 the mixed questions
        Question = startquiz(if (value.subcat == 2) R.array.quiz_biology else R.array.quiz_mixed)
        // Shows whatever index value.currentquestion holds on entry; the index is not reset here,
        // so its start value comes from elsewhere, such as onBackPressed setting it to 0.
        question.text = Question[value.currentquestion]
        buttona.text = value.optiona[value.currentquestion]
        buttonb.text = value.optionb[value.currentquestion]
        buttonc.text = value.optionc[value.currentquestion]
        buttond.text = value.optiond[value.currentquestion]
        // The counter is 1-based while the index is 0-based: with questoncouner 1 and index 0 this
        // reads 1/10.
        counter.text = "${value.questoncouner}/10"
        // Loading starts as soon as the screen opens, so by the time showInterstitial runs after
        // the last answer the ad may already report isLoaded.
        mInterstitialAd = newInterstitialAd()
        loadInterstitial()
    }



    /**
     * Handles a tap on button A. When firstclick is already set it only shows a toast; otherwise
     * it compares the shared answer for the current index with each button's text to score the tap
     * and mark buttons. If no button text equals the answer, nothing is scored, marked or played.
     */
    fun optiona(v: View) {

        if (firstclick) {
            ShowToast("Please Submit only one Answer")
        } else {
            // A match on A calls checkanswer and puts only the correct mark on A.
            if (value.answer[currentquestion] == buttona.text) {

                checkanswer()

                // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom
                // resource ids, with 0 meaning none, so the numeral icon stays on the left and the
                // mark goes on the right.
                buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.correct, 0)
                // A new MediaPlayer is created from the raw sound resource on every tap and
                // started at once.
                val mp = MediaPlayer.create(applicationContext, R.raw.correct)

                mp.start()


            }
            // This begins a separate if chain, so it is tested even after A matched; B, C and D
            // are tried in that order and the first match calls wrongans, marks A wrong and the
            // matching button correct.
            if (value.answer[currentquestion] == buttonb.text) {
                wrongans()
                buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.wrong, 0)
                buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.correct, 0)
                val mp = MediaPlayer.create(applicationContext, R.raw.wrong)
                mp.start()

            } else if (value.answer[currentquestion] == buttonc.text) {
                wrongans()
                buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.wrong, 0)
                buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.correct, 0)
                val mp = MediaPlayer.create(applicationContext, R.raw.wrong)
                mp.start()

            } else if (value.answer[currentquestion] == buttond.text) {
                wrongans()
                buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.wrong, 0)
                buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.correct, 0)
                val mp = MediaPlayer.create(applicationContext, R.raw.wrong)
                mp.start()

            }
        }

        // firstclick is read again after the scoring branch, so what checkanswer or wrongans leave
        // in it decides whether the advance is posted.
        if (firstclick) {
            // Handler() binds to the looper of the calling thread, the UI thread for a click, so
            // the runnable may touch views; it runs breacktime ms later.
            Handler().postDelayed({
                Showanimation()

                // The test uses currentquestion as it stands when the runnable runs, so with
                // lastquestion 9 a tap at index 9 ends the quiz instead of loading index 10.
                if (currentquestion >= lastquestion) {

                    showInterstitial()

                } else {

                    // Passing 0 for the right drawable removes the correct and wrong marks left
                    // from scoring.
                    buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, 0, 0)
                    buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, 0, 0)
                    buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, 0, 0)
                    buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, 0, 0)


                    // Both counters move together: index 0 with counter 1 becomes index 1 with
                    // counter 2, shown as 2/10.
                    currentquestion = currentquestion + 1
                    questoncouner = questoncouner + 1

                    question.text = Question[currentquestion]
                    buttona.text = optiona[currentquestion]
                    buttonb.text = optionb[currentquestion]
                    buttonc.text = optionc[currentquestion]
                    buttond.text = optiond[currentquestion]
                    counter.text = questoncouner.toString() + "/10"

                    // Clearing firstclick reopens scoring for the new question; on the
                    // last-question path it stays as it is while the screen moves on.
                    firstclick = false

                }


            }, breacktime)
        }

    }


    /**
     * Handles a tap on button B with the same marks and sounds as optiona, but it scores without
     * checking firstclick first and uses one else-if chain over A, B, C and D, so only the first
     * matching button is marked.
     */
    fun optionb(v: View) {


        if (value.answer[currentquestion] == buttona.text) {
            wrongans()
            buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.wrong, 0)
            buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.correct, 0)
            val mp = MediaPlayer.create(applicationContext, R.raw.wrong)
            mp.start()
        } else if (value.answer[currentquestion] == buttonb.text) {

            // Only a match on B itself counts as correct; every other match calls wrongans and
            // marks B wrong.
            checkanswer()

            buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.correct, 0)
            val mp = MediaPlayer.create(applicationContext, R.raw.correct)
            mp.start()

        } else if (value.answer[currentquestion] == buttonc.text) {

            wrongans()

            buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.wrong, 0)
            buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.correct, 0)
            val mp = MediaPlayer.create(applicationContext, R.raw.wrong)
            mp.start()

        } else if (value.answer[currentquestion] == buttond.text) {
            wrongans()
            buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.wrong, 0)
            buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.correct, 0)
            val mp = MediaPlayer.create(applicationContext, R.raw.wrong)
            mp.start()

        }
        // Same delayed advance as in optiona; here questoncouner is raised before currentquestion,
        // which changes nothing because neither is read between the two steps.
        if (firstclick) {
            Handler().postDelayed({
                Showanimation()

                if (currentquestion >= lastquestion) {

                    showInterstitial()

                } else {

                    buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, 0, 0)
                    buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, 0, 0)
                    buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, 0, 0)
                    buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, 0, 0)


                    questoncouner = questoncouner + 1
                    currentquestion = currentquestion + 1

                    question.text = Question[currentquestion]
                    buttona.text = optiona[currentquestion]
                    buttonb.text = optionb[currentquestion]
                    buttonc.text = optionc[currentquestion]
                    buttond.text = optiond[currentquestion]
                    counter.text = questoncouner.toString() + "/10"

                    firstclick = false

                }


            }, breacktime)
        }

    }






    /**
     * Handles a tap on button C; the nested else blocks give the same first-match order A, B, C, D
     * as optionb, with checkanswer only when C holds the answer, and like optionb it scores
     * without checking firstclick first.
     */
    fun optionc(v: View) {
        if (value.answer[value.currentquestion] == buttona.text) {
            wrongans()
            buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.correct, 0)
            buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.wrong, 0)
            var mp = MediaPlayer.create(applicationContext, R.raw.wrong)
            mp.start()

        } else {
            if (value.answer[value.currentquestion] == buttonb.text) {
                wrongans()
                buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.correct, 0)
                buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.wrong, 0)
                var mp = MediaPlayer.create(applicationContext, R.raw.wrong)
                mp.start()
            } else {
                if (value.answer[value.currentquestion] == buttonc.text) {
                    checkanswer()
                    buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.correct, 0)

                    var mp = MediaPlayer.create(applicationContext, R.raw.correct)
                    mp.start()

                } else {
                    if (value.answer[value.currentquestion] == buttond.text) {
                        wrongans()
                        buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.correct, 0)
                        buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.wrong, 0)
                        var mp = MediaPlayer.create(applicationContext, R.raw.wrong)
                        mp.start()
                    }
                }
            }
        }
        // This handler reaches the shared state through value-qualified names; they are the same
        // fields optiona and optionb use through their direct imports.
        val handler = Handler()
        if (value.firstclick) {
            handler.postDelayed({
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
     * Handles a tap on button D in the same nested order, placing the wrong mark on D and the
     * correct mark on whichever other button holds the answer.
     */
    fun optiond(v: View) {
        if (value.answer[value.currentquestion] == buttona.text) {
            wrongans()
            buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.correct, 0)
            buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.wrong, 0)
            var mp = MediaPlayer.create(applicationContext, R.raw.wrong)
            mp.start()

        } else {
            if (value.answer[value.currentquestion] == buttonb.text) {
                wrongans()
                buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.correct, 0)
                buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.wrong, 0)
                var mp = MediaPlayer.create(applicationContext, R.raw.wrong)
                mp.start()
            } else {
                if (value.answer[value.currentquestion] == buttonc.text) {
                    wrongans()
                    buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.correct, 0)
                    buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.wrong, 0)
                    var mp = MediaPlayer.create(applicationContext, R.raw.wrong)
                    mp.start()
                } else {
                    // Only here does a tap on D call checkanswer; D then gets just the correct
                    // mark.
                    if (value.answer[value.currentquestion] == buttond.text) {
                        checkanswer()
                        buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.correct, 0)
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
                // As in the other handlers, the end check uses the index at the moment the delayed
                // step runs.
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
     * Builds the interstitial with the ad unit id from string resources. Its listener ignores load
     * success and failure and reacts only when the ad is closed, by opening the result activity,
     * so the result screen follows a shown ad.
     */
    private fun newInterstitialAd(): InterstitialAd {

        return InterstitialAd(this).apply {
            adUnitId = getString(R.string.admob_interstitial_id)
            adListener = (object : AdListener() {

                override fun onAdLoaded() {
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                }

                override fun onAdClosed() {
                    startActivity(Intent(applicationContext, result::class.java))

                }
            })
        }
    }

    /**
     * Sends a default AdRequest with no extra options; the outcome arrives later through the
     * listener, whose load callbacks are empty here.
     */
    private fun loadInterstitial() {
        val adRequest = AdRequest.Builder()

            .build()
        mInterstitialAd?.loadAd(adRequest)
    }

    /**
     * Either path ends at the result activity: directly when no ad has loaded yet, or through
     * onAdClosed once a shown ad is dismissed.
     */
    private fun showInterstitial() {

        if (mInterstitialAd!!.isLoaded) {
            mInterstitialAd?.show()
        } else {
            startActivity(Intent(applicationContext, result::class.java))

        }
    }

    /**
     * Puts every shared quiz counter back to its start value, with questoncouner at 1 so the next
     * quiz's counter reads 1/10, then opens quizlist. super.onBackPressed is not called, so this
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
        startActivity(Intent(this, quizlist::class.java))
    }


    /**
     * Starts one translate animation per button, each from a different resource, plus a scale on
     * the question; it is called at the top of the delayed step, so the views animate while their
     * texts are replaced.
     */
    fun Showanimation() {
        var slideright = AnimationUtils.loadAnimation(this, R.anim.translate_left_two_right)
        var slideleft = AnimationUtils.loadAnimation(this, R.anim.translatetwo)
        var slideleftlow = AnimationUtils.loadAnimation(this, R.anim.translatethree)
        var slideleftsuperlow = AnimationUtils.loadAnimation(this, R.anim.translatefour)
        var ScaleText = AnimationUtils.loadAnimation(this, R.anim.scale)
        buttona.startAnimation(slideright)
        buttonb.startAnimation(slideleft)
        buttonc.startAnimation(slideleftlow)
        buttond.startAnimation(slideleftsuperlow)
        question.startAnimation(ScaleText)



    }
}
