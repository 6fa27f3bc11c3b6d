package model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletro.textwidget.R;

import d.b_2;

import java.util.ArrayList;

/**
 * The launcher's list: a row per widget showing its id and text; a tap goes to the listener.
 */
public class WidgetAdapter extends RecyclerView.Adapter<WidgetAdapter.Holder> {
    public final ArrayList<WidgetPrefs> settingsList;
    public final int count;
    public final b_2 listener;

    public WidgetAdapter(ArrayList<WidgetPrefs> settingsList, int count, b_2 listener) {
        this.settingsList = settingsList;
        this.count = count;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WidgetPrefs settings = settingsList.get(position);
        holder.text.setText(settings.widgetId + ": " + settings.text);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(settings));
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.rowText);
        }
    }
}
