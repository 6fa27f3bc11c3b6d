/*
 * Binds the tap-action dialog's list. Each row shows an entry, either a package name or one of the
 * markers noAction and widgetSetting, with its icon. A row tap passes only its position to
 * AppSelectListener, which looks the entry up in its own list. The item count is the value passed
 * in, not the list's size, so it must not exceed the number of entries.
 */
package data;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletro.textwidget.R;

import app.textwidget.settings.WidgetUtils;
import dialog.AppSelectListener;

import java.util.List;

/** The tap-action picker's rows, an icon and the entry each; a tap goes to the listener. */
public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<String> entries;
    private final int count;
    private final AppSelectListener listener;

    public AppListAdapter(Activity activity, List<String> entries, int count, AppSelectListener listener) {
        this.activity = activity;
        this.entries = entries;
        this.count = count;
        this.listener = listener;
    }

    /** The marker's own icon, else the app's. */
    public static Drawable iconFor(Activity activity, String entry) {
        // Markers are matched in any case, as in TextWidget.updateAppWidget, so the icon shown
        // agrees with what a tap on the widget will do.
        if (entry.equalsIgnoreCase("noAction")) {
            return activity.getResources().getDrawable(R.drawable.icn_no_action);
        } else if (entry.equalsIgnoreCase("widgetSetting")) {
            return activity.getResources().getDrawable(R.drawable.icn_widget_setting);
        }
        // Anything that isn't a marker is taken as a package name, and an unknown package gets the
        // default activity icon.
        return WidgetUtils.getAppIcon(activity, entry);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the row's views
        // are found by id on each bind.
        return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(R.layout.list_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String entry = entries.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.rowIcon)).setImageDrawable(iconFor(activity, entry));
        ((TextView) holder.itemView.findViewById(R.id.rowText)).setText(entry);
        // Captures the position at bind time; the listener resolves it against its own entries
        // list.
        holder.itemView.setOnClickListener(v -> listener.onAppSelected(position));
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
