/*
 * Lists every placed widget of both providers together with its stored settings. getAllWidgetIds
 * merges the ids the host reports for the two providers, and onResume looks each id up, skips ids
 * with no stored row, and hands the list to a WidgetAdapter whose selections go to a
 * WidgetSelectListener. The list is rebuilt on every resume, so widgets added, configured or
 * removed while the screen was hidden show up on return.
 */
package com.draletro.textwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.WidgetAdapter;
import model.WidgetPrefs;

public class WidgetListActivity extends AppCompatActivity {
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;

    /**
     * Raw list of WidgetPrefs rows, one per placed widget that has stored settings.
     */
    public ArrayList settingsList;

    /**
     * Counts the ids of both providers first to size the array, then copies them in order, regular
     * widgets before small ones. For example, ids [3, 7] and [9] give [3, 7, 9]; with no widgets
     * the result is empty.
     */
    public static int[] getAllWidgetIds(Context context) {
        ComponentName thisWidget = new ComponentName(context, TextWidget.class);
        ComponentName thisSmallWidget = new ComponentName(context, SmallTextWidget.class);
        int[] idsTextWidget = AppWidgetManager.getInstance(context).getAppWidgetIds(thisWidget);
        int[] idsSmallTextWidget = AppWidgetManager.getInstance(context).getAppWidgetIds(thisSmallWidget);

        int[][] idLists = { idsTextWidget, idsSmallTextWidget };

        int len = 0;
        for(int i = 0; i < idLists.length; i++) len += idLists[i].length;

        int[] result = new int[len];
        len = 0;
        for(int i = 0; i < idLists.length; i++) {
            for(int j = 0; j < idLists[i].length; j++) {
                result[len] = idLists[i][j];
                len++;
            }
        }
        return result;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        setContentView(R.layout.activity_widget_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().k2();

        recyclerView = findViewById(R.id.recyclerViewList);

        // Item changes do not change the list's size.
        recyclerView.setHasFixedSize(true);

        // Use a linear layout manager.
        layoutManager =  new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final void onResume(){
        super.onResume();

        if (recyclerView != null) {
            settingsList = new ArrayList<WidgetPrefs>();

            int[] widgetIds = getAllWidgetIds(this);

            // With no widgets, it clears the list and returns.
            if (widgetIds.length == 0) {
                // Clearing the adapter removes rows left over from an earlier resume.
                recyclerView.setAdapter(null);
                return;
            }

            for(int i=0; i< widgetIds.length; i++) {
                WidgetPrefs s = WidgetPrefs.findByWidgetId(this, widgetIds[i]);

                // A widget with no stored row is left out of the list.
                if (s != null) {
                    settingsList.add(s);
                }
            }

            // Specify an adapter.
            WidgetAdapter adapter = new WidgetAdapter(settingsList, settingsList.size(), new WidgetSelectListener(this));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
