/*
 * Callback through which task list rows hand a filled-in answer to their host.
 */
package com.bratedex.mobil.Activity.TaskManagement;

import android.view.View;

import com.bratedex.mobil.Activity.TaskManagement.model.TaskSubmitInfo;

public interface TaskItemListener {
    public void onItemClickListener(View view, int position, TaskSubmitInfo taskSubmitInfo);
}
