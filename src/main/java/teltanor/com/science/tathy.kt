/*
 * Hands the shared section landing a singlelineadapter fed only value.content.
 */
package teltanor.com.science

import teltanor.com.science.Model.value

/**
 * Interesting facts: one row for each fact text (value.content).
 */
class tathy : sectionlanding(R.layout.activity_tathy) {
    override fun adapter() = singlelineadapter(this, value.content)
}
