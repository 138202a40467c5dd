/*
 * Gives the chat screen's code direct, typed access to its views: the constructor receives each
 * view already found and stores it in a final field, and getRoot hands back the top-level
 * ConstraintLayout. Two fields carry no view of their own. answerDesc is filled from the
 * answerDescLayout argument and chatRecycler from the recyclerView argument, so each pair names
 * one object and a change made through either name shows through the other.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for layout fragment_ai_chat: the root view and the child views its users touch.
 */
public final class AiChatBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout aideDescLayout;
    public final ConstraintLayout answerLayout;
    public final ConstraintLayout answerDescLayout;
    public final ConstraintLayout answerDesc;
    public final ConstraintLayout inputContainer;
    public final EditText inputEdit;
    public final ImageView avatarView;
    public final ImageView aiAvatarImage;
    public final ImageView ivMore;
    public final ImageView ivMoreRight;
    public final ImageView ivOption;
    public final ImageView sendButton;
    public final RecyclerView recyclerView;
    public final RecyclerView chatRecycler;
    public final SmartRefreshLayout refreshLayout;
    public final View rightTopLine;
    public final TextView answerNameText;

    /**
     * Sixteen arguments fill eighteen fields; each argument is stored exactly as passed, so a null
     * one leaves its field null.
     */
    public AiChatBinding(ConstraintLayout rootView, ConstraintLayout aideDescLayout, ConstraintLayout answerLayout, ConstraintLayout answerDescLayout, ConstraintLayout inputContainer, EditText inputEdit, ImageView avatarView, ImageView aiAvatarImage, ImageView ivMore, ImageView ivMoreRight, ImageView ivOption, ImageView sendButton, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View rightTopLine, TextView answerNameText) {
        this.rootView = rootView;
        this.aideDescLayout = aideDescLayout;
        this.answerLayout = answerLayout;
        this.answerDescLayout = answerDescLayout;
        // Second name for answerDescLayout, not a separate view.
        this.answerDesc = answerDescLayout;
        this.inputContainer = inputContainer;
        this.inputEdit = inputEdit;
        this.avatarView = avatarView;
        this.aiAvatarImage = aiAvatarImage;
        this.ivMore = ivMore;
        this.ivMoreRight = ivMoreRight;
        this.ivOption = ivOption;
        this.sendButton = sendButton;
        this.recyclerView = recyclerView;
        // Same reference as recyclerView; setting an adapter through chatRecycler changes
        // recyclerView too.
        this.chatRecycler = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rightTopLine = rightTopLine;
        this.answerNameText = answerNameText;
    }

    /**
     * Narrows ViewBinding's return type so callers get a ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
