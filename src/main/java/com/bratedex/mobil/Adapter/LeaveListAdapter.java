/*
 * Lists Leave entries in a RecyclerView with a serial number, leave type name and day value on a
 * card tinted from MessageListAdapter.getColor(). Tapping a row opens ApplyLeaveActivity with that
 * leave's column id as a string extra.
 */
package com.bratedex.mobil.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.Leave.ApplyLeaveActivity;
import com.bratedex.mobil.Models.Pojo.Leave;
import com.bratedex.mobil.R;

import java.util.List;

public class LeaveListAdapter extends RecyclerView.Adapter<LeaveListAdapter.ViewHolder> {
    private Context context;
    private List<Leave> leaveList;

    public LeaveListAdapter(Context context, List<Leave> leaveList) {
        this.context = context;
        this.leaveList = leaveList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_leave, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Leave leave = leaveList.get(position);
        // The serial is position+1, so the first row shows "1".
        holder.serialNoTV.setText(String.valueOf(position + 1));
        holder.leaveTypeTV.setText(leave.getLeaveTypeName());
        holder.remainDaysTV.setText(leave.getDay());
        // The colour string must be valid for Color.parseColor, or binding throws.
        holder.cardView.getBackground().setTint(Color.parseColor(MessageListAdapter.getColor()));
        // The listener is set on the whole row and replaced on each bind, so recycled rows open
        // the leave they now display.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ApplyLeaveActivity.class);
            // The id is converted to a String, so the receiving activity must read "column_id" as
            // a string extra.
            intent.putExtra("column_id", String.valueOf(leave.getColumnId()));
            // Required because context may be a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return leaveList != null ? leaveList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView serialNoTV, leaveTypeTV, remainDaysTV;
        public CardView cardView;

        ViewHolder(View itemView) {
            super(itemView);
            serialNoTV = itemView.findViewById(R.id.serialNoTv);
            leaveTypeTV = itemView.findViewById(R.id.leave_Type_tv);
            remainDaysTV = itemView.findViewById(R.id.remainingLeaveTv);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }
}
