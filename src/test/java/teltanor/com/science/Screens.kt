/*
 * Helpers shared by every test class. value is a single shared object whose fields can carry over
 * from test to test, so resetState puts back the defaults each test expects. Screens are built
 * with open, either bare or with the intent a previous screen started. started consumes that
 * intent and checks its target class, and follow chains the two. Taps go through real laid-out
 * views, so the app's own click listeners run.
 */
package teltanor.com.science

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import teltanor.com.science.Model.value
import java.time.Duration

/** Test helpers: open screens, tap as a user would and follow the intents the app starts. */

fun resetState() {
    value.imageposition = 0
    value.subcat = 0
    value.questioncatclicked = 0
    value.currentquestion = 0
    value.lastquestion = 0
    // The question counter starts at 1, the same value result's back button restores.
    value.questoncouner = 1
    value.correctanswer = 0
    value.wronganswer = 0
    value.firstclick = false
}

fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(screen, intent).setup().get()

/**
 * With the default 0, only tasks already due run; no delayed task is advanced.
 */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The intent the activity started last, checked to open [screen]. */
fun started(activity: Activity, screen: Class<*>): Intent {
    // nextStartedActivity removes the intent it returns, so each call sees the next one. If
    // nothing was started it is null, and reading its component throws, failing the test.
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(screen.name, intent.component!!.className)
    return intent
}

/** Follows the intent the activity started last, checked to open [screen]. */
fun <T : Activity> follow(activity: Activity, screen: Class<T>): T = open(screen, started(activity, screen))

/** The laid-out tile at [position] of a grid of list_item tiles. */
fun tile(activity: Activity, position: Int): View {
    val grid = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
    // Only rows in view have holders. Scrolling and idling lays this one out, or the !! below
    // throws.
    grid.scrollToPosition(position)
    idle()
    return grid.findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * The tile image, imgShare, is what navigates or acts; tapping the title text only records the
 * title.
 */
fun tapTile(activity: Activity, position: Int) = tile(activity, position).findViewById<ImageView>(R.id.imgShare).performClick()

fun list(activity: Activity): ListView = activity.findViewById(R.id.listview)

fun tapRow(activity: Activity, position: Int) {
    val list = list(activity)
    // getView builds a fresh row. performItemClick passes it to the list's item click listener
    // with position and id both equal to position, as a real tap does.
    list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
}
