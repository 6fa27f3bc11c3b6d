/*
 * Lists every widget's settings row on the launcher screen, each row showing the widget id and its
 * text, for example "12: Hello". A tap passes the row's WidgetPrefs to WidgetSelectListener, which
 * opens that widget's configure screen. The count is used as given, so it must not exceed the
 * list's size.
 */
package model;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletro.textwidget.R;

import com.draletro.textwidget.WidgetSelectListener;

import java.util.ArrayList;

/** The launcher's list: a row per widget showing its id and text; a tap goes to the listener. */
public class WidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<WidgetPrefs> settingsList;
    private final int count;
    private final WidgetSelectListener listener;

    public WidgetAdapter(ArrayList<WidgetPrefs> settingsList, int count, WidgetSelectListener listener) {
        this.settingsList = settingsList;
        this.count = count;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WidgetPrefs settings = settingsList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.rowText)).setText(settings.widgetId + ": " + settings.text);
        // The listener captures this position's settings, so a recycled view gets the new row's
        // object each time it is rebound.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(settings));
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
