package unnamed

import android.app.Activity
import android.widget.Toast
import teltanor.com.science.Model.value

fun Activity.ShowToast(input: String?, duration: Int = Toast.LENGTH_LONG) =
    Toast.makeText(this, input, duration).show()

/**
 * Only the first tap scores; firstclick is shared with wrongans, so the earlier call counts.
 */
fun Activity.checkanswer()
{
    if(!value.firstclick) {
        value.firstclick = true
        value.correctanswer++
    }
}

fun Activity.wrongans()
{
    if(!value.firstclick) {
        value.firstclick = true
        value.wronganswer++
    }
}

/**
 * Starts quiz k = value.questioncatclicked of a subject: quiz is an array resource naming the
 * subject's question, option a to d and answer arrays, in that order. Quiz k is questions 10k to
 * 10k + 9. Fills the option and answer arrays of value and returns the questions.
 */
fun Activity.startquiz(quiz: Int): Array<String>
{
    val arrays = resources.obtainTypedArray(quiz)
    val column = { i: Int -> resources.getStringArray(arrays.getResourceId(i, 0)) }
    val questions = column(0)
    value.optiona = column(1)
    value.optionb = column(2)
    value.optionc = column(3)
    value.optiond = column(4)
    value.answer = column(5)
    arrays.recycle()
    value.currentquestion = value.questioncatclicked * 10
    value.lastquestion = value.currentquestion + 9
    return questions
}
