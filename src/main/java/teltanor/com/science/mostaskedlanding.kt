/*
 * Hands the shared section landing a dailysci adapter built from value.content and value.counter,
 * in that argument order.
 */
package teltanor.com.science

import teltanor.com.science.Model.value

/**
 * Answers of the most asked questions: each row shows the answer (value.content) under "उत्तर"
 * and its question (value.counter) under "प्रश्न".
 */
class mostaskedlanding : sectionlanding(R.layout.activity_mostaskedlanding) {
    override fun adapter() = dailysci(this, value.content, value.counter)
}
