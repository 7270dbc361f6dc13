/*
 * Walks the reading sections. A dashboard tile opens mostasked with six rows, and a row opens that
 * section's landing screen. The landing must start at the tapped row, and back must lead to
 * mostasked and then to the dashboard. The daily-science landing is checked on its own because it
 * shows one entry at a time, with paging, share and copy buttons.
 */
package teltanor.com.science

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.shadows.ShadowToast
import teltanor.com.science.Model.value

@RunWith(RobolectricTestRunner::class)
class SectionsTest {
    @Before
    fun reset() = resetState()

    /** Taps dashboard tile [tile] and checks the section list that opens without routing further. */
    private fun section(tile: Int, title: String): mostasked {
        val dashboard = open(MainActivity::class.java)
        tapTile(dashboard, tile)
        val section = follow(dashboard, mostasked::class.java)
        // mostasked must not forward anywhere by itself once opened.
        assertNull(shadowOf(section).nextStartedActivity)
        assertEquals(title, section.title)
        assertEquals(6, list(section).count)
        return section
    }

    private fun texts(view: View): String =
        if (view is ViewGroup) (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }
        else (view as? TextView)?.text?.toString() ?: ""

    /** Taps row [row] of the section of [tile] and checks that [landing] opens at it showing its text. */
    private fun <T : Activity> checkLanding(tile: Int, title: String, landing: Class<T>, row: Int, shown: String) {
        val section = section(tile, title)
        tapRow(section, row)
        val screen = follow(section, landing)
        val list = list(screen)
        // On screen at the top, or as near it as the list scrolls before its end.
        val top = list.firstVisiblePosition
        assertTrue(row in top..list.lastVisiblePosition)
        // Either the row is at the top, or the list is scrolled to its end and could not bring it
        // higher.
        assertTrue(row == top || list.lastVisiblePosition == list.count - 1)
        assertTrue(texts(list.getChildAt(row - top)).contains(shown))
        screen.onBackPressed()
        started(screen, mostasked::class.java)
        // Back from mostasked goes to the dashboard; section was opened through section() above.
        section.onBackPressed()
        started(section, MainActivity::class.java)
    }

    @Test
    fun mostAskedQuestionOpensItsAnswer() =
        checkLanding(4, "हर बार पुछे जाने वाले प्रश्न", mostaskedlanding::class.java, 2, "उत्तर > यकृत (लीवर)")

    @Test
    fun interestingFactOpensItsText() =
        checkLanding(5, "रोचक तथ्य", tathy::class.java, 5, "पानी 4°C पर सबसे भारी होता है")

    @Test
    fun oneLinerOpensItsAnswer() =
        checkLanding(7, "एक पंक्ति के प्रश्न", onelinerlanding::class.java, 1, "प्रश्न 2. > टेलीफ़ोन का आविष्कार किसने किया?")

    @Test
    fun dailyScienceOpensAtTheTappedRowAndPagesSharesAndCopies() {
        val section = section(6, "दैनिक विज्ञान")
        tapRow(section, 4)
        val daily = follow(section, daikylanding::class.java)
        val text = daily.findViewById<TextView>(R.id.textView)
        // A row is shown as "#", its counter, a blank line, "Ans.: " and its content; row 4 here.
        assertEquals("#" + value.counter[4] + "\n\nAns.: " + value.content[4], text.text)
        val next = daily.findViewById<Button>(R.id.next)
        // From row 4, one next reaches row 5, the last of six. Another next only toasts and leaves
        // the text on row 5.
        next.performClick()
        assertTrue(text.text.startsWith("#" + value.counter[5]))
        next.performClick()
        assertEquals("It is the Last", ShadowToast.getTextOfLatestToast())
        assertTrue(text.text.startsWith("#" + value.counter[5]))
        val prev = daily.findViewById<Button>(R.id.prev)
        // Five prev taps walk 5 to 0. One more only toasts, since row 0 is the first.
        repeat(5) { prev.performClick() }
        assertTrue(text.text.startsWith("#" + value.counter[0]))
        prev.performClick()
        assertEquals("It is the First", ShadowToast.getTextOfLatestToast())

        daily.findViewById<Button>(R.id.sharebtn).performClick()
        val share = shadowOf(daily).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text starts with the shown entry and may carry more after it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(text.text.toString()))
        daily.findViewById<Button>(R.id.copybtn).performClick()
        val clipboard = daily.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text must equal the shown entry exactly.
        assertEquals(text.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        daily.onBackPressed()
        started(daily, mostasked::class.java)
    }
}
