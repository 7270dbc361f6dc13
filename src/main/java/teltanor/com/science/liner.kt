/*
 * Turns two parallel string arrays into onelinerlist rows in the Eczar font, with itemname[n] in
 * the title and mycontent[n] in the content, shown unchanged and with no prefixes.
 */
package teltanor.com.science

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class liner(private val context: Activity, private val itemname: Array<String>, private val mycontent: Array<String>) : ArrayAdapter<String>(context, R.layout.onelinerlist, itemname) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.layoutInflater
        val rowView = inflater.inflate(R.layout.onelinerlist, null, true)

        val title = rowView.findViewById<TextView>(R.id.title)
        val listviews = rowView.findViewById<TextView>(R.id.content)

        // The font is loaded from assets again on every getView call, and createFromAsset throws
        // if Eczar_Regular.ttf is not in the assets folder.
        val typeface = Typeface.createFromAsset(context.assets,
                "Eczar_Regular.ttf")
        title.setTypeface(typeface)
        listviews.setTypeface(typeface)
        title.text = itemname[position]
        listviews.text = mycontent[position]
        return rowView
    }
}
