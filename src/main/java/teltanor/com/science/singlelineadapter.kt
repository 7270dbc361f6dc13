package teltanor.com.science

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class singlelineadapter(private val context: Activity, private val itemname: Array<String>) : ArrayAdapter<String>(context, R.layout.singleline, itemname) {


    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val inflater = context.layoutInflater
        // A new row is inflated on every call, and the passed-in view is not reused. With a null
        // parent, the root's layout_* attributes are not applied.
        val rowView = inflater.inflate(R.layout.singleline, null, true)

        //this code gets references to objects in the singleline layout
        val nameTextField = rowView.findViewById<TextView>(R.id.content)


        // The font is loaded from assets again for every row.
        val myCustomFont = Typeface.createFromAsset(context.assets, "Eczar_Regular.ttf")
        nameTextField.typeface = myCustomFont
        //this code sets the values of the objects to values from the arrays
        nameTextField.text = itemname[position]


        return rowView
    }


}
