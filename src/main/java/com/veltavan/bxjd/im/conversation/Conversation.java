/*
 * View model for one recent-contact row, wrapping an SDK TIMConversation whose peer and type are
 * copied at construction. Bindable getters work their values out on each read from the profile,
 * the last message and the SDK draft. Setters tell data binding what changed by passing numeric
 * property ids. equals and hashCode use only peer and type, and compareTo sorts the newest
 * conversation first.
 */
package com.veltavan.bxjd.im.conversation;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.im.util.TimeFormatter;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;

/**
 * 会话类，对应于最近联系人
 * 此类实现mvvm模式，继承了BaseObservable
 */
public class Conversation extends BaseObservable implements Comparable {
    private String peer;//对话对象的ID
    private TIMConversationType conversationType;//会话类型
    private String displayName;
    private String summaryText;
    private TIMConversation conversation;
    private long lastTime;
    private String timeText;
    private UserProfileInfo profile;//用户资料
    private long unread;
    private String unreadText;

    private String avatarUrl;

    private ChatMessage lastMessage;


    /**
     * The conversation must be non-null, since its type and peer are read here.
     */
    public Conversation(TIMConversation conversation){
        this.conversation = conversation;
        conversationType = conversation.getType();
        peer = conversation.getPeer();
    }


    /**
     *  获取用户资料
     */
    @Bindable
    public UserProfileInfo getProfile(){
        return profile;
    }

    /**
     *  设置用户资料
     */
    public void setProfile(UserProfileInfo profile){
        // Two property ids are notified because the name and avatar getters both read the profile.
        this.profile = profile;
        // 数字为数据绑定生成的属性id
        notifyPropertyChanged(96);
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getPeer() {
        return peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
        notifyPropertyChanged(44);
    }

    @Bindable
    public TIMConversationType getConversationType(){
        return conversationType;
    }

    public void setConversationType(TIMConversationType conversationType){
        this.conversationType = conversationType;
        notifyPropertyChanged(131);
    }

    @Bindable
    public String getDisplayName(){
        // For group conversations the value set through setDisplayName is returned unchanged.
        // Other types rebuild it from the profile, or from the peer id when there is no profile.
        if(conversationType != TIMConversationType.Group){
            displayName = profile == null? peer: profile.getDisplayName();
        }
        return displayName;
    }

    public void setDisplayName(String displayName){
        this.displayName = displayName;
        notifyPropertyChanged(75);
    }
    @Bindable
    public String getAvatarUrl(){
        // Only C2C conversations take the avatar from the profile, null when there is none. Other
        // types return what setAvatarUrl stored.
        switch (conversationType){
            case C2C:
                avatarUrl = profile == null ? null : profile.getAvatarUrl();
                break;
        }
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;

        notifyPropertyChanged(6);
    }

    @Bindable
    public ChatMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(ChatMessage lastMessage){
        this.lastMessage = lastMessage;
        notifyPropertyChanged(62);
        notifyPropertyChanged(64);
        notifyPropertyChanged(63);
        notifyPropertyChanged(65);
    }
    @Bindable
    public long getLastTime(){
        // The result is the later of the draft time and the last message time, with a tie going to
        // the message. It is 0 when neither exists. For example, a draft at 500 and a message at
        // 400 give 500.
        if(conversation.hasDraft()){
            if(lastMessage == null || lastMessage.getMessage().timestamp() < conversation.getDraft().getTimestamp()){
                lastTime = conversation.getDraft().getTimestamp();
            }else{
                lastTime = lastMessage.getMessage().timestamp();
            }
        }else{
            lastTime = (lastMessage == null) ? 0 : lastMessage.getMessage().timestamp();
        }
        return lastTime;
    }
    @Bindable
    public String getTimeText(){
        timeText = TimeFormatter.formatTime(getLastTime());
        return timeText;
    }

    @Bindable
    public String getSummary(){
        String summary;
        if(conversation.hasDraft()){
            // The draft uses the same "newer than last message" test as getLastTime, so the
            // summary and the time shown always describe the same item.
            TextMessage draft = new TextMessage(conversation.getDraft());
            //如果草稿比较新，则显示草稿
            if(lastMessage == null || lastMessage.getMessage().timestamp() < conversation.getDraft().getTimestamp()){
                // The draft summary gets a resource prefix so the row marks it as a draft.
                summary = BxjdApplication.getInstance().getString(R.string.conversation_draft) + draft.getSummary();
            }else{
                //否则显示聊天消息
                summary = lastMessage.getSummary();
            }
        }else{
            //没有草稿则直接显示聊天消息
            summary = (lastMessage == null) ? "" : lastMessage.getSummary();
        }
        return summary;
    }

    public void setUnread(long unread){
        this.unread = unread;
        notifyPropertyChanged(133);
        notifyPropertyChanged(134);
    }

    @Bindable
    public long getUnreadCount(){
        // The count comes from the SDK conversation each time, not from the value stored by
        // setUnread.
        return conversation == null ? 0 : conversation.getUnreadMessageNum();
    }


    @Bindable
    public String getUnreadText(){
        // Counts above 99 show a fixed resource string. For example, 100 gives that string and 99
        // gives "99".
        if(getUnreadCount() > 99){
            unreadText = BxjdApplication.getInstance().getResources().getString(R.string.time_more);
        }else {
            unreadText = String.valueOf(getUnreadCount());
        }
        return unreadText;
    }


    /**
     * Whether the peer is streaming a live class now; IM reports no such state, so it stays false.
     */
    @Bindable
    public boolean isLiving(){
        return false;
    }

    @Bindable
    public boolean isSpecialUser(){
        return getProfile() != null && getProfile().isSpecialUser();
    }

    /**
     * Marks the conversation read in the SDK. The unread text updates only when bindings are
     * notified again.
     */
    public void markAsRead(){
        if(conversation != null){
            conversation.setReadMessage();
        }
    }




    @Override
    public boolean equals(Object obj){
        if(this == obj) return true;
        if(obj == null || getClass() != obj.getClass()) return false;
        Conversation that = (Conversation) obj;
        return peer.equals(that.peer) && conversationType == that.conversationType;
    }

    @Override
    public int hashCode(){
        int result = peer.hashCode();
        result = 31 * result + conversationType.hashCode();
        return result;
    }

    @Override
    public int compareTo(Object obj) {
        if(obj instanceof Conversation){
            Conversation conv = (Conversation) obj;
            // Other minus this gives descending time order. If this is at 100 and the other at
            // 200, the result is 1, so this one sorts after the newer one.
            long timediff = conv.getLastTime() - getLastTime();
            return timediff > 0 ? 1 : timediff < 0 ? -1 : 0;
        }
        // Comparing with anything that is not a Conversation throws.
        throw new ClassCastException();
    }
}
