/*
 * Shows messages numbered from 1 with their time and subject on randomly tinted cards. Status "2"
 * is drawn in grey and any other status in maroon. Tapping a row opens MessageDetailsActivity with
 * the message, updates its read status through MessageViewModel, and asks SyncSingleTon to sync
 * "TBL_MESSAGE_SUBMIT".
 */
package com.bratedex.mobil.Adapter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.Message.MessageDetailsActivity;
import com.bratedex.mobil.Models.Pojo.Message;
import com.bratedex.mobil.R;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.viewmodel.MessageViewModel;

import java.util.List;
import java.util.Random;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    private Context context;

    private List<Message> messageList;

    private MessageViewModel messageViewModel;

    /**
     * Takes an Application context, which is why activities started from here need
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public MessageListAdapter(Application context, List<Message> messageList) {
        this.context = context;
        this.messageList = messageList;
        messageViewModel = new MessageViewModel(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Message message = messageList.get(position);

        // Shows a 1-based number, so position 0 shows "1".
        holder.indexTv.setText(String.valueOf(position + 1));
        holder.timeTv.setText(message.getDate_time_stamp());
        holder.subjectTv.setText(message.getSubject());

        // A new random colour is picked on every bind, so a row's tint can change when it is
        // redrawn.
        holder.cardView.getBackground().setTint(Color.parseColor(getColor()));
        // Subjects of 30 characters or more are cut to their first 20 plus "...", so a
        // 35-character subject shows 20 characters and "...". Subjects of 20 to 29 characters show
        // in full, and a null subject throws NullPointerException.
        if (message.getSubject().length()>=30)
            holder.subjectTv.setText(message.getSubject().substring(0,20)+"...");
        // Colours are reset on every bind before the status check, so a recycled holder does not
        // keep grey from an earlier row.
        holder.subjectTv.setTextColor(Color.parseColor("#800000"));
        holder.timeTv.setTextColor(Color.parseColor("#800000"));
        if (message.getRead_status().equals("2")) {
            holder.subjectTv.setTextColor(Color.parseColor("#808080"));
            holder.timeTv.setTextColor(Color.parseColor("#808080"));
        }

        holder.itemView.setOnClickListener(view -> {


            Intent intent = new Intent(context, MessageDetailsActivity.class);
            intent.putExtra("message", message);
            // Needed because the context is an Application, not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            // Passes the current read status along with the ids, and the view model applies the
            // change.
            messageViewModel.updateReadStatus(message.getColumnId(), message.getSr_id(), message.getRead_status());
            SyncSingleTon.getInstance().sync("TBL_MESSAGE_SUBMIT", context.getApplicationContext());

        });

    }

    /**
     * nextInt(12) + 1 gives 1 to 12, so indexes 1 to 12 of the 13 colours can be picked and index
     * 0 never is.
     */
    public static String getColor() {
        int max = 12, min = 1;


        String[] background = {"#39add1",
                "#3079ab",
                "#c25975",
                "#e15258",
                "#f9845b",
                "#838cc7",
                "#7d669e",
                "#53bbb4",
                "#51b46d",
                "#e0ab18",
                "#637a91",
                "#f092b0",
                "#b7c0c7"};

        Random random = new Random();
        int randomNumber = random.nextInt(max) + min;
        return background[randomNumber];
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is shown.
        if (messageList != null) {
            return messageList.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only indexTv, subjectTv and timeTv are looked up, so dateTv stays null.
         */
        TextView indexTv, subjectTv, dateTv, timeTv;
        CardView cardView;

        ViewHolder(View view) {
            super(view);

            indexTv = view.findViewById(R.id.indexTv);
            subjectTv = view.findViewById(R.id.subjectTv);
            timeTv = view.findViewById(R.id.timeTv);
            cardView = view.findViewById(R.id.cardView);
        }
    }
}
