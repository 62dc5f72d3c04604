/*
 * Lists LeaveRequest entries in a RecyclerView, showing a serial number, employee name and
 * duration on a tinted card. Tapping a row opens LeaveRequestDetailsActivity with the request's
 * column id as a string extra. The list reference is final, so changes must be made to that same
 * list followed by a notify call.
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

import com.bratedex.mobil.Activity.LeaveRequest.LeaveRequestDetailsActivity;
import com.bratedex.mobil.Models.Pojo.LeaveRequest;
import com.bratedex.mobil.R;

import java.util.List;

public class LeaveRequestAdapter extends RecyclerView.Adapter<LeaveRequestAdapter.ViewHolder> {
    private final Context context;
    private final List<LeaveRequest> leaveList;

    public LeaveRequestAdapter(Context context, List<LeaveRequest> leaveList) {
        this.context = context;
        this.leaveList = leaveList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_leave_req, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LeaveRequest l = leaveList.get(position);
        holder.serialNoTV.setText(String.valueOf(position + 1));
        holder.emp_name_tv.setText(l.getEmpName());
        // The designation view is set to empty text on every bind, so a recycled row never keeps
        // text from an earlier item.
        holder.emp_designation_tv.setText("");
        // String.valueOf turns the duration into text before setText.
        holder.durationTv.setText(String.valueOf(l.getDuration()));
        holder.cardView.getBackground().setTint(Color.parseColor(MessageListAdapter.getColor()));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, LeaveRequestDetailsActivity.class);
            // As in the leave list, the id is passed as a String under "column_id".
            intent.putExtra("column_id", String.valueOf(l.getColumnId()));
            // Needed since context is not guaranteed to be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return leaveList != null ? leaveList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView serialNoTV, durationTv, emp_name_tv, emp_designation_tv;
        public CardView cardView;

        ViewHolder(View itemView) {
            super(itemView);

            serialNoTV = itemView.findViewById(R.id.serialNoTv);
            // The duration text goes into the view with id remainDaysTV in item_leave_req.
            durationTv = itemView.findViewById(R.id.remainDaysTV);
            emp_name_tv = itemView.findViewById(R.id.emp_name_tv);
            emp_designation_tv = itemView.findViewById(R.id.emp_designation_tv);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }
}
