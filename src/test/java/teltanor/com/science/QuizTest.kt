/*
 * Plays quizzes end to end and checks the result screen, all driven by the quiz state kept in
 * value. startQuiz clears that state and aims value at the quiz-set tile (imageposition 3) and a
 * subject. It then taps a quizlist row and follows the started intent into the quiz screen. Answer
 * buttons are told apart by comparing their text with value.answer at value.currentquestion, so
 * the test never needs to know the answers.
 */
package teltanor.com.science

import android.app.Activity
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import teltanor.com.science.Model.value

@RunWith(RobolectricTestRunner::class)
class QuizTest {
    private val buttons = intArrayOf(R.id.buttona, R.id.buttonb, R.id.buttonc, R.id.buttond)

    @Before
    fun reset() {
        resetState()
        // Gives every media source a 100 ms duration and no preparation delay. Without this,
        // MediaPlayer calls made by the app fail under Robolectric's shadow.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
    }

    /** Opens quiz [quiz] of the quiz-set tile [subject] by tapping its row in quizlist. */
    private fun <T : Activity> startQuiz(subject: Int, quiz: Int, screen: Class<T>): T {
        // Cleared again here, since one test runs two quizzes in a row. Counts left by the first
        // would otherwise skew the second.
        resetState()
        value.imageposition = 3
        value.subcat = subject
        val quizzes = open(quizlist::class.java)
        tapRow(quizzes, quiz)
        return follow(quizzes, screen)
    }

    private fun button(quiz: Activity, right: Boolean) =
        buttons.map { quiz.findViewById<Button>(it) }.first { (it.text == value.answer[value.currentquestion]) == right }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /**
     * Index 2 of compoundDrawables is the right-hand drawable. createdFromResId tells which
     * resource the app set there, correct or wrong.
     */
    private fun mark(button: Button) = shadowOf(button.compoundDrawables[2]).createdFromResId

    @Test
    fun aQuizIsPlayedToTheResult() {
        // Subjects 0 and 2 use different quiz screen classes, so both are played through.
        for ((subject, screen) in listOf(0 to quizpage::class.java, 2 to quizsecond::class.java)) {
            val quiz = startQuiz(subject, 1, screen)
            // Quiz 1 is the second row and starts at array item 10. Its question k is item 10 + k,
            // so question 3 shows item 13.
            val questions = quiz.resources.getStringArray(if (subject == 0) R.array.physics_question else R.array.biology_question)
            for (question in 0 until 10) {
                assertEquals(questions[10 + question], text(quiz, R.id.question))
                assertEquals("${question + 1}/10", text(quiz, R.id.counter))
                // Subject 0 always taps the right button and subject 2 always a wrong one. That
                // gives 10/0 and 0/10 at the end.
                button(quiz, subject == 0).performClick()
                assertNull(shadowOf(quiz).nextStartedActivity)
                // The next question, or after the tenth the result screen, comes from a delayed
                // task. The assert above shows it does not start at once.
                idle(2500)
            }
            started(quiz, result::class.java)
            assertEquals(if (subject == 0) 10 else 0, value.correctanswer)
            assertEquals(if (subject == 0) 0 else 10, value.wronganswer)
        }
    }

    @Test
    fun aWrongAnswerMarksTheRightButtonAndASecondTapIsNotScored() {
        for ((subject, screen) in listOf(1 to quizpage::class.java, 3 to quizsecond::class.java)) {
            val quiz = startQuiz(subject, 0, screen)
            val right = button(quiz, true)
            // buttond is taken as the wrong answer. The assert guards that question 0 of these
            // quizzes does not have its answer there.
            val wrong = quiz.findViewById<Button>(R.id.buttond)
            assertTrue(right != wrong)
            wrong.performClick()
            assertEquals(1, value.wronganswer)
            assertEquals(R.drawable.correct, mark(right))
            assertEquals(R.drawable.wrong, mark(wrong))
            // Any tap after the first on a question only toasts; neither count moves.
            right.performClick()
            assertEquals("Please Submit only one Answer", ShadowToast.getTextOfLatestToast())
            assertEquals(1, value.wronganswer)
            assertEquals(0, value.correctanswer)
            // Back returns to quizlist and clears the wrong count, the question index and
            // firstclick, so the next quiz starts fresh.
            quiz.onBackPressed()
            started(quiz, quizlist::class.java)
            assertEquals(listOf(0, 0, false), listOf(value.wronganswer, value.currentquestion, value.firstclick))
        }
    }

    @Test
    fun resultShowsTheCountsAndBandAndItsButtonsResetTheQuiz() {
        // State as after the last of ten questions: currentquestion equals lastquestion, both 9,
        // and firstclick is set. result shows the full counts.
        value.correctanswer = 8
        value.wronganswer = 2
        value.questoncouner = 10
        value.currentquestion = 9
        value.lastquestion = 9
        value.firstclick = true
        val complete = open(result::class.java)
        assertEquals("सही जबाव : 8", text(complete, R.id.correctans))
        assertEquals("गलत जबाव : 2", text(complete, R.id.wrongans))
        assertEquals("कुल प्रश्न किये : 10", text(complete, R.id.total))
        // lastLoadedUrl is the last URL given to the WebView. 8 of 10 right picks orig.gif here,
        // and 2 of 10 picks sad.gif below.
        assertEquals("file:///android_asset/orig.gif", shadowOf(complete.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        complete.findViewById<Button>(R.id.back).performClick()
        started(complete, quizlist::class.java)
        // questoncouner goes back to 1, not 0, the same start value that resetState uses.
        assertEquals(listOf(0, 0, 1, 0, false), listOf(value.correctanswer, value.wronganswer, value.questoncouner, value.lastquestion, value.firstclick))

        value.correctanswer = 2
        value.wronganswer = 8
        val low = open(result::class.java)
        assertEquals("file:///android_asset/sad.gif", shadowOf(low.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        low.findViewById<Button>(R.id.home).performClick()
        started(low, MainActivity::class.java)
        // The home button also clears the counts while returning to the dashboard.
        assertEquals(0, value.correctanswer + value.wronganswer)

        value.correctanswer = 5
        value.wronganswer = 3
        value.firstclick = true
        // With the state left by the home button plus new counts, result takes its incomplete
        // branch. It shows N/A instead of counts, the ok.gif band and a warning title.
        val incomplete = open(result::class.java)
        assertEquals("Incomplete Quiz !", incomplete.title)
        assertEquals("जल्दबा\u095Bी ना करें | Quiz पूरी करें !", text(incomplete, R.id.error))
        assertEquals("सही जबाव : N/A", text(incomplete, R.id.correctans))
        assertEquals("कुल प्रश्न किये : N/A", text(incomplete, R.id.total))
        assertEquals("file:///android_asset/ok.gif", shadowOf(incomplete.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // Back here finishes the screen and clears the counts, the question index and firstclick.
        incomplete.onBackPressed()
        assertTrue(incomplete.isFinishing)
        assertEquals(listOf(0, 0, 0, false), listOf(value.correctanswer, value.wronganswer, value.currentquestion, value.firstclick))
    }
}
