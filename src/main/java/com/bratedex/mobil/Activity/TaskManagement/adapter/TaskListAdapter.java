/*
 * Binds each pending task to a row that has an agree box, four status boxes of which at most one
 * stays ticked, a reason field and a submit button, and hands the row's choice to the registered
 * TaskItemListener. Each bind resets the row's widgets and creates a fresh TaskSubmitInfo that the
 * row's click handlers fill in. The agree box sets status to 0 or -1, the status boxes set
 * done_status from 1 to 4, and submit adds the task id and reason. The adapter only collects the
 * input; the listener decides whether it is valid and stores it.
 */
package com.bratedex.mobil.Activity.TaskManagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.TaskManagement.TaskItemListener;
import com.bratedex.mobil.Activity.TaskManagement.model.TaskDetailsInfo;
import com.bratedex.mobil.Activity.TaskManagement.model.TaskSubmitInfo;
import com.bratedex.mobil.R;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy; the adapter reads it but never changes it.
     */
    private List<TaskDetailsInfo> taskDetailsInfoList;
    private Context context;
    /**
     * Null until setItemClickListener receives a non-null listener.
     */
    private TaskItemListener mListener;

    public TaskListAdapter(Context context, ArrayList<TaskDetailsInfo> taskDetailsInfoList) {
        this.context = context;
        this.taskDetailsInfoList = taskDetailsInfoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_task_list, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final TaskDetailsInfo taskDetailsInfo = taskDetailsInfoList.get(position);
        holder.tv_task_name.setText(taskDetailsInfo.getName());
        // A fresh model is made on every bind, so a recycled holder does not carry answers from
        // the task it showed before. The click handlers below all write to this one object.
        TaskSubmitInfo model = new TaskSubmitInfo();
        // Holders are reused, so every widget is reset here; without this a recycled row would
        // show ticks and text from another task while its new model is empty.
        holder.done.setChecked(false);
        holder.undone.setChecked(false);
        holder.partial_done.setChecked(false);
        holder.not_applicable.setChecked(false);
        holder.agree.setChecked(false);
        holder.et_reason.setText("");

        // The status boxes and reason field stay hidden until agree is ticked.
        holder.ll_checkbox_list.setVisibility(View.GONE);
        holder.ll_reason.setVisibility(View.GONE);

        // -1 means the user has not agreed yet
        model.setStatus(-1);


        // Ticking agree sets status 0 and shows the status boxes. Unticking sets status -1, hides
        // both panels, and clears every box and the reason. It leaves done_status unchanged, so
        // submit's box check turns it back to 0.
        holder.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.agree.isChecked()) {
                    model.setStatus(0);
                    holder.ll_checkbox_list.setVisibility(View.VISIBLE);
                } else {
                    model.setStatus(-1);
                    holder.ll_checkbox_list.setVisibility(View.GONE);
                    holder.ll_reason.setVisibility(View.GONE);

                    holder.et_reason.setText("");
                    holder.done.setChecked(false);
                    holder.undone.setChecked(false);
                    holder.partial_done.setChecked(false);
                    holder.agree.setChecked(false);
                    holder.not_applicable.setChecked(false);
                }
            }
        });

        holder.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the ticking click acts. It unticks the other three boxes so that at most
                // one stays ticked. Unticking a box leaves done_status as it is until submit,
                // which reads the boxes.
                if (holder.done.isChecked()) {
                    model.setDone_status(1);
                    holder.ll_reason.setVisibility(View.GONE);
                    holder.et_reason.setText("");
                    holder.undone.setChecked(false);
                    holder.partial_done.setChecked(false);
                    holder.not_applicable.setChecked(false);
                }
            }
        });

        // Undone (2) and partially done (3) show the reason field because submitData requires a
        // reason for these two. The field is cleared on each choice so text typed for an earlier
        // choice is not sent.
        holder.undone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.undone.isChecked()) {
                    model.setDone_status(2);
                    holder.ll_reason.setVisibility(View.VISIBLE);
                    holder.et_reason.setText("");
                    holder.done.setChecked(false);
                    holder.partial_done.setChecked(false);
                    holder.not_applicable.setChecked(false);
                }
            }
        });

        holder.partial_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.partial_done.isChecked()) {
                    model.setDone_status(3);
                    holder.ll_reason.setVisibility(View.VISIBLE);
                    holder.et_reason.setText("");
                    holder.undone.setChecked(false);
                    holder.done.setChecked(false);
                    holder.not_applicable.setChecked(false);
                }
            }
        });


        // Not applicable (4), like done (1), hides the reason field, since no reason is required
        // for it.
        holder.not_applicable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.not_applicable.isChecked()) {
                    model.setDone_status(4);
                    holder.ll_reason.setVisibility(View.GONE);
                    holder.et_reason.setText("");
                    holder.undone.setChecked(false);
                    holder.partial_done.setChecked(false);
                    holder.done.setChecked(false);
                }
            }
        });

        holder.btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The task id and reason are read at click time, so the latest typed reason is the
                // one sent.
                model.setTask_id(taskDetailsInfo.getColumn_id());
                model.setReason(holder.et_reason.getText().toString());
                // With no status box ticked (none chosen, or the chosen one or agree unticked)
                // there is no status to send.
                if (!holder.done.isChecked() && !holder.undone.isChecked()
                        && !holder.partial_done.isChecked() && !holder.not_applicable.isChecked()) {
                    model.setDone_status(0);
                }
                // The position passed on is the one captured when this row was bound.
                mListener.onItemClickListener(view, position, model);
            }
        });

    }

    @Override
    public int getItemCount() {
        return taskDetailsInfoList.size();
    }

    /**
     * Looks up the row's widgets once for each inflated view, so later binds do not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_task_name;
        private EditText et_reason;
        private Button btn_submit;
        private LinearLayout ll_checkbox_list;
        private CheckBox done, undone, partial_done, not_applicable;
        private LinearLayout ll_reason;
        private LinearLayout item;
        private CheckBox agree;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            tv_task_name = itemView.findViewById(R.id.item_leave_type);
            et_reason = itemView.findViewById(R.id.et_reason);
            btn_submit = itemView.findViewById(R.id.btn_submit);
            ll_checkbox_list = itemView.findViewById(R.id.ll_checkbox_list);
            done = itemView.findViewById(R.id.ch_done);
            undone = itemView.findViewById(R.id.ch_undone);
            partial_done = itemView.findViewById(R.id.ch_partial_done);
            not_applicable = itemView.findViewById(R.id.ch_not_applicable);
            ll_reason = itemView.findViewById(R.id.ll_reason);
            item = itemView.findViewById(R.id.item);
            agree = itemView.findViewById(R.id.checkboxAgree);

        }
    }

    /**
     * A null listener is ignored, and any listener set earlier stays in place.
     */
    public void setItemClickListener(TaskItemListener listener) {
        if (listener != null) {
            mListener = listener;
        }
    }
}
