package unnamed

import android.app.Activity
import android.widget.Toast
import teltanor.com.science.Model.value

fun Activity.ShowToast(input: String?, duration: Int = Toast.LENGTH_LONG) =
    Toast.makeText(this, input, Toast.LENGTH_SHORT).show()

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
