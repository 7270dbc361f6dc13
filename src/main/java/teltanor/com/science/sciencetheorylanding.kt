/*
 * Shows one theory text picked from string-array resources by three indexes kept in the shared
 * value object, with a banner ad below. The companion table turns value.imageposition into a
 * subject row and value.subcat into one array resource, and value.questioncatclicked picks the
 * string inside it. All three must already be set before onCreate runs, because nothing here reads
 * the intent.
 */
package teltanor.com.science

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.android.synthetic.main.activity_sciencetheorylanding.*
import teltanor.com.science.Model.value

/**
 * The theory screen: shows value.title and the theory of entry value.questioncatclicked of the
 * topic list that sub_list showed for (value.imageposition, value.subcat).
 */
class sciencetheorylanding : AppCompatActivity() {
    lateinit var mAdView : AdView

    /**
     * Being in the companion, the table can be read without an activity, as TopicsTest does to
     * compare each array with its entry list.
     */
    companion object {
        /**
         * One theory array per topic list of sub_list, in the same order: item i is the theory of
         * entry i.
         */
        val topics = arrayOf(
                arrayOf(R.array.theory_physics_gk, R.array.theory_physics_mechanics, R.array.theory_physics_sound,
                        R.array.theory_physics_light, R.array.theory_physics_electricity, R.array.theory_physics_magnetism),
                arrayOf(R.array.theory_biology_gk, R.array.theory_biology_cell, R.array.theory_biology_cell_cycle,
                        R.array.theory_biology_tissue, R.array.theory_biology_circulation, R.array.theory_biology_respiration,
                        R.array.theory_biology_excretion, R.array.theory_biology_endocrine, R.array.theory_biology_reproduction,
                        R.array.theory_biology_skeleton, R.array.theory_biology_nervous, R.array.theory_biology_organ_system),
                arrayOf(R.array.theory_chemistry_gk, R.array.theory_chemistry_inorganic, R.array.theory_chemistry_organic,
                        R.array.theory_chemistry_compounds))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sciencetheorylanding)
        heading.text = value.title
        // Row, then array, then string: imageposition 0, subcat 3 and questioncatclicked 7 read
        // item 7 of theory_physics_light. Nothing checks bounds, so any index past its array
        // throws ArrayIndexOutOfBoundsException.
        theory.text = resources.getStringArray(topics[value.imageposition][value.subcat])[value.questioncatclicked]
        mAdView = findViewById(R.id.adView)
        mAdView.loadAd(AdRequest.Builder().build())
    }
}
