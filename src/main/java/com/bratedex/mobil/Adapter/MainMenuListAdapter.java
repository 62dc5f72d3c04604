/*
 * Shows MainMenu entries as icon-and-title items and hands each click to an optional
 * OnMenuClickListener together with the bound position. Every item has a count badge that starts
 * hidden. Only the "MESSAGE" and "TASK MANAGEMENT" titles show it, filled from a COUNT query on
 * the local SQLite database through DBHandler. These queries run on every bind of those items,
 * each opening and closing its own DBHandler.
 */
package com.bratedex.mobil.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Models.Pojo.MainMenu;
import com.bratedex.mobil.R;
import com.bratedex.mobil.SyncUtils.data.DBHandler;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MainMenuListAdapter extends RecyclerView.Adapter<MainMenuListAdapter.ViewHolder> {
    private static final String TAG = "MainMenuListAdapter";
    private Context mContext;
    private List<MainMenu> mainMenuList;
    private OnMenuClickListener onMenuClickListener;

    public MainMenuListAdapter(Context context, List<MainMenu> mainMenuList) {
        this.mContext = context;
        this.mainMenuList = mainMenuList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_menu, parent, false);

        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MainMenu mainMenu = mainMenuList.get(position);

        // Hiding first is needed because a recycled holder may still show the badge from a
        // previous item.
        holder.cardView.setVisibility(View.INVISIBLE);
        // Titles are matched exactly and case-sensitively, so any other spelling leaves the badge
        // hidden.
        if (mainMenu.getMenuTitle().equals("MESSAGE")) {
            holder.cardView.setVisibility(View.VISIBLE);
            holder.rowCountTv.setText(getUnreadMessageCount());
        }
        if (mainMenu.getMenuTitle().equals("TASK MANAGEMENT")) {
            holder.cardView.setVisibility(View.VISIBLE);
            holder.rowCountTv.setText(getAllTaskCount());
        }

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_background)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .dontTransform();

        // The logo value is used as a drawable resource id and set as the icon's background.
        holder.mainMenuIcon.setBackgroundResource(mainMenu.getLogo());

        holder.mainMenuTitle.setText(mainMenu.getMenuTitle());

        holder.itemView.setOnClickListener(v -> {
            // With no listener registered, clicks are ignored.
            if (onMenuClickListener != null) {
                // Passes the position captured when this row was bound.
                onMenuClickListener.onMenuClick(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mainMenuList != null ? mainMenuList.size() : 0;
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public interface OnMenuClickListener {
        void onMenuClick(int position, View view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mainMenuTitle;
        public TextView rowCountTv;
        public ImageView mainMenuIcon;
        public CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            mainMenuIcon = itemView.findViewById(R.id.gridMainMenuImage);
            mainMenuTitle = itemView.findViewById(R.id.gridMainMenuText);
            rowCountTv = itemView.findViewById(R.id.tv_row_count);
            cardView = itemView.findViewById(R.id.ll_row_count);
        }

    }

    /**
     * Counts TBL_TASK_DATA rows whose column_id has no matching task_id in
     * TBL_TASK_SUBMITTED_DATA. For example, tasks 1, 2 and 3 with a submission only for 2 give
     * "2". Under SQL NOT IN rules, a NULL task_id in the subquery makes the count 0.
     */
    private String getAllTaskCount() {
        String countTaskValue = "";
        DBHandler dbHandler = new DBHandler(mContext);
        // A fresh DBHandler is opened here and closed below on each call.
        SQLiteDatabase db = dbHandler.getWritableDatabase();
        String subtaskQuery = "SELECT COUNT(*) from TBL_TASK_DATA t1 WHERE t1.column_id NOT IN (SELECT task_id from TBL_TASK_SUBMITTED_DATA)";
        Cursor subTaskCursor = db.rawQuery(subtaskQuery, null);

        // COUNT(*) yields exactly one row, so the loop reads that single value; "" remains only if
        // no row comes back.
        subTaskCursor.moveToFirst();
        while (!subTaskCursor.isAfterLast()) {
            countTaskValue = subTaskCursor.getString(0);
            subTaskCursor.moveToNext();
        }
        subTaskCursor.close();
        dbHandler.close();

        Log.e(TAG, "TaskCount" + countTaskValue);

        return String.valueOf(countTaskValue );
    }
    /**
     * Counts TBL_MESSAGE rows whose read_status equals "1", passed as a bound argument rather than
     * concatenated into the SQL.
     */
    private String getUnreadMessageCount() {
        String unreadCount = "";
        DBHandler dbHandler = new DBHandler(mContext);
        SQLiteDatabase db = dbHandler.getWritableDatabase();
        String query = "SELECT COUNT(*) FROM TBL_MESSAGE WHERE read_status = ?";
        Cursor cursor = db.rawQuery(query, new String[]{"1"});

        // As above, the single COUNT row is read, and the result is returned as text for the
        // badge.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            unreadCount = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        dbHandler.close();

        Log.e(TAG, "MessageCount" + unreadCount);

        return String.valueOf(unreadCount );
    }
}
