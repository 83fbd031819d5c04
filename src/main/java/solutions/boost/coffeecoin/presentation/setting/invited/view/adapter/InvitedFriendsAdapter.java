/*
 * Feeds the invited-friends list to a RecyclerView and appends one invisible spacer row after the
 * friends. Positions 0 to size-1 map straight onto the friends list and use
 * InvitedFriendViewHolder, which reports get-coins clicks through the listener given to the
 * constructor. The last position is the spacer. setFriendList replaces the whole contents and
 * removeItem deletes one row, keeping positions aligned with list indexes.
 */
package solutions.boost.coffeecoin.presentation.setting.invited.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.InvitedFriend;

import timber.log.Timber;

public class InvitedFriendsAdapter extends RecyclerView.Adapter<InvitedFriendsAdapter.AdapterViewHolder> {

  @Override
  public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View itemView;
    AdapterViewHolder holder;
    if (viewType == friendViewType) {
      itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invited_friend, parent, false);
      holder = new InvitedFriendViewHolder(itemView,listener);
    }
    else  {
      // invisible spacer below the list, as tall as the bottom bar
      itemView = new View(parent.getContext());
      itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          (int)parent.getContext().getResources().getDimension(R.dimen.invite_friend_bottom_bar_height)));
      itemView.setVisibility(View.INVISIBLE);
      holder = new EmptyViewHolder(itemView);
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(AdapterViewHolder holder, int position) {
    if (getItemViewType(position) == friendViewType) {
      ((InvitedFriendViewHolder) holder).bind(friends.get(position));
    }
    else
      Timber.d("onBindViewHolder: Empty item " + 1 );
  }

  @Override
  public int getItemCount() {
    // friends is never reassigned from its initial list, so the count is at least 1: the spacer
    // alone when the list is empty, or 4 for 3 friends.
    return (friends != null)? friends.size() + 1 :0 ;
  }

  @Override
  public int getItemViewType(int position) {
    // With 3 friends the count is 4, so positions 0 to 2 are friends and position 3 is the spacer.
    return (position < (getItemCount()-1)) ?friendViewType :emptyViewType;
  }

  @SuppressWarnings("WeakerAccess")
  public class EmptyViewHolder extends AdapterViewHolder {
    EmptyViewHolder(View itemView) {
      super(itemView);
    }
  }

  static class AdapterViewHolder extends RecyclerView.ViewHolder {
    AdapterViewHolder(View view) {
      super(view);
    }
  }

  public interface InvitedFriendsOnClickListener {
    void onGetCoinsClick(int position);
  }

  private final int friendViewType = 0;
  private final int emptyViewType = 1;

  private List<InvitedFriend> friends = new ArrayList<>();
  private final InvitedFriendsOnClickListener listener;

  public InvitedFriendsAdapter(InvitedFriendsOnClickListener listener) {
    this.listener = listener;
  }

  /**
   * Copies the entries into the adapter's own list, so later changes to the caller's list do not
   * show here.
   */
  public void setFriendList(List<InvitedFriend> invitedFriends) {
    friends.clear();
    friends.addAll(invitedFriends);
    notifyDataSetChanged();
  }

  public void removeItem(int position) {
    friends.remove(position);
    // notifyItemRemoved shifts later rows up by one, so positions stay equal to list indexes and
    // the spacer stays last.
    notifyItemRemoved(position);
  }

  public InvitedFriend getFriend(int position) {
    InvitedFriend friend = null;
    // Positions at or past the list size, such as the spacer's, give null.
    if(position < friends.size())
      friend = friends.get(position);
    return friend;
  }
}
