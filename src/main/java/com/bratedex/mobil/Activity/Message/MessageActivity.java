/*
 * Shows the message list in a RecyclerView, using a data binding and a MessageViewModel that
 * dependency injection places into the base activity through MessageActivity_MembersInjector. The
 * adapter is rebuilt from the view model's list on create and again on every resume.
 */
package com.bratedex.mobil.Activity.Message;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.bratedex.mobil.Adapter.MessageListAdapter;
import com.bratedex.mobil.BR;
import com.bratedex.mobil.Base.BaseActivity;
import com.bratedex.mobil.Di.component.ActivityComponent;
import com.bratedex.mobil.Models.Pojo.Message;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.databinding.ActivityMessageBinding;
import com.bratedex.mobil.viewmodel.MessageViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<ActivityMessageBinding, MessageViewModel> {


    private ActivityMessageBinding messageBinding;
    private MessageListAdapter adapter;

    /**
     * Class-wide list, so every instance shares it; initView resets it to empty on each create.
     */
    public static List<Message> messageList ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setupToolbar();
        populateRecyclerView();
    }


    @Override
    public void performDependencyInjection(ActivityComponent buildComponent) {
        buildComponent.inject(this);
    }

    /**
     * Builds a new adapter from the view model's current list on each call, replacing the old one,
     * so returning to the screen shows the list as it is then.
     */
    public void populateRecyclerView(){
        adapter = new MessageListAdapter(getApplication(), mViewModel.getMessageList());
        messageBinding.messageRv.setAdapter(adapter);
    }


    @Override
    public int getBindingVariable() {
        // data binding variable id of the view model
        return BR.messageViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }


    private void initView() {
        // Must run before populateRecyclerView, which sets the adapter on this binding's
        // RecyclerView.
        messageBinding = getViewDataBinding();
        messageList = new ArrayList<>();
    }

    private void setupToolbar() {
        Toolbar toolbar = PermissionUtils.setupToolBar(findViewById(R.id.messageToolbar), "Message");
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch onResume follows onCreate, so the list is built twice then.
        populateRecyclerView();
    }
}
