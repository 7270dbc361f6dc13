package teltanor.com.science

import android.media.MediaPlayer
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View
import kotlinx.android.synthetic.main.activity_quizpage.*
import teltanor.com.science.Model.value
import unnamed.ShowToast
import unnamed.checkanswer
import unnamed.wrongans

class quizpage : AppCompatActivity() {
    /**
     * Pause in milliseconds between answering and moving on. 2500 is 2.5 seconds, during which the
     * correct and wrong marks stay on screen.
     */
    private var breacktime = 2500L


    /**
     * Handler for option A. Answers are matched by button text, so a button counts as correct only
     * if its text equals the stored answer.
     */
    fun optiona(v: View){

        if (value.firstclick) {
            ShowToast("Please Submit only one Answer")
        } else {
            // This test is separate from the chain below. If two buttons carry the answer text,
            // both this branch and one of the wrong-answer branches run.
            if (value.answer[value.currentquestion].equals(buttona.text)) {
                checkanswer()
                buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, R.drawable.correct, 0)
                MediaPlayer.create(applicationContext, R.raw.correct).start()
            }

            // When A is wrong, the button holding the answer is marked correct so the player sees
            // it.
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
            Handler().postDelayed({
                Showanimation()
                // This is checked before incrementing, so currentquestion never passes
                // lastquestion. The question and option arrays need an entry at index
                // lastquestion.
                if (value.currentquestion >= value.lastquestion) {
                    showInterstitial()
                } else {
                    // Marks from the previous answer are cleared, leaving only the numbered icon
                    // on the left.
                    buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, 0, 0)
                    buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, 0, 0)
                    buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, 0, 0)
                    buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, 0, 0)


                    // The index is advanced before the arrays are read, so the new question and
                    // its four options come from the same index.
                    value.currentquestion++
                    value.questoncouner++
                    question.text = getQuestion()[value.currentquestion]
                    buttona.text = value.optiona[value.currentquestion]
                    buttonb.text = value.optionb[value.currentquestion]
                    buttonc.text = value.optionc[value.currentquestion]
                    buttond.text = value.optiond[value.currentquestion]
                    // The total is fixed at 10. For example, a questoncouner of 3 shows "3/10".
                    counter.text = "${value.questoncouner}/10"
                    // This is cleared last, so a new answer is accepted only once the next
                    // question is on screen.
                    value.firstclick = false
                }
            }, breacktime)
        }
    }


    /**
     * Same flow as optiona, but all four checks form one else-if chain, so at most one branch
     * runs.
     */
    fun optionb(v : View){

        if (value.firstclick) {
            ShowToast("Please Submit only one Answer")
        } else {
            if (value.answer[value.currentquestion].equals(buttona.text)) {
                wrongans()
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
            Handler().postDelayed({
                Showanimation()
                if (value.currentquestion >= value.lastquestion) {
                    showInterstitial()
                } else {
                    buttona.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_one_black_24dp, 0, 0, 0)
                    buttonb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_two_black_24dp, 0, 0, 0)
                    buttonc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_3_black_24dp, 0, 0, 0)
                    buttond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_looks_4_black_24dp, 0, 0, 0)

                    value.questoncouner++
                    value.currentquestion++
                    question.text = getQuestion()[value.currentquestion]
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
}
