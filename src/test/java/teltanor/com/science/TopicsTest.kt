/*
 * Checks the topic level between the dashboard and the theory and quiz screens. Routing there
 * rests on value.imageposition and value.subcat. A subject tile opens rasayan_main with its topic
 * tiles, and a topic tile opens sub_list, whose rows lead to sciencetheorylanding. With
 * imageposition 3, the tiles open quizlist instead.
 */
package teltanor.com.science

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import teltanor.com.science.Model.value

@RunWith(RobolectricTestRunner::class)
class TopicsTest {
    @Before
    fun reset() = resetState()

    @Test
    fun subjectTilesOpenTheirTopicTiles() {
        // Index is the dashboard tile and the number its expected topic tiles. Tile 1 gives 12, as
        // many as the biology arrays in sciencetheorylanding.topics.
        for ((subject, topics) in listOf(6, 12, 4, 4).withIndex()) {
            val dashboard = open(MainActivity::class.java)
            tapTile(dashboard, subject)
            val screen = follow(dashboard, rasayan_main::class.java)
            assertEquals(topics, screen.findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount)
            screen.onBackPressed()
            // Back from rasayan_main starts the dashboard.
            started(screen, MainActivity::class.java)
        }
    }

    @Test
    fun topicTileListsItsEntries() {
        // Subject 1, topic tile 3 is the list that theory_biology_tissue pairs with: three entries
        // under title "उत्तक".
        value.imageposition = 1
        val topics = open(rasayan_main::class.java)
        tapTile(topics, 3)
        val entries = follow(topics, sub_list::class.java)
        assertEquals("उत्तक", entries.title)
        assertEquals(3, list(entries).count)
        assertTrue("the list has room beside the banner", list(entries).height > 0)
        val row = list(entries).adapter.getView(1, null, list(entries))
        assertEquals("जन्तु-ऊतक:- (ANIMAL TISSUE)", row.findViewById<TextView>(R.id.content).text)
        entries.onBackPressed()
        // sub_list's back both starts the dashboard and finishes itself.
        started(entries, MainActivity::class.java)
        assertTrue(entries.isFinishing)
    }

    @Test
    fun entryOpensItsTheory() {
        value.imageposition = 0
        val topics = open(rasayan_main::class.java)
        tapTile(topics, 3)
        val entries = follow(topics, sub_list::class.java)
        // Physics, topic 3 and row 7 lead to item 7 of theory_physics_light, whose heading and
        // text are checked below.
        tapRow(entries, 7)
        val theory = follow(entries, sciencetheorylanding::class.java)
        assertEquals("प्रकाश का प्रकीर्णन", theory.findViewById<TextView>(R.id.heading).text)
        assertTrue(theory.findViewById<TextView>(R.id.theory).text.contains("आकाश नीला"))
        theory.onBackPressed()
        // Back here finishes the theory screen through the default path.
        assertTrue(theory.isFinishing)
    }

    @Test
    fun everyTopicListHasATheoryForEachEntry() {
        // Visits all 22 arrays (6 physics, 12 biology, 4 chemistry) and opens sub_list straight
        // from the indexes. A shorter theory array would make the theory lookup throw for its last
        // entries.
        for ((subject, lists) in sciencetheorylanding.topics.withIndex()) {
            for ((topic, theory) in lists.withIndex()) {
                value.imageposition = subject
                value.subcat = topic
                val entries = open(sub_list::class.java)
                assertEquals("topic $subject/$topic", list(entries).count, entries.resources.getStringArray(theory).size)
            }
        }
    }

    @Test
    fun quizSetTilesOpenTheirQuizLists() {
        // Quiz-set tiles 0 to 3 list 25, 45, 60 and 61 quizzes.
        for ((subject, count) in listOf(25, 45, 60, 61).withIndex()) {
            value.imageposition = 3
            val topics = open(rasayan_main::class.java)
            tapTile(topics, subject)
            val quizzes = follow(topics, quizlist::class.java)
            assertEquals(count, list(quizzes).count)
            quizzes.onBackPressed()
            // Back from quizlist returns to the topic tiles, not the dashboard.
            started(quizzes, rasayan_main::class.java)
        }
    }
}
