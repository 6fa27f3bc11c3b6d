/*
 * Supplies the font spinner with font names and draws each row in the typeface its own name
 * describes. The closed spinner and its drop-down rows both go through one styling step.
 * TextWidget.draw reuses the static name-to-typeface mapping, so the spinner, the preview and the
 * widget all resolve a name the same way.
 */
package app.textwidget.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Locale;

/** The font spinner's adapter: each font name shown in its own typeface. */
public class FontAdapter extends ArrayAdapter<String> {

    public FontAdapter(Fragment fragment, Context context, String[] fonts) {
        super(context, android.R.layout.simple_spinner_item, fonts);
    }

    /** The platform family for a font name of arrayFonts: "Sans Serif" is sans-serif. */
    public static Typeface typeface(String font) {
        // Locale.ROOT keeps the lower-casing the same whatever the device language is, so one name
        // always maps to the same family string.
        return Typeface.create(font.toLowerCase(Locale.ROOT).replace(' ', '-'), Typeface.NORMAL);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return styled(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return styled(position, super.getDropDownView(position, convertView, parent));
    }

    private View styled(int position, View view) {
        ((TextView) view).setTypeface(typeface(getItem(position)));
        return view;
    }
}
