package teltanor.com.science

import android.media.MediaPlayer
import android.os.Handler
import android.support.v7.app.AppCompatActivity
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
import unnamed.wrongans

class quizsecond : AppCompatActivity() {

    /**
     * Milliseconds for postDelayed: 2500 ms keeps the correct and wrong marks on screen for 2.5 s
     * before the next question loads.
     */
    private var breacktime = 2500.toLong()

    fun optiona(v: View) {

        if (firstclick) {
            ShowToast(this, "Please Submit only one Answer")
        } else {
            // Grading compares the stored answer text with the button label. If two options have
            // identical text, the first branch that matches decides the result.
            if (value.answer[currentquestion] == buttona.text) {

                checkanswer(this)

                buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.correct, 0)
                val mp = MediaPlayer.create(applicationContext, R.raw.correct)

                mp.start()


            }
            if (value.answer[currentquestion] == buttonb.text) {
                wrongans(this)
                // The tapped button is marked wrong and the button whose text matches the answer
                // is marked correct, so the user sees the right choice.
                buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.wrong, 0)
                buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.correct, 0)
                val mp = MediaPlayer.create(applicationContext, R.raw.wrong)
                mp.start()

            } else if (value.answer[currentquestion] == buttonc.text) {
                wrongans(this)
                buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.wrong, 0)
                buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.correct, 0)
                val mp = MediaPlayer.create(applicationContext, R.raw.wrong)
                mp.start()

            } else if (value.answer[currentquestion] == buttond.text) {
                wrongans(this)
                buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.wrong, 0)
                buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.correct, 0)
                val mp = MediaPlayer.create(applicationContext, R.raw.wrong)
                mp.start()

            }
        }

        if (firstclick) {
            // Handler() binds to the calling thread's looper, which is the main thread for a click
            // handler, so the lambda can update the views directly.
            Handler().postDelayed({
                Showanimation()

                // Advancing happens only while currentquestion < lastquestion, so after the
                // increment currentquestion is at most lastquestion. Every array indexed below
                // needs at least lastquestion + 1 entries.
                if (currentquestion >= lastquestion) {

                    showInterstitial()

                } else {

                    // Only the right-hand marks are cleared; the left number icons stay.
                    buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, 0, 0)
                    buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, 0, 0)
                    buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, 0, 0)
                    buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, 0, 0)


                    currentquestion = currentquestion + 1
                    questoncouner = questoncouner + 1

                    // The question list and the four option arrays are parallel. The same index
                    // must hold one question and its four options.
                    question.text = getQuestion()[currentquestion]
                    buttona.text = optiona[currentquestion]
                    buttonb.text = optionb[currentquestion]
                    buttonc.text = optionc[currentquestion]
                    buttond.text = optiond[currentquestion]
                    // Shows progress against a fixed total, e.g. questoncouner 3 gives "3/10".
                    counter.text = questoncouner.toString() + "/10"

                    // Clearing the flag lets optiona grade the new question instead of answering
                    // with the toast.
                    firstclick = false

                }


            }, breacktime)
        }

    }


    /**
     * Same grading and advance as optiona, but for a tap on button b.
     */
    fun optionb(v: View) {


        if (value.answer[currentquestion] == buttona.text) {
            wrongans(this)
            buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.wrong, 0)
            buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.correct, 0)
            val mp = MediaPlayer.create(applicationContext, R.raw.wrong)
            mp.start()
        } else if (value.answer[currentquestion] == buttonb.text) {

            checkanswer(this)

            buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.correct, 0)
            val mp = MediaPlayer.create(applicationContext, R.raw.correct)
            mp.start()

        } else if (value.answer[currentquestion] == buttonc.text) {

            wrongans(this)

            buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.wrong, 0)
            buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, R.drawable.correct, 0)
            val mp = MediaPlayer.create(applicationContext, R.raw.wrong)
            mp.start()

        } else if (value.answer[currentquestion] == buttond.text) {
            wrongans(this)
            buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, R.drawable.wrong, 0)
            buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, R.drawable.correct, 0)
            val mp = MediaPlayer.create(applicationContext, R.raw.wrong)
            mp.start()

        }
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

                    question.text = getQuestion()[currentquestion]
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


}
