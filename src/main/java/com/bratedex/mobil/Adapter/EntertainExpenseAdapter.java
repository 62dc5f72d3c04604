/*
 * Shows entertainment expense entries in a RecyclerView and routes each row's actions. The delete
 * icon and a tap on the row go to a listener set by the host. The edit icon opens the edit screen
 * directly, with the entry attached. The host must call setItemClickListener before rows are
 * tapped, because the delete and row handlers call the stored listener.
 */
package com.bratedex.mobil.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.TravelAndExpense.EditEntertainExpenseActivity;
import com.bratedex.mobil.Models.Pojo.EntertainExpense;
import com.bratedex.mobil.R;

import java.util.List;

public class EntertainExpenseAdapter extends RecyclerView.Adapter<EntertainExpenseAdapter.ViewHolder> {

    private static final String TAG = EntertainExpenseAdapter.class.getSimpleName();
    private final Context mContext;
    private final List<EntertainExpense> entertainExpenseList;
    private EntertainExpenseItemClickListener mListener;


    public EntertainExpenseAdapter(Context mContext, List<EntertainExpense> entertainExpenseList) {
        this.mContext = mContext;
        this.entertainExpenseList = entertainExpenseList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_entertain_expense, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EntertainExpense expense = entertainExpenseList.get(position);

        // Serial numbers start at 1, while the position handed to the listener stays 0-based.
        holder.serialNoTv.setText(String.valueOf(position+1));
        holder.visitLocationTv.setText(expense.getVisitLocation());

        holder.visitLocationTv.setText(expense.getVisitLocation());
        holder.visitTypeTv.setText(expense.getVisitTypeTitle());
        holder.fairTypeTv.setText(expense.getFairTypeTitle());
        holder.fairAmountTv.setText(expense.getFairAmount());

        holder.deleteIv.setOnClickListener(view -> {
            // The listener receives both the entry's id and the position captured when this row
            // was bound.
            mListener.onDeleteClick(expense.getId(), position);
            Log.e(TAG, "onClick: delete");
        });

        holder.editIv.setOnClickListener(view -> {
            update(expense);
        });

        holder.itemView.setOnClickListener(view -> mListener.onItemClick(position));
    }

     /**
      * The whole entry goes as the "edit" extra; NEW_TASK allows the start from a context that is
      * not an activity.
      */
     private void update(EntertainExpense expense) {
        Intent intent = new Intent(mContext, EditEntertainExpenseActivity.class);
        intent.putExtra("edit", expense);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return entertainExpenseList.size();
    }

    /**
     * Null is ignored, so any listener already set stays in place.
     */
    public void setItemClickListener(EntertainExpenseItemClickListener mListener) {
        if (mListener != null) {
            this.mListener = mListener;
        }
    }

    /**
     * A static holder, since it needs no adapter state, only the row views found once in initView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView serialNoTv, visitTypeTv, visitLocationTv, fairTypeTv, fairAmountTv;
        private ImageView deleteIv, editIv;

        public ViewHolder(@NonNull View view) {
            super(view);
            initView(view);
        }

        private void initView(View view) {
            serialNoTv = view.findViewById(R.id.serialNoTv);

            visitLocationTv = view.findViewById(R.id.visitLocationTv);
            visitTypeTv = view.findViewById(R.id.visitTypeTv);
            fairTypeTv = view.findViewById(R.id.fairTypeTv);
            fairAmountTv = view.findViewById(R.id.fairAmountTv);
            deleteIv = view.findViewById(R.id.deleteIv);
            editIv = view.findViewById(R.id.editIV);
        }
    }

    /**
     * Callbacks for the host: onDeleteClick gets the entry id and the row position, onItemClick
     * only the position.
     */
    public interface EntertainExpenseItemClickListener{
        void onDeleteClick(String id, int position);
        void onItemClick(int position);
    }
}
