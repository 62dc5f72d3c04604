/*
 * Gives the message screen a repository built on the application's content resolver. Reads return
 * the repository's message list, and read-status changes pass their column id, SR id and status
 * straight through.
 */
package com.bratedex.mobil.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bratedex.mobil.Base.BaseViewModel;
import com.bratedex.mobil.Models.Pojo.Message;
import com.bratedex.mobil.Repository.MessageRepository;

import java.util.List;

public class MessageViewModel extends BaseViewModel {

    private MessageRepository messageRepository;

    public MessageViewModel(@NonNull Application application) {
        super(application);
        messageRepository = new MessageRepository(application.getContentResolver());
    }

    public List<Message> getMessageList(){
        return messageRepository.getMessageList();
    }

    public void updateReadStatus(String columnId, String srId, String readStatus) {
        messageRepository.updateReadStatus(columnId, srId, readStatus);
    }
}
