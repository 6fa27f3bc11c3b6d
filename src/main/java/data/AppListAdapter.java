package data;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletro.textwidget.R;

import app.textwidget.settings.WidgetUtils;
import dialog.AppSelectListener;

import java.util.List;

/**
 * The tap-action picker's rows: an icon and a name per entry, "noAction", "widgetSetting" or a
 * package. A tap on a row goes to the listener with its position.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    public final Activity activity;
    public final List<String> entries;
    public final int count;
    public final AppSelectListener listener;

    public AppListAdapter(Activity activity, List<String> entries, int count, AppSelectListener listener) {
        this.activity = activity;
        this.entries = entries;
        this.count = count;
        this.listener = listener;
    }

    /** The marker's own icon, else the app's. */
    public static Drawable iconFor(Activity activity, String entry) {
        if (entry.equalsIgnoreCase("noAction")) {
            return activity.getResources().getDrawable(R.drawable.icn_no_action);
        } else if (entry.equalsIgnoreCase("widgetSetting")) {
            return activity.getResources().getDrawable(R.drawable.icn_widget_setting);
        }
        return WidgetUtils.getAppIcon(activity, entry);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String entry = entries.get(position);
        holder.icon.setImageDrawable(iconFor(activity, entry));
        CharSequence name = entry;
        try {
            PackageManager pm = activity.getPackageManager();
            name = pm.getApplicationLabel(pm.getApplicationInfo(entry, 0));
        } catch (PackageManager.NameNotFoundException e) {
            // a marker, shown as it is
        }
        holder.name.setText(name);
        holder.itemView.setOnClickListener(v -> listener.onAppSelected(position));
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.rowIcon);
            name = itemView.findViewById(R.id.rowText);
        }
    }
}
