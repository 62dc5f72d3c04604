/*
 * Shows travel expenses in a RecyclerView, one row each, with a 1-based serial number, the route
 * name, the transport type and the fare amount, plus edit and delete icons. Edit is handled inside
 * the adapter, which opens EditTravelExpenseActivity with the whole TravelExpense as the "edit"
 * extra. Delete is handed to the TravelExpenseItemClickListener given through
 * setItemClickListener, along with the expense id and the row position, and the adapter does not
 * change its own list. setItemClickListener must be called before any delete tap, because the
 * delete handler calls mListener without checking it.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.TravelAndExpense.EditTravelExpenseActivity;
import com.bratedex.mobil.Models.Pojo.TravelExpense;
import com.bratedex.mobil.R;

import java.util.List;

public class TravelExpenseAdapter extends RecyclerView.Adapter<TravelExpenseAdapter.ViewHolder> {

    /**
     * This field is set only through setItemClickListener, which ignores null, so once it is set
     * it can be replaced but not cleared.
     */
    private TravelExpenseItemClickListener mListener;
    private static final String TAG = TravelExpenseAdapter.class.getSimpleName();
    private final Context mContext;
    /**
     * The final reference is to the caller's list, whose contents can still change. Any change
     * needs a notify call before the rows reflect it.
     */
    private final List<TravelExpense> travelExpenseList;

    public TravelExpenseAdapter(Context mContext, List<TravelExpense> travelExpenseList) {
        this.mContext = mContext;
        this.travelExpenseList = travelExpenseList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_travel_expense, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TravelExpense expense = travelExpenseList.get(position);
        holder.serialNoTv.setText(String.valueOf(position + 1));
        holder.routeNameTv.setText(expense.getRoute_name());
        holder.transportTypeTv.setText(expense.getTransport_type());
        holder.fairAmountTv.setText(expense.getFair_amount());
        // Edit works from the expense object bound to the row, not from a position, so it opens
        // the right entry even if the list has shifted.
        holder.editIv.setOnClickListener(view -> update(expense));
        holder.deleteIv.setOnClickListener(view -> {
            // The position is the one captured at bind time, even if the list has changed since.
            mListener.onDeleteClick(expense.getId(), position);
            Log.e(TAG, "onClick: delete");
        });
    }

    private void update(TravelExpense travelExpense) {
        Intent intent = new Intent(mContext, EditTravelExpenseActivity.class);
        // putExtra accepts the object only because TravelExpense is Serializable or Parcelable,
        // and the activity receives it as a copy under "edit".
        intent.putExtra("edit", travelExpense);
        // NEW_TASK lets startActivity succeed when mContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return travelExpenseList.size();
    }

    /**
     * As a static nested class, the holder keeps no reference to the adapter. All six views are
     * found once in initView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView serialNoTv, routeNameTv, transportTypeTv, fairAmountTv;
        private ImageView editIv, deleteIv;

        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            serialNoTv = itemView.findViewById(R.id.serialNoTv);
            routeNameTv = itemView.findViewById(R.id.routeNameTv);
            transportTypeTv = itemView.findViewById(R.id.transportTypeTv);
            fairAmountTv = itemView.findViewById(R.id.fairAmountTv);
            editIv = itemView.findViewById(R.id.editIv);
            deleteIv = itemView.findViewById(R.id.deleteIv);
        }
    }

    public void setItemClickListener(TravelExpenseItemClickListener listener) {
        // A null listener is ignored, and any earlier listener stays in place.
        if (listener != null) {
            mListener = listener;
        }
    }

    public interface TravelExpenseItemClickListener {
        void onItemClick(int position);

        /**
         * The callback receives the expense id and the position captured when the row was bound.
         */
        void onDeleteClick(String expenseId, int position);
    }
}
