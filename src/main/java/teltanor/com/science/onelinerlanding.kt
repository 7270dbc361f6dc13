/*
 * Hands the shared section landing a linerlandingadapter built from value.content and
 * value.counter.
 */
package teltanor.com.science

import teltanor.com.science.Model.value

/**
 * One-liners: each numbered row shows a question (value.counter) and its answer (value.content).
 */
class onelinerlanding : sectionlanding(R.layout.activity_onelinerlanding) {
    override fun adapter() = linerlandingadapter(this, value.content, value.counter)
}
